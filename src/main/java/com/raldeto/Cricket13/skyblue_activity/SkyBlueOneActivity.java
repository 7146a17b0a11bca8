/*
 * Intro screen that shows three banner images in an auto-advancing pager with a dot indicator, and
 * a start action that opens SkyBlueAppMainActivity. A Timer fires every second after a one-second
 * delay and posts to a main-thread Handler. The posted runnable moves the pager to currentPage and
 * then increments it. The indicator's page listener resets currentPage on each selection, so after
 * a swipe the slideshow continues from the page shown. The start click goes through the ad gate
 * before navigating, and the ad callbacks load a native ad into the card view.
 */
package com.raldeto.Cricket13.skyblue_activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.raldeto.Cricket13.skyblue_model.SkyBluePager;
import com.viewpagerindicator.CirclePageIndicator;

import ads.banner.AdHandler;
import app.ads.listener.AdEventListener;
import ads.mediation.IntroDeferredCall;
import ads.mediation.InterstitialHost;
import app.cricket.adapter.PagerAdapter;
import app.callback.RegistrationActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

import livethop.livecrickettv.thopguidej13.R;

public class SkyBlueOneActivity extends RegistrationActivity implements AdEventListener {

    /**
     * Static, so these values are shared with any other instance of this activity. The timer's
     * runnable and the page listener both write currentPage.
     */
    public static int currentPage;
    public static int pageCount;
    public static ViewPager viewPager;

    public static final Integer[] bannerImages = {

            R.drawable.skyblue_banner1,
            R.drawable.skyblue_banner2,
            R.drawable.skyblue_banner3,

    };

    public ArrayList<SkyBluePager> pages = new ArrayList<>();
    public Timer slideTimer;

    /**
     * A failed and a closed interstitial are handled the same way: progress is hidden, then a new
     * AdHandler shows a native ad in the card view and its container.
     */
    @Override
    public void onAdFailed() {
        hideProgress();
        AdHandler loader = new AdHandler(this);
        loader.show(findViewById(R.id.native_ad_cardview), findViewById(R.id.native_ad_container));

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClosed() {
        hideProgress();
        AdHandler loader = new AdHandler(this);
        loader.show(findViewById(R.id.native_ad_cardview), findViewById(R.id.native_ad_container));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skyblue_home_activity);

        // Cleared first so pages holds exactly one entry per banner image.
        pages.clear();
        for (int i = 0; i < bannerImages.length; i++)
            pages.add(new SkyBluePager(bannerImages[i]));
        CirclePageIndicator indicator = findViewById(R.id.cl2_indicator);
        viewPager = findViewById(R.id.cl2_pager);
        viewPager.setAdapter(new PagerAdapter(SkyBlueOneActivity.this, pages));
        indicator.setViewPager(viewPager);
        final float density = getResources().getDisplayMetrics().density;
        // The 5 dp radius is converted to pixels, for example 15 px at a density of 3.
        indicator.setRadius(5 * density);
        pageCount = bannerImages.length;
        final Handler handler = new Handler();

        // Advances the banner pager, wrapping back to the first page
        final Runnable slideRunnable = new Runnable() {
            @Override
            public void run() {
                // With three pages, ticks show pages 0, 1 and 2 while currentPage rises to 3. The
                // next tick resets it to 0, so the pager wraps back to the first page.
                if (currentPage == pageCount) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
            }
        };
        // TimerTask runs off the main thread, so the page change is posted to the main-thread
        // handler. The timer is cancelled in onDestroy.
        slideTimer = new Timer();
        slideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(slideRunnable);
            }
        }, 1000, 1000);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Set to the page after the one selected. A swipe to page 2 of 3 makes the next
                // tick wrap to page 0 instead of showing page 2 again. Timer-driven changes also
                // fire this, with the same value the post-increment already gave.
                currentPage = position + 1;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }

    public void onGetStartClick(View v) {

        // The navigation step run after any ad. It starts the main activity, finishAffinity closes
        // this activity and those below it in the task, and a slide-left transition is applied.
        Callable<Void> nextAction = () -> {
            startActivity(new Intent(SkyBlueOneActivity.this, SkyBlueAppMainActivity.class));
            SkyBlueOneActivity.this.finishAffinity();
            SkyBlueOneActivity.this.overridePendingTransition(R.anim.skyblue_push_left_in, R.anim.skyblue_push_left_out);
            return null;
        };

        // An ad is tried only when the shared click counter is a multiple of adFrequency. With a
        // frequency of 3, clicks 0, 3 and 6 take the ad branch, and the others navigate at once.
        if (InterstitialHost.clickCount % InterstitialHost.adFrequency == 0) {
            // Every ad path receives nextAction, so navigation follows the ad. The loading path
            // wraps it in an IntroDeferredCall along with 1000 and the "Showing Ad..." text.
            // Otherwise a plain or mediation interstitial runs it.
            if (planner.showLoading()) {
                IntroDeferredCall deferred = new IntroDeferredCall(this, false, nextAction);
                loadLoadingAdAndDo(1000, "Showing Ad...", deferred);
            } else {
                if (!planner.planD()) {
                    if (!planner.isMediationActive()) {
                        showInterstitial(false, nextAction);
                    } else {
                        showMediationAd(nextAction);
                    }
                } else {
                    // When planD is true the ad is skipped and navigation runs directly. An
                    // exception from nextAction is only printed.
                    try {
                        nextAction.call();  // Plan D
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            try {
                nextAction.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Counted on every click, whichever branch ran.
        InterstitialHost.clickCount++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks, so nothing more is posted to the handler for this activity.
        slideTimer.cancel();
    }

}
