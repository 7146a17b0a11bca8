package app.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final TrackSelectionDialog dialog;

    public ConfirmClickListener(TrackSelectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TrackSelectionDialog trackUtil = this.dialog;
        // positiveListener runs before B0, with -1, the value of DialogInterface.BUTTON_POSITIVE.
        trackUtil.positiveListener.onClick(trackUtil.getDialog(), -1);
        trackUtil.dismiss();
    }
}
