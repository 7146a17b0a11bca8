package ads.mediation;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Listener whose only effect is clearing the loading state once a show succeeds; the host argument
 * is not kept.
 */
public class AdEventLogger implements InterstitialListener {
    public AdEventLogger(InterstitialHost interstitialHost) {
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError adError) {

    }

    @Override
    public void onInterstitialAdReady() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError adError) {

    }

    @Override
    public void onInterstitialAdClosed() {

    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClicked() {

    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        // Both static flags change together, so loading is never reported while the fallback is
        // marked as shown.
        InterstitialHost.adLoading = false;
        InterstitialHost.fallbackShown = true;

    }
}
