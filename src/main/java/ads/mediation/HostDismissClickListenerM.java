package ads.mediation;

import android.view.View;

/**
 * Click listener that dismisses the host's dialog; host.dialog must be non-null when the view is
 * clicked.
 */
public class HostDismissClickListenerM implements View.OnClickListener {

    public final InterstitialHost host;


    public HostDismissClickListenerM(InterstitialHost interstitialHost) {
        host = interstitialHost;
    }

    @Override
    public void onClick(View view) {
        host.dialog.dismiss();
    }
}
