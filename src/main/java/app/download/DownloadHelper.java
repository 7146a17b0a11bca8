/*
 * Lazily builds, once per application context, the shared ExoPlayer plumbing. That covers an HTTP
 * factory, a read-only cache-backed data source factory, a database provider, a download cache
 * under the files directory and a DownloadTracker around a DownloadManager. Each getter creates
 * its object on first use and returns the same one afterwards. The cache and database provider are
 * shared by playback and downloads.
 */
package app.download;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

/**
 * One per application: the players' data source factories (network reads go through the
 * download cache, read-only) and the download tracker they ask for downloaded media.
 */
public class DownloadHelper {

    /**
     * There is one helper per process; it is replaced only when a different application context is
     * passed.
     */
    private static DownloadHelper instance;

    public final Context context;
    private HttpDataSource.Factory httpDataSourceFactory;
    private DataSource.Factory dataSourceFactory;
    private ExoDatabaseProvider databaseProvider;
    private SimpleCache downloadCache;
    private DownloadTracker downloadTracker;

    /**
     * Only the application context is stored, so the helper does not hold on to an activity.
     */
    private DownloadHelper(Context context) {
        this.context = context;
    }

    /**
     * The context check compares identity. Any Context from the same app maps to the same
     * application context, so the instance is reused.
     */
    public static synchronized DownloadHelper getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DownloadHelper(context.getApplicationContext());
        }
        return instance;
    }

    public HttpDataSource.Factory getHttpDataSourceFactory() {
        if (httpDataSourceFactory == null) {
            // Util.getUserAgent places the given name first in a string that also holds the
            // Android and ExoPlayer library versions.
            httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                    .setUserAgent(Util.getUserAgent(context, "ExoPlayerDemo"));
        }
        return httpDataSourceFactory;
    }

    public DataSource.Factory getDataSourceFactory() {
        if (dataSourceFactory == null) {
            // A null write sink makes the cache read-only for playback, so streaming never stores
            // data. The flag makes a cache read error fall back to the network instead of failing.
            dataSourceFactory = new CacheDataSource.Factory()
                    .setCache(getDownloadCache())
                    .setUpstreamDataSourceFactory(new DefaultDataSourceFactory(context, getHttpDataSourceFactory()))
                    .setCacheWriteDataSinkFactory(null)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        }
        return dataSourceFactory;
    }

    public DownloadTracker getDownloadManager() {
        if (downloadTracker == null) {
            // Runnable::run executes each task handed to the executor directly on the thread that
            // submits it, without a separate pool.
            DownloadManager downloadManager = new DownloadManager(
                    context, getDatabaseProvider(), getDownloadCache(), getHttpDataSourceFactory(), Runnable::run);
            downloadTracker = new DownloadTracker(context, getDataSourceFactory(), downloadManager);
        }
        return downloadTracker;
    }

    private ExoDatabaseProvider getDatabaseProvider() {
        if (databaseProvider == null) {
            databaseProvider = new ExoDatabaseProvider(context);
        }
        return databaseProvider;
    }

    /**
     * Synchronized so that two threads asking at once still get a single SimpleCache for the
     * folder.
     */
    private synchronized SimpleCache getDownloadCache() {
        if (downloadCache == null) {
            // NoOpCacheEvictor never deletes anything, so the folder grows until downloads are
            // removed.
            downloadCache = new SimpleCache(new File(context.getFilesDir(), "downloads"), new NoOpCacheEvictor(), getDatabaseProvider());
        }
        return downloadCache;
    }
}
