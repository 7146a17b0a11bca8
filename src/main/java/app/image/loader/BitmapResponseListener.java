package app.image.loader;

import android.graphics.Bitmap;

import com.mopub.volley.Response;
import com.mopub.volley.toolbox.ImageLoader;

public class BitmapResponseListener implements Response.Listener<Bitmap> {
    public final ImageLoader loader;
    public final String url;

    public BitmapResponseListener(final ImageLoader loader, final String url) {
        this.loader = loader;
        this.url = url;
    }

    @Override
    public void onResponse(final Bitmap bitmap) {
        // Cached before the pending entry is removed, so any later lookup for this url finds the
        // bitmap.
        loader.c.putBitmap(url, bitmap);
        final ImageLoader.c mAdd = loader.d_4.remove(url);
        // Null when no entry is pending for this url, in which case only the cache is updated.
        if (mAdd != null) {
            mAdd.b = bitmap;
            loader.a(url, mAdd);
        }
    }
}
