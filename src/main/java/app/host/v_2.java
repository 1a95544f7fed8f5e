package app.host;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Fragment (i0.v_2) under the name the article screen extends: the further callbacks it overrides
 * under their short names, each run beside the real super call, and the accessors it calls.
 */
public abstract class v_2 extends i0.v_2 {
    /** Fragment's "super was called" flag as the subclass sets it; the real super calls run here. */
    public boolean a0;

    /** onCreate */
    public void C(Bundle savedInstanceState) {
    }

    /** onDestroyView */
    public void E() {
    }

    /** onPause */
    public void J() {
    }

    /** onResume */
    public void K() {
    }

    /** onViewCreated */
    public void O(View view, Bundle savedInstanceState) {
    }

    /** onViewStateRestored */
    public void P(Bundle savedInstanceState) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        C(savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        E();
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        J();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        K();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        O(view, savedInstanceState);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        P(savedInstanceState);
    }

    public final FragmentActivity R() {
        return requireActivity();
    }

    public final Context S() {
        return requireContext();
    }

    public final W_2 t() {
        return new W_2(getViewLifecycleOwner());
    }
}
