/*
 * Stages ad preparation across successive MoPub SDK initialization callbacks using static flags on
 * InterstitialHost. sdkInitialised marks the first stage done and secondPhase the second, while
 * mpInterReady1, mpInterReady2 and bannerReady record what is already loaded. An interstitial is
 * created only when the planner enables it and it is not ready, with a listener that sets its
 * ready flag on load. Banners are requested through host.loadBannerAd.
 */
package ads.mediation;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class SdkInitListener implements SdkInitializationListener {

    public final InterstitialHost host;

    public SdkInitListener(InterstitialHost host) {
        this.host = host;
    }

    // First call prepares interstitial 1, the next one interstitial 2, a later one only marks the banner as ready.
    @Override
    public void onInitializationFinished() {
        // These flags are static, so they are shared by every InterstitialHost instance rather
        // than reset per host.
        if (!InterstitialHost.sdkInitialised) {

            if(host.planner.showmpInter1()) {
                if (!InterstitialHost.mpInterReady1) {
                    // The host is passed as the Activity that MoPubInterstitial needs, together
                    // with the ad unit id from the planner.
                    InterstitialHost.mpInterstitial1 = new MoPubInterstitial(host, host.planner.mpInterId1());
                    InterstitialHost.mpInterstitial1.load();

                    InterstitialHost.mpInterstitial1.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                        @Override
                        public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {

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
                    // In this branch the banner request is not gated by secondPhase, unlike the
                    // other two first-stage branches.
                    host.loadBannerAd();
                }
                else{
                    // With interstitial 1 already ready, a banner is requested only if the second
                    // stage has not run yet.
                    if(!InterstitialHost.secondPhase)
                        host.loadBannerAd();
                }
            }
            else{
                if(!InterstitialHost.secondPhase)
                    host.loadBannerAd();
            }

            // Set after either branch, so the next callback, with this flag still set, enters the
            // second stage.
            InterstitialHost.sdkInitialised = true;
         } else {
            // The second stage is entered once; after it sets secondPhase, further callbacks go to
            // the bannerReady branch.
            if (!InterstitialHost.secondPhase) {
                if(host.planner.showmpInter2()) {
                    if (!InterstitialHost.mpInterReady2) {



                        InterstitialHost.mpInterstitial2 = new MoPubInterstitial(host, host.planner.mpInterId2());

                        InterstitialHost.mpInterstitial2.load();

                        InterstitialHost.mpInterstitial2.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                            @Override
                            public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {


                                InterstitialHost.mpInterReady2 = true;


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

                        // Every second-stage branch asks for a banner only when none is marked
                        // ready and showmpBanner allows it: bannerReady false and showmpBanner
                        // true give one loadBannerAd call.
                        if(!InterstitialHost.bannerReady && host.planner.showmpBanner()) {
                            host.loadBannerAd();
                        }
                    }
                    else{
                        if(!InterstitialHost.bannerReady && host.planner.showmpBanner())
                            host.loadBannerAd();
                    }
                }
                else{
                    if(!InterstitialHost.bannerReady && host.planner.showmpBanner())
                        host.loadBannerAd();
                }

                InterstitialHost.secondPhase = true;
            }
            else{
                // The inner check flips bannerReady from false to true once; further callbacks
                // leave it unchanged.
                if(!InterstitialHost.bannerReady){
                    InterstitialHost.bannerReady = true;
                }
            }
        }
    }
}
