/*
 * Applies the track dialog's choices when OK is pressed. It rebuilds the selector parameters from
 * the snapshot passed in and rewrites every renderer's state from the dialog's tabs. It then hands
 * the result to the track selector in one setParameters call.
 */
package app.dialog;

import android.content.DialogInterface;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.Collections;
import java.util.List;

/**
 * The dialog's OK action: writes each renderer's disabled flag and override from the dialog's tabs
 * into the selector's parameters.
 */
public final class TrackSelectionClickListener implements DialogInterface.OnClickListener {
    /**
     * This is the snapshot taken when the dialog was built; edits made to the selector after that
     * are replaced on OK.
     */
    public final DefaultTrackSelector.Parameters parameters;
    public final MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    public final TrackSelectionDialog dialog;
    public final DefaultTrackSelector trackSelector;

    public TrackSelectionClickListener(DefaultTrackSelector.Parameters parameters, MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
                                       TrackSelectionDialog dialog, DefaultTrackSelector trackSelector) {
        this.parameters = parameters;
        this.mappedTrackInfo = mappedTrackInfo;
        this.dialog = dialog;
        this.trackSelector = trackSelector;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
        // Every renderer reported by mappedTrackInfo is rewritten, not only those with a tab.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            // Renderers without a tab keep no override and are enabled.
            TrackSelectionFragment tab = dialog.trackGroups.get(i);
            // Old overrides are cleared first, so a tab that now has none really drops its earlier
            // choice.
            builder.clearSelectionOverrides(i).setRendererDisabled(i, tab != null && tab.isDisabled);
            List<DefaultTrackSelector.SelectionOverride> overrides = tab == null ? Collections.emptyList() : tab.overrides;
            if (!overrides.isEmpty()) {
                // Only the first override of a tab is used. With overrides [A, B], renderer i gets
                // A and B is ignored.
                builder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), overrides.get(0));
            }
        }
        // Nothing reaches the player before this call.
        trackSelector.setParameters(builder);
    }
}
