/*
 * Inflates the more-apps section into the given parent and shows the grid shimmer while the list
 * is hidden. It then starts an asynchronous fetch whose MoreAppsCallback fills this object's
 * public fields and replaces the shimmer with the grid. The fields are public so the callback and
 * the see-more listener can reach the context, theme, views and list.
 */
package app.moreapps.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.moreapps.models.AppsDetails;
import com.moreapps.models.MoreApps;

import java.util.List;

import net.client.ApiClient;
import retrofit2.Call;

import app.category.api.AppsApi;
import app.moreapps.data.AppsHolder;

import livethop.livecrickettv.thopguidej13.R;

public class MoreAppsView{
    public Context context;
    public String theme;
    public LinearLayout layout;
    public ViewGroup parent;

    public TextView seeMoreView;
    public RecyclerView recyclerView;
    public List<AppsDetails> appsList;

    public ShimmerFrameLayout gridShimmer;
    public ShimmerFrameLayout linearShimmer;

    public MoreAppsView(Context context, String theme, ViewGroup parent){
        this.context = context;
        this.theme = theme;
        this.parent = parent;

        // Inflated with attachToRoot false and then added explicitly, so the layout gets the
        // parent's layout params but the cast result is the inflated LinearLayout itself.
        layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_more_apps, parent, false);
        parent.addView(layout);

        seeMoreView = layout.findViewById(R.id.tv_seemore);

        seeMoreView.setOnClickListener(new SeeMoreClickListener(this));

        recyclerView = layout.findViewById(R.id.rvapps);

        gridShimmer = layout.findViewById(R.id.shimmerGrid);
        linearShimmer = layout.findViewById(R.id.shimmerLinear);

        gridShimmer.setVisibility(View.VISIBLE);
        linearShimmer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        AppsApi appsApi = ApiClient.createService(AppsApi.class);

        Call<MoreApps> call = appsApi.fetchMoreApps();

        // The result arrives later, so the views above must already be looked up before the
        // callback uses them.
        call.enqueue(new MoreAppsCallback(this));

        // Remember whether the light theme was requested
        if(theme.equals("light")){
            AppsHolder.isLightTheme = true;
        }
        else {
            AppsHolder.isLightTheme = false;
        }

    }
}
