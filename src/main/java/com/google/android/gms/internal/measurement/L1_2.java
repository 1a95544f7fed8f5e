package com.google.android.gms.internal.measurement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import daltania.R;

/**
 * The feed's loading skeleton: from its creation until the feed arrives, recycler w shows
 * shimmering placeholder rows in place of adapter x. FeedResultHandler then sets x on w again.
 */
public final class L1_2 {
    /** Placeholder rows shown while loading, enough to fill a screen. */
    public static final int PLACEHOLDER_ROWS = 10;

    public final RecyclerView w;
    public final RecyclerView.Adapter x;

    public L1_2(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        this.w = recyclerView;
        this.x = adapter;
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
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_placeholder_row, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }
}
