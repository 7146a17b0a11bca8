/*
 * Robolectric tests of the guide and info screens, which need no backend. The guide must show one
 * numbered row for each guide_list entry, and a tap must open SkyBlueGuideInfoActivity with that
 * entry's number, question and matching guide_details answer. The help, about and privacy screens
 * must each finish when the back icon is tapped.
 */
package com.raldeto.Cricket13.skyblue_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import livethop.livecrickettv.thopguidej13.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideAndInfoScreensTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void guideListsEveryQuestionAndATapShowsItsAnswer() {
        SkyBlueGuideActivity guide = Robolectric.buildActivity(SkyBlueGuideActivity.class).setup().get();
        String[] questions = guide.getResources().getStringArray(R.array.guide_list);
        String[] answers = guide.getResources().getStringArray(R.array.guide_details);
        RecyclerView list = guide.findViewById(R.id.rv_Quetions);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(questions.length, adapter.getItemCount());
        RecyclerView.ViewHolder holder = null;
        for (int i = 0; i < questions.length; i++) {
            // Binds each position by hand instead of relying on layout, so every row is checked
            // even if it is off screen.
            holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Numbers start at 1: position 0 shows "1".
            assertEquals(String.valueOf(i + 1), ((TextView) holder.itemView.findViewById(R.id.tv_number)).getText().toString());
            assertEquals(questions[i], ((TextView) holder.itemView.findViewById(R.id.tv_question)).getText().toString());
        }

        int last = questions.length - 1;
        // holder is still bound to the last position, so this click opens the last question.
        holder.itemView.findViewById(R.id.ll_que).performClick();
        Intent open = shadowOf(guide).getNextStartedActivity();
        assertEquals(SkyBlueGuideInfoActivity.class.getName(), open.getComponent().getClassName());
        SkyBlueGuideInfoActivity info = Robolectric.buildActivity(SkyBlueGuideInfoActivity.class, open).setup().get();
        // The info screen shows the same 1-based number and the question and answer at the same
        // index.
        assertEquals(String.valueOf(last + 1), text(info, R.id.tv_number));
        assertEquals(questions[last], text(info, R.id.tv_question));
        assertEquals(answers[last], text(info, R.id.tv_answer));
    }

    @Test
    public void helpAboutAndPrivacyOpenAndBackLeavesThem() {
        for (Class<? extends Activity> screen : Arrays.asList(
                SkyBlueAppHelpActivity.class, SkyBlueAppInfoActivity.class, SkyBluePrivacyPolicyActivity.class)) {
            Activity shown = Robolectric.buildActivity(screen).setup().get();
            assertFalse(screen.getSimpleName(), shown.isFinishing());
            shown.findViewById(R.id.iv_back).performClick();
            // Ten seconds of idling let a finish that is posted with a delay, rather than done
            // inside the click, run before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertTrue(screen.getSimpleName(), shown.isFinishing());
        }
    }
}
