package ads.mediation;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.concurrent.Callable;

import ads.banner.AppKeyPrefs;
import ads.callback.DismissListener;
import app.ads.listener.AdEventListener;

/**
 * Ad host under every screen. Each gated action runs once after its ad step: when the ad closes, or
 * at once when no ad is ready. Then the screen's ad callback is told that the step is over.
 */
public class InterstitialHost extends AppCompatActivity {

    // Shared pacing: an ad step is tried only when clickCount % adFrequency == 0.
    public static int clickCount;
    /**
     * With frequency 3 and clickCount 6, 6 % 3 == 0 and an ad is tried. A frequency of 0 makes the
     * modulo throw ArithmeticException.
     */
    public static int adFrequency = 1;
    // Nothing in the app sets it, so the access gate rests on the allow_access setting.
    public static boolean isValidInstall;
    /**
     * These statics are shared by every screen and last as long as the process.
     */
    public static boolean adReady, adLoading, fallbackShown;
    public static MoPubInterstitial mpInterstitial1, mpInterstitial2;
    public static boolean mpInterReady1, mpInterReady2;
    public static boolean sdkInitialised, secondPhase, bannerReady;

    public AdPlanner planner;
    public AppKeyPrefs installInfo;
    public Dialog dialog;
    public AdView adView;
    public MoPubInterstitial interstitialMain, interstitialBackup;
    public InterstitialAd fbInterstitialMain, fbInterstitialBackup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        planner = new AdPlanner(this);
        installInfo = new AppKeyPrefs(this);
    }

    /**
     * Starts the ad SDKs and loads the interstitials; MoPub reports each start to SdkInitListener.
     */
    public void initSdk(String appKey, String appVersion) {
        MoPub.initializeSdk(this, new SdkConfiguration.Builder(planner.mpInterId1()).build(), new SdkInitListener(this));
        interstitialMain = new MoPubInterstitial(this, planner.mpInterId1());
        interstitialMain.load();
        interstitialBackup = new MoPubInterstitial(this, planner.mpInterId2());
        interstitialBackup.load();
        // IronSource keeps one interstitial listener. showMediationAd and
        // showSecondaryInterstitialThen replace this one.
        IronSource.setInterstitialListener(new AdEventLogger(this));
        IronSource.init(this, appKey);
        // Both reloads call loadInterstitial, so init asks IronSource to load twice.
        reloadAdMain();
        reloadAdFallback();
    }

    public void reloadAdMain() {
        fbInterstitialMain = new InterstitialAd(this, planner.adId("fb_inter1"));
        fbInterstitialMain.loadAd();
        IronSource.loadInterstitial();
    }

    public void reloadAdFallback() {
        fbInterstitialBackup = new InterstitialAd(this, planner.adId("fb_inter2"));
        fbInterstitialBackup.loadAd();
        IronSource.loadInterstitial();
    }

    public void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(planner.adId("g_banner"));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Tries MoPub, then Facebook. With neither ready, the action runs at once.
     */
    public void showInterstitialThen(Callable<?> then) {
        MainAdStep target = new MainAdStep(this, then);
        // The null checks cover a call made before initSdk has created the ads.
        if (interstitialMain != null && interstitialMain.isReady()) {
            interstitialMain.setInterstitialAdListener(new MoPubFailureListener(target));
            interstitialMain.show();
        } else if (fbInterstitialMain != null && fbInterstitialMain.isAdLoaded()) {
            fbInterstitialMain.setAdListener(new InterstitialErrorListener(target));
            fbInterstitialMain.show();
        } else {
            registerDismissListener(new MainDismissCallback(target));
        }
    }

    /**
     * The fallback order is MoPub, Facebook, then IronSource. With none ready, the action runs at
     * once.
     */
    public void showSecondaryInterstitialThen(Callable<?> then) {
        FallbackAdStep target = new FallbackAdStep(this, then);
        if (interstitialBackup != null && interstitialBackup.isReady()) {
            interstitialBackup.setInterstitialAdListener(new InterstitialFailListener(target));
            interstitialBackup.show();
        } else if (fbInterstitialBackup != null && fbInterstitialBackup.isAdLoaded()) {
            fbInterstitialBackup.setAdListener(new InterstitialCloseListener(target));
            fbInterstitialBackup.show();
        } else if (IronSource.isInterstitialReady()) {
            IronSource.setInterstitialListener(new FallbackIronSourceListener(target));
            IronSource.showInterstitial();
        } else {
            registerDismissListener(new FallbackDismissCallback(target));
        }
    }

    // planD set: no ad is involved and the action runs at once.
    public void showInterstitial(boolean planD, Callable<?> then) {
        if (planD) {
            runNow(then);
        } else {
            showInterstitialThen(then);
        }
    }

    // The mediation shows its ad; with none ready it reports a failed show and the action runs.
    public void showMediationAd(Callable<?> then) {
        IronSource.setInterstitialListener(new MainIronSourceListener(new MainAdStep(this, then)));
        IronSource.showInterstitial();
    }

    // Shows message for delayMs, then runs then (which makes the ad decision).
    public void loadLoadingAdAndDo(int delayMs, String message, Callable<?> then) {
        // The dialog is indeterminate and not cancelable, so the user waits out the full delay.
        dialog = ProgressDialog.show(this, null, message, true, false);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            hideProgress();
            // runNow itself does not notify the screen. Only a step made through once does.
            runNow(then);
        }, delayMs);
    }

    // The in-house ad: none is ever loaded, so its dismissal comes at once.
    public void registerDismissListener(DismissListener listener) {
        listener.onAdDismissed();
    }

    public void showInterstitialAd() {
        // mpInterstitial1 must be set whenever mpInterReady1 is true, or the show call throws.
        if (mpInterReady1) {
            mpInterstitial1.setInterstitialAdListener(new MoPubInterstitialListener(this));
            mpInterstitial1.show();
        }
    }

    public void hideProgress() {
        // dialog stays null until loadLoadingAdAndDo runs.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void finishActivity() {
        finish();
    }

    public boolean isPackageInstalled(String packageName) {
        try {
            // Flags are 0 because only whether the package exists matters.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Wraps an action so that it runs at most once; after it runs, the screen's ad callback hears
     * that the ad step is over.
     */
    Callable<Object> once(Callable<?> action) {
        // A one-element array lets the lambda flip the flag, since a captured local must be
        // effectively final.
        boolean[] done = new boolean[1];
        return () -> {
            if (done[0]) {
                return null;
            }
            // The flag is set before the action runs, so a re-entrant call returns null and a
            // throwing action still counts as done.
            done[0] = true;
            try {
                action.call();
            } finally {
                // This sits in finally, so the screen hears the step ended even when the action
                // throws. The exception still reaches the caller.
                adStepEnded();
            }
            return null;
        };
    }

    private void adStepEnded() {
        // Hosts that don't implement AdEventListener get no notice.
        if (this instanceof AdEventListener) {
            ((AdEventListener) this).onAdClosed();
        }
    }

    /**
     * Unlike once, this neither limits runs nor notifies the screen.
     */
    private static void runNow(Callable<?> action) {
        try {
            action.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
