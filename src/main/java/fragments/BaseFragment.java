package fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment (i0.v_2) under the name the decompiled callers use; its view comes from the
 * two-argument onCreateView.
 */
public class BaseFragment extends i0.v_2 {
    @Override
    public final View D(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
