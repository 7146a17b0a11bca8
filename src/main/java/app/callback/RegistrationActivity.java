/*
 * Activity base that builds its AppPreferences on creation and writes a fixed set of default ad
 * and feature settings to the private preferences file defaultsIdsPrefrence. When registerUser is
 * called, it sends a registration request through the user API asynchronously. If the reply
 * carries a message, it stores the returned user id through AppPreferences. onCreate must run
 * before a reply arrives, because the reply handler uses the appPreferences field that onCreate
 * sets.
 */
package app.callback;

import android.content.Context;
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

public class RegistrationActivity extends InterstitialHost {

    /**
     * Assigned in onCreate and null before that.
     */
    public AppPreferences appPreferences;

    public void registerUser() {

        // enqueue returns at once and delivers the result to the callback later, so registerUser
        // returns before any id is stored.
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
                // A non-null message is the only condition checked before the user id is logged
                // and saved.
                if (regResponse.getMessage() != null) {
                    Log.e(
                        "user_id",
                        StringHelper.builderOf("onResponse: ").append(regResponse.getUserid()).toString()
                    );
                    appPreferences.setRegId(regResponse.getUserid());
                }
            }

            // A failed request is ignored: no id is saved and nothing is retried.
            @Override
            public void onFailure(Call<SkyBlueRegResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onCreate(Bundle newIns) {
        super.onCreate(newIns);
        this.appPreferences = new AppPreferences(this);
        SharedPreferences settings = getSharedPreferences(
            "defaultsIdsPrefrence",
            Context.MODE_PRIVATE
        );
        settings.edit();
        // The color is resolved before the editor is filled so that it can be stored under
        // tint_Mode at the end.
        int transparentColor = getResources().getColor(R.color.transparent);
        SharedPreferences.Editor editor = settings.edit();
        // Each key below is overwritten on every onCreate, so values changed elsewhere are reset
        // whenever this activity is created.
        editor.putString(
            "app_key",
            "YOUR_APP_KEY"
        );
        editor.putString("ad1", "1");

        editor.putString("ad2", "1");
        editor.putString("ad3", "1");
        editor.putString("ad4", "0");
        editor.putString("ad5", "0");
        editor.putString("g_app_id", "YOUR_ADMOB_APP_ID");
        editor.putString("g_banner", "YOUR_ADMOB_BANNER_ID");
        editor.putString("g_inter1", "YOUR_ADMOB_INTERSTITIAL_ID");
        editor.putString("g_inter2", "YOUR_ADMOB_INTERSTITIAL_ID");
        editor.putString("g_native1", "YOUR_ADMOB_NATIVE_ID");
        editor.putString("g_native2", "YOUR_ADMOB_NATIVE_ID");
        editor.putString("g_rewarded", "YOUR_ADMOB_REWARDED_ID");
        editor.putString("fb_banner", "YOUR_FB_BANNER_ID");
        editor.putString("fb_inter1", "YOUR_PLACEMENT_ID");
        editor.putString("fb_inter2", "YOUR_PLACEMENT_ID");
        editor.putString("fb_native1", "YOUR_PLACEMENT_ID");
        editor.putString("fb_native2", "YOUR_PLACEMENT_ID");
        editor.putString("fb_native_banner", "YOUR_PLACEMENT_ID");
        editor.putString("fb_rewarded", "YOUR_PLACEMENT_ID");
        editor.putString("an_ad_id", "000000");
        editor.putString("mp_banner", "YOUR_MOPUB_BANNER_ID");
        editor.putString("mp_inter1", "YOUR_MOPUB_INTERSTITIAL_ID");
        editor.putString("mp_inter2", "YOUR_MOPUB_INTERSTITIAL_ID");
        editor.putString("mp_native1", "YOUR_PLACEMENT_ID");
        editor.putString("mp_native2", "YOUR_PLACEMENT_ID");
        editor.putString("mp_rewarded", "YOUR_MOPUB_REWARDED_ID");
        editor.putString("is_app_id", "na");
        editor.putString("is_banner", "na");
        editor.putString("is_inter1", "na");
        editor.putString("is_inter2", "na");
        editor.putString("is_rewarded", "na");
        editor.putString("sa_app_id", "YOUR_STARTAPP_APP_ID");
        editor.putString("sa_ad_count", "2");
        // These settings are stored with putBoolean and must be read back as booleans, while the
        // numeric-looking ad flags above are stored as strings.
        editor.putBoolean("disable_sa_splash", true);
        editor.putBoolean("show_notification", false);
        editor.putBoolean("show_loading", true);
        editor.putBoolean("u_test_mode", true);
        editor.putBoolean("allow_access", true);
        editor.putBoolean("mediation_status", false);
        editor.putString("extraPara1", "1");
        editor.putString("extraPara2", "1");
        editor.putString("extraPara3", "1");
        editor.putString("extraPara4", "1");
        // The tint is stored as a resolved color integer, not as a resource id.
        editor.putInt("tint_Mode", transparentColor);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the values can be read right after onCreate.
        editor.apply();
    }
}
