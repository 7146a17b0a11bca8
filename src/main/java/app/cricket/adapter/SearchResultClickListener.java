/*
 * Opens a player for a tapped channel row: the YouTube screen when adapter.checkYoutubeLink
 * accepts the URL, and a stream player otherwise. The URL, position, entry and video id are
 * captured when ChannelAdapter binds the row. The name and stream URL sent to the launched screen
 * are read from the adapter's filtered list at click time.
 */
package app.cricket.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueSteamingPlayActivity;
import com.raldeto.Cricket13.skyblue_activity.SkyBlueYoutubeSteamingActivity;
import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueUrlDetail;

import java.util.ArrayList;

public class SearchResultClickListener implements View.OnClickListener {
    public final ChannelAdapter adapter;
    public final String channelUrl;

    public final int position;

    public final SkyBlueUrlDetail detail;

    public final String videoId;

    public SearchResultClickListener(ChannelAdapter adapter, String channelUrl, int position, SkyBlueUrlDetail detail, String videoId) {
        this.adapter = adapter;
        this.channelUrl = channelUrl;
        this.position = position;
        this.detail = detail;
        this.videoId = videoId;
    }

    @Override
    public void onClick(View v) {
        // A YouTube URL whose id could not be extracted still starts the activity, with an empty
        // "v_id".
        if (adapter.checkYoutubeLink(channelUrl)) {
            Intent intent = new Intent(adapter.context, SkyBlueYoutubeSteamingActivity.class);
            // The position indexes the filtered list the adapter binds from.
            intent.putExtra("name", adapter.listFiltered.get(position).getChannelName());
            // The video id extracted from this row's url.
            intent.putExtra("v_id", videoId);
            adapter.context.startActivity(intent);
        } else {
            Boolean preferExtensionDecoders = Boolean.FALSE;
            Intent intent = new Intent(adapter.context, SkyBlueSteamingPlayActivity.class);
            // The stream URL becomes the intent data. The same position goes in both "pos" and
            // "selected_position", giving the player the index into the list passed as "mylist".
            String streamUrl = adapter.listFiltered.get(position).getChannelUrl();
            Bundle bundle = new Bundle();
            bundle.putInt("pos", position);
            bundle.putString("img", "");
            bundle.putString("name", detail.getChannelName());
            bundle.putInt("selected_position", position);
            // The cast assumes the filtered list is an ArrayList of Parcelable items; any other List
            // type throws ClassCastException.
            bundle.putParcelableArrayList("mylist", (ArrayList<? extends Parcelable>) adapter.listFiltered);
            intent.putExtras(bundle);
            intent.putExtra("prefer_extension_decoders", preferExtensionDecoders);
            intent.putExtra("abr_algorithm", "default");
            intent.setData(Uri.parse(streamUrl));
            intent.setAction("com.google.android.exoplayer.demo.action.VIEW");
            adapter.context.startActivity(intent);


        }
    }
}
