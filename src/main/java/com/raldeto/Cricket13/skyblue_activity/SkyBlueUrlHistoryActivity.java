/*
 * Shows the locally saved channel history. onCreate reads every row of the MyChannel table, sorted
 * by channel_id descending, into SkyBlueUrlDetail objects and closes the cursor. showHistory then
 * either shows the empty message or sets a ChannelArrayAdapter on the list. The query runs
 * synchronously on the main thread during onCreate, and the database helper opened there stays
 * open until onDestroy closes it. Ad events reload the banner and request an interstitial only
 * while the screen is still alive.
 */
package com.raldeto.Cricket13.skyblue_activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueUrlDetail;

import app.ads.listener.AdEventListener;
import app.cricket.adapter.ChannelArrayAdapter;
import app.callback.RegistrationActivity;
import app.support.ChannelDatabaseHelper;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import livethop.livecrickettv.thopguidej13.R;

public class SkyBlueUrlHistoryActivity extends RegistrationActivity implements AdEventListener {

    public       ListView historyList;
    public TextView emptyText;
    public ChannelDatabaseHelper databaseHelper;
    /**
     * Rows keep the query's order, highest channel_id first.
     */
    public ArrayList<SkyBlueUrlDetail> urlHistory = new ArrayList<>();
    public LinearLayout backLayout;
    /**
     * The adapter of this screen, set once it has rows.
     */
    public ChannelArrayAdapter historyAdapter;

    /**
     * An empty list shows only the empty text; otherwise each call builds a new adapter over
     * urlHistory.
     */
    public void showHistory(){
        if(urlHistory.size()==0){
            historyList.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            historyList.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            historyAdapter= new ChannelArrayAdapter(SkyBlueUrlHistoryActivity.this,urlHistory);
            historyList.setAdapter(historyAdapter);
        }
    }

    @Override
    public void onAdFailed() {
        loadBannerAd();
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
        showInterstitialThen(new Callable() {
            @Override
            public Object call() throws Exception {
                SkyBlueUrlHistoryActivity.super.onBackPressed();
                return null;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the helper opened in onCreate; the cursor was already closed right after reading.
        databaseHelper.close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skyblue_historyurl_activity);
        backLayout = findViewById(R.id.iv_back);
        emptyText = findViewById(R.id.tv_request_res);
        historyList = findViewById(R.id.listview);

        databaseHelper = new ChannelDatabaseHelper(getApplicationContext());
        // The readable database is also stored in the helper's database field as well as in the
        // local variable used for the query.
        SQLiteDatabase database = databaseHelper.database = databaseHelper.getReadableDatabase();
        String selectQuery = "select * from MyChannel ORDER BY channel_id DESC";

        Cursor cursor = database.rawQuery(selectQuery, null);
        urlHistory = new ArrayList<>();// yaha  set kiya
        urlHistory.clear();
        // On a fresh cursor, moveToNext moves to the first row, so the do-while reads each row
        // once and an empty table skips the loop.
        if (cursor.moveToNext()) {
            do {
                // Columns are looked up by name, so their order in the table does not matter.
                String id = cursor.getString(cursor.getColumnIndex("channel_id")); //get data by column in database
                String name = cursor.getString(cursor.getColumnIndex("channel_name"));
                String url = cursor.getString(cursor.getColumnIndex("channel_url"));
                urlHistory.add(new SkyBlueUrlDetail(id, name, url)); //add each row to the list
            } while (cursor.moveToNext());
        }
        cursor.close();
        // after fetching the data this shows the list
        showHistory();

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
