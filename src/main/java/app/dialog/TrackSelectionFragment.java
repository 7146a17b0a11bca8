package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import java.util.List;

import livethop.livecrickettv.thopguidej13.R;

/**
 * Fragment to show a track selection in tab of the track selection dialog.
 */
public final class TrackSelectionFragment extends Fragment implements TrackSelectionView.TrackSelectionListener {

    /**
     * These fields are set by TrackSelectionDialog.newInstance before the view is created.
     * overrides holds zero or one entries there.
     */
    public List<DefaultTrackSelector.SelectionOverride> overrides;
    public MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    public int rendererIndex;
    public boolean allowAdaptiveSelections;
    public boolean allowMultipleOverrides;
    public boolean isDisabled;

    public TrackSelectionFragment() {
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.exo_track_selection_dialog, container, false);
        TrackSelectionView trackSelectionView = rootView.findViewById(R.id.exo_track_selection_view);
        trackSelectionView.setShowDisableOption(true);
        trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides);
        trackSelectionView.setAllowAdaptiveSelections(allowAdaptiveSelections);
        // Apply the initial overrides, only the first one unless the view allows more.
        trackSelectionView.init(mappedTrackInfo, rendererIndex, isDisabled, overrides, null, this);
        return rootView;
    }

    @Override
    public void onTrackSelectionChanged(boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> overrides) {
        this.isDisabled = isDisabled;
        this.overrides = overrides;
    }
}
