/*
 * Toggles text captions in the streaming player on each click of the caption button. The
 * activity's captionsHidden flag holds the current state; each click flips it, swaps the button
 * icon and rebuilds the track selector parameters for every text renderer. Showing clears
 * overrides, enables the renderer and forces the first track of its first track group; hiding
 * clears overrides and disables the renderer.
 */
package app.callback;

import android.util.Log;
import android.view.View;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueSteamingPlayActivity;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.Objects;

import livethop.livecrickettv.thopguidej13.R;

 public class SubtitleToggleListener implements View.OnClickListener {
    public final SkyBlueSteamingPlayActivity activity;

    public SubtitleToggleListener(SkyBlueSteamingPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.captionsHidden) {


            activity.captionsHidden = false;
            activity.captionButton.setImageResource(R.drawable.skyblue_ic_subtitles);
            Log.d("PlayerActivity", "showTextCaptionsButton clicked");
            {

                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = activity.trackSelector.getCurrentMappedTrackInfo();
                // Throws NullPointerException while the selector has no mapped track info, such as
                // before tracks are known; the flag and icon are already switched by then.
                Objects.requireNonNull(mappedTrackInfo);
                // buildUpon copies the current parameters so unrelated settings are kept; nothing
                // takes effect until setParameters below.
                DefaultTrackSelector.ParametersBuilder parameters = activity.trackSelector.getParameters().buildUpon();
                for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                    // renderers of the text track type
                    if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_TEXT) {


                        // Any earlier override for this renderer is removed before the new one is
                        // set.
                        parameters.clearSelectionOverrides(i);
                        parameters.setRendererDisabled(i, false);


                        int[] trackGroup = {0};
                        // Group index 0 and track index 0 within it, which is the first text track
                        // of the first group.
                        DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(0, trackGroup);

                        parameters.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), selectionOverride);
                    }
                }
                activity.trackSelector.setParameters(parameters);
            }
        } else {
            activity.captionsHidden = true;
            activity.captionButton.setImageResource(R.drawable.skyblue_ic_subtitles_disable);
            Log.d("PlayerActivity", "removeTextCaptionsButton clicked");
            {

                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = activity.trackSelector.getCurrentMappedTrackInfo();
                Objects.requireNonNull(mappedTrackInfo);
                DefaultTrackSelector.ParametersBuilder parameters = activity.trackSelector.getParameters().buildUpon();
                for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                    if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_TEXT) {
                        parameters.clearSelectionOverrides(i);
                        // Disabling the renderer hides captions while the text tracks stay in the
                        // media.
                        parameters.setRendererDisabled(i, true);

                    }
                }
                activity.trackSelector.setParameters(parameters);
            }
        }

    }

 }
