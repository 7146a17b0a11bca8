/*
 * Opens a full-width confirmation dialog for deleting one row of a ChannelArrayAdapter. The dialog
 * is stored in adapter.deleteDialog, and its two buttons get listeners that hold this object and
 * reach the adapter, the row's detail and its position through it.
 */
package app.cricket.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueUrlDetail;

import livethop.livecrickettv.thopguidej13.R;

public class DeleteButtonListener implements View.OnClickListener {
    public final ChannelArrayAdapter adapter;
    public final SkyBlueUrlDetail detail;
    public final int position;

    public DeleteButtonListener(ChannelArrayAdapter adapter, SkyBlueUrlDetail detail, int position) {
        this.adapter = adapter;
        this.detail = detail;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Each click builds a new dialog and overwrites the field; the button listeners dismiss
        // whichever dialog the field holds when they run.
        adapter.deleteDialog = new Dialog(adapter.context, R.style.full_screen_dialog);
        adapter.deleteDialog.setContentView(R.layout.skyblue_delete_dialog);
        adapter.deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adapter.deleteDialog.setCancelable(true);
        adapter.deleteDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        // Copying the window's current attributes first keeps every setting except the ones
        // overridden below.
        wmlp.copyFrom(adapter.deleteDialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER_VERTICAL;
        wmlp.windowAnimations = R.style.DialogAnimation;

        adapter.deleteDialog.getWindow().setAttributes(wmlp);

        Button btnCancel = adapter.deleteDialog.findViewById(R.id.btn_cancel);
        // btn_exit is wired to the delete confirmation, btn_cancel only to dismissal.
        Button btnExit = adapter.deleteDialog.findViewById(R.id.btn_exit);


        btnCancel.setOnClickListener(new DeleteCancelClickListener(this));
        btnExit.setOnClickListener(new DeleteConfirmClickListener(this));
        adapter.deleteDialog.show();

    }
}
