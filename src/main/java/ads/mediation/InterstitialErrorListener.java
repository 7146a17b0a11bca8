/*
 * Applies the same event mapping on the main path. When a Facebook Audience Network interstitial
 * is dismissed, the MainAdStep callback runs and then reloadAdMain is called. An error defers the
 * callback to the host's next dismissal before reloading.
 */
package ads.mediation;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import ads.callback.DismissListener;

public class InterstitialErrorListener implements InterstitialAdListener {
    public final MainAdStep target;

    public InterstitialErrorListener(MainAdStep mainAdStep) {
        target = mainAdStep;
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
        // Reached even when the callback throws, because its exceptions are caught and printed
        // above.
        target.host.reloadAdMain();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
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
        // The reload is requested at once on error, while the callback stays pending until a
        // dismissal.
        target.host.reloadAdMain();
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
