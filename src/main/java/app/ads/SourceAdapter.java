/*
 * Adapter for the nested sources list, with one row per entry in App.settings.sources. Each row
 * shows the source name and its icon, loaded with Glide from the domain_icon_url string. Clicks
 * are handled by SourceViewHolder, which opens the chosen source.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import daltania.App;
import daltania.R;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Preconditions;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public final class SourceAdapter extends Adapter {
    public final FirebaseAnalytics analytics;
    public final List sources;

    public SourceAdapter(FirebaseAnalytics firebaseAnalytics) {
        super();
        this.analytics = firebaseAnalytics;
        // Holds the list object present at construction. Assigning another list to
        // App.settings.sources later does not reach this adapter.
        this.sources = App.settings.sources;
    }

    @Override
    public final int getItemCount() {
        return this.sources.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        SourceViewHolder holder = (SourceViewHolder) viewHolder;
        // This is the adapter that created the holder in onCreateViewHolder.
        SourceAdapter adapter = holder.adapter;
        CharSequence domain = (CharSequence) adapter.sources.get(i);
        holder.titleView.setText(domain);
        Context context = holder.itemView.getContext();
        // Throws with this message when the row's context is null.
        Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        String string = context.getString(R.string.domain_icon_url, adapter.sources.get(i));
        Glide.with(context).load(string).into(holder.iconView);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.source_view, viewGroup, false);
        return new SourceViewHolder(this, inflate);
    }
}
