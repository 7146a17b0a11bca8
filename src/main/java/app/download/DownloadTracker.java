package app.download;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.scheduler.Requirements;

import d.f.b.a.h1.f_2;
import d.f.b.a.h1.h_2;
import d.f.b.a.h1.j_2;
import d.f.b.a.h1.m;
import d.f.b.a.h1.n;
import d.f.b.a.h1.w;
import d.f.b.a.n1.l;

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

    public final l.a cacheDataSourceFactory;
    /**
     * Copy-on-write, so listeners can be added or removed while the loops below iterate without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArraySet<DownloadsChangedListener> listeners;
    /**
     * Keyed by download.a.c, so each key holds at most one entry and a later put replaces the
     * earlier one.
     */
    public final HashMap<Uri, h_2> downloads;
    public final w downloadIndex;



    public DownloadTracker(
            Context context,
            l.a cacheDataSourceFactory,
            m downloadManager) {
        context.getApplicationContext();
        this.cacheDataSourceFactory = cacheDataSourceFactory;
        listeners = new CopyOnWriteArraySet<>();
        downloads = new HashMap<>();
        downloadIndex = downloadManager.a_4;
        downloadManager.c.add(new DownloadManagerListener());

        try {
            int[] tempintarr = new int[0];

            j_2 loadDownloads = ((f_2) downloadIndex).e(tempintarr);
            // The cursor is closed on both the normal and the throwing path. A close failure
            // during a throw is attached as suppressed, so the first error is kept.
            try {
                while (loadDownloads.v()) {
                    h_2 download = ((f_2.b) loadDownloads).a();
                    downloads.put(download.a.c, download);
                }
            } catch (Throwable th) {
                try {
                    ((f_2.b) loadDownloads).a.close();
                } catch (Throwable suppressed) {
                    th.addSuppressed(suppressed);
                }
                throw th;
            }
            ((f_2.b) loadDownloads).a.close();
        } catch (IOException e) {
            Log.w("DownloadTracker", "Failed to query downloads", e);
        }


    }

    public DownloadRequest getDownloadRequest(Uri uri) {

        h_2 download = downloads.get(uri);
        // Returns null for an unknown uri and for an entry whose b equals 4.
        return download != null && download.b != 4 ? download.a : null;
    }



    /**
     * Both a and c update downloads before notifying listeners, so listeners read the new state.
     * The other callbacks pass straight to n and leave downloads untouched.
     */
    public class DownloadManagerListener implements m.d_2 {


        @Override
        public void a(m downloadManager, h_2 download) {
            downloads.put(download.a.c, download);
            for (DownloadsChangedListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }

        @Override
        public void b(m downloadManager, Requirements requirements, int notMetRequirements) {
            n.c(this, downloadManager, requirements, notMetRequirements);
        }

        @Override
        public void c(m downloadManager, h_2 download) {
            downloads.remove(download.a.c);
            for (DownloadsChangedListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }

        @Override
        public void d(m downloadManager) {
            n.a(this, downloadManager);
        }

        @Override
        public void e(m downloadManager) {
            n.b(this, downloadManager);
        }
    }
}
