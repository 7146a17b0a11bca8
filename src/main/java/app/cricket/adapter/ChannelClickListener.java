/*
 * Click handler for a row of UploadAdapter, built with the row's URL, position, detail and
 * extracted video id. A URL that looks like a YouTube link opens the YouTube screen with the row's
 * name and video id; any other URL opens the streaming player with the URL, the row position and
 * the whole uploads list. When the adapter's context is itself a streaming player, that player is
 * finished after the new one starts.
 */
package app.cricket.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueSteamingPlayActivity;
import com.raldeto.Cricket13.skyblue_activity.SkyBlueYoutubeSteamingActivity;
import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueUrlDetail;

import java.util.ArrayList;

public final class ChannelClickListener implements View.OnClickListener {
    public final UploadAdapter adapter;
    public final String url;
    public final int position;
    public final SkyBlueUrlDetail detail;
    public final String videoId;

    @Override
    public final void onClick(View view) {
        boolean isYoutubeLink = !url.isEmpty() && url.matches("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+");
        if (isYoutubeLink) {
            Intent intentYoutube = new Intent(adapter.context, SkyBlueYoutubeSteamingActivity.class);
            intentYoutube.putExtra("name", adapter.uploads.get(position).getChannelName());
            // The video id is the one extracted from this row's url.
            intentYoutube.putExtra("v_id", videoId);
            adapter.context.startActivity(intentYoutube);
        } else {

            Boolean preferExtensionDecoders = Boolean.FALSE;
            Intent intent = new Intent(adapter.context, SkyBlueSteamingPlayActivity.class);


            // The test above reads the url field captured at construction, while the player URL
            // and extras are read again from adapter.uploads at position, so both must refer to
            // the same row.
            String urlString = adapter.uploads.get(position).getChannelUrl();
            Bundle b = new Bundle();
            b.putInt("pos", position);
            b.putString("img", "");
            b.putString("name", detail.getChannelName());
            b.putInt("selected_position", position);
            b.putParcelableArrayList("mylist", (ArrayList<? extends Parcelable>) adapter.uploads);
            intent.putExtras(b);

            intent.putExtra("prefer_extension_decoders", preferExtensionDecoders);
            String abrAlgorithm = "default";
            intent.putExtra("abr_algorithm", abrAlgorithm);
            intent.setData(Uri.parse(urlString));
            intent.setAction(
                    "com.google.android.exoplayer.demo.action.VIEW");

            adapter.context.startActivity(intent);

            Context context = adapter.context;
            // Finishing the current player after starting the new one makes the new player replace
            // it rather than stack on top of it.
            if (context instanceof SkyBlueSteamingPlayActivity) {
                SkyBlueSteamingPlayActivity player_activity = (SkyBlueSteamingPlayActivity) context;
                player_activity.finish();
            }


        }
    }

    public ChannelClickListener(UploadAdapter adapter, String url, int position, SkyBlueUrlDetail detail, String videoId) {

        this.adapter = adapter;
        this.url = url;
        this.position = position;
        this.detail = detail;
        this.videoId = videoId;
    }
}
