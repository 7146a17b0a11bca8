/*
 * Sets the player activity's trackSelectionPending flag back to false whenever the dialog this
 * listener is attached to is dismissed, however the dismissal happens.
 */
package app.callback;

import android.content.DialogInterface;

import com.raldeto.Cricket13.skyblue_activity.SkyBluePlayerVideoActivity;

public final class PlayerDismissListener implements DialogInterface.OnDismissListener {
    public final SkyBluePlayerVideoActivity activity;

    public PlayerDismissListener(SkyBluePlayerVideoActivity skyBluePlayerVideoActivity) {
        this.activity = skyBluePlayerVideoActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.trackSelectionPending = false;
    }
}
