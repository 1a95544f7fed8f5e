package V;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView.OnScrollChangeListener under the name the decompiled callers use; d is
 * onScrollChange with the new vertical position only.
 */
public interface j_2 extends NestedScrollView.OnScrollChangeListener {
    void d(NestedScrollView nestedScrollView, int scrollY);

    @Override
    default void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        d(v, scrollY);
    }
}
