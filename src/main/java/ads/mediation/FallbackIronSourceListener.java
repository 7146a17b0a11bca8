/*
 * Bridges ironSource interstitial events to a FallbackAdStep and its host. Load, ready, open,
 * click and show-success events are ignored, so only a show failure or a close moves the flow on.
 */
package ads.mediation;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import ads.callback.DismissListener;

/**
 * Listener for the fallback path: a failed show parks the callback until the next dismissal; close
 * runs it and reloads the fallback ad.
 */
public class FallbackIronSourceListener implements InterstitialListener {
    public final FallbackAdStep target;

    public FallbackIronSourceListener(FallbackAdStep fallbackAdStep) {
        target = fallbackAdStep;
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError adError) {

    }

    @Override
    public void onInterstitialAdReady() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError adError) {
        // No reload is requested here, unlike in onInterstitialAdClosed; the callback waits for
        // whatever dismissal the host reports next.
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
        // The callback runs first, and because its exceptions are caught, the fallback reload is
        // requested even when the callback fails.
        target.host.reloadAdFallback();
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
