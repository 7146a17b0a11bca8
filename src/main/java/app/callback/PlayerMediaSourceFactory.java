/*
 * Adapts the player activity's own source builder to the ExoPlayer MediaSourceFactory interface.
 * Both createMediaSource overloads end in activity.buildMediaSource with a null second argument; a
 * media item is first reduced to its playback URI. The DRM, user-agent and load-error setters keep
 * none of their arguments, so values passed through them never reach the sources that are created.
 */
package app.callback;

import android.net.Uri;

import com.raldeto.Cricket13.skyblue_activity.SkyBluePlayerVideoActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.util.List;

public class PlayerMediaSourceFactory implements MediaSourceFactory {
    public final SkyBluePlayerVideoActivity activity;

    public PlayerMediaSourceFactory(SkyBluePlayerVideoActivity activity) {
        this.activity = activity;
    }

    @ Override
    public int[] getSupportedTypes() {
        // Reports DASH, SmoothStreaming, HLS and RTSP as the stream types this factory supports.
        return new int[]{C.TYPE_DASH, C.TYPE_SS, C.TYPE_HLS, C.TYPE_RTSP};
    }

    @ Override
    public MediaSource createMediaSource(Uri uri) {
        return activity.buildMediaSource(uri, null);

    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
        // playbackProperties is read without a check, so the item must carry a playback
        // configuration with a URI.
        return createMediaSource(mediaItem.playbackProperties.uri);
    }

    @ Override
    public MediaSourceFactory setStreamKeys(List list) {
        // Delegates to the interface default with the given list.
        return MediaSourceFactory.super.setStreamKeys(list);
    }

    // The player's own sources carry their settings, so these return the factory unchanged.
    @Override
    public MediaSourceFactory setDrmSessionManagerProvider(DrmSessionManagerProvider provider) {
        return this;
    }

    @Override
    public MediaSourceFactory setDrmSessionManager(DrmSessionManager drmSessionManager) {
        return this;
    }

    @Override
    public MediaSourceFactory setDrmHttpDataSourceFactory(HttpDataSource.Factory factory) {
        return this;
    }

    @Override
    public MediaSourceFactory setDrmUserAgent(String userAgent) {
        return this;
    }

    @Override
    public MediaSourceFactory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
        return this;
    }
}
