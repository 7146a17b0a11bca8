/*
 * Handles the reply to a request to add a channel URL from the upload screen. A failed call or a
 * null body shows a generic retry toast and hides the progress. Success code 1 opens the main
 * screen, finishes the upload screen and plays the push-left transition; any other code shows the
 * server's message.
 */
package app.callback;

import android.content.Intent;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueAppMainActivity;
import com.raldeto.Cricket13.skyblue_activity.SkyBlueUploadedDataActivity;
import com.raldeto.Cricket13.skyblue_model.skyblue_request.SkyBlueAddReqUrlResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import livethop.livecrickettv.thopguidej13.R;

import app.support.AppUtils;

 public class UploadCallback implements Callback<SkyBlueAddReqUrlResponse> {
    public final SkyBlueUploadedDataActivity activity;

    public UploadCallback(SkyBlueUploadedDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<SkyBlueAddReqUrlResponse> call, Throwable t) {
        AppUtils.showToast(activity, "Please try again later!!");
        AppUtils.hideProgress();

    }

    @Override
    public void onResponse(Call<SkyBlueAddReqUrlResponse> call, Response<SkyBlueAddReqUrlResponse> response) {
        SkyBlueAddReqUrlResponse upload_res = response.body();
        if (upload_res == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        if (upload_res.getSuccess() == 1) {
            AppUtils.hideProgress();

            Intent intent = new Intent(activity, SkyBlueAppMainActivity.class);
            activity.startActivity(intent);
            activity.finish();
            // The transition override comes right after startActivity and finish so it applies to
            // this screen switch.
            activity.overridePendingTransition(R.anim.skyblue_push_left_in, R.anim.skyblue_push_left_out);
        } else {
            AppUtils.hideProgress();
            AppUtils.showToast(activity, upload_res.getMessage());
        }
    }


 }
