/*
 * Opens the guide detail screen for the question at a fixed row position of a QuestionAdapter,
 * sending number, question, answer and position as string extras.
 */
package app.cricket.adapter;

import android.content.Intent;
import android.view.View;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueGuideInfoActivity;

public class GuideInfoClickListener implements View.OnClickListener {


    public final QuestionAdapter guideAdapter;
    public final int position;

    public GuideInfoClickListener(QuestionAdapter guideAdapter, int position) {
        this.guideAdapter = guideAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(guideAdapter.context, SkyBlueGuideInfoActivity.class);
        myIntent.putExtra("num", String.valueOf(guideAdapter.questions.get(position).number));
        myIntent.putExtra("que", String.valueOf(guideAdapter.questions.get(position).question));
        myIntent.putExtra("ans", String.valueOf(guideAdapter.questions.get(position).answer));
        myIntent.putExtra("pos", String.valueOf(position));

        // The screen is started from the clicked view's context, not from the adapter's stored
        // one.
        v.getContext().startActivity(myIntent);
    }
}
