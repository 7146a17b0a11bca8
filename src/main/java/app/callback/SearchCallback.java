package app.callback;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueSearchingDataActivity;
import com.raldeto.Cricket13.skyblue_model.skyblue_seachChannel.SkyBlueSearchUrlResponse;

import k.a0;

import app.cricket.adapter.ChannelAdapter;
import app.support.AppUtils;

 /**
  * Response handler for the channel search; it fills the shared search list or shows the retry
  * layout.
  */
 public class SearchCallback implements k.f_2<SkyBlueSearchUrlResponse> {
    public final SkyBlueSearchingDataActivity activity;
    public SearchCallback(SkyBlueSearchingDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(k.d_2<SkyBlueSearchUrlResponse> call, Throwable t) {
        // The toast text is the failure message prefixed with an empty string, so a null message
        // shows as "null" rather than throwing.
        AppUtils.dismissProgress();
        Toast.makeText(activity.context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void b(k.d_2<SkyBlueSearchUrlResponse> call, a0<SkyBlueSearchUrlResponse> response) {

        SkyBlueSearchUrlResponse url_response = response.b;

        // Only success 1 with a non-empty channel list fills the grid; every other path hides the
        // list and shows retry.
        if (url_response.getSuccess() == 1) {
            AppUtils.dismissProgress();
            if (url_response.getChannelDetail() != null) {
                activity.urlDetails = url_response.getChannelDetail();
                if (activity.urlDetails != null && activity.urlDetails.size() > 0) {
                    activity.urlAdapter = new ChannelAdapter(activity.context, activity.urlDetails);
                    // A span count of 1 makes the grid behave as a single column.
                    activity.gridLayoutManager = new GridLayoutManager(activity.context, 1);
                    // The item animator is set twice with the same kind of object, so the second
                    // call wins.
                    SkyBlueSearchingDataActivity.searchRecycler.setItemAnimator(new f.w.c.k_2());
                    SkyBlueSearchingDataActivity.searchRecycler.setLayoutManager(activity.gridLayoutManager);
                    SkyBlueSearchingDataActivity.searchRecycler.setItemAnimator(new f.w.c.k_2());
                    SkyBlueSearchingDataActivity.searchRecycler.setAdapter(activity.urlAdapter);

                } else {
                    // Progress was already dismissed above; dismissing again here is harmless to
                    // the flow.
                    AppUtils.dismissProgress();
                    SkyBlueSearchingDataActivity.searchRecycler.setVisibility(View.GONE);
                    activity.retryLayout.setVisibility(View.VISIBLE);
                }
            } else {
                AppUtils.dismissProgress();
                SkyBlueSearchingDataActivity.searchRecycler.setVisibility(View.GONE);
                activity.retryLayout.setVisibility(View.VISIBLE);
            }

        } else {
            AppUtils.dismissProgress();
            SkyBlueSearchingDataActivity.searchRecycler.setVisibility(View.GONE);
            activity.retryLayout.setVisibility(View.VISIBLE);
        }


    }
 }
