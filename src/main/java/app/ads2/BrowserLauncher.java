/*
 * Static helpers used by screens to open web pages in a Custom Tab, turn a color resource into a
 * hex string, and attach a fragment's toolbar to its navigation graph. openPrivacyPolicy and
 * openAboutPage both build a URL from the app name and hand it to openCustomTab, which turns a
 * launch failure into a toast. openAboutPage is an instance method, so callers reach it through
 * DEFAULT. setupToolbar needs a view that contains R.id.toolbar and a fragment hosted by a
 * NavHostFragment.
 */
package app.ads2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import java.util.HashSet;
import java.util.Objects;
import daltania.R;

public final class BrowserLauncher {
    /**
     * Shared instance, needed because openAboutPage is not static.
     */
    public static final BrowserLauncher DEFAULT = new BrowserLauncher();

    public static String colorToHex(Context context, int id) {
        // The alpha bits are forced on so the string always has eight digits before they are cut off.
        String hex = Integer.toHexString(ContextCompat.getColor(context, id) | 0xFF000000);
        // Example: a color of 0x80FF0000 becomes 0xFFFF0000, then "ffff0000", and the first two
        // digits are cut off to give "#ff0000", so the alpha is always dropped.
        return "#".concat(hex.substring(2));
    }

    /**
     * Opens the uri in a custom tab and shows a toast when no browser can handle it.
     */
    public static void openCustomTab(Context context, Uri uri, boolean titleVisible) {
        if (uri == null) {
            return;
        }
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setShowTitle(titleVisible);
        CustomTabsIntent customTabs = builder.build();
        ((Intent) customTabs.intent).putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false);
        try {
            customTabs.launchUrl(context, uri);
        } catch (Exception e) {
            Toast.makeText(context, "No Browser Found", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openPrivacyPolicy(Context context) {
        // The app name is appended unencoded as the URL fragment after "#".
        openCustomTab(context, Uri.parse("https://about.vendor.example/privacy/#" + context.getString(R.string.app_name)), true);
    }

    public static void setupToolbar(Fragment fragment, View view) {
        Object hostActivity = fragment.getActivity();
        AppCompatActivity activity = hostActivity instanceof AppCompatActivity ? (AppCompatActivity) hostActivity : null;
        // Does nothing when the host is not an AppCompatActivity.
        if (activity == null) {
            return;
        }
        NavController navController = NavHostFragment.findNavController(fragment);
        NavGraph graph = navController.getGraph();
        HashSet topLevelDestinations = new HashSet<>();
        // Only the start destination is top level, so it shows no Up arrow and every other
        // destination does.
        topLevelDestinations.add(NavGraph.findStartDestination(graph).getId());
        // Up falls back to this listener when there is nothing left to pop; it returns false.
        SentinelKey navigateUpListener = new SentinelKey();
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).setFallbackOnNavigateUpListener(navigateUpListener).build();
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // Installs the toolbar as the activity's action bar.
        activity.setSupportActionBar(toolbar);
        // This check comes after setSupportActionBar, so a view without R.id.toolbar has already
        // passed null to the action bar before the NullPointerException.
        Objects.requireNonNull(toolbar);
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }

    public final void openAboutPage(Context context) {
        String name = context.getString(R.string.app_name);
        // Spaces become underscores to form the page name, e.g. "My App" gives "My_App.html".
        String fileName = name.replace(' ', '_');
        openCustomTab(context, Uri.parse("https://about.vendor.example/app/" + fileName + ".html?utm_source=app"), false);
    }
}
