/*
 * Shows the list of news sources and, on a fresh start, jumps straight to a saved source. onCreate
 * reads the chosen source from preferences; if it is non-empty and still among the configured
 * sources, it navigates to that feed and logs select_source. A restored instance skips this step,
 * so it does not navigate again. onCreateView fills the list through SourceAdapter, and the menu
 * offers a contact email, the privacy policy and the about page.
 */
package daltania.ui;

import app.ads.SourceAdapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import daltania.App;

import kotlin.collections.CollectionsKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import decorations.SourceItemDecoration;

import androidx.fragment.app.Fragment;

import app.ads2.BrowserLauncher;
import app.ads2.SourceResolver;

import androidx.core.view.MenuProvider;

import androidx.navigation.fragment.NavHostFragment;

import screens.FeedDirections;
import daltania.R;

public final class SourcesFragment extends Fragment implements MenuProvider {
    public FirebaseAnalytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics = FirebaseAnalytics.getInstance(requireContext());

        // Runs only on first creation; with saved state the back stack already holds whatever
        // screen was shown before.
        if (savedInstanceState == null) {
            String selectedSource = App.preferences.getString(
                    getString(R.string.pref_tagpicker), null
            );
            // A null preference means no source was ever chosen, so the list stays on screen.
            if (selectedSource != null) {
                SourceResolver resolver = App.settings;
                // Example: a saved value "x" that is no longer in resolver.sources does not
                // navigate and logs nothing.
                if (!TextUtils.isEmpty(selectedSource) &&
                        CollectionsKt.contains(
                        (Iterable) resolver.sources, selectedSource
                )) {
                    FeedDirections arguments = new FeedDirections(selectedSource);
                    // Navigates from inside onCreate, so the feed is pushed before the list is
                    // ever drawn.
                    NavHostFragment.findNavController(this).navigate(arguments);

                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, selectedSource);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "launch_feed");
                    analytics.logEvent("select_source", bundle);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bound to the view lifecycle, so the provider is removed when the view is destroyed.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner());

        View view = inflater.inflate(R.layout.fragment_sources, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.sourcesRecycler);

        recyclerView.addItemDecoration(new SourceItemDecoration());
        // The adapter gets the analytics instance set in onCreate, which always runs before this
        // callback.
        recyclerView.setAdapter(new SourceAdapter(analytics));

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        BrowserLauncher.setupToolbar(this, view);


    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        BrowserLauncher launcher = BrowserLauncher.DEFAULT;

        switch (menuItem.getItemId()) {
            case R.id.contact_us:
                analytics.logEvent("click_contact_us", null);

                // getContext is null while detached; the item is then reported as not handled.
                Context context = getContext();

                if (context == null) {
                    return false;
                }

                // SENDTO with a bare mailto: URI limits the choices to email apps; the address and
                // subject come from string resources.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{context.getString(
                        R.string.contact_email
                )});
                intent.putExtra("android.intent.extra.SUBJECT", context.getString(
                        R.string.app_name
                ));

                try {
                    // If no activity can handle the chooser, the exception is swallowed and the
                    // item still counts as handled.
                    context.startActivity(Intent.createChooser(
                            intent, "Email"
                    ));
                } catch (ActivityNotFoundException e) {}

                return true;

            case R.id.privacy:
                analytics.logEvent("click_privacy", null);

                // Same detached check as the contact branch.
                context = getContext();

                if (context != null) {
                    BrowserLauncher.openPrivacyPolicy(context);
                    return true;
                }

                return false;

            case R.id.about:
                analytics.logEvent("click_about", null);

                // requireContext throws if the fragment is detached, unlike the null checks in the
                // branches above.
                launcher.openAboutPage(requireContext());
                return true;

            default:
                // Other IDs return false so the activity can handle them.
                return false;
        }
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Adds this screen's menu items on top of the host's menu.
        menuInflater.inflate(R.menu.menu_sources, menu);
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }
}
