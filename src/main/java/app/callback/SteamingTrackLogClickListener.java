/*
 * Logs the streaming activity's current track layout for debugging when clicked, and leaves the
 * selection untouched. It reads the mapped track info and the selector parameters once. It then
 * walks every renderer that TrackSelectionDialog supports and logs the renderer type, the groups
 * as JSON and each track's display name and handled flag. It closes each block with the renderer's
 * disabled flag and override. requireNonNull throws if no tracks have been mapped yet.
 */
package app.callback;

import android.util.Log;
import android.view.View;

import app.dialog.TrackSelectionDialog;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueSteamingPlayActivity;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;
import com.google.gson.Gson;



import java.util.Objects;

public final class SteamingTrackLogClickListener implements View.OnClickListener {
    /**
     * Source of the track selector and of the resources that DefaultTrackNameProvider uses for
     * track names.
     */
    public final SkyBlueSteamingPlayActivity activity;

    public SteamingTrackLogClickListener(SkyBlueSteamingPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Log.d("PlayerActivity", "log tracks clicked");
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = activity.trackSelector.getCurrentMappedTrackInfo();
        Objects.requireNonNull(mappedTrackInfo);
        // A single parameters snapshot is used for all renderers, so the logged states agree with
        // one another.
        DefaultTrackSelector.Parameters parameters = activity.trackSelector.getParameters();
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            // Unsupported renderers produce no output, not even a separator.
            if (TrackSelectionDialog.isTrackTypeSupported(mappedTrackInfo, i)) {
                int rendererType = mappedTrackInfo.getRendererType(i);
                TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(i);
                boolean rendererDisabled = parameters.getRendererDisabled(i);
                DefaultTrackSelector.SelectionOverride selectionOverride = parameters.getSelectionOverride(i, trackGroupArray);
                Log.d("PlayerActivity", "------------------------------------------------------Track item " + i + "------------------------------------------------------");
                // The nested conditional maps audio, video and text to their names; any other
                // renderer type, such as metadata, prints Invalid track type.
                Log.d("PlayerActivity", "track type: " + (rendererType != C.TRACK_TYPE_AUDIO ? rendererType != C.TRACK_TYPE_VIDEO ? rendererType != C.TRACK_TYPE_TEXT ? "Invalid track type" : "TRACK_TYPE_TEXT" : "TRACK_TYPE_VIDEO" : "TRACK_TYPE_AUDIO"));
                Log.d("PlayerActivity", "track group array: " + new Gson().toJson(trackGroupArray));
                // Example: one group holding 4 tracks logs 4 lines, all labelled track item 0,
                // because only the group index goes into the label.
                for (int groupIndex = 0; groupIndex < trackGroupArray.length; groupIndex++) {
                    for (int trackIndex = 0; trackIndex < trackGroupArray.get(groupIndex).length; trackIndex++) {
                        // A track is reported as supported only when its format is handled.
                        Log.d("PlayerActivity", "track item " + groupIndex + ": trackName: " + new DefaultTrackNameProvider(activity.getResources()).getTrackName(trackGroupArray.get(groupIndex).getFormat(trackIndex)) + ", isTrackSupported: " + (mappedTrackInfo.getTrackSupport(i, groupIndex, trackIndex) == C.FORMAT_HANDLED));
                    }
                }
                // The disabled flag and override logged here come from the snapshot taken before
                // the loop, not from a fresh read.
                Log.d("PlayerActivity", "isRendererDisabled: " + rendererDisabled);
                Log.d("PlayerActivity", "selectionOverride: " + new Gson().toJson(selectionOverride));
            }
        }
    }
}
