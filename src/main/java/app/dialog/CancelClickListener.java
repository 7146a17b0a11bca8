package app.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final TrackSelectionDialog dialog;

    public CancelClickListener(TrackSelectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only dismisses. positiveListener is never invoked from the cancel button.
        this.dialog.dismiss();
    }
}
