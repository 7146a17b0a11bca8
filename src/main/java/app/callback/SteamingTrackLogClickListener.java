package app.callback;

import android.util.Log;
import android.view.View;

import app.player.TrackUtil;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueSteamingPlayActivity;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.gson.Gson;

import d.f.b.a.m1.e_2;

import java.util.Objects;

/**
 * Logs each mapped renderer's tracks and selection state for the streaming player.
 */
public final class SteamingTrackLogClickListener implements View.OnClickListener {
    public final SkyBlueSteamingPlayActivity activity;

    public SteamingTrackLogClickListener(SkyBlueSteamingPlayActivity skyBlueSteamingPlayActivity) {
        this.activity = skyBlueSteamingPlayActivity;
    }

    @Override
    public final void onClick(View view) {
        SkyBlueSteamingPlayActivity skyBlueSteamingPlayActivity = this.activity;
        Objects.requireNonNull(skyBlueSteamingPlayActivity);
        Log.d("PlayerActivity", "log tracks clicked");
        d.f.b.a.l1.d_2.a mappedTrackInfo = skyBlueSteamingPlayActivity.trackSelector.c;
        // This throws if tracks have not been mapped yet.
        Objects.requireNonNull(mappedTrackInfo);
        DefaultTrackSelector.Parameters parameters = skyBlueSteamingPlayActivity.trackSelector.f();
        for (int i = 0; i < mappedTrackInfo.a; i++) {
            if (TrackUtil.isRendererSupported(mappedTrackInfo, i)) {
                int i2 = mappedTrackInfo.b[i];
                TrackGroupArray trackGroupArray = mappedTrackInfo.c[i];
                Boolean rendererDisabled = parameters.d(i);
                DefaultTrackSelector.SelectionOverride selectionOverride = parameters.e(i, trackGroupArray);
                Log.d("PlayerActivity", "------------------------------------------------------Track item " + i + "------------------------------------------------------");
                // Types 1, 2 and 3 map to audio, video and text.
                Log.d("PlayerActivity", "track type: " + (i2 != 1 ? i2 != 2 ? i2 != 3 ? "Invalid track type" : "TRACK_TYPE_TEXT" : "TRACK_TYPE_VIDEO" : "TRACK_TYPE_AUDIO"));
                Log.d("PlayerActivity", "track group array: " + new Gson().g(trackGroupArray));
                for (int i3 = 0; i3 < trackGroupArray.a; i3++) {
                    for (int i4 = 0; i4 < trackGroupArray.b[i3].a; i4++) {
                        // A track is reported as supported only when its support value equals 4.
                        Log.d("PlayerActivity", "track item " + i3 + ": trackName: " + new e_2(skyBlueSteamingPlayActivity.getResources()).a(trackGroupArray.b[i3].b[i4]) + ", isTrackSupported: " + Boolean.valueOf(mappedTrackInfo.b(i, i3, i4) == 4));
                    }
                }
                Log.d("PlayerActivity", "isRendererDisabled: " + rendererDisabled);
                // Serialises the override, which may be null when no override is set.
                Log.d("PlayerActivity", "selectionOverride: " + new Gson().g(selectionOverride));
            }
        }
    }
}
