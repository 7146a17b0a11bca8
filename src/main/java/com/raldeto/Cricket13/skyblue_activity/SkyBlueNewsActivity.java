/*
 * Fetches a news feed with Retrofit and shows its articles in a single-column list. When there is
 * no connection, or the feed can't be used, a retry panel takes the place of the list. onCreate
 * wires the views, then either calls loadNews or shows the offline panel, and the retry icon
 * repeats that same check. loadNews shows a progress indicator, and every callback path hides it
 * again. Leaving goes through showInterstitialThen, and the ad callbacks hide progress and then
 * finish the activity unless it is already finishing or destroyed.
 */
package com.raldeto.Cricket13.skyblue_activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.Cricket13.skyblue_model.newsClass.ArticleClass;
import com.raldeto.Cricket13.skyblue_model.newsClass.NewsClassResponse;

import app.ads.listener.AdEventListener;
import app.cricket.adapter.ArticleAdapter;
import app.network.NewsApi;
import app.callback.RegistrationActivity;
import app.support.AppUtils;

import java.util.List;

import livethop.livecrickettv.thopguidej13.R;

import net.client.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SkyBlueNewsActivity extends RegistrationActivity implements AdEventListener {

    public static final int DEFAULT_CODE = 0;

    /**
     * Replaced by each successful response that carries articles, and null until the first one
     * does.
     */
    public List<ArticleClass> articles;

    public RecyclerView newsList;
    public ArticleAdapter newsAdapter;

    public LinearLayoutManager layoutManager;
    public Context context;

    public LinearLayout backButton;
    public LinearLayout retryLayout;
    public TextView retryIcon;
    public TextView noDataText;


    /**
     * A failed ad and a closed ad end the screen the same way: progress is hidden first, and
     * finishActivity runs only while the activity is still alive.
     */
    @Override
    public void onAdFailed() {
        hideProgress();

        if (isFinishing() || isDestroyed()) return;

        finishActivity();
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClosed() {
        hideProgress();

        if (isFinishing() || isDestroyed()) return;

        finishActivity();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skyblue_news_activity);
        context = this;
        newsList = findViewById(R.id.rvCategory);
        retryIcon = findViewById(R.id.iv_retry);
        retryLayout = findViewById(R.id.ll_retry);
        noDataText = findViewById(R.id.tv_no_data);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Online at start, the list is shown and the fetch begins. Offline, the list is hidden,
        // the panel shows the offline text and no request is made.
        if (AppUtils.isNetworkAvailable(context)) {
            newsList.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.INVISIBLE);
            loadNews();
        } else {
            newsList.setVisibility(View.INVISIBLE);
            noDataText.setText("No Internet Connection!!");
            retryLayout.setVisibility(View.VISIBLE);
        }

        retryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same check as at start, plus a toast when still offline. Each tap while online
                // sends a new request and, on success, builds a new adapter.
                if (AppUtils.isNetworkAvailable(context)) {
                    newsList.setVisibility(View.VISIBLE);
                    retryLayout.setVisibility(View.INVISIBLE);
                    loadNews();
                } else {
                    AppUtils.showToast(context, "No Internet Connection!!");
                    newsList.setVisibility(View.INVISIBLE);
                    noDataText.setText("No Internet Connection!!");
                    retryLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving goes through the ad gate, so the real back action runs only once the lambda is
        // called.
        showInterstitialThen(() -> {
            super.onBackPressed();
            return null;
        });
    }

    /**
     * Each call creates a fresh service and sends one request, so a retry never reuses an earlier
     * call.
     */
    public void loadNews() {

        AppUtils.showProgress(this);

        // The news endpoint is relative to the one server base URL.
        NewsApi newsApi = ApiClient.createService(NewsApi.class);

        newsApi.fetchNews().enqueue(new Callback<NewsClassResponse>() {

            @Override
            public void onResponse(Call<NewsClassResponse> call, Response<NewsClassResponse> response) {

                // Only a body whose status is exactly "ok" counts as success. Any other status
                // falls to the same branch as a missing body.
                NewsClassResponse newsResponse = response.body();
                // An HTTP error response carries no body
                if (newsResponse != null && "ok".equals(newsResponse.getStatus())) {
                    AppUtils.hideProgress();

                    // A null article list only hides the progress: the list stays visible but
                    // empty, and the retry panel stays hidden.
                    if (newsResponse.getArticles() != null) {
                        articles = newsResponse.getArticles();
                        // An empty list is handled like a failure: the list is removed from the
                        // layout (GONE) and the retry panel is shown.
                        if (articles != null && articles.size() > 0) {
                            newsAdapter = new ArticleAdapter(SkyBlueNewsActivity.this, articles);
                            Log.e("response", "" + articles.toString());
                            // A grid with a span count of 1 lays the articles out in one column.
                            layoutManager = new GridLayoutManager(SkyBlueNewsActivity.this, 1);
                            newsList.setLayoutManager(layoutManager);
                            newsList.setItemAnimator(new DefaultItemAnimator());
                            newsList.setAdapter(newsAdapter);
                            newsAdapter.notifyDataSetChanged();
                        }else {
                            AppUtils.hideProgress();
                            newsList.setVisibility(View.GONE);
                            retryLayout.setVisibility(View.VISIBLE);

                        }

                    }else {
                        AppUtils.hideProgress();
                    }
                } else {
                    // A missing body or a non-"ok" status gets the same retry panel as a network
                    // failure.
                    newsList.setVisibility(View.GONE);
                    retryLayout.setVisibility(View.VISIBLE);
                    AppUtils.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<NewsClassResponse> call, Throwable t) {
                // A network failure hides the list and shows the retry panel.
                AppUtils.hideProgress();
                newsList.setVisibility(View.GONE);
                retryLayout.setVisibility(View.VISIBLE);
            }
        });

    }


}
