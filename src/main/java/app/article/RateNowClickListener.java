/*
 * Handles a tap on the rate button. It logs click_rate_now, opens the app's store page through a
 * market VIEW intent, and then dismisses the dialog.
 */
package app.article;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class RateNowClickListener implements View.OnClickListener {
    public final FirebaseAnalytics analytics;
    public final Context context;
    public final DialogInterface dialog;

    public RateNowClickListener(FirebaseAnalytics analytics, Context context, DialogInterface dialog) {
        this.analytics = analytics;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "$firebaseAnalytics");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        firebaseAnalytics.logEvent("click_rate_now", null);
        int dialogStyle = PromptDialog.DEFAULT_STYLE;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.newsreader"));
        // When no installed app handles the market intent, the exception is swallowed and the
        // dialog is still dismissed below.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignore) {
        }
        dialog.dismiss();
    }
}
