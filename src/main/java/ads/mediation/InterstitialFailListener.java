/*
 * Links a MoPub interstitial's events to a FallbackAdStep. A failed load defers the step's
 * callback until the host's next dismissal. A dismissal reloads the host's backup interstitial and
 * then runs the callback. Loaded, shown and clicked events are ignored.
 */
package ads.mediation;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import ads.callback.DismissListener;

public class InterstitialFailListener implements MoPubInterstitial.InterstitialAdListener {
    public final FallbackAdStep target;

    public InterstitialFailListener(FallbackAdStep fallbackAdStep) {
        target = fallbackAdStep;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
        // No retry is started on failure; only the deferred callback is registered.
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
    public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
        // The backup load starts before the callback runs, so a new backup ad is requested
        // whatever the callback does.
        target.host.interstitialBackup.load();
        try {
            target.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
