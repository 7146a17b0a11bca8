package app.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final TrackUtil dialog;

    public ConfirmClickListener(TrackUtil dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TrackUtil trackUtil = this.dialog;
        // positiveListener runs before B0, with -1, the value of DialogInterface.BUTTON_POSITIVE.
        trackUtil.positiveListener.onClick(trackUtil.getDialog(), -1);
        trackUtil.dismiss();
    }
}
