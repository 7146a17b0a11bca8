/*
 * Fills ad cards with Google ads. show() adds a banner AdView to the container and passes the
 * banner's load outcome, with this handler and both cards, to BannerAdListener. showFallback()
 * requests a native ad whose listener receives this handler and the container. bindNativeAd() then
 * puts that ad's headline into a card. Ad unit ids come from AdPlanner keys.
 */
package ads.banner;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import ads.mediation.AdPlanner;

/**
 * Fills a screen's two ad cards: a Google banner first and, when it fails, a Google native ad. The
 * cards stay hidden until an ad arrives.
 */
public class AdHandler {
    public final Context context;
    public final AdPlanner planner;

    public AdHandler(Context context) {
        this.context = context;
        // The planner reads ad unit ids from shared preferences, and a key that is unset comes
        // back as "na".
        planner = new AdPlanner(context);
    }

    public void show(CardView cardView, CardView container) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(planner.adId("g_banner"));
        adView.setAdListener(new BannerAdListener(this, cardView, container));
        // The banner is attached before loading, so the container already holds the view when the
        // listener hears the result.
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void showFallback(CardView cardView, CardView container) {
        new AdLoader.Builder(context, planner.adId("g_native1"))
                .forUnifiedNativeAd(new NativeAdLoadedListener(this, container))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public void bindNativeAd(UnifiedNativeAd unifiedNativeAd, CardView cardView) {
        TextView headline = new TextView(context);
        headline.setText(unifiedNativeAd.getHeadline());
        // Clearing the card first means a second bind replaces the headline rather than stacking
        // another one.
        cardView.removeAllViews();
        cardView.addView(headline);
        // The card's parent must be a View, or the cast below throws.
        cardView.setVisibility(View.VISIBLE);
        ((View) cardView.getParent()).setVisibility(View.VISIBLE);
    }
}
