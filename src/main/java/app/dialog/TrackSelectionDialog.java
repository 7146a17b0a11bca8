/*
 * Builds and shows a tabbed dialog for choosing player tracks from a DefaultTrackSelector.
 * newInstance reads the selector's mapped track info and makes one TrackSelectionFragment for each
 * audio, video or text renderer that has track groups. It stores those fragments and their track
 * types in the dialog's fields. onCreateView feeds those fields to a TrackPagerAdapter and wires
 * the cancel and OK buttons to click listeners that call positiveListener or dismiss. Callers
 * should check hasSelectableTracks before newInstance, and the dismiss listener given to
 * newInstance runs on each dismissal.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.material.tabs.TabLayout;

import app.support.AppPreferences;



import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import livethop.livecrickettv.thopguidej13.R;

/**
 * A dialog for selecting tracks.
 */
public final class TrackSelectionDialog extends DialogFragment {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Tab fragments keyed by renderer index. newInstance inserts the keys in ascending order, so
     * position n here matches entry n of trackTypes.
     */
    public final SparseArray<TrackSelectionFragment> trackGroups = new SparseArray<>();
    /**
     * Renderer type of each tab, in insertion order; TrackPagerAdapter turns entry n into the
     * title of page n. Example: renderers 0 video, 1 audio and 2 text with no groups give keys {0,
     * 1} and types [video, audio].
     */
    public final ArrayList<Integer> trackTypes = new ArrayList<>();
    public int titleResId;
    /**
     * newInstance sets this to a TrackSelectionClickListener, and only the OK button invokes it.
     */
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Both are filled in onCreateView; settingsHelper decides whether the activity window goes
     * full screen.
     */
    public Context activity;
    public AppPreferences settingsHelper;

    /**
     * A renderer qualifies only if it has track groups and is an audio, video or text renderer.
     * Those are the same three types TrackPagerAdapter can title, so this check keeps it from
     * throwing.
     */
    public static boolean isTrackTypeSupported(MappingTrackSelector.MappedTrackInfo trackInfo, int rendererIndex) {
        if (trackInfo.getTrackGroups(rendererIndex).length == 0) {
            return false;
        }
        int rendererType = trackInfo.getRendererType(rendererIndex);
        return rendererType == C.TRACK_TYPE_AUDIO || rendererType == C.TRACK_TYPE_VIDEO || rendererType == C.TRACK_TYPE_TEXT;
    }

    /**
     * Returns false when the selector has no mapped track info. Otherwise it returns true as soon as
     * one index passes isTrackTypeSupported.
     */
    public static boolean hasSelectableTracks(DefaultTrackSelector selector) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = selector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return false;
        }
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (isTrackTypeSupported(mappedTrackInfo, i)) {
                return true;
            }
        }
        return false;
    }

    public static TrackSelectionDialog newInstance(
            DefaultTrackSelector trackSelector,
            DialogInterface.OnDismissListener onDismissListener) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        // Unlike hasSelectableTracks, missing mapped track info throws NullPointerException here.
        // Call hasSelectableTracks first.
        Objects.requireNonNull(mappedTrackInfo);
        TrackSelectionDialog trackSelectionDialog = new TrackSelectionDialog();
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        TrackSelectionClickListener trackSelectionViewLayoutListener =
                new TrackSelectionClickListener(parameters, mappedTrackInfo, trackSelectionDialog, trackSelector);
        // These fields are assigned directly, not through an arguments bundle. setRetainInstance
        // in the constructor keeps this instance, and with it these values, across configuration
        // changes.
        trackSelectionDialog.titleResId = R.string.track_selection_title;
        trackSelectionDialog.positiveListener = trackSelectionViewLayoutListener;
        trackSelectionDialog.dismissListener = onDismissListener;
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (isTrackTypeSupported(mappedTrackInfo, i)) {
                // The renderer type becomes the tab's title key. It is always audio, video or text
                // here because isTrackTypeSupported passed.
                int trackType = mappedTrackInfo.getRendererType(i);
                TrackSelectionFragment tabFragment = new TrackSelectionFragment();
                TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(i);
                // The initial disabled state and override come from the selector's current
                // parameters for this renderer index and its track groups. Each tab therefore
                // opens showing the selection already in force.
                boolean isDisabled = parameters.getRendererDisabled(i);
                DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(i, trackGroupArray);
                tabFragment.mappedTrackInfo = mappedTrackInfo;
                tabFragment.rendererIndex = i;
                tabFragment.isDisabled = isDisabled;
                // Each tab gets at most one override, taken from the parameters for this index. When
                // there is none, the list is empty.
                tabFragment.overrides = override == null ? Collections.emptyList() : Collections.singletonList(override);
                // Every tab allows adaptive selections but only a single override.
                tabFragment.allowAdaptiveSelections = true;
                tabFragment.allowMultipleOverrides = false;
                trackSelectionDialog.trackGroups.put(i, tabFragment);
                trackSelectionDialog.trackTypes.add(trackType);
            }
        }
        return trackSelectionDialog;
    }



    public TrackSelectionDialog() {
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState) {
        // The dialog uses the TrackSelectionDialogThemeOverlay style and the title set by
        // newInstance. titleResId stays 0 if the fragment was built without newInstance.
        AppCompatDialog dialog =
                new AppCompatDialog(getActivity(), R.style.TrackSelectionDialogThemeOverlay);
        dialog.setTitle(titleResId);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                                       ViewGroup viewGroup,
                                       Bundle icicle) {
        View dialogView = layoutInflater.inflate(R.layout.skyblue_trackselection_dialog, viewGroup, false);
        activity = getActivity();
        settingsHelper = new AppPreferences(activity);
        if (settingsHelper.isScreen()) {
            // The activity's window goes full screen only when isScreen() is true.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        TabLayout tabLayout = dialogView.findViewById(R.id.track_selection_dialog_tab_layout);
        ViewPager viewPager = dialogView.findViewById(R.id.track_selection_dialog_view_pager);
        Button cancelButton = dialogView.findViewById(R.id.track_selection_dialog_cancel_button);
        Button okButton = dialogView.findViewById(R.id.track_selection_dialog_ok_button);
        // The adapter reads trackGroups and trackTypes directly, so newInstance must fill them
        // before the view is created.
        viewPager.setAdapter(new TrackPagerAdapter(getChildFragmentManager(), requireContext(), trackGroups, trackTypes));
        tabLayout.setupWithViewPager(viewPager);
        // The tab strip is hidden when there is one tab or none, since there is nothing to switch
        // between.
        tabLayout.setVisibility(trackGroups.size() > 1 ? View.VISIBLE : View.GONE);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        okButton.setOnClickListener(new ConfirmClickListener(this));
        return dialogView;
    }

    @Override
    public void onDismiss( DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The caller's dismiss listener runs after the fragment's own dismiss handling, on both
        // the cancel and the OK path.
        dismissListener.onDismiss(dialogInterface);
    }
}
