package i0;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.host.N_2;

/**
 * Fragment under the name the decompiled callers use. D is onCreateView; l, m, n and q are
 * getActivity, getChildFragmentManager, getContext and getResources.
 */
public class v_2 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return D(inflater, container);
    }

    public View D(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public final FragmentActivity l() {
        return getActivity();
    }

    public final N_2 m() {
        return new N_2(getChildFragmentManager());
    }

    public final Context n() {
        return getContext();
    }

    public final Resources q() {
        return getResources();
    }
}
