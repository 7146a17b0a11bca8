package app.callback;

import android.net.Uri;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueSteamingPlayActivity;

import d.f.b.a.j1.b0;
import d.f.b.a.j1.d0;
import d.f.b.a.j1.e0;

import java.util.List;

 /**
  * Media source factory that gives each URI to the player activity to build its source.
  */
 public class PlayerMediaSourceFactory2 implements e0 {
    public final SkyBlueSteamingPlayActivity activity;

    public PlayerMediaSourceFactory2(SkyBlueSteamingPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public int[] b() {
        // Advertises content types 0 to 3 as supported.
        return new int[]{0, 1, 2, 3};
    }

    @Override
    public b0 c(Uri uri) {
        return activity.buildMediaSource(uri, null);
    }

    @Override
    public e0 a(List list) {
        return d0.a(this, list);
    }
 }
