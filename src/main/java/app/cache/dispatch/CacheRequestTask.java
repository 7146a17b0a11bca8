package app.cache.dispatch;

import com.mopub.volley.Request;

import java.util.concurrent.BlockingQueue;

/**
 * Puts the request onto the dispatcher's network queue (the one the CacheDispatcher was built with).
 */
public class CacheRequestTask implements Runnable {
    public final BlockingQueue<Request<?>> networkQueue;
    public final Request request;

    public CacheRequestTask(final BlockingQueue<Request<?>> networkQueue, final Request request) {
        this.networkQueue = networkQueue;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            // put can block until the queue has room, so this runs off the calling thread.
            networkQueue.put(request);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up the thread can still see the
            // interruption; the request is dropped.
            Thread.currentThread().interrupt();
        }
    }
}
