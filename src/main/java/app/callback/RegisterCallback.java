/*
 * Handles the server's reply to a registration request sent from the splash screen. A missing body
 * goes through onFailure, which opens the next screen and finishes the splash just as a network
 * error does. When the body carries a message, its user id is logged and stored through the
 * activity's session manager before the delayed navigation is posted. A body whose message is null
 * matches neither branch, so nothing happens and the splash screen stays open.
 */
package app.callback;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueSplashActivity;
import com.raldeto.Cricket13.skyblue_activity.SkyBluetwoActivity;
import com.raldeto.Cricket13.skyblue_model.skyblue_user.SkyBlueRegResponse;

import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

 public class RegisterCallback implements Callback<SkyBlueRegResponse> {
    public final SkyBlueSplashActivity activity;
    public RegisterCallback(SkyBlueSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<SkyBlueRegResponse> call, Throwable t) {
        // Without an answer the start screen opens, as it does offline.
        activity.startActivity(new Intent(activity, SkyBluetwoActivity.class));
        activity.finish();
    }

    @Override
    public void onResponse(Call<SkyBlueRegResponse> call, Response<SkyBlueRegResponse> response) {
        SkyBlueRegResponse data = response.body();
        // Retrofit returns a null body for non-2xx responses; wrapping the response in an
        // HttpException sends that case down the same path as a failed call.
        if (data == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        if (data.getMessage() != null) {
            Log.e("user_id", "onResponse: " + data.getUserid());
            activity.sessionManager.setRegId(data.getUserid());
            // The next screen opens after a fixed 3000 ms delay, run through the activity's
            // ad gate, and the splash screen is finished.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.showInterstitialThen(new Callable() {
                        @Override
                        public Object call() throws Exception {
                            Intent intent = new Intent(activity, SkyBluetwoActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                            return null;
                        }
                    });
                }
            }, 3000);
        }

    }
 }
