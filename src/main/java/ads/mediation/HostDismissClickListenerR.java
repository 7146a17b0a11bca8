package ads.mediation;

import android.view.View;

/**
 * Dismisses InterstitialHost.dialog on each click of the attached view; the dialog must already
 * exist at click time.
 */
public class HostDismissClickListenerR implements View.OnClickListener {
    public final InterstitialHost host;

    public HostDismissClickListenerR(InterstitialHost interstitialHost) {
        host = interstitialHost;
    }

    @Override
    public void onClick(View view) {
        host.dialog.dismiss();
    }
}
