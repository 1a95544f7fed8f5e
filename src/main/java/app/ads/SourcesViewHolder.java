/*
 * Plain holder for the sources row; the feed adapter sets up its nested list.
 */
package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SourcesViewHolder extends ViewHolder {

    public SourcesViewHolder(View view) {
        super(view);
    }
}
