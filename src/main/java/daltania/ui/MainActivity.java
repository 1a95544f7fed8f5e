/*
 * Hosts the app's navigation and starts the ad consent flow. onCreate sets the layout, resolves
 * the NavController lazily and listens for destination changes. It then queues a consent
 * information update on a background executor and initialises ads at once only if the current
 * consent state already allows ad requests. The settings menu item navigates to the settings
 * screen; every other item goes to the default handling.
 */
package daltania.ui;

import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import callbacks.FailureCallback;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.ConsentRequestParameters;

import app.ads2.AdsHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import listeners.BoundListener;

import messaging.ConsentRuntime;
import com.google.android.ump.ConsentInformation;
import messaging.ConsentUpdateTask;
import messaging.InformationProvider;
import messaging.TaskExecutor;

import androidx.navigation.NavController;
import navigation.SettingsDirections;

import navsupport.NavControllerInitializer;

import app.article.MainNavigationListener;
import daltania.R;

public final class MainActivity extends AppCompatActivity {
    /**
     * Lazy, so the NavController is looked up only after setContentView has created the navigation
     * host.
     */
    public final Lazy navigator = LazyKt.lazy(new NavControllerInitializer(3, this));

    public Integer lastDestinationId;
    public FirebaseAnalytics analytics;

    @Override
    public final AssetManager getAssets() {
        // On API 23 and lower, assets come from the Resources' AssetManager instead of the default
        // implementation.
        return Build.VERSION.SDK_INT <= 23 ? this.getResources().getAssets() : super.getAssets();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main);

        analytics = FirebaseAnalytics.getInstance(this);

        NavController navController = (NavController) navigator.getValue();
        navController.addOnDestinationChangedListener(new MainNavigationListener(this));

        ConsentRequestParameters consentParameters = new ConsentRequestParameters(17);

        ConsentInformation consentChecklist = (ConsentInformation) ((InformationProvider) ConsentRuntime.forActivity(this).informationProvider).get();

        BoundListener consentListener = new BoundListener(this, 4, consentChecklist);
        FailureCallback fallbackListener = new FailureCallback(1);

        // The pending flag is set under the shared lock before the update task is queued.
        synchronized (consentChecklist.lock) {
            consentChecklist.requestPending = true;
        }

        ConsentRuntime consentInformation = consentChecklist.runtime;
        ConsentUpdateTask consentResponseListener = new ConsentUpdateTask(
                consentInformation, this, consentParameters, consentListener, fallbackListener, 0
        );
        ((TaskExecutor) consentInformation.executor).execute(consentResponseListener);

        // Checked right after queuing the task, so it uses the state known now rather than the
        // result of the update just started.
        if (consentChecklist.canRequestAds()) {
            AdsHelper.initialize(this);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.settings) {
            // Items other than settings fall through to the default handling.
            return super.onOptionsItemSelected(item);
        }

        analytics.logEvent("click_settings", null);

        // Directions object for the settings destination, passed straight to the NavController.
        SettingsDirections args = new SettingsDirections();

        NavController navController = (NavController) navigator.getValue();

        navController.navigate(args);

        return true;
    }

    static {
        int i = 0;
        // defaultCode is always 0, assigned once in this static initializer.
        defaultCode = i;
    }

    public static final int defaultCode;
}
