/*
 * Inflates the no-connection layout and attaches a click listener, built with this fragment, to
 * the retry button.
 */
package app.article;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import daltania.R;

public final class NoConnectionFragment extends Fragment {
    /**
     * Assigned by the screen that adds this fragment; FeedResultHandler sets a RetryLoadListener
     * here before adding it.
     */
    public RetryListener retryListener;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view =
                layoutInflater.
                        inflate(R.layout.no_connection, viewGroup, false);
        ((Button) view.findViewById(R.id.retryButton)).setOnClickListener(new ButtonClickListener(1, this));
        return view;
    }
}
