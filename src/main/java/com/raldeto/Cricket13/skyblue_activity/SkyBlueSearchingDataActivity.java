/*
 * Runs a channel search screen whose SearchView is bound to this activity's searchable
 * configuration and kept expanded at full width. A submit shows a progress dialog and enqueues
 * searchChannels, with a SearchCallback built on this activity receiving the reply. The retry text
 * only rechecks the network and switches the list and the retry panel; it never resends a query.
 * Filtering goes through urlAdapter, which this class never assigns, so typing has no effect while
 * it is null.
 */
package com.raldeto.Cricket13.skyblue_activity;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueUrlDetail;

import app.ads.listener.AdEventListener;
import app.cricket.adapter.ChannelAdapter;
import app.callback.RegistrationActivity;
import app.callback.SearchCallback;
import app.support.AppUtils;

import java.util.List;
import java.util.concurrent.Callable;

import livethop.livecrickettv.thopguidej13.R;

import net.client.ApiClient;

/**
 * Search screen; a submitted query is searched on the server and typed text filters the results.
 */
public class SkyBlueSearchingDataActivity extends RegistrationActivity implements AdEventListener {

    // initialization
    public Context context;
    public LinearLayout backLayout, retryLayout;
    public  ChannelAdapter urlAdapter;
    public  GridLayoutManager gridLayoutManager;
    public TextView retryText, searchResultText;
    public SearchView searchView;
    /**
     * Static, so all instances share one reference and each onCreate overwrites it.
     */
    public static RecyclerView searchRecycler;
    public List<SkyBlueUrlDetail> urlDetails ;

    /**
     * Ad events here only reload the banner; unlike the request list screen, no interstitial is
     * requested.
     */
    @Override
    public void onAdFailed() {
        loadBannerAd();
    }

    @Override
    public void onAdClosed() {
        loadBannerAd();
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onBackPressed() {
        showInterstitialThen(new Callable() {
            @Override
            public Object call() throws Exception {
                SkyBlueSearchingDataActivity.super.onBackPressed();
                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skyblue_search_activity);
        context = SkyBlueSearchingDataActivity.this;

        //here declared initialized
        retryText = findViewById(R.id.iv_retry);
        retryLayout = findViewById(R.id.ll_retry);
        searchRecycler = findViewById(R.id.rv_search);
        searchResultText = findViewById(R.id.tv_search_res);
        searchView = findViewById(R.id.searchView);
        backLayout = findViewById(R.id.iv_back);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The searchable configuration is looked up by this activity's own component name, so the
        // SearchView follows what is declared for this activity.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(getComponentName());
        searchView.setSearchableInfo(searchableInfo);

        // Both calls keep the field expanded from the start instead of collapsed to an icon;
        // MAX_VALUE lets it take all the available width.
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(false);
        searchView.setMaxWidth(Integer.MAX_VALUE);

        if (AppUtils.isNetworkAvailable(context)) {
            searchRecycler.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.INVISIBLE);
        } else {
            // Offline at start, the no-internet text replaces the results text and the retry panel
            // is shown.
            searchResultText.setText(context.getResources().getString(R.string.no_internet));
            searchRecycler.setVisibility(View.INVISIBLE);
            retryLayout.setVisibility(View.VISIBLE);
        }
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry only rechecks the connection and restores visibility; the last query is
                // not sent again, so the user has to submit it anew.
                if (AppUtils.isNetworkAvailable(context)) {
                    searchRecycler.setVisibility(View.VISIBLE);
                    retryLayout.setVisibility(View.INVISIBLE);
                } else {
                    AppUtils.showToast(context, "No Internet Connection!!");
                    searchResultText.setText(context.getResources().getString(R.string.no_internet));
                    searchRecycler.setVisibility(View.INVISIBLE);
                    retryLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query goes to the server; SearchCallback shows the results.
                AppUtils.showProgress(context);
                // Nothing in this class hides the progress shown just above; the callback gets
                // this activity as its argument.
                ApiClient.getService().searchChannels(query).enqueue(new SearchCallback(SkyBlueSearchingDataActivity.this));
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText){
                // Typed text filters the shown results; true marks the change as handled.
                if (urlAdapter != null) {
                    // Filter.filter runs asynchronously, so the shown rows change after this
                    // method has already returned true.
                    urlAdapter.getFilter().filter(newText);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Home goes through onBackPressed, so it takes the same interstitial step as the
                // back key.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
