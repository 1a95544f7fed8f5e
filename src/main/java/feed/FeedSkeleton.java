/*
 * Swaps a placeholder adapter into the RecyclerView at construction and keeps the real adapter in
 * adapter until something restores it. The placeholder has a fixed row count, one view type and no
 * binding, so every row is the same inflated layout.
 */
package feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import daltania.R;

/**
 * The feed's loading skeleton: from its creation until the feed arrives, recyclerView shows
 * shimmering placeholder rows in place of adapter. FeedResultHandler then sets adapter on
 * recyclerView again.
 */
public final class FeedSkeleton {
    /** Placeholder rows shown while loading, enough to fill a screen. */
    public static final int PLACEHOLDER_ROWS = 10;

    public final RecyclerView recyclerView;
    public final RecyclerView.Adapter adapter;

    public FeedSkeleton(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        // This replaces whatever adapter the list had. The real adapter is only kept in the field,
        // not attached.
        recyclerView.setAdapter(new PlaceholderAdapter());
    }

    /** Rows of grey blocks, each in a ShimmerLayout that sweeps a light band across it. */
    static final class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return PLACEHOLDER_ROWS;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds rows itself. The parent is passed so
            // the row's layout params are built for it.
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_placeholder_row, parent, false);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }
}
