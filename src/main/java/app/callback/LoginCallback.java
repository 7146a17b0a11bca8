package app.callback;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueSplashActivity;
import com.raldeto.Cricket13.skyblue_activity.SkyBluetwoActivity;
import com.raldeto.Cricket13.skyblue_model.skyblue_user.SkyBlueLogResponse;

import java.util.concurrent.Callable;

import k.a0;

 /**
  * Login response handler for the splash screen; only success 1 moves on to the next screen.
  */
 public class LoginCallback implements k.f_2< SkyBlueLogResponse> {
    public final SkyBlueSplashActivity activity;

    public LoginCallback(SkyBlueSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(k.d_2< SkyBlueLogResponse> call, Throwable t) {

    }

    @Override
    public void b(k.d_2 <SkyBlueLogResponse> call, a0< SkyBlueLogResponse> response) {
        SkyBlueLogResponse data = response.b;
        if (data.getSuccess() == 1) {
            Log.e("res", "onResponse: " + data.getMessage());
            // The same 3000 ms delay and proceedWith gate as registration apply before the splash
            // screen is finished.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.proceedWith(new Callable() {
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
