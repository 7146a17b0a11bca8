/*
 * Pages the per-renderer track fragments of TrackSelectionDialog in a ViewPager. Fragments and
 * titles are two parallel collections filled by the dialog: page n shows fragments.valueAt(n)
 * under the title chosen from titles.get(n), so both must hold the same count in the same order.
 */
package app.dialog;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.exoplayer2.C;

import java.util.ArrayList;

import livethop.livecrickettv.thopguidej13.R;

public class TrackPagerAdapter extends FragmentPagerAdapter {
    public Context appContext;
    public final SparseArray<TrackSelectionFragment> fragments;
    public final ArrayList<Integer> titles;

    public TrackPagerAdapter(FragmentManager fm, Context context, SparseArray<TrackSelectionFragment> fragments, ArrayList<Integer> titles) {
        super(fm);
        // Keeps the application context instead of the passed one, and uses it only to read title
        // strings.
        this.appContext = context.getApplicationContext();
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // valueAt uses the position in the SparseArray's ascending key order, not the renderer
        // index key. With keys {0, 2}, page 1 is renderer 2's fragment.
        return this.fragments.valueAt(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The audio, video and text track types select their titles. Any other value throws
        // IllegalArgumentException, and a position past titles throws IndexOutOfBoundsException.
        int trackType = this.titles.get(position);
        if (trackType == C.TRACK_TYPE_AUDIO) {
            return this.appContext.getResources().getString(R.string.exo_track_selection_title_audio);
        }
        if (trackType == C.TRACK_TYPE_VIDEO) {
            return this.appContext.getResources().getString(R.string.exo_track_selection_title_video);
        }
        if (trackType == C.TRACK_TYPE_TEXT) {
            return this.appContext.getResources().getString(R.string.exo_track_selection_title_text);
        }
        throw new IllegalArgumentException();
    }
}
