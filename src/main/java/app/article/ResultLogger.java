/*
 * Receives the outcome of a consent form step and starts ad initialization once the consent
 * information allows ad requests.
 */
package app.article;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import daltania.ui.MainActivity;

import app.ads2.AdsHelper;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ResultLogger {
    public final ConsentInformation checker;
    public final MainActivity activity;

    public ResultLogger(ConsentInformation checker, MainActivity activity) {
        this.checker = checker;
        this.activity = activity;
    }

    public final void onResult(FormError error) {
        int defaultCode = MainActivity.defaultCode;
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String.format("%s: %s", Arrays.copyOf(new Object[]{error != null ? Integer.valueOf(error.a) : null, error != null ? error.b : null}, 2));
        // The consent check runs whether or not an error was reported, so ads can still be
        // initialized after a form error.
        if (checker.canRequestAds()) {
            AdsHelper.initialize(activity);
        }
    }
}
