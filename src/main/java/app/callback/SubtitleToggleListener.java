package app.callback;

import android.util.Log;
import android.view.View;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueSteamingPlayActivity;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Objects;

import livethop.livecrickettv.thopguidej13.R;

 /**
  * Toggles text captions by changing the selection parameters for every text renderer.
  */
 public class SubtitleToggleListener implements View.OnClickListener {
    public final SkyBlueSteamingPlayActivity activity;

    public SubtitleToggleListener(SkyBlueSteamingPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // captionsHidden records the current state; each click flips it and updates the icon to
        // match.
        if (activity.captionsHidden) {


            activity.captionsHidden = false;
            activity.captionsButton.setImageResource(R.drawable.skyblue_ic_subtitles);
            Log.d("PlayerActivity", "showTextCaptionsButton clicked");
            {

                d.f.b.a.l1.d_2.a mappedTrackInfo = activity.trackSelector.c;
                // Track info is required to be present; clicking before tracks are mapped throws
                // here.
                Objects.requireNonNull(mappedTrackInfo);
                DefaultTrackSelector.d_2 parameters = activity.trackSelector.f().a();
                // A renderer type of 3 marks a text renderer; only those renderers are changed.
                for (int i = 0; i < mappedTrackInfo.a; i++) {
                    // renderers of the text track type
                    if (mappedTrackInfo.b[i] == 3) {


                        parameters.b(i);
                        parameters.c(i, false);


                        int[] trackGroup = {0};
                        // Forces group 0, track 0 of each text renderer so that captions show when
                        // enabled.
                        DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(0, trackGroup, 2, 0);

                        parameters.d(i, mappedTrackInfo.c[i], selectionOverride);
                    }
                }
                // The new parameters take effect only once they are handed back to the selector.
                activity.trackSelector.m(parameters);
            }
        } else {
            activity.captionsHidden = true;
            activity.captionsButton.setImageResource(R.drawable.skyblue_ic_subtitles_disable);
            Log.d("PlayerActivity", "removeTextCaptionsButton clicked");
            {

                d.f.b.a.l1.d_2.a mappedTrackInfo = activity.trackSelector.c;
                Objects.requireNonNull(mappedTrackInfo);
                DefaultTrackSelector.d_2 parameters = activity.trackSelector.f().a();
                for (int i = 0; i < mappedTrackInfo.a; i++) {
                    if (mappedTrackInfo.b[i] == 3) {
                        parameters.b(i);
                        // Hiding clears the override and disables the text renderer, with no
                        // forced track set.
                        parameters.c(i, true);

                    }
                }
                activity.trackSelector.m(parameters);
            }
        }

    }

 }
