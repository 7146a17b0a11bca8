/*
 * Drives a FallbackAdStep from a banner AdView's events. A failed load parks the step's callback
 * behind the host's next dismissal and schedules a retry. Closing the ad runs the callback at once
 * and requests a fresh ad. A successful load does nothing.
 */
package ads.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import ads.callback.DismissListener;

public class BannerLoadListener extends AdListener {
    public final FallbackAdStep target;

    public BannerLoadListener(FallbackAdStep fallbackAdStep) {
        target = fallbackAdStep;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        // Registers a listener instead of calling the callback now, so the flow continues only
        // when the host reports a dismissal.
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
        // A new request is issued a minute after failure; each further failure triggers another
        // request.
        target.host.adView.postDelayed(new Runnable() {
            @Override
            public void run() {
                target.host.adView.loadAd(new AdRequest.Builder().build());
            }
        }, 60000);
    }


    @Override
    public void onAdClosed() {
        super.onAdClosed();
        try {
            target.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Exceptions from the callback are printed and swallowed, so this reload still runs.
        target.host.adView.loadAd(new AdRequest.Builder().build());

    }
}
