/*
 * Main-path counterpart of InterstitialFailListener. On a failed load, it defers the MainAdStep
 * callback to the host's next dismissal. On dismissal, it reloads host.interstitialMain and then
 * runs the callback. Loaded, shown and clicked events do nothing.
 */
package ads.mediation;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import ads.callback.DismissListener;

public class MoPubFailureListener implements MoPubInterstitial.InterstitialAdListener {
    public final MainAdStep target;

    public MoPubFailureListener(MainAdStep mainAdStep) {
        target = mainAdStep;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
        // The failure is not retried here; the callback simply waits for a dismissal reported by
        // the host.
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
        // The next main ad is requested before the callback runs, so the reload does not depend on
        // the callback's outcome.
        target.host.interstitialMain.load();
        try {
            target.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
