/*
 * Serves the main ad path with ironSource interstitial events and reads the MainAdStep's callback
 * and host on each event. It mirrors FallbackIronSourceListener but reloads through reloadAdMain.
 */
package ads.mediation;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import ads.callback.DismissListener;

/**
 * Listener that parks the callback on a failed show and runs it then reloads the main ad on close;
 * other events are ignored.
 */
public class MainIronSourceListener implements InterstitialListener {
    public final MainAdStep target;

    public MainIronSourceListener(MainAdStep mainAdStep) {
        target = mainAdStep;
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError adError) {

    }

    @Override
    public void onInterstitialAdReady() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError adError) {
        // A failed show triggers no reload; the pending callback runs only once the host later
        // reports a dismissal.
        target.host.registerDismissListener(new DismissListener() {
            @Override
            public void onAdDismissed() {
                try {
                    target.callback.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdShown() {

            }
        });
    }

    @Override
    public void onInterstitialAdClosed() {
        try {
            target.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reload follows the callback, and since callback exceptions are caught and printed,
        // the main ad is reloaded even when the callback fails.
        target.host.reloadAdMain();
    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClicked() {

    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }
}
