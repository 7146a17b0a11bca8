package app.callback;

import android.net.Uri;

import com.raldeto.Cricket13.skyblue_activity.SkyBluePlayerVideoActivity;

import d.f.b.a.j1.b0;
import d.f.b.a.j1.d0;
import d.f.b.a.j1.e0;

import java.net.CookieManager;
import java.util.List;

/**
 * Builds media sources for the player activity, delegating to buildMediaSource.
 */
public class PlayerMediaSourceFactory implements e0 {
    public final SkyBluePlayerVideoActivity activity;

    public PlayerMediaSourceFactory(SkyBluePlayerVideoActivity activity) {
        this.activity = activity;
    }

    @ Override
    public int[] b() {
        // Lists four content types as supported.
        return new int[]{0, 1, 2, 3};
    }

    @ Override
    public b0 c(Uri uri) {
        SkyBluePlayerVideoActivity activity = this.activity;
        CookieManager cookieManager = SkyBluePlayerVideoActivity.defaultCookieManager;
        // Passes null as the second argument; the cookie manager read above is not used.
        return activity.buildMediaSource(uri, null);

    }

    @ Override
    public e0 a(List list) {
        // Delegates to d0.a with this factory and the given list.
        return d0.a(this, list);
    }
}
