package app.callback;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import ads.mediation.InterstitialHost;
import app.network.UserApi;
import app.support.AppPreferences;
import app.util.StringHelper;

import com.raldeto.Cricket13.skyblue_model.skyblue_user.SkyBlueRegResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import livethop.livecrickettv.thopguidej13.R;

import net.client.ApiClient;

/**
 * Writes default ad and feature settings on creation and can register the user id.
 */
public class RegistrationActivity extends InterstitialHost {

    public AppPreferences appPreferences;

    public void registerUser() {

        // Sends empty strings for all four registration fields.
        ApiClient.createService(UserApi.class).registerUser(
            "",
            "",
            "",
            ""
        ).enqueue(new Callback<SkyBlueRegResponse>() {
            @Override
            public void onResponse(Call<SkyBlueRegResponse> call, Response<SkyBlueRegResponse> response) {
                // The body can be null on a non-success response, which would throw on the next
                // line, so it is checked first.
                SkyBlueRegResponse regResponse = response.body();
                if (regResponse == null) {
                    return;
                }
                // The id is stored only when the response carries a message.
                if (regResponse.getMessage() != null) {
                    Log.e(
                        "user_id",
                        StringHelper.builderOf("onResponse: ").append(regResponse.getUserid()).toString()
                    );
                    appPreferences.setRegId(regResponse.getUserid());
                }
            }

            // Failures are ignored, so no id is stored and nothing is retried.
            @Override
            public void onFailure(Call<SkyBlueRegResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onCreate(Bundle newIns) {
        super.onCreate(newIns);
        this.appPreferences = new AppPreferences(this);
        SharedPreferences settings2 = getSharedPreferences(
            "defaultsIdsPrefrence",
            0
        );
        // This editor is discarded; only the editor below is applied.
        settings2.edit();
        int r = getResources().getColor(R.color.transparent);
        // Every launch overwrites these keys with the defaults below, replacing any values stored
        // earlier.
        SharedPreferences.Editor editor2 = settings2.edit();
        editor2.putString(
            "app_key",
            "YOUR_APP_KEY"
        );
        editor2.putString("ad1", "1");

        editor2.putString("ad2", "1");
        editor2.putString("ad3", "1");
        editor2.putString("ad4", "0");
        editor2.putString("ad5", "0");
        editor2.putString("g_app_id", "YOUR_ADMOB_APP_ID");
        editor2.putString("g_banner", "YOUR_ADMOB_BANNER_ID");
        editor2.putString("g_inter1", "YOUR_ADMOB_INTERSTITIAL_ID");
        editor2.putString("g_inter2", "YOUR_ADMOB_INTERSTITIAL_ID");
        editor2.putString("g_native1", "YOUR_ADMOB_NATIVE_ID");
        editor2.putString("g_native2", "YOUR_ADMOB_NATIVE_ID");
        editor2.putString("g_rewarded", "YOUR_ADMOB_REWARDED_ID");
        editor2.putString("fb_banner", "YOUR_FB_BANNER_ID");
        editor2.putString("fb_inter1", "YOUR_PLACEMENT_ID");
        editor2.putString("fb_inter2", "YOUR_PLACEMENT_ID");
        editor2.putString("fb_native1", "YOUR_PLACEMENT_ID");
        editor2.putString("fb_native2", "YOUR_PLACEMENT_ID");
        editor2.putString("fb_native_banner", "YOUR_PLACEMENT_ID");
        editor2.putString("fb_rewarded", "YOUR_PLACEMENT_ID");
        editor2.putString("an_ad_id", "000000");
        editor2.putString("mp_banner", "YOUR_MOPUB_BANNER_ID");
        editor2.putString("mp_inter1", "YOUR_MOPUB_INTERSTITIAL_ID");
        editor2.putString("mp_inter2", "YOUR_MOPUB_INTERSTITIAL_ID");
        editor2.putString("mp_native1", "YOUR_PLACEMENT_ID");
        editor2.putString("mp_native2", "YOUR_PLACEMENT_ID");
        editor2.putString("mp_rewarded", "YOUR_MOPUB_REWARDED_ID");
        editor2.putString("is_app_id", "na");
        editor2.putString("is_banner", "na");
        editor2.putString("is_inter1", "na");
        editor2.putString("is_inter2", "na");
        editor2.putString("is_rewarded", "na");
        editor2.putString("sa_app_id", "YOUR_STARTAPP_APP_ID");
        editor2.putString("sa_ad_count", "2");
        editor2.putBoolean("disable_sa_splash", true);
        editor2.putBoolean("show_notification", false);
        editor2.putBoolean("show_loading", true);
        editor2.putBoolean("u_test_mode", true);
        editor2.putBoolean("allow_access", true);
        editor2.putBoolean("mediation_status", false);
        editor2.putString("extraPara1", "1");
        editor2.putString("extraPara2", "1");
        editor2.putString("extraPara3", "1");
        editor2.putString("extraPara4", "1");
        // Stores the colour int resolved from the transparent resource.
        editor2.putInt("tint_Mode", r);
        // apply writes asynchronously; the values are readable in memory straight away.
        editor2.apply();
    }
}
