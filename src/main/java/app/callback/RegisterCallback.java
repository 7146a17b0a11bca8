package app.callback;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueSplashActivity;
import com.raldeto.Cricket13.skyblue_activity.SkyBluetwoActivity;
import com.raldeto.Cricket13.skyblue_model.skyblue_user.SkyBlueRegResponse;

import java.util.concurrent.Callable;

import k.a0;

 /**
  * Registration response handler for the splash screen; it stores the returned user id and then
  * moves on.
  */
 public class RegisterCallback implements k.f_2<SkyBlueRegResponse> {
    public final SkyBlueSplashActivity activity;
    public RegisterCallback(SkyBlueSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(k.d_2<SkyBlueRegResponse> call, Throwable t) {

    }

    @Override
    public void b(k.d_2<SkyBlueRegResponse> call, a0<SkyBlueRegResponse> response) {
        SkyBlueRegResponse data = response.b;
        // A non-null message is the only condition checked before the user id is stored.
        if (data.getMessage() != null) {
            Log.e("user_id", "onResponse: " + data.getUserid());
            activity.sessionManager.setUserId(data.getUserid());
            // The next screen opens after a fixed 3000 ms delay, run through the activity's
            // proceedWith gate, and the splash screen is finished.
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
