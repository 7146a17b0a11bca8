/*
 * Keeps two card views in step with a banner ad: a load or an impression makes both visible, and a
 * load failure hands both to AdHandler.showFallback. Success and failure both set the shared
 * InterstitialHost.adReady flag, so that flag means a load attempt finished, not that an ad is
 * showing.
 */
package ads.banner;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;

import ads.mediation.InterstitialHost;

public class BannerAdListener extends AdListener {

    public final AdHandler adHandler;
    public final CardView cardView, secondCardView;

    public BannerAdListener(AdHandler adHandler, CardView cardView, CardView secondCardView) {
        this.adHandler = adHandler;
        this.cardView = cardView;
        this.secondCardView = secondCardView;
    }

    @Override
    public void onAdFailedToLoad (int errorcode) {
        InterstitialHost.adReady = true;
        adHandler.showFallback(cardView, secondCardView);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        secondCardView.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        InterstitialHost.adReady = true;
        secondCardView.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.VISIBLE);
    }
}
