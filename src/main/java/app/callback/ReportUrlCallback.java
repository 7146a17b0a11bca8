/*
 * Handles the server's reply to a channel report sent from the report screen. The progress
 * indicator is hidden on every outcome: a failed call, a null body (routed to onFailure), success
 * and any other code. Only success code 1 shows the server's message as a toast, opens the main
 * screen and leaves the report screen.
 */
package app.callback;

import android.content.Intent;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueAppMainActivity;
import com.raldeto.Cricket13.skyblue_activity.SkyBlueReportUrlActvity;
import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueReportUrlResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import app.support.AppUtils;

 public class ReportUrlCallback implements Callback<SkyBlueReportUrlResponse> {
    public final SkyBlueReportUrlActvity activity;
    public ReportUrlCallback(SkyBlueReportUrlActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<SkyBlueReportUrlResponse> call, Throwable t) {
        AppUtils.hideProgress();

    }

    @Override
    public void onResponse(Call<SkyBlueReportUrlResponse> call, Response<SkyBlueReportUrlResponse> response) {
        SkyBlueReportUrlResponse reportResponse = response.body();
        if (reportResponse == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        if (reportResponse.getSuccess() == 1) {
            AppUtils.hideProgress();
            AppUtils.showToast(activity.context, reportResponse.getMessage());

            Intent intent_report = new Intent(activity.context, SkyBlueAppMainActivity.class);
            activity.startActivity(intent_report);
            // Back is pressed after the main screen is started, so the report screen is popped
            // while the new screen comes up.
            activity.onBackPressed();
        } else {
            AppUtils.hideProgress();

        }

    }
 }
