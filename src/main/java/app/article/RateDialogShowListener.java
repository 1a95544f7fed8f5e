/*
 * Fills in the shared prompt dialog once it is shown, in one of two modes. Mode 0 turns it into an
 * update prompt: it sets the update title and button text, attaches a click listener built with
 * analytics and context, and hides the second button. Any other mode leaves the texts alone. It
 * wires the main button to RateNowClickListener and the second button to a listener built with the
 * dialog interface.
 */
package app.article;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ads.ItemClickListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;
import daltania.R;

public final class RateDialogShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final PromptDialog dialog;
    public final FirebaseAnalytics analytics;
    public final Context context;

    public RateDialogShowListener(PromptDialog dialog, FirebaseAnalytics analytics, Context context, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.analytics = analytics;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Both modes look up views by the ids dialogTitle, mainButton and secondButton, which the
        // dialog's layout must contain. A missing view leads to a null dereference.
        switch(this.mode) {
            case 0:
                PromptDialog updateDialog = this.dialog;
                FirebaseAnalytics firebaseAnalytics = this.analytics;
                Intrinsics.checkNotNullParameter(firebaseAnalytics, "$firebaseAnalytics");
                Context context = this.context;
                View findView = updateDialog.findViewById(R.id.dialogTitle);
                TextView textView = (TextView) findView;
                textView.setText(R.string.update_title);
                Button button = (Button) updateDialog.findViewById(R.id.mainButton);
                button.setText(R.string.update_button);
                ItemClickListener updateClickListener = new ItemClickListener(firebaseAnalytics, 2, context);
                button.setOnClickListener(updateClickListener);
                View hiddenButton = updateDialog.findViewById(R.id.secondButton);
                hiddenButton.setVisibility(View.GONE);
                break;
            default:
                PromptDialog ratingDialog = this.dialog;
                FirebaseAnalytics analytics = this.analytics;
                // Analytics and context must be non-null, because they are handed to
                // RateNowClickListener for logging and for starting the store intent.
                Intrinsics.checkNotNullParameter(analytics, "$firebaseAnalytics");
                Context rateContext = this.context;
                Intrinsics.checkNotNullParameter(rateContext, "$context");
                View okButton = ratingDialog.findViewById(R.id.mainButton);
                RateNowClickListener rateNowClickListener = new RateNowClickListener(analytics, rateContext, dialogInterface);
                okButton.setOnClickListener(rateNowClickListener);
                View cancelButton = ratingDialog.findViewById(R.id.secondButton);
                ButtonClickListener dismissClickListener = new ButtonClickListener(2, dialogInterface);
                cancelButton.setOnClickListener(dismissClickListener);
                break;
        }
    }
}
