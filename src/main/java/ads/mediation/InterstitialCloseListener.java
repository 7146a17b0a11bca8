/*
 * Ties a Facebook Audience Network interstitial to a FallbackAdStep. Dismissal runs the step's
 * callback and then reloads the fallback ad. An error parks the callback behind the host's next
 * dismissal and also reloads. Display, load, click and impression events are ignored.
 */
package ads.mediation;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import ads.callback.DismissListener;

public class InterstitialCloseListener implements InterstitialAdListener {
    public final FallbackAdStep target;

    public InterstitialCloseListener(FallbackAdStep fallbackAdStep) {
        target = fallbackAdStep;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        try {
            target.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
        target.host.reloadAdFallback();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Unlike a dismissal, an error does not run the callback now; it waits until the host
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
        target.host.reloadAdFallback();
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
