package app.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final TrackSelectionDialog dialog;

    public CancelClickListener(TrackSelectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Calls only B0. positiveListener is never invoked from the cancel button.
        this.dialog.dismiss();
    }
}
