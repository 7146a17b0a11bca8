/*
 * Ends the app from the main activity on click: finishAffinity finishes this activity and every
 * activity below it that shares its task affinity.
 */
package app.callback;

import android.view.View;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueAppMainActivity;

public final class ExitAppClickListener implements View.OnClickListener {
    public final SkyBlueAppMainActivity activity;

    public ExitAppClickListener(SkyBlueAppMainActivity skyBlueAppMainActivity) {
        this.activity = skyBlueAppMainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finishAffinity();
    }
}
