/*
 * Adds a 4 dp gap below every source row and one above the first, converted to pixels by screen
 * density.
 */
package decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the rows of the source list: a gap above the first row and below every row.
 */
public final class SourceItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // At density 2.75 the gap is 11 pixels.
        int gap = Math.round(4 * view.getResources().getDisplayMetrics().density);
        // A row with no adapter position, such as one being removed, gets only the bottom gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = gap;
        }
        outRect.bottom = gap;
    }
}
