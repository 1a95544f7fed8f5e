package app.host;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

/**
 * androidx's Fragment under the name the article screen extends: the callbacks it overrides under
 * their short names, each run beside the real super call, and the accessors it calls.
 */
public abstract class v_2 extends Fragment {
    /** Fragment's "super was called" flag as the subclass sets it; the real super calls run here. */
    public boolean a0;

    /** onCreate */
    public void C(Bundle savedInstanceState) {
    }

    /** onCreateView */
    public View D(LayoutInflater inflater, ViewGroup container) {
        return null;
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
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return D(inflater, container);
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

    public final LifecycleOwner t() {
        return getViewLifecycleOwner();
    }

    public final FragmentManager m() {
        return getChildFragmentManager();
    }

    public final Context n() {
        return getContext();
    }

    public final FragmentActivity l() {
        return getActivity();
    }

    public final Resources q() {
        return getResources();
    }
}
