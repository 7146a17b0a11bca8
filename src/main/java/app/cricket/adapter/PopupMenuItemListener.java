/*
 * Handles the popup menu on a ChannelAdapter row. Only the edit item does anything: it reads the
 * uploader name, channel name and channel id of the row at the holder's current position and opens
 * the report screen with them.
 */
package app.cricket.adapter;

import android.content.Intent;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueReportUrlActvity;

import androidx.appcompat.widget.PopupMenu;

import livethop.livecrickettv.thopguidej13.R;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ChannelAdapter.ChannelHolder holder;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_popup_edit:
                // Read at click time, so it follows changes since binding; it is NO_POSITION (-1)
                // once the holder is no longer bound.
                final int pos = holder.getAdapterPosition();

                if (pos != RecyclerView.NO_POSITION) {

                    // Positions index listFiltered, the list that is displayed, not the full
                    // list.
                    String uploadUser = holder.adapter.listFiltered.get(pos).getFname();

                    String channelName = holder.adapter.listFiltered.get(pos).getChannelName();

                    String chId = holder.adapter.listFiltered.get(pos).getChannelId();

                    Intent report_url_intent = new Intent(holder.adapter.context, SkyBlueReportUrlActvity.class);
                    report_url_intent.putExtra("uploadUser", uploadUser);
                    report_url_intent.putExtra("channelName", channelName);
                    report_url_intent.putExtra("chId", chId);
                    holder.adapter.context.startActivity(report_url_intent);


                }

                // The edit item counts as handled even when no screen was opened.
                return true;

            default:
                // Other items are reported as not handled.
                return false;
        }
    }

    public PopupMenuItemListener(ChannelAdapter.ChannelHolder holder) {
        this.holder = holder;
    }
}
