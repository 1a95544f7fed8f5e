package app.ads2;

import actionbar.ActionBarBase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.host.HostFragment;

import app.window.CompatActivity;
import app.window.CompatDelegate;
import app.window.DecorActionBar;
import app.window.ToolbarBar;

import customtabs.TabIntent;

import java.util.HashSet;
import java.util.Objects;

import listeners.ClickAction;

import navconfig.AppBarSettings;

import navigation.NavigationController;
import navigation.NavigationGraph;

import navtoolbar.ToolbarDestinationListener;

import tabs.TabIntentBuilder;

import util.Utils;

public final class BrowserLauncher {
    public static final BrowserLauncher DEFAULT = new BrowserLauncher();

    public static String colorToHex(Context context, int id) {
        // The alpha bits are forced on so the string always has eight digits before they are cut off.
        String hex = Integer.toHexString(com.bumptech.glide.c_2.j(context, id) | 0xFF000000);
        // For 0x803366CC the hex is "ff3366cc" and the result is "#3366cc", so alpha is dropped
        // and digits are lowercase.
        return "#".concat(hex.substring(2));
    }

    /**
     * Opens the uri in a custom tab and shows a toast when no browser can handle it.
     */
    public static void openCustomTab(Context context, Uri uri, boolean titleVisible) {
        // A null uri is ignored silently.
        if (uri == null) {
            return;
        }
        TabIntentBuilder builder = new TabIntentBuilder();
        ((Intent) builder.intent).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", titleVisible ? 1 : 0);
        TabIntent customTabs = builder.build();
        ((Intent) customTabs.intent).putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false);
        // Any launch failure, not only a missing browser, ends in the same toast.
        try {
            customTabs.launchUrl(context, uri);
        } catch (Exception e) {
            Toast.makeText(context, "No Browser Found", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openPrivacyPolicy(Context context) {
        // The string resource is appended as the URL fragment without encoding.
        openCustomTab(context, Uri.parse("https://about.vendor.example/privacy/#" + context.getString(2132017184)), true);
    }

    public static void setupToolbar(HostFragment fragment, View view) {
        Object hostActivity = fragment.getHostActivity();
        CompatActivity activity = hostActivity instanceof CompatActivity ? (CompatActivity) hostActivity : null;
        // Does nothing when the host is not a CompatActivity.
        if (activity == null) {
            return;
        }
        NavigationController navController = Utils.findNavController(fragment);
        NavigationGraph graph = navController.getGraph();
        HashSet topLevelDestinations = new HashSet<>();
        int graphCompanion = NavigationGraph.COMPANION;
        // Only the graph's start destination counts as top level.
        topLevelDestinations.add(Utils.findStartDestination(graph).id);
        SentinelKey navigateUpListener = new SentinelKey();
        AppBarSettings appBarConfiguration = new AppBarSettings(topLevelDestinations, navigateUpListener);
        Toolbar toolbar = (Toolbar) view.findViewById(2131362334);
        CompatDelegate delegate = (CompatDelegate) activity.getDelegate();
        // Installs the toolbar as the activity's action bar.
        if (delegate.host instanceof Activity) {
            // The sub-decor must exist first so that a decor-supplied action bar is detected
            // before it gets replaced.
            delegate.ensureSubDecor();
            ActionBarBase actionBar = delegate.actionBar;
            if (actionBar instanceof DecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // The old bar and its inflater are dropped before the toolbar replaces them.
            delegate.menuInflater = null;
            if (actionBar != null) {
                actionBar.onDestroy();
            }
            delegate.actionBar = null;
            if (toolbar != null) {
                Object host;
                ToolbarBar toolbarBar = new ToolbarBar(toolbar, (host = delegate.host) instanceof Activity ? ((Activity) host).getTitle() : delegate.title, delegate.windowCallback);
                delegate.actionBar = toolbarBar;
                delegate.windowCallback.actionBarCallback = toolbarBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                // Without a toolbar, the menu callback is cleared instead.
                delegate.windowCallback.actionBarCallback = null;
            }
            // Rebuilds the options menu against the new bar.
            delegate.invalidateOptionsMenu();
        }
        // A missing toolbar view throws here, after the delegate has already been changed.
        Objects.requireNonNull(toolbar);
        // Both listeners share appBarConfiguration, so Up handling uses the same top-level set.
        navController.addOnDestinationChangedListener(new ToolbarDestinationListener(toolbar, appBarConfiguration));
        toolbar.setNavigationOnClickListener(new ClickAction(navController, 3, appBarConfiguration));
    }

    public final void openAboutPage(Context context) {
        String name = context.getString(2132017184);
        // Only spaces are replaced, so "My App" gives "My_App.html" and other characters pass
        // through unchanged.
        String fileName = name.replace(' ', '_');
        openCustomTab(context, Uri.parse("https://about.vendor.example/app/" + fileName + ".html?utm_source=app"), false);
    }
}
