/*
 * Shows one guide entry whose number, question and answer arrive as the string extras "num", "que"
 * and "ans". onCreate binds them straight into three text views. Both the system back and the back
 * view go through an interstitial, and the ad callbacks finish the activity unless it is already
 * finishing or destroyed.
 */
package com.raldeto.Cricket13.skyblue_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.listener.AdEventListener;
import app.callback.RegistrationActivity;

import java.util.concurrent.Callable;

import livethop.livecrickettv.thopguidej13.R;

public class SkyBlueGuideInfoActivity extends RegistrationActivity implements AdEventListener {
    public TextView questionTV, answerTV,numberTV;
    public LinearLayout backLL;
    public String question, answer,number;

    @Override
    public void onBackPressed() {
        showInterstitialThen(new Callable() {
            @Override
            public Object call() throws Exception {
                SkyBlueGuideInfoActivity.super.onBackPressed();
                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skyblue_guidelineinfo_activity);


        // get data via the key
        Intent i = getIntent();
        // Read with getStringExtra, so the sender must put the number as text; an int extra under
        // "num" reads as null here.
        number = i.getStringExtra("num");
        question = i.getStringExtra("que");
        answer = i.getStringExtra("ans");

        numberTV = findViewById(R.id.tv_number);
        questionTV = findViewById(R.id.tv_question);
        answerTV = findViewById(R.id.tv_answer);
        backLL = findViewById(R.id.iv_back);

        // Selecting the view lets a TextView with marquee ellipsizing scroll its text; an
        // unselected one does not scroll.
        questionTV.setSelected(true);

        numberTV.setText(number);
        questionTV.setText(question);
        answerTV.setText(answer);

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * finishActivity is skipped once the activity is finishing or destroyed, since an ad callback
     * can arrive after the screen is gone.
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
     * Same as onAdClosed: progress is hidden, and the activity finishes only while it is still
     * live.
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
