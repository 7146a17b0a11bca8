/*
 * Dismisses the adapter's current delete dialog without touching the list or the database.
 */
package app.cricket.adapter;

import android.view.View;

public class DeleteCancelClickListener implements View.OnClickListener {
    public final DeleteButtonListener listener;

    public DeleteCancelClickListener(DeleteButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.adapter.deleteDialog.dismiss();
    }
}
