/*
 * Tracks whether the static InterstitialHost.mpInterstitial1 is ready. Showing it clears
 * mpInterReady1. Dismissing it starts a new load and installs a listener that sets the flag again
 * once that load completes. No failure handler sets the flag, so a failed reload leaves it false.
 */
package ads.mediation;

import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MoPubInterstitialListener implements MoPubInterstitial.InterstitialAdListener {
    public MoPubInterstitialListener(InterstitialHost interstitialHost) {
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

        // Cleared on show, so mpInterReady1 stays false from display until a later load completes.
        InterstitialHost.mpInterReady1 = false;


    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {

        InterstitialHost.mpInterstitial1.load();

        // This replacement listener acts only on the load result; once it is installed, later show
        // and dismiss events of mpInterstitial1 no longer reach this class.
        InterstitialHost.mpInterstitial1.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {

                Log.e("inLoadonClosed", "ismpinter1 ready = " + true);
                InterstitialHost.mpInterReady1 = true;

            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {

            }

            @Override
            public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {


            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {

            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {



            }
        });


    }
}
