/*
 * Writes a debug dump of the player's current tracks to the log when clicked, and changes nothing.
 * It reads the mapped track info and the selector parameters once. Then, for each renderer that
 * TrackSelectionDialog accepts, it logs a separator, the renderer type, the track groups as JSON
 * and each track's name and support flag. It ends each renderer's block with the disabled flag and
 * the selection override. Tracks must already be mapped; otherwise requireNonNull throws before
 * anything is logged.
 */
package app.callback;

import android.util.Log;
import android.view.View;

import app.dialog.TrackSelectionDialog;

import com.raldeto.Cricket13.skyblue_activity.SkyBluePlayerVideoActivity;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;
import com.google.gson.Gson;



import java.util.Objects;

public final class PlayerTrackLogClickListener implements View.OnClickListener {
    /**
     * Supplies the track selector and the resources used to name the tracks.
     */
    public final SkyBluePlayerVideoActivity activity;

    public PlayerTrackLogClickListener(SkyBluePlayerVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Log.d("PlayerActivity", "log tracks clicked");
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = activity.trackSelector.getCurrentMappedTrackInfo();
        Objects.requireNonNull(mappedTrackInfo);
        // The parameters are read once, so every logged line reflects the same snapshot of the
        // selection state.
        DefaultTrackSelector.Parameters parameters = activity.trackSelector.getParameters();
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            // Renderers that the dialog does not support are skipped and print no block at all.
            if (TrackSelectionDialog.isTrackTypeSupported(mappedTrackInfo, i)) {
                int rendererType = mappedTrackInfo.getRendererType(i);
                TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(i);
                boolean rendererDisabled = parameters.getRendererDisabled(i);
                // This is null when no override is set for these groups, and Gson then logs it as
                // null.
                DefaultTrackSelector.SelectionOverride selectionOverride = parameters.getSelectionOverride(i, trackGroupArray);
                Log.d("PlayerActivity", "------------------------------------------------------Track item " + i + "------------------------------------------------------");
                // Audio, video and text renderers are labelled by type; any other type is logged as
                // invalid.
                Log.d("PlayerActivity", "track type: " + (rendererType != C.TRACK_TYPE_AUDIO ? rendererType != C.TRACK_TYPE_VIDEO ? rendererType != C.TRACK_TYPE_TEXT ? "Invalid track type" : "TRACK_TYPE_TEXT" : "TRACK_TYPE_VIDEO" : "TRACK_TYPE_AUDIO"));
                Log.d("PlayerActivity", "track group array: " + new Gson().toJson(trackGroupArray));
                for (int groupIndex = 0; groupIndex < trackGroupArray.length; groupIndex++) {
                    // Example: a renderer with 2 groups of 3 tracks each logs 6 lines, labelled
                    // only by group index, so the three tracks of one group share the same label.
                    for (int trackIndex = 0; trackIndex < trackGroupArray.get(groupIndex).length; trackIndex++) {
                        // Only a handled format is counted as supported; any other support value
                        // logs false.
                        Log.d("PlayerActivity", "track item " + groupIndex + ": trackName: " + new DefaultTrackNameProvider(activity.getResources()).getTrackName(trackGroupArray.get(groupIndex).getFormat(trackIndex)) + ", isTrackSupported: " + (mappedTrackInfo.getTrackSupport(i, groupIndex, trackIndex) == C.FORMAT_HANDLED));
                    }
                }
                Log.d("PlayerActivity", "isRendererDisabled: " + rendererDisabled);
                Log.d("PlayerActivity", "selectionOverride: " + new Gson().toJson(selectionOverride));
            }
        }
    }
}
