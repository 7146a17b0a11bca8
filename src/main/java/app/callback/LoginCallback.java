package app.callback;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueSplashActivity;
import com.raldeto.Cricket13.skyblue_activity.SkyBluetwoActivity;
import com.raldeto.Cricket13.skyblue_model.skyblue_user.SkyBlueLogResponse;

import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

 /**
  * Login response handler for the splash screen; success 1 moves on, and so does a failed call.
  */
 public class LoginCallback implements Callback< SkyBlueLogResponse> {
    public final SkyBlueSplashActivity activity;

    public LoginCallback(SkyBlueSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call< SkyBlueLogResponse> call, Throwable t) {
        // Without an answer the start screen opens, as it does offline.
        activity.startActivity(new Intent(activity, SkyBluetwoActivity.class));
        activity.finish();
    }

    @Override
    public void onResponse(Call<SkyBlueLogResponse> call, Response< SkyBlueLogResponse> response) {
        SkyBlueLogResponse data = response.body();
        if (data == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        if (data.getSuccess() == 1) {
            Log.e("res", "onResponse: " + data.getMessage());
            // The same 3000 ms delay and ad gate as registration apply before the splash
            // screen is finished.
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
