/*
 * Carries out a confirmed delete: the row leaves the MyChannel table and the adapter's list, the
 * history screen is refreshed when it hosts the adapter, and the dialog is dismissed.
 */
package app.cricket.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueUrlHistoryActivity;

public class DeleteConfirmClickListener implements View.OnClickListener {
    public final DeleteButtonListener listener;

    public DeleteConfirmClickListener(DeleteButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        SQLiteDatabase db = listener.adapter.database.getWritableDatabase();
        // Matches by URL, so every stored row with the same URL is deleted, not only this one.
        db.delete("MyChannel", "channel_url=?", new String[]{listener.detail.getChannelUrl()});
        db.close();
        listener.adapter.channels.remove(listener.position);

        Context context = listener.adapter.context;
        if (context instanceof SkyBlueUrlHistoryActivity) {
            SkyBlueUrlHistoryActivity activity = (SkyBlueUrlHistoryActivity) context;
            activity.showHistory();
            listener.adapter.notifyDataSetChanged();
        }
        listener.adapter.deleteDialog.dismiss();
    }
}
