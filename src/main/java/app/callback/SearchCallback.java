/*
 * Fills the search screen's result list from a channel search reply. On success code 1 with a
 * non-empty channel list, the list is stored on the activity, wrapped in a ChannelAdapter and
 * shown through a single-column grid on the activity's static searchRecycler. A null body, another
 * code, a null list or an empty list all hide the recycler and show the retry layout instead. A
 * failed call hides the progress and toasts the error message.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueSearchingDataActivity;
import com.raldeto.Cricket13.skyblue_model.skyblue_seachChannel.SkyBlueSearchUrlResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.cricket.adapter.ChannelAdapter;
import app.support.AppUtils;

 public class SearchCallback implements Callback<SkyBlueSearchUrlResponse> {
    public final SkyBlueSearchingDataActivity activity;
    public SearchCallback(SkyBlueSearchingDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<SkyBlueSearchUrlResponse> call, Throwable t) {
        AppUtils.hideProgress();
        // Concatenating with an empty string turns a null message into the text null.
        Toast.makeText(activity.context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResponse(Call<SkyBlueSearchUrlResponse> call, Response<SkyBlueSearchUrlResponse> response) {

        SkyBlueSearchUrlResponse url_response = response.body();

        // Unlike the other callbacks, a null body is not passed to onFailure here; it takes the
        // final else branch and shows the retry layout.
        if (url_response != null && url_response.getSuccess() == 1) {
            AppUtils.hideProgress();
            if (url_response.getChannelDetail() != null) {
                activity.urlDetails = url_response.getChannelDetail();
                if (activity.urlDetails != null && activity.urlDetails.size() > 0) {
                    activity.urlAdapter = new ChannelAdapter(activity.context, activity.urlDetails);
                    // A span count of 1 makes the grid a one-column list.
                    activity.gridLayoutManager = new GridLayoutManager(activity.context, 1);
                    // searchRecycler is static, so it is reached through the class rather than
                    // through the activity instance.
                    SkyBlueSearchingDataActivity.searchRecycler.setLayoutManager(activity.gridLayoutManager);
                    SkyBlueSearchingDataActivity.searchRecycler.setItemAnimator(new DefaultItemAnimator());
                    SkyBlueSearchingDataActivity.searchRecycler.setAdapter(activity.urlAdapter);

                } else {
                    AppUtils.hideProgress();
                    SkyBlueSearchingDataActivity.searchRecycler.setVisibility(View.GONE);
                    activity.retryLayout.setVisibility(View.VISIBLE);
                }
            } else {
                AppUtils.hideProgress();
                SkyBlueSearchingDataActivity.searchRecycler.setVisibility(View.GONE);
                activity.retryLayout.setVisibility(View.VISIBLE);
            }

        } else {
            AppUtils.hideProgress();
            SkyBlueSearchingDataActivity.searchRecycler.setVisibility(View.GONE);
            activity.retryLayout.setVisibility(View.VISIBLE);
        }


    }
 }
