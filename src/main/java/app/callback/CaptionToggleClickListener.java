/*
 * Toggles captions in the video player activity. Each click flips the activity's captionsDisabled
 * flag, swaps the caption button icon and rebuilds the track selector parameters. Turning captions
 * on clears each text renderer's overrides, re-enables the renderer and forces one specific text
 * track. Turning them off clears the overrides and disables the text renderers. Both branches read
 * the current mapped track info first, so the player must already have mapped its tracks, or
 * requireNonNull throws.
 */
package app.callback;

import android.util.Log;
import android.view.View;

import com.raldeto.Cricket13.skyblue_activity.SkyBluePlayerVideoActivity;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.Objects;

import livethop.livecrickettv.thopguidej13.R;

public class CaptionToggleClickListener implements View.OnClickListener {
    /**
     * Activity whose captionsDisabled flag, caption button and track selector are read and changed
     * on every click.
     */
    public final SkyBluePlayerVideoActivity activity;

    public CaptionToggleClickListener(SkyBluePlayerVideoActivity skyBluePlayerVideoActivity) {
        this.activity = skyBluePlayerVideoActivity;
    }

    @Override
    public void onClick(View view) {

        SkyBluePlayerVideoActivity playerActivity = activity;

        // The flag holds the state before the click, so a true value means this click turns
        // captions back on.
        if (playerActivity.captionsDisabled) {
            playerActivity.captionsDisabled = false;
            playerActivity.captionButton.setImageResource(R.drawable.skyblue_ic_subtitles);

            Log.d("PlayerActivity", "showTextCaptionsButton clicked");
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = activity.trackSelector.getCurrentMappedTrackInfo();
            Objects.requireNonNull(mappedTrackInfo);
            DefaultTrackSelector.Parameters parameters = activity.trackSelector.getParameters();
            // Building from the current parameters keeps every non-text setting as it is; the loop
            // below changes only text renderers.
            DefaultTrackSelector.ParametersBuilder parametersBuilder = parameters.buildUpon();
            for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_TEXT) {

                    // Overrides are cleared first so that only the single override set a few lines
                    // below remains on this renderer.
                    parametersBuilder.clearSelectionOverrides(i);
                    parametersBuilder.setRendererDisabled(i, false);

                    TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(i);
                    // Group index 0 and track index 0 pick the first track of the first text
                    // group, so when several caption tracks exist the first listed one is shown.
                    DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(0, new int[]{0});
                    parametersBuilder.setSelectionOverride(i, trackGroupArray, selectionOverride);
                }
            }

            // Passing the builder applies the changes for every text renderer in one update.
            activity.trackSelector.setParameters(parametersBuilder);
        } else {
            activity.captionsDisabled = true;
            activity.captionButton.setImageResource(R.drawable.skyblue_ic_subtitles_disable);
            Log.d("PlayerActivity", "removeTextCaptionsButton clicked");

            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = activity.trackSelector.getCurrentMappedTrackInfo();
            Objects.requireNonNull(mappedTrackInfo);
            DefaultTrackSelector.Parameters parameters = activity.trackSelector.getParameters();
            DefaultTrackSelector.ParametersBuilder parametersBuilder = parameters.buildUpon();
            for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_TEXT) {

                    // Dropping the override here means a later enable click sets a fresh selection
                    // instead of reusing an old one.
                    parametersBuilder.clearSelectionOverrides(i);

                    // Disable the text renderer so no captions are shown
                    parametersBuilder.setRendererDisabled(i, true);

                }
            }
            activity.trackSelector.setParameters(parametersBuilder);
        }

    }
}
