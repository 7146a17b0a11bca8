/*
 * Handles the reply to a channel URL request for the cricket list activity. Only a reply with
 * success equal to 1 and a non-empty channel list fills the activity's recycler view, using a
 * one-column grid and an upload adapter. Every other outcome hides the progress indicator, hides
 * the list and shows the no-internet layout; these outcomes include a network failure, a null
 * body, a failure code, and a missing or empty list.
 */
package app.callback;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.cricket.adapter.UploadAdapter;
import app.support.AppUtils;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueCricListActivity;
import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueGetPlayUrlesponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ChannelUrlCallback implements Callback<SkyBlueGetPlayUrlesponse> {
    /**
     * Activity whose list, adapter, layout manager and views are replaced by this callback.
     */
    public final SkyBlueCricListActivity activity;

    public ChannelUrlCallback(SkyBlueCricListActivity activity) {
        this.activity = activity;
    }

    @ Override
    public void onFailure(Call<SkyBlueGetPlayUrlesponse> call, Throwable t) {

        AppUtils.hideProgress();

        activity.recyclerView.setVisibility(View.GONE);
        activity.noInternetLayout.setVisibility(View.VISIBLE);

    }

    @ Override
    public void onResponse(Call<SkyBlueGetPlayUrlesponse> call, Response<SkyBlueGetPlayUrlesponse> response) {

        // A null body, for example on an HTTP error, is handled as a failure.
        SkyBlueGetPlayUrlesponse resource = response.body();
        if (resource == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        // Only a success value of exactly 1 counts; 0 or any other value takes the error path at
        // the end.
        if (resource.getSuccess() == 1) {

            AppUtils.hideProgress();

            if (resource.getChannelDetail() != null) {

                AppUtils.hideProgress();

                // The list is stored on the activity, and the adapter below is built from that
                // same stored list.
                activity.urlList = resource.getChannelDetail();

                if (activity.urlList != null && activity.urlList.size() > 0) {

                    activity.adapter = new UploadAdapter(activity.context, activity.urlList);

                    // A span count of 1 makes the grid lay out its items as a single column.
                    activity.layoutManager = new GridLayoutManager(activity.context, 1);
                    activity.recyclerView.setLayoutManager(activity.layoutManager);
                    activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    activity.recyclerView.setAdapter(activity.adapter);
                    activity.adapter.notifyDataSetChanged();
                } else {

                    AppUtils.hideProgress();

                    activity.recyclerView.setVisibility(View.GONE);
                    activity.noInternetLayout.setVisibility(View.VISIBLE);

                }
            } else {

                activity.recyclerView.setVisibility(View.GONE);
                activity.noInternetLayout.setVisibility(View.VISIBLE);

                AppUtils.hideProgress();

            }
        } else {

            // A success value other than 1 shows the same error layout as a network failure, so
            // the user cannot tell the two apart.
            activity.recyclerView.setVisibility(View.GONE);
            activity.noInternetLayout.setVisibility(View.VISIBLE);

            AppUtils.hideProgress();

        }

    }
}
