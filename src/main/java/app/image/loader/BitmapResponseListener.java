package app.image.loader;

import android.graphics.Bitmap;

import com.mopub.volley.Response;

public class BitmapResponseListener implements Response.Listener<Bitmap> {
    public final ResponseImageLoader loader;
    public final String url;

    public BitmapResponseListener(final ResponseImageLoader loader, final String url) {
        this.loader = loader;
        this.url = url;
    }

    @Override
    public void onResponse(final Bitmap bitmap) {
        // Cached before the pending entry is removed, so any later lookup for this url finds the
        // bitmap; when no entry is pending for this url only the cache is updated.
        loader.onGetImageSuccess(url, bitmap);
    }
}
