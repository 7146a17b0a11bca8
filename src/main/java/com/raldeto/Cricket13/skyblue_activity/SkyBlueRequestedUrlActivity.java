/*
 * Shows the user's request list from the server for the stored token, reversed from server order,
 * and switches between the list, a no-data message and a retry panel. onCreate binds the views,
 * then calls registerUser when no token is stored and otherwise starts fetchRequests; the retry
 * text starts fetchRequests again. fetchRequests shows a progress dialog, and every callback
 * branch hides it and decides which of the list and the retry panel is visible. The list view and
 * the no-data text are static fields, so every instance writes the same two references and the
 * last onCreate wins.
 */
package com.raldeto.Cricket13.skyblue_activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.Cricket13.skyblue_model.skyblue_request.SkyBlueReqDetail;
import com.raldeto.Cricket13.skyblue_model.skyblue_request.SkyBlueReqUrlResponse;

import app.ads.listener.AdEventListener;
import app.cricket.adapter.RequestAdapter;
import app.callback.RegistrationActivity;
import app.support.AppPreferences;
import app.network.RequestApi;
import app.support.AppUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import livethop.livecrickettv.thopguidej13.R;

import net.client.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SkyBlueRequestedUrlActivity extends RegistrationActivity implements AdEventListener {

    /**
     * Static, so one reference is shared by every instance of this screen; each onCreate
     * overwrites it and the Retrofit callbacks read it.
     */
    public static RecyclerView requestRecycler;
    public static TextView noDataText;
    public    RequestAdapter requestAdapter;
    public    LinearLayoutManager layoutManager;

    //variable declaration
    public LinearLayout backLayout, retryLayout;
    public TextView retryText;
    public AppPreferences sessionManager;
    /**
     * Holds the list from the last successful response, reversed in place before the adapter gets
     * it; null until a response carries one.
     */
    public List<SkyBlueReqDetail> requestDetails ;

    // api call for the request list, the result goes to the adapter
    public final void fetchRequests(String token){
        // The progress shown here is hidden on every callback path, including a null body, which
        // is passed on to onFailure.
        AppUtils.showProgress(SkyBlueRequestedUrlActivity.this);
        ApiClient.createService(RequestApi.class).getUserRequests(token).enqueue(new Callback<SkyBlueReqUrlResponse>() {
            @Override
            public void onFailure(Call<SkyBlueReqUrlResponse> call, Throwable t) {
                AppUtils.hideProgress();
                Log.e("list", "onResponse: "+ t.getMessage());
                // Failure hides the list and shows both the retry panel and its text, so the user
                // can start fetchRequests again.
                requestRecycler.setVisibility(View.GONE);
                retryLayout.setVisibility(View.VISIBLE);
                retryText.setVisibility(View.VISIBLE);
            }

            // reverses the request details and sets them on the adapter, shows no data when empty
            @Override
            public void onResponse(Call<SkyBlueReqUrlResponse> call, Response<SkyBlueReqUrlResponse> response) {
                SkyBlueReqUrlResponse requestResponse = response.body();
                if (requestResponse == null) {
                    // A null body, as Retrofit gives for a non-2xx status, is wrapped in an
                    // HttpException and handled as a failure, so the same retry panel appears.
                    onFailure(call, new HttpException(response));
                    return;
                }
                // The fetch is over, so the retry text shows again wherever the retry layout does.
                retryText.setVisibility(View.VISIBLE);
                // Only a success value of 1 can fill the list; any other value is logged and ends
                // in the no-data state below.
                if (requestResponse.getSuccess() == 1) {
                    if (requestResponse.getRequestDetail() != null) {
                        AppUtils.hideProgress();
                        requestRecycler.setVisibility(View.VISIBLE);
                        retryLayout.setVisibility(View.GONE);
                        requestDetails = requestResponse.getRequestDetail();
                        if (requestDetails != null && requestDetails.size() > 0)
                        {
                             // The reversal works in place on the response's own list, so [a, b,
                             // c] from the server is shown as c, b, a.
                             Collections.reverse(requestDetails);
                            // A new adapter and layout manager are built on every successful fetch
                            // and replace those from any earlier fetch or retry.
                            requestAdapter = new RequestAdapter(SkyBlueRequestedUrlActivity.this, requestDetails);
                            layoutManager = new LinearLayoutManager(SkyBlueRequestedUrlActivity.this, LinearLayoutManager.VERTICAL, false);
                            requestRecycler.setLayoutManager(layoutManager);
                            requestRecycler.setItemAnimator(new DefaultItemAnimator());
                            requestRecycler.setAdapter(requestAdapter);
                            requestAdapter.notifyDataSetChanged();
                        } else {
                            // An empty list is handled like a missing one: the list is hidden and
                            // the retry panel shows the no-data message.
                            AppUtils.hideProgress();
                            requestRecycler.setVisibility(View.GONE);
                            noDataText.setText("No Data Found!!");
                            retryLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        requestRecycler.setVisibility(View.GONE);
                        retryLayout.setVisibility(View.VISIBLE);
                        AppUtils.hideProgress();
                        noDataText.setText("No Data Found!!");
                    }
                } else {
                    Log.e("list", "onResponse: "+requestResponse.getSuccess());
                    requestRecycler.setVisibility(View.GONE);
                    retryLayout.setVisibility(View.VISIBLE);
                    noDataText.setText("No Data Found!!");
                    AppUtils.hideProgress();
                }
            }
        });
    }

    @Override
    public void onAdFailed() {
        // With no stored token, a failed ad starts registration first; the banner reload and the
        // interstitial still follow.
        if (sessionManager.getToken().equals("")) {
            registerUser();
        }

        loadBannerAd();
        // The interstitial is requested only while the activity is neither finishing nor
        // destroyed, because the ad callback can arrive after the screen has started closing.
        if (!this.isFinishing() && !this.isDestroyed()) {
            showInterstitialAd();
        }
    }

    @Override
    public void onAdClosed() {
        loadBannerAd();
        if (!this.isFinishing() && !this.isDestroyed()) {
            showInterstitialAd();
        }
    }

    @Override
    public void onAdOpened() {

    }


    @Override
    public void onBackPressed() {
        // The default back action is handed to showInterstitialThen as a Callable instead of
        // running here, so whether and when the screen closes depends on that method.
        showInterstitialThen(new Callable() {
            @Override
            public Object call() throws Exception {
                SkyBlueRequestedUrlActivity.super.onBackPressed();
                return null;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The toolbar home button finishes directly and skips the interstitial step that
            // onBackPressed goes through.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skyblue_requestlist_activity);

        sessionManager = new AppPreferences(this);
        requestRecycler = findViewById(R.id.rv_request);
        noDataText = findViewById(R.id.tv_no_data);
        backLayout = findViewById(R.id.iv_back);
        retryText = findViewById(R.id.iv_retry);
        retryLayout = findViewById(R.id.ll_retry);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Online, the retry panel is set to INVISIBLE rather than GONE, so it keeps its layout
        // space while hidden.
        if (AppUtils.isNetworkAvailable(SkyBlueRequestedUrlActivity.this)) {
            requestRecycler.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.INVISIBLE);
            retryText.setVisibility(View.INVISIBLE);
            noDataText.setText("No Data Found!!");
            // Without a stored token, registerUser is called instead of fetchRequests.
            if (sessionManager.getToken().equals("")) {
                registerUser();
            } else {
                fetchRequests(sessionManager.getToken());
            }
        } else {
            requestRecycler.setVisibility(View.INVISIBLE);
            noDataText.setText("No Internet Connection!!");
            retryLayout.setVisibility(View.VISIBLE);
        }

        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    requestRecycler.setVisibility(View.VISIBLE);
                    retryLayout.setVisibility(View.VISIBLE);
                    // Hiding the retry text while the fetch runs stops a second tap, since an
                    // invisible view gets no clicks; both callbacks make it visible again.
                    retryText.setVisibility(View.INVISIBLE);
                    noDataText.setText("No Data Found!!");
                    fetchRequests(sessionManager.getToken());
                } else {
                    AppUtils.showToast(getApplicationContext(), "No Internet Connection!!");
                    // Offline, no request is sent; the toast and the message say why, and the
                    // retry panel stays up for another try.
                    requestRecycler.setVisibility(View.INVISIBLE);
                    noDataText.setText("No Internet Connection!!");
                    retryLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
