/*
 * Handles the row popup in UploadAdapter. When the edit item is chosen, it records the row's
 * current position in the adapter's selectedPosition and copies that upload's first name, channel
 * name and channel id into the holder's fields. It then starts SkyBlueReportUrlActvity with those
 * values as extras.
 */
package app.cricket.adapter;

import android.content.Intent;
import android.view.MenuItem;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueReportUrlActvity;
import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueUrlDetail;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import livethop.livecrickettv.thopguidej13.R;

public class ReportMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final UploadAdapter.UploadHolder holder;

    public ReportMenuListener(UploadAdapter.UploadHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_popup_edit:
                // The position is read at click time so the data matches the current row;
                // NO_POSITION means the holder is no longer bound and nothing is opened.
                holder.adapter.selectedPosition = holder.getAdapterPosition();
                if (holder.adapter.selectedPosition != RecyclerView.NO_POSITION) {
                    SkyBlueUrlDetail detail = holder.adapter.uploads.get(holder.adapter.selectedPosition);

                    holder.uploadUser = holder.adapter.uploads.get(holder.adapter.selectedPosition).getFname();
                    holder.channelName = holder.adapter.uploads.get(holder.adapter.selectedPosition).getChannelName();
                    holder.channelId = holder.adapter.uploads.get(holder.adapter.selectedPosition).getChannelId();
                    Intent intent = new Intent(holder.context, SkyBlueReportUrlActvity.class);
                    intent.putExtra("uploadUser", holder.uploadUser);
                    intent.putExtra("channelName", holder.channelName);
                    intent.putExtra("chId", holder.channelId);
                    holder.context.startActivity(intent);
                }
                // A handled edit returns true, even when the row was unbound and nothing opened.
                break;
            // Other menu items are not handled here; returning false leaves them unconsumed.
            default:
                return false;
        }
        return true;
        
    }
}
