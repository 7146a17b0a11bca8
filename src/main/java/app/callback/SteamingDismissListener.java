/*
 * Sets the streaming activity's trackDialogShown flag back to false whenever the dialog this
 * listener is attached to is dismissed, so the flag no longer reports a dialog that has closed.
 */
package app.callback;

import android.content.DialogInterface;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueSteamingPlayActivity;

public final class SteamingDismissListener implements DialogInterface.OnDismissListener {
    public final SkyBlueSteamingPlayActivity activity;

    public SteamingDismissListener(SkyBlueSteamingPlayActivity skyBlueSteamingPlayActivity) {
        this.activity = skyBlueSteamingPlayActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.trackDialogShown = false;
    }
}
