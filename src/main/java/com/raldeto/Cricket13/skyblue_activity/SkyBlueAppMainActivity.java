/*
 * Home screen that fetches a category list over the network and shows it in a grid, which a
 * toolbar button switches between one and two columns. Other toolbar buttons and a navigation
 * drawer open the app's other screens. Network state is checked before the first load and on the
 * grid and retry buttons, swapping the list for a retry panel when offline or when the request
 * fails. Back first closes an open drawer; otherwise a secondary interstitial runs and then an
 * exit dialog is built, kept in a field so onDestroy can cancel it.
 */
package com.raldeto.Cricket13.skyblue_activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.listener.AdEventListener;
import app.cricket.adapter.SkyBlueListAdapter;
import app.network.CategoryApi;
import app.callback.DialogDismissClickListener;
import app.callback.ExitAppClickListener;
import app.callback.RegistrationActivity;
import app.support.AppUtils;

import com.raldeto.Cricket13.skyblue_model.skyblue_categoty.SkyBlueListDetail;
import com.raldeto.Cricket13.skyblue_model.skyblue_categoty.SkyBlueListResponse;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import livethop.livecrickettv.thopguidej13.R;

import net.client.ApiClient;

public class SkyBlueAppMainActivity extends RegistrationActivity implements NavigationView.OnNavigationItemSelectedListener, AdEventListener {

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public TextView noDataText, retryText;
    public RecyclerView categoryRecycler;
    public LinearLayout menuLayout, gridLayout, guidelineLayout, newsLayout, retryLayout, addLayout;
    public ImageView gridIcon;
    public Context context;
    public GridLayoutManager gridManager;
    public SkyBlueListAdapter categoryAdapter;
    public List<SkyBlueListDetail> categoryList;
    public Dialog exitDialog;
    public static final int defaultIndex = 0;
    public String extraPara;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skyblue_main_activity);

        // installInfo and planner come from RegistrationActivity, as neither is declared in this
        // class.
        initSdk(installInfo.getAppKey(), "1.0");
        extraPara = planner.extraPara1();

        // Stored once so the anonymous listeners and the Retrofit callback, where this means the
        // inner object, can reach the activity.
        context = this;

        categoryRecycler = findViewById(R.id.rvCategory);
        noDataText = findViewById(R.id.tv_no_data);
        retryText = findViewById(R.id.iv_retry);
        retryLayout = findViewById(R.id.ll_retry);
        addLayout = findViewById(R.id.IV_add);
        menuLayout = findViewById(R.id.iv_menu);
        gridIcon = findViewById(R.id.iv_grid);
        gridLayout = findViewById(R.id.ll_grid);
        guidelineLayout = findViewById(R.id.iv_guideline);
        newsLayout = findViewById(R.id.iv_news);

        gridLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (AppUtils.isNetworkAvailable(context)) {
                    // gridManager is only created after categories load successfully, so before
                    // that a tap does nothing.
                    if (gridManager == null) {
                        return;
                    }

                    // The icon is picked from the old span count: at 2 columns it shows grid1 and
                    // the layout drops to 1; at 1 it shows grid2 and rises to 2.
                    if (gridManager.getSpanCount() == 2) {
                        gridIcon.setImageResource(R.drawable.skyblue_ic_grid1);
                    } else {
                        gridIcon.setImageResource(R.drawable.skyblue_ic_grid2);
                    }

                    // toggle between one and two columns
                    if (gridManager.getSpanCount() == 1) {
                        gridManager.setSpanCount(2);
                    } else {
                        gridManager.setSpanCount(1);
                    }

                    // Rebinds every current item so each row is bound again after the span change.
                    categoryAdapter.notifyItemRangeChanged(0, categoryAdapter.getItemCount());

                } else {

                    // Offline taps leave the span unchanged and swap the list for the retry panel
                    // instead.
                    AppUtils.showToast(context, "No Internet Connection!!");
                    categoryRecycler.setVisibility(View.INVISIBLE);
                    noDataText.setText("No Internet Connection!!");
                    retryLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        addLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(SkyBlueAppMainActivity.this, SkyBlueUploadedDataActivity.class);
                startActivity(intent);
            }
        });

        newsLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(SkyBlueAppMainActivity.this, SkyBlueNewsActivity.class);
                startActivity(intent);
            }
        });

        guidelineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(SkyBlueAppMainActivity.this, SkyBlueGuideActivity.class);
                startActivity(intent);
            }
        });

        drawerLayout = findViewById(R.id.drawer_layout);

        menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                drawerLayout.openDrawer(GravityCompat.START);

            }
        });

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setCheckedItem(R.id.nav_home);

        // The first load only runs with a network; otherwise the list is hidden and the retry
        // panel shown, and the retry button below repeats the same check.
        if (AppUtils.isNetworkAvailable(context)) {

            categoryRecycler.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.INVISIBLE);

            loadCategories();
        } else {
            categoryRecycler.setVisibility(View.INVISIBLE);
            noDataText.setText("No Internet Connection!!");
            retryLayout.setVisibility(View.VISIBLE);
        }

        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A successful check restores the list area and reloads from scratch, which builds
                // a new layout manager and adapter at one column.
                if (AppUtils.isNetworkAvailable(context)) {

                    categoryRecycler.setVisibility(View.VISIBLE);
                    retryLayout.setVisibility(View.INVISIBLE);

                    loadCategories();
                } else {
                    AppUtils.showToast(context, "No Internet Connection!!");
                    categoryRecycler.setVisibility(View.INVISIBLE);
                    noDataText.setText("No Internet Connection!!");
                    retryLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a package name that is not
            // installed, which becomes false; any found package gives true.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the front, so home is the checked drawer item again after coming
        // back from a screen the drawer opened.
        navigationView.setCheckedItem(R.id.nav_home);
    }

    /**
     * Opens the drawer item's screen (home only closes the drawer); the drawer closes either way.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Class<?> target = null;
        // Ids with no case here leave target null, so nothing is started for them.
        switch (item.getItemId()) {
            case R.id.nav_request: target = SkyBlueRequestedUrlActivity.class; break;
            case R.id.nav_history: target = SkyBlueUrlHistoryActivity.class; break;
            case R.id.nav_play_url: target = SkyBlueDirectVideoPlayingActivity.class; break;
            case R.id.nav_about: target = SkyBlueAppInfoActivity.class; break;
            case R.id.nav_help: target = SkyBlueAppHelpActivity.class; break;
            case R.id.nav_privacy: target = SkyBluePrivacyPolicyActivity.class; break;
        }
        if (target != null) {
            startActivity(new Intent(SkyBlueAppMainActivity.this, target));
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView to show the tapped item as selected.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling a dialog still on screen here keeps it from outliving the activity's window.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.cancel();
        }
    }

    public void loadCategories() {
        // The progress indicator stays up until one of the callback branches below hides it.
        AppUtils.showProgress(context);

        ApiClient.createService(CategoryApi.class).getCategories().enqueue(new Callback<SkyBlueListResponse>() {
            @Override
            public void onFailure(Call<SkyBlueListResponse> call, Throwable throwable) {
                // Network errors and empty response bodies both end here: the list is hidden and
                // the retry panel shown.
                AppUtils.hideProgress();
                categoryRecycler.setVisibility(View.GONE);
                retryLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<SkyBlueListResponse> call, Response<SkyBlueListResponse> response) {
                SkyBlueListResponse appCategoryResponse = response.body();
                // A null body, for example from a non-2xx response, is turned into an
                // HttpException and sent through the failure path so the retry panel appears.
                if (appCategoryResponse == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Only a success flag of exactly 1 fills the list; any other value shows the retry
                // panel.
                if (appCategoryResponse.getSuccess().intValue() == 1) {
                    AppUtils.hideProgress();

                    if (appCategoryResponse.getCategoryDetail() != null) {

                        categoryList = appCategoryResponse.getCategoryDetail();

                        // A non-empty list builds a fresh one-column manager and adapter each
                        // time, so a reload drops any earlier two-column choice; an empty list
                        // shows the retry panel.
                        if (categoryList != null && categoryList.size() > 0) {

                            categoryRecycler.setHasFixedSize(true);
                            gridManager = new GridLayoutManager(context, 1);
                            categoryRecycler.setLayoutManager(gridManager);
                            categoryAdapter = new SkyBlueListAdapter(context, categoryList, gridManager);
                            categoryRecycler.setItemAnimator(new DefaultItemAnimator());
                            categoryRecycler.setAdapter(categoryAdapter);
                            categoryAdapter.notifyDataSetChanged();

                        } else {
                            AppUtils.hideProgress();
                            categoryRecycler.setVisibility(View.GONE);
                            retryLayout.setVisibility(View.VISIBLE);
                        }


                    } else {
                        // With no category detail at all, only the progress is hidden and the list
                        // and retry panel keep their current visibility.
                        AppUtils.hideProgress();
                    }
                } else {
                    categoryRecycler.setVisibility(View.GONE);
                    retryLayout.setVisibility(View.VISIBLE);
                    AppUtils.hideProgress();
                }

            }
        });
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        boolean mDrawerOpen = drawerLayout.isDrawerOpen(GravityCompat.START);

        // While the drawer is open, back only closes it and no ad is requested.
        if (mDrawerOpen) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // The exit dialog is only built once the secondary interstitial step hands control
            // back, and a fresh Dialog replaces the field on each back press.
            showSecondaryInterstitialThen(() -> {
                exitDialog = new Dialog(SkyBlueAppMainActivity.this, R.style.full_screen_dialog);
                exitDialog.setContentView(R.layout.skyblue_exit_dialog);
                // A fully transparent background lets only the layout's own background show.
                exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Back and taps outside both cancel the dialog, leaving the activity open.
                exitDialog.setCancelable(true);
                exitDialog.setCanceledOnTouchOutside(true);

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                // Copying the window's current attributes first keeps every field not set below;
                // only width, height, gravity and animation change.
                lp.copyFrom(exitDialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER_VERTICAL;
                lp.windowAnimations = R.style.DialogAnimation;
                exitDialog.getWindow().setAttributes(lp);

                // These lookups only work after setContentView above, since the buttons live in
                // the dialog's layout.
                Button btn_cancel = exitDialog.findViewById(R.id.btn_cancel);
                Button btn_exit = exitDialog.findViewById(R.id.btn_exit);

                btn_cancel.setOnClickListener(new DialogDismissClickListener(SkyBlueAppMainActivity.this));
                btn_exit.setOnClickListener(new ExitAppClickListener(SkyBlueAppMainActivity.this));

                exitDialog.show();
                // The lambda returns null because the callback type it is passed as must return a
                // value.
                return null;
            });
        }
    }

    @Override
    public void onAdClosed() {
        // Unlike the other screens, neither ad callback finishes this activity; leaving is left to
        // the exit dialog.
        hideProgress();
    }

    @Override
    public void onAdFailed() {
        hideProgress();
    }

    @Override
    public void onAdOpened() {}
}
