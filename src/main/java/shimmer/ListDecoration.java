/*
 * Gives every RecyclerView row a bottom gap of four density-independent pixels, whatever its
 * position or adapter.
 */
package shimmer;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the rows of the source list at the end of the feed: a gap below every row.
 */
public final class ListDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The dp value is scaled by the row's display density and rounded to whole pixels, e.g.
        // density 2.625 gives round(10.5) = 11.
        outRect.bottom = Math.round(4 * view.getResources().getDisplayMetrics().density);
    }
}
