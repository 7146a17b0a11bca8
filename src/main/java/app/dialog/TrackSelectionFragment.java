package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import f.o.b.l;

import java.util.List;

import livethop.livecrickettv.thopguidej13.R;

/**
 * Fragment to show a track selection in tab of the track selection dialog.
 */
public final class TrackSelectionFragment extends l implements TrackSelectionView.c {

    /**
     * These fields are set by TrackUtil.newInstance before the view is created. overrides holds
     * zero or one entries there.
     */
    public List<DefaultTrackSelector.SelectionOverride> overrides;
    public d.f.b.a.l1.d_2.a mappedTrackInfo;
    public int rendererIndex;
    public boolean allowAdaptiveSelections;
    public boolean allowMultipleOverrides;
    public boolean isDisabled;

    public TrackSelectionFragment() {
        x0(true);
    }

    @Override
    public View Q(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.exo_track_selection_dialog, container, false);
        TrackSelectionView trackSelectionView = rootView.findViewById(R.id.exo_track_selection_view);
        trackSelectionView.setShowDisableOption(true);
        trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides);
        trackSelectionView.setAllowAdaptiveSelections(allowAdaptiveSelections);
        // Fields are written straight onto the view. c() is called only after all of them and the
        // overrides are set, so keep that order.
        trackSelectionView.k = mappedTrackInfo;
        trackSelectionView.l = rendererIndex;
        trackSelectionView.n = isDisabled;
        trackSelectionView.o = this;
        // Apply the initial overrides, only the first one unless the view allows more.
        int overrideCount = trackSelectionView.h ? overrides.size() : Math.min(overrides.size(), 1);
        for (int i = 0; i < overrideCount; i++) {
            DefaultTrackSelector.SelectionOverride override = overrides.get(i);
            // Keyed by override.a, so a later override with the same key replaces an earlier one.
            trackSelectionView.f.put(override.a, override);
        }
        trackSelectionView.c();
        return rootView;
    }
}
