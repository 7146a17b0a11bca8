/*
 * Closes the main activity's exit dialog when the bound view is clicked, and leaves the activity
 * running; exitDialog must already exist when the click arrives.
 */
package app.callback;

import android.view.View;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueAppMainActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final SkyBlueAppMainActivity activity;

    public DialogDismissClickListener(SkyBlueAppMainActivity skyBlueAppMainActivity) {
        this.activity = skyBlueAppMainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.exitDialog.dismiss();
    }
}
