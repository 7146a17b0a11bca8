package app.download;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tracks media that has been downloaded.
 */
public class DownloadTracker {



    /**
     * Listens for changes in the tracked downloads.
     */
    public interface DownloadsChangedListener {

        void onDownloadsChanged();
    }

    public final DataSource.Factory cacheDataSourceFactory;
    /**
     * Copy-on-write, so listeners can be added or removed while the loops below iterate without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArraySet<DownloadsChangedListener> listeners;
    /**
     * Keyed by download.request.uri, so each key holds at most one entry and a later put replaces
     * the earlier one.
     */
    public final HashMap<Uri, Download> downloads;
    public final DownloadIndex downloadIndex;



    public DownloadTracker(
            Context context,
            DataSource.Factory cacheDataSourceFactory,
            DownloadManager downloadManager) {
        this.cacheDataSourceFactory = cacheDataSourceFactory;
        listeners = new CopyOnWriteArraySet<>();
        downloads = new HashMap<>();
        downloadIndex = downloadManager.getDownloadIndex();
        downloadManager.addListener(new DownloadManagerListener());

        // The cursor is closed on both the normal and the throwing path.
        try (DownloadCursor loadDownloads = downloadIndex.getDownloads()) {
            while (loadDownloads.moveToNext()) {
                Download download = loadDownloads.getDownload();
                downloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            Log.w("DownloadTracker", "Failed to query downloads", e);
        }


    }

    public DownloadRequest getDownloadRequest(Uri uri) {

        Download download = downloads.get(uri);
        // Returns null for an unknown uri and for a failed download.
        return download != null && download.state != Download.STATE_FAILED ? download.request : null;
    }



    /**
     * Both onDownloadChanged and onDownloadRemoved update downloads before notifying listeners, so
     * listeners read the new state. The other callbacks pass straight to the defaults and leave
     * downloads untouched.
     */
    public class DownloadManagerListener implements DownloadManager.Listener {


        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
            downloads.put(download.request.uri, download);
            for (DownloadsChangedListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }

        @Override
        public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {
            DownloadManager.Listener.super.onRequirementsStateChanged(downloadManager, requirements, notMetRequirements);
        }

        @Override
        public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
            downloads.remove(download.request.uri);
            for (DownloadsChangedListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }

        @Override
        public void onInitialized(DownloadManager downloadManager) {
            DownloadManager.Listener.super.onInitialized(downloadManager);
        }

        @Override
        public void onIdle(DownloadManager downloadManager) {
            DownloadManager.Listener.super.onIdle(downloadManager);
        }
    }
}
