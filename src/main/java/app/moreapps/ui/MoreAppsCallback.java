/*
 * Handles the result of the more-apps fetch started by MoreAppsView. A body whose success value
 * equals 1 hides both shimmers and shows every app in a three-column grid. It also regroups the
 * apps by category into the shared AppsHolder lists. A network failure, a null body or any other
 * success value leaves the grid shimmer showing and the list hidden. AppsHolder.categoryNames and
 * AppsHolder.appLists stay parallel: appLists.get(j) holds the apps whose category equals
 * categoryNames.get(j).
 */
package app.moreapps.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.moreapps.models.AppsDetails;
import com.moreapps.models.MoreApps;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.moreapps.adapter.MoreAppsAdapter;
import app.moreapps.data.AppsHolder;

public class MoreAppsCallback implements Callback<MoreApps> {
    public final MoreAppsView holder;

    public MoreAppsCallback(MoreAppsView holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Call<MoreApps> call, Throwable t) {
        // A failed call shows the same loading state the view starts in, so the shimmer keeps
        // running and no list appears.
        holder.gridShimmer.setVisibility(View.VISIBLE);
        holder.linearShimmer.setVisibility(View.GONE);
        holder.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<MoreApps> call, Response<MoreApps> response) {
        MoreApps moreApps = response.body();
        if (moreApps != null && moreApps.getSuccess().equals(1)) {

            holder.gridShimmer.setVisibility(View.GONE);
            holder.linearShimmer.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.VISIBLE);

            // The adapter shares the response list.
            holder.appsList = moreApps.getAppsDetailsList();


            // The adapter gets grid mode and the holder's theme; the remaining arguments are
            // passed as zero or null.
            RecyclerView.Adapter<MoreAppsAdapter.MoreAppsViewHolder> moreAppsAdapter = new MoreAppsAdapter(holder.context, holder.appsList, "grid", holder.theme,0,null,0,null,null);
            GridLayoutManager manager = new GridLayoutManager(holder.context, 3);
            holder.recyclerView.setLayoutManager(manager);
            holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
            holder.recyclerView.setAdapter(moreAppsAdapter);
            moreAppsAdapter.notifyDataSetChanged();

            // Category wise apps, rebuilt from this response alone
            AppsHolder.categoryNames.clear();
            // Both lists are cleared together so their indexes stay aligned.
            AppsHolder.appLists.clear();
            for(int i = 0; i < moreApps.getAppsDetailsList().size(); i++){
                String category = moreApps.getAppsDetailsList().get(i).getCategory();
                boolean known = false;
                for (int j = 0; j < AppsHolder.categoryNames.size(); j++) {
                    if (category.equals(AppsHolder.categoryNames.get(j))) {
                        known = true;
                        break;
                    }
                }
                // Only the first sighting of a category is added, so names are unique and kept in
                // order of first appearance; categories A, B, A give [A, B].
                if( !known){
                    AppsHolder.categoryNames.add(moreApps.getAppsDetailsList().get(i).getCategory());
                }
            }

            // One list per category, parallel to categoryNames.
            for(int k=0;k< AppsHolder.categoryNames.size();k++) {
                // Each category gets its own empty list, so appLists ends up the same size as
                // categoryNames.
                ArrayList<AppsDetails> categoryList = new ArrayList<>();
                AppsHolder.appLists.add(categoryList);
            }
            //Adding each app to its category list
            for(int i=0;i<moreApps.getAppsDetailsList().size();i++){
                for(int j = 0; j< AppsHolder.categoryNames.size(); j++){
                    // Because category names are unique, each app matches exactly one index; with
                    // categories A, B, A, appLists becomes [[app0, app2], [app1]].
                    if(AppsHolder.categoryNames.get(j).equals(moreApps.getAppsDetailsList().get(i).getCategory())){
                        // A new AppsDetails is built from the fields, so the grouped entries are
                        // separate objects from those in holder.appsList.
                        AppsHolder.appLists.get(j).add(new AppsDetails(moreApps.getAppsDetailsList().get(i).getId(),
                                moreApps.getAppsDetailsList().get(i).getAppIcon(),
                                moreApps.getAppsDetailsList().get(i).getAppName(),
                                moreApps.getAppsDetailsList().get(i).getAppLink(),
                                moreApps.getAppsDetailsList().get(i).getShowAds(),
                                moreApps.getAppsDetailsList().get(i).getCategory(),
                                moreApps.getAppsDetailsList().get(i).getOpenIn(),
                                moreApps.getAppsDetailsList().get(i).getOnOff()));
                    }
                }
            }
        } else {
            // Also reached when the body is null, matching the onFailure state.
            holder.gridShimmer.setVisibility(View.VISIBLE);
            holder.linearShimmer.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.GONE);
        }
    }
}
