/*
 * Takes a url typed by the user and opens it in a player. Links that look like YouTube go to
 * SkyBlueYoutubeSteamingActivity with an extracted 11-character video id; every other http link
 * goes to SkyBluePlayerVideoActivity as the intent's data Uri. Before either launch the url is
 * saved through ChannelDatabaseHelper, and a one-time "isFirst" preference decides whether a
 * duplicate check runs first. The click handler checks the network, empty input, the http prefix
 * and then the YouTube form, in that order, and shows a toast when the network, empty-input or
 * prefix check fails. Back goes through an interstitial; the toolbar home item finishes directly.
 */
package com.raldeto.Cricket13.skyblue_activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ads.listener.AdEventListener;
import app.callback.RegistrationActivity;
import app.support.AppPreferences;
import app.support.AppUtils;
import app.support.ChannelDatabaseHelper;

import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import livethop.livecrickettv.thopguidej13.R;

public class SkyBlueDirectVideoPlayingActivity extends RegistrationActivity implements AdEventListener {
    public LinearLayout  backLL;
    public ChannelDatabaseHelper DB;
    public boolean ready = false;
    public Context context;
    public Button btn_play;
    public EditText etURl;
    /**
     * Written only when an 11-character id is extracted, so otherwise it keeps its earlier value,
     * which is the empty string before any successful match.
     */
    public String video_id = "";
    public AppPreferences appPreferences;

    @Override
    public void onBackPressed() {
        showInterstitialThen(new Callable() {
            @Override
            public Object call() throws Exception {
                SkyBlueDirectVideoPlayingActivity.super.onBackPressed();
                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skyblue_directplayurl_activity);
        this.context = this;

        DB = new ChannelDatabaseHelper(getApplicationContext());


        etURl = findViewById(R.id.etURl);
        btn_play = findViewById(R.id.btn_play);
        backLL = findViewById(R.id.iv_back);


        appPreferences = new AppPreferences(context);


        btn_play.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                // Tests the raw text for emptiness. Whitespace-only input passes here, then fails
                // the trimmed http prefix test below with "Invalid Url!!".
                if (!etURl.getText().toString().equals("")) {


                    if (etURl.getText().toString().trim().startsWith("http") || etURl.getText().toString().trim().startsWith("https")) {




                        String urlYoutube = etURl.getText().toString().trim();

                        boolean isYoutubeUrl = false;
                        if (!urlYoutube.isEmpty()) {
                            isYoutubeUrl = urlYoutube.matches("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+");
                        }

                        if (isYoutubeUrl) {

                            if (etURl.getText().toString().trim() != null && etURl.getText().toString().trim().length() > 0 && etURl.getText().toString().trim().startsWith("http")) {
                                String inputUrl = etURl.getText().toString().trim();


                                String pattern = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
                                Pattern compiledPattern = Pattern.compile(pattern,Pattern.CASE_INSENSITIVE);
                                Matcher matcher = compiledPattern.matcher(inputUrl);

                                if(matcher.matches()){
                                    String videoIdGroup = matcher.group(7);

                                    // A match of any other length is ignored, so the intent
                                    // carries whatever video_id held before.
                                    if(videoIdGroup!= null && videoIdGroup.length()==11)
                                        video_id = videoIdGroup;

                                    }

                            }


                            Intent mVideoIntent = new Intent(context, SkyBlueYoutubeSteamingActivity.class);
                            mVideoIntent.putExtra("name", "");
                            mVideoIntent.putExtra("v_id", video_id);
                            // A null shared prefs reads as isFirst false. The else branch then
                            // runs every time, inserting without a duplicate check and never
                            // writing the flag.
                            SharedPreferences prefs = AppPreferences.prefs;
                            Boolean isFirst = prefs != null ? prefs.getBoolean("isFirst", false) : false;
                            if (isFirst) {
                                // After the first save, a url is inserted only when hasChannel
                                // does not already find it.
                                if (!DB.hasChannel(etURl.getText().toString().trim())) {
                                    // The lookup and the insert both use the trimmed url.
                                    DB.insertChannel(" ", etURl.getText().toString().trim());
                                }
                            } else {
                                // The first save skips the hasChannel lookup, then sets isFirst so
                                // later saves take the checked branch.
                                DB.insertChannel(" ", etURl.getText().toString().trim());
                                if (AppPreferences.prefs != null) {
                                    appPreferences.editor.putBoolean("isFirst", true);
                                    appPreferences.editor.apply();
                                }

                            }

                            startActivity(mVideoIntent);
                            overridePendingTransition(R.anim.skyblue_push_left_in, R.anim.skyblue_push_left_out);
                        }else{

                            // Any http url not recognised as YouTube is handed to the generic
                            // player as the intent data; its format is not checked here.
                            Intent playerIntent = new Intent(context, SkyBluePlayerVideoActivity.class);

                            String videoLink = etURl.getText().toString().trim();
                            Boolean preferExtensionDecoders = false;

                            Bundle extras = new Bundle();
                            // Fixed extras for a single typed link: position 0, selected position
                            // 0, no image and no name.
                            extras.putInt("pos", 0);
                            extras.putString("img", "");
                            extras.putString("name", "");
                            extras.putInt("selected_position", 0);
                            playerIntent.putExtras(extras);

                            playerIntent.putExtra("prefer_extension_decoders", preferExtensionDecoders);
                            playerIntent.putExtra("abr_algorithm", "default");

                            playerIntent.setData(Uri.parse(videoLink));
                            playerIntent.setAction("com.google.android.exoplayer.demo.action.VIEW");
                            // Same save rule as the YouTube branch: an unchecked insert on the
                            // first save, then hasChannel-guarded inserts afterwards.
                            SharedPreferences prefs = AppPreferences.prefs;
                            Boolean isFirst = prefs != null ? prefs.getBoolean("isFirst", false) : false;
                            if (isFirst) {
                                if (!DB.hasChannel(etURl.getText().toString().trim())) {
                                    DB.insertChannel(" ", etURl.getText().toString().trim());
                                }
                            } else {
                                DB.insertChannel(" ", etURl.getText().toString().trim());
                                if (AppPreferences.prefs != null) {
                                    appPreferences.editor.putBoolean("isFirst", true);
                                    appPreferences.editor.apply();
                                }

                            }

                            startActivity(playerIntent);
                            overridePendingTransition(R.anim.skyblue_push_left_in, R.anim.skyblue_push_left_out);

                        }

                    }else{
                        Toast.makeText(SkyBlueDirectVideoPlayingActivity.this, "Invalid Url!!", Toast.LENGTH_SHORT).show();
                    }


                }else{
                    Toast.makeText(SkyBlueDirectVideoPlayingActivity.this, "Please Enter Url! ", Toast.LENGTH_SHORT).show();

                }


    }else {
                    AppUtils.showToast(getApplicationContext(), "No Internet Connection!!");
                }
            }
        });

        ready = true;
        appPreferences.setScreenEnabled(true);


        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }




    /**
     * The home item finishes at once, without the interstitial that onBackPressed shows.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Only hides progress, with no finishActivity call, so a closed ad leaves this screen open.
     */
    @Override
    public void onAdClosed() {
        hideProgress();

    }

    /**
     * As in onAdClosed, the progress indicator is hidden and the activity stays open.
     */
    @Override
    public void onAdFailed() {
        hideProgress();
    }

    @Override
    public void onAdOpened() {
    }
}
