/*
 * Forwards each loaded unified native ad to AdHandler.bindNativeAd, together with the card view
 * given at construction, so the binding and the layout stay in AdHandler.
 */
package ads.banner;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final AdHandler adHandler;
    public final CardView cardView;

    public NativeAdLoadedListener(AdHandler adHandler, CardView cardView) {
        this.adHandler = adHandler;
        this.cardView = cardView;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        adHandler.bindNativeAd(unifiedNativeAd, cardView);
    }
}
