/*
 * Shows one news item passed in by intent extras: its title, its image, and either a summary or
 * the full body fetched from the item's web page. onCreate reads the extras and, when the network
 * is up, picks a loader by the url's host. ArticleBodyLoader or StoryBodyLoader scrape paragraphs
 * with Jsoup off the main thread and write them into the description view; any other url shows the
 * summary at once. Without a network the content layout is hidden and a retry row appears, whose
 * button repeats the same steps. Back presses go through showInterstitialThen, and the ad
 * callbacks close the activity.
 */
package com.raldeto.Cricket13.skyblue_activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.listener.AdEventListener;
import app.callback.RegistrationActivity;
import app.support.AppUtils;

import com.bumptech.glide.Glide;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.concurrent.Callable;

import livethop.livecrickettv.thopguidej13.R;

public class SkyBlueDescriptionActivity extends RegistrationActivity implements AdEventListener {
    public TextView titleTV,descTV;
    public ImageView imageIV;
    public LinearLayout backLL;
    /**
     * Filled from the intent extras of the same names in onCreate. descr is the fallback text
     * whenever a page can't be loaded or its host isn't one of the two scraped sites.
     */
    public String title, url, image, descr;
    public Context context;
    public LinearLayout retryll;
    public RelativeLayout categoryLayout;
    public TextView noDataTV, retryTV;

    @Override
    public void onBackPressed() {
        // Passes the inherited back action as a Callable, so the screen is left only when
        // showInterstitialThen invokes it.
        showInterstitialThen(new Callable() {
            @Override
            public Object call() throws Exception {
                SkyBlueDescriptionActivity.super.onBackPressed();
                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skyblue_description_activity);
        context = this;

        titleTV = findViewById(R.id.txt_title);
        descTV = findViewById(R.id.txt_descr);
        imageIV = findViewById(R.id.iv_image);
        backLL = findViewById(R.id.iv_back);

        noDataTV = findViewById(R.id.tv_no_data);
        retryTV = findViewById(R.id.iv_retry);
        retryll = findViewById(R.id.ll_retry);

        categoryLayout = findViewById(R.id.rvCategory);


        // get data via the key
        Intent i = getIntent();
        title = i.getStringExtra("title");
        url = i.getStringExtra("url");
        image = i.getStringExtra("image");
        descr = i.getStringExtra("descr");

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (AppUtils.isNetworkAvailable(this)) {
            if (url.contains("www.espncricinfo.com")) {
                // The progress indicator shown here is hidden in the loader's onPostExecute, on
                // success or failure alike.
                AppUtils.showProgress(this);
                new ArticleBodyLoader().execute();

            } else if (url.contains("www.thecricketmonthly.com")) {

                AppUtils.showProgress(this);
                new StoryBodyLoader().execute();
            }
            else {
                // Only this branch sets the description synchronously; the two loader branches
                // leave it unset until their background task finishes.
                descTV.setText(descr);
            }
            titleTV.setText(title);

            Glide.with(this)
                    .load(image)
                    .placeholder(R.drawable.skyblue_noimage)
                    .into(imageIV);

            categoryLayout.setVisibility(View.VISIBLE);
            retryll.setVisibility(View.INVISIBLE);


        } else {
            // INVISIBLE rather than GONE keeps the content layout's space in the layout while the
            // retry row is shown.
            categoryLayout.setVisibility(View.INVISIBLE);
            noDataTV.setText("No Internet Connection!!");
            retryll.setVisibility(View.VISIBLE);
        }

        // Repeats onCreate's network branch using the stored activity context; a failed check here
        // also shows a toast, which the first pass does not.
        retryTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isNetworkAvailable(context)) {
                    if (url.contains("www.espncricinfo.com")) {
                        AppUtils.showProgress(context);
                        new ArticleBodyLoader().execute();

                    } else if (url.contains("www.thecricketmonthly.com")) {
                        AppUtils.showProgress(context);
                        new StoryBodyLoader().execute();
                    }
                    else {
                        descTV.setText(descr);
                    }
                    titleTV.setText(title);

                    Glide.with(context)
                            .load(image)
                            .placeholder(R.drawable.skyblue_noimage)
                            .into(imageIV);

                    categoryLayout.setVisibility(View.VISIBLE);
                    retryll.setVisibility(View.INVISIBLE);


                } else {
                    AppUtils.showToast(context, "No Internet Connection!!");

                    categoryLayout.setVisibility(View.INVISIBLE);
                    noDataTV.setText("No Internet Connection!!");
                    retryll.setVisibility(View.VISIBLE);
                }

            }
        });


    }

    /**
     * Fetches the page and keeps only p elements that are direct children of a div with class
     * article-body, joining their texts with blank lines.
     */
    public class ArticleBodyLoader extends AsyncTask<Void, Void, Void> {
        public String paragraphs = "";
        public String text ;
        @Override
        public Void doInBackground(Void... params) {
            try {
                // Jsoup.connect(...).get() blocks on network I/O, so it runs in doInBackground
                // rather than on the UI thread.
                Elements ps = Jsoup.connect(url).get().select("div.article-body>p");
                for (Element p : ps) {
                    System.out.println(ps.text());
                    // Each paragraph adds its text plus two newlines, so "A" and "B" give
                    // "A\n\nB\n\n". If no element matches, text ends up empty instead of falling
                    // back to descr.
                    paragraphs += p.text() + "\n" + "\n";
                }
                // On an IOException this line is skipped, and the catch below shows the summary
                // instead.
                text = paragraphs;
                Log.e("data", paragraphs);

            } catch (IOException e) {
                e.printStackTrace();
                // On an IOException the description falls back to the summary from the intent.
                text = descr;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            AppUtils.hideProgress();
            // Looks up the same txt_descr view as descTV; onPostExecute runs on the UI thread, so
            // setting the text here is allowed.
            TextView descriptionView = findViewById(R.id.txt_descr);
            descriptionView.setText(text);
        }

    }

    /**
     * Same flow as ArticleBodyLoader, but selects the direct p children of an article element with
     * class story_body.
     */
    public class StoryBodyLoader extends AsyncTask<Void, Void, Void> {
        public String paragraphs = "";
        public String text ;
        @Override
        public Void doInBackground(Void... params) {
            try {
                Elements ps = Jsoup.connect(url).get().select("article.story_body>p");
                for (Element p : ps) {
                    System.out.println(ps.text());
                    paragraphs += p.text() + "\n" + "\n";
                }
                text = paragraphs;
                Log.e("data", paragraphs);

            } catch (Exception e) {
                e.printStackTrace();
                text = descr;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            AppUtils.hideProgress();
            TextView descriptionView = findViewById(R.id.txt_descr);
            descriptionView.setText(text);
        }

    }

    /**
     * finishActivity is skipped once the activity is finishing or destroyed, since the callback may
     * arrive after the screen is gone.
     */
    @Override
    public void onAdClosed() {
        hideProgress();
        if (isFinishing() || isDestroyed()) {
            return;
        }
        finishActivity();
    }

    /**
     * Like onAdClosed, this hides progress and calls finishActivity only while the activity is
     * neither finishing nor destroyed.
     */
    @Override
    public void onAdFailed() {
        hideProgress();
        if (isFinishing() || isDestroyed()) {
            return;
        }

        finishActivity();
    }

    /**
     * Left empty, so an ad opening changes nothing on this screen.
     */
    @Override
    public void onAdOpened() {
    }
}
