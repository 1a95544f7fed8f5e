/*
 * Runs on each navigation destination change in the main activity. It first derives the
 * destination's simple class name. Moving from the feed to the sources screen clears web storage
 * and cache, and leaving an article loads ads and counts toward a one-time rate prompt. Finally
 * the new destination is recorded and a screen_view event is logged. lastDestinationId must be
 * read before it is overwritten at the end.
 */
package app.article;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebStorage;
import android.webkit.WebView;

import daltania.App;
import daltania.ui.MainActivity;

import app.ads2.AdsHelper;
import app.ads2.ApiClient;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;
import kotlin.jvm.internal.Intrinsics;
import daltania.R;

public final class MainNavigationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        int defaultCode = MainActivity.defaultCode;
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<unused var>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // The cast requires every destination to be a fragment destination. A destination without
        // a class name throws IllegalStateException.
        String className = ((FragmentNavigator.Destination) destination).getClassName();
        if (className != null) {
            String simpleName;
            // Strips the package: for example, a.b.SourcesFragment becomes SourcesFragment. A name
            // without dots is used whole.
            int i = className.lastIndexOf(".");
            if (i == -1) {
                simpleName = className;
            } else {
                simpleName = className.substring(i + 1, className.length());
                Intrinsics.checkNotNullExpressionValue(simpleName, "substring(...)");
            }
            if (simpleName.equals("SourcesFragment")) {
                // lastDestinationId still holds the previous destination here, because it is
                // overwritten only after these checks. Cleanup failures are ignored.
                Integer previousId = activity.lastDestinationId;
                if (previousId != null && previousId == R.id.feedFragment) {
                    try {
                        WebStorage.getInstance().deleteAllData();
                        // The WebView is created only so that clearCache(true) can be called,
                        // which clears the shared cache including its disk files.
                        WebView view = new WebView(activity);
                        view.clearCache(true);
                    }
                    catch (Exception ignored) { }
                }
            }
            Integer previousId = activity.lastDestinationId;
            // Leaving the article screen requests ads and may show the rate prompt.
            if (previousId != null && previousId == R.id.articleFragment) {
                AdsHelper.loadAds(activity);
                int dialogStyle = PromptDialog.DEFAULT_STYLE;
                FirebaseAnalytics firebaseAnalytics = activity.analytics;
                if (firebaseAnalytics != null) {
                    String counterKey = activity.getString(R.string.pref_rate_counter_key);
                    Intrinsics.checkNotNullExpressionValue(counterKey, "getString(...)");
                    // Counting needs network access and API level 23 or newer; otherwise the
                    // counter stays as it is.
                    if (ApiClient.isNetworkAvailable(activity) && Build.VERSION.SDK_INT >= 23) {
                        int count = App.preferences.getInt(counterKey, 0);
                        // counts up to 31 and then stops; the rate dialog shows once, at 30
                        if (count <= 30) {
                            SharedPreferences.Editor edit = App.preferences.edit();
                            count++;
                            edit.putInt(counterKey, count);
                            edit.apply();
                        }
                        // Trace: a stored 29 becomes 30 and shows the prompt. A stored 30 becomes
                        // 31, and a stored 31 is no longer incremented, so 30 is never reached
                        // again.
                        if (count == 30) {
                            firebaseAnalytics.logEvent("show_rate_dialog", null);
                            PromptDialog dialog = new PromptDialog(activity);
                            dialog.setOnShowListener(new RateDialogShowListener(dialog, firebaseAnalytics, activity, 1));
                            dialog.show();
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Overwritten only at this point, so the next destination change sees this destination
            // as the previous one.
            activity.lastDestinationId = destination.getId();
            FirebaseAnalytics screenAnalytics = activity.analytics;
            if (screenAnalytics != null) {
                Bundle screenBundle = new Bundle();
                screenBundle.putString("screen_name", simpleName);
                screenBundle.putString("screen_class", className);
                screenAnalytics.logEvent("screen_view", screenBundle);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        } else {
            throw new IllegalStateException("Fragment class was not set");
        }
    }
}
