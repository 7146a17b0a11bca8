package app.cache.dispatch;

import com.mopub.volley.CacheDispatcher;
import com.mopub.volley.Request;

/**
 * Puts the request onto the dispatcher's queue.
 */
public class CacheRequestTask implements Runnable {
    public final CacheDispatcher dispatcher;
    public final Request request;

    public CacheRequestTask(final CacheDispatcher dispatcher, final Request request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            // put can block until the queue has room, so this runs off the calling thread.
            dispatcher.b.put(request);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up the thread can still see the
            // interruption; the request is dropped.
            Thread.currentThread().interrupt();
        }
    }
}
