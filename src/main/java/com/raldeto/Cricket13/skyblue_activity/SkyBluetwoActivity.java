/*
 * Runs the start screen: it sends the user to SkyBlueWarningActivity when both the planner's
 * access check and InterstitialHost.isValidInstall fail, then builds a bottom-anchored consent
 * dialog, initialises the SDK and fills the more-apps area. The activity is its own
 * ConsentListener, so the dialog's yes and no listeners report back here, and accept or reject
 * loads the banner and native ads. The start handler reads the static InterstitialHost counters,
 * shared by every instance, to decide whether an ad comes before SkyBlueAppMainActivity opens.
 */
package com.raldeto.Cricket13.skyblue_activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.callback.RegistrationActivity;
import base.ui.widget.dialog.popup.AppDialog;
import app.moreapps.ui.MoreAppsView;
import base.ads.consent.ConsentListener;
import ads.mediation.StartDeferredCall;
import ads.mediation.InterstitialHost;
import base.ads.mediation.ConsentYesClickListener;
import base.ads.mediation.ConsentNoClickListener;
import ads.banner.AdHandler;
import app.util.StringHelper;

import livethop.livecrickettv.thopguidej13.R;

import java.util.concurrent.Callable;

public class SkyBluetwoActivity extends RegistrationActivity implements ConsentListener {

    /**
     * Dismissal loads no ads; only accept or reject reach the ad code.
     */
    @Override
    public void onConsentDismissed() {}

    /**
     * Accept and reject take the same steps: request the banner, then give a new AdHandler the
     * native card and its container.
     */
    @Override
    public void onConsentAccepted() {
        loadBannerAd();

        new AdHandler(SkyBluetwoActivity.this).show(
                findViewById(R.id.native_ad_cardview),
                findViewById(R.id.native_ad_container));

    }

    @Override
    public void onConsentRejected() {
        loadBannerAd();

        new AdHandler(SkyBluetwoActivity.this).show(
                findViewById(R.id.native_ad_cardview),
                findViewById(R.id.native_ad_container));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skyblue_start_activity);

        // Opens the warning screen and finishes this activity, so back does not return here; as a
        // Callable its call() declares Exception, hence the catch below.
        Callable<Void> openWarning = new Callable<Void>() {
            public Void call() throws Exception {
                Log.e("validation","Call back");
                Intent intent = new Intent(SkyBluetwoActivity.this, SkyBlueWarningActivity.class);
                startActivity(intent);
                finish();
                return null;
            }
        };

        // Without access and a valid install, leave for the warning screen
        if (!planner.allowAccess()){
            Log.e("validation","allowAccess false");

            // The redirect needs both checks to fail: planner.allowAccess() false and the static
            // isValidInstall flag false.
            if (!InterstitialHost.isValidInstall){
                Log.e("validation","isvalidInstall false");

                try {
                    openWarning.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Not cancelable, so the back key and taps outside cannot close it.
        AppDialog consentDialog = new AppDialog(SkyBluetwoActivity.this, R.style.ConsentDialogTheme);
        consentDialog.setCancelable(false);
        consentDialog.setContentView(R.layout.dialog_consent);


        // Window changes come after setContentView: bottom gravity docks the dialog at the
        // screen's lower edge, and the transparent background replaces the window's default one.
        Window window = consentDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);


        window.setBackgroundDrawableResource(android.R.color.transparent);

        TextView yes = consentDialog.findViewById(R.id.tv_positive);
        TextView no = consentDialog.findViewById(R.id.tv_negative);

        TextView tv_consenttext = consentDialog.findViewById(R.id.tv_consentdetails);

        TextView tv1 = consentDialog.findViewById(R.id.tv_p1);
        TextView tv2 = consentDialog.findViewById(R.id.tv_p2);
        TextView tv3 = consentDialog.findViewById(R.id.tv_p3);
        TextView tv4 = consentDialog.findViewById(R.id.tv_p4);
        TextView tv5 = consentDialog.findViewById(R.id.tv_p5);
        TextView tv6 = consentDialog.findViewById(R.id.tv_p6);


        // LinkMovementMethod makes links in these texts respond to taps.
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
        tv2.setMovementMethod(LinkMovementMethod.getInstance());
        tv3.setMovementMethod(LinkMovementMethod.getInstance());
        tv4.setMovementMethod(LinkMovementMethod.getInstance());
        tv5.setMovementMethod(LinkMovementMethod.getInstance());
        tv6.setMovementMethod(LinkMovementMethod.getInstance());
        tv_consenttext.setMovementMethod(LinkMovementMethod.getInstance());

        // The activity is passed as the context and again as the ConsentListener that gets the
        // outcome.
        yes.setOnClickListener(new ConsentYesClickListener(this, consentDialog, this));
        no.setOnClickListener(new ConsentNoClickListener(this, consentDialog, this));

        // Shown only while the planner reports consent not yet shown; otherwise the consent
        // callbacks are not triggered from here.
        if (!planner.isConsentShown()) {
             consentDialog.show();
        }

        // Runs on every onCreate, whether or not the dialog appeared; installInfo and planner come
        // from the base class.
        initSdk(installInfo.getAppKey(), "1.0");

        new MoreAppsView(SkyBluetwoActivity.this,"light",findViewById(R.id.lay_more_main));
    }

    public void onRateClick(View v) {
        Uri uri = Uri
                .parse(StringHelper
                        .builderOf("market://details?id=")
                        .append(getPackageName())
                        .toString());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    public void onShareClick(View v) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            String shareText = "\nLet me recommend you this application\n\n";
            // The link uses a fixed package id, not getPackageName(); any exception in this block
            // is swallowed without feedback.
            shareText = shareText + "https://play.google.com/store/apps/details?id=" + "livethop.livecrickettv.thopguidej13" + "\n\n";
            i.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }
    }

    public void onPolicyClick(View v) {
        Intent intent = new Intent(SkyBluetwoActivity.this, SkyBluePrivacyPolicyActivity.class);
        startActivity(intent);
       
        // Called right after startActivity so the slide-left animation replaces the default
        // transition.
        overridePendingTransition(R.anim.skyblue_push_left_in, R.anim.skyblue_push_left_out);
    }

    public void onStartClick(View v) {
        // Opens main without finishing this screen, so back returns here.
        Callable<Void> openMain = new Callable<Void>() {
            public Void call() throws Exception {
                Intent intent = new Intent(SkyBluetwoActivity.this, SkyBlueAppMainActivity.class);
                startActivity(intent);
                
                overridePendingTransition(R.anim.skyblue_push_left_in, R.anim.skyblue_push_left_out);
                return null;
            }
        };

        // An ad is shown only on every adFrequency-th start click
        if (InterstitialHost.clickCount % InterstitialHost.adFrequency == 0) {

            // In an ad turn the checks run in order: loading ad, planD opening main at once, a
            // plain interstitial when mediation is off, else a mediation ad.
            if(planner.showLoading()) {
                loadLoadingAdAndDo(1000, "Showing Ad...", new StartDeferredCall(SkyBluetwoActivity.this,false,openMain));

            } else if(planner.planD()) {
                try {
                    openMain.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if(!planner.isMediationActive()){
                showInterstitial(false,openMain);

            }
            else{

                showMediationAd(openMain);

            }

        } else {
            try {
                openMain.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Incremented after the check; with adFrequency 3 and a count starting at 0, counts 0, 3
        // and 6 take the ad branch and the rest open main directly.
        InterstitialHost.clickCount++;
    }


}
