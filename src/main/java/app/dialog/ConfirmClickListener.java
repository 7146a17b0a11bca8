/*
 * Click handler for the OK button of TrackSelectionDialog: it passes the dialog and
 * BUTTON_POSITIVE to the dialog's positiveListener, then closes the dialog.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    /**
     * The click reads this dialog's positiveListener and getDialog().
     */
    public final TrackSelectionDialog dialog;

    public ConfirmClickListener(TrackSelectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // positiveListener runs before dismiss, with DialogInterface.BUTTON_POSITIVE.
        dialog.positiveListener.onClick(dialog.getDialog(), DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
