package base.ads.mediation;

import android.app.Dialog;
import android.view.View;

import ads.mediation.InterstitialHost;
import base.ads.consent.ConsentListener;

/**
 * The consent dialog's button when the user refuses personalised ads: records the choice (which also
 * marks the dialog as shown), closes the dialog and tells the screen.
 */
public class ConsentNoClickListener implements View.OnClickListener {
    public final InterstitialHost host;
    public final Dialog dialog;
    public final ConsentListener listener;

    public ConsentNoClickListener(InterstitialHost host, Dialog dialog, ConsentListener listener) {
        this.host = host;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Stored before dismissing, so anything reacting to the dismiss or the callback already
        // sees the refusal; the screen hears last.
        host.planner.setConsent(false);
        dialog.dismiss();
        listener.onConsentRejected();
    }
}
