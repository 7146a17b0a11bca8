/*
 * Lists the guide's questions, read from two string-array resources, in a vertical RecyclerView.
 * onCreate pairs guide_list and guide_details by index into QuestionItem objects numbered from 1,
 * then hands the list to QuestionAdapter. Back presses pass through an interstitial, and the ad
 * callbacks close the activity unless it is already going away.
 */
package com.raldeto.Cricket13.skyblue_activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.listener.AdEventListener;
import app.cricket.adapter.QuestionAdapter;
import app.callback.RegistrationActivity;
import app.model.QuestionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import livethop.livecrickettv.thopguidej13.R;

public class SkyBlueGuideActivity extends RegistrationActivity implements AdEventListener {
    public RecyclerView recyclerView;
    public List<QuestionItem> questionListItem;
    public String[] question;
    public String[] details;
    public LinearLayout backLL;

    @Override
    public void onBackPressed() {
        showInterstitialThen(new Callable() {
            @Override
            public Object call() throws Exception {
                SkyBlueGuideActivity.super.onBackPressed();
                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.skyblue_guideline_activity);

        questionListItem = new ArrayList<>();
        recyclerView = findViewById(R.id.rv_Quetions);

        backLL = findViewById(R.id.iv_back);

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Resources resources = getResources();
        question = resources.getStringArray(R.array.guide_list);
        details = resources.getStringArray(R.array.guide_details);


        // Iterates over the question array, so guide_details must hold at least as many entries or
        // details[i] throws; extra details are ignored.
        for (int i = 0; i < question.length; i++) {
            // Numbers are 1-based: the first question gets 1 and the tenth gets 10.
            questionListItem.add(new QuestionItem((i+1),question[i], details[i]));
        }

        // The adapter receives the filled list together with this activity as its second argument.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new QuestionAdapter(questionListItem, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Skips finishActivity once the activity is finishing or destroyed, since the callback may
     * arrive late.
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
     * Same guard as onAdClosed: progress is hidden, then finishActivity runs only if the activity
     * is still live.
     */
    @Override
    public void onAdFailed() {

        hideProgress();
        if (isFinishing() || isDestroyed()) {
            return;
        }

        finishActivity();

    }

    @Override
    public void onAdOpened() {
    }
}
