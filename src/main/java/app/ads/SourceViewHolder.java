/*
 * Row of the sources list. A click calls bindSource, which navigates to the chosen source, starts
 * an ad load, stores the source in preferences and logs a select_source event.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import article.NavigateToSource;

import daltania.App;
import daltania.R;

import app.ads2.AdsHelper;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class SourceViewHolder extends ViewHolder {
    public final SourceAdapter adapter;
    public final TextView titleView;
    public final ImageView iconView;

    public SourceViewHolder(SourceAdapter sourceAdapter, View view) {
        super(view);
        this.adapter = sourceAdapter;
        View findViewById = view.findViewById(R.id.title);
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.icon);
        this.iconView = (ImageView) findViewById2;
        // Kind 1 makes the listener look up this row's source string in the adapter and pass it to
        // bindSource.
        view.setOnClickListener(new ItemClickListener(this, 1, sourceAdapter));
    }

    public final void bindSource(String str) {
        NavigateToSource directions = new NavigateToSource(str);
        View view = this.itemView;
        Navigation.findNavController(view).navigate(directions);
        Context context = view.getContext();
        // Requests ads with the row's context right after navigating.
        AdsHelper.loadAds(context);
        SharedPreferences.Editor edit = App.preferences.edit();
        // Stored under the key from R.string.pref_tagpicker. apply writes to disk in the
        // background and reports no failure.
        edit.putString(context.getString(R.string.pref_tagpicker), str);
        edit.apply();
        FirebaseAnalytics firebaseAnalytics = this.adapter.analytics;
        Bundle bundle = new Bundle();
        bundle.putString("item_id", str);
        bundle.putString("content_type", "feed");
        firebaseAnalytics.logEvent("select_source", bundle);
    }
}
