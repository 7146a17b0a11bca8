package app.image.loader;

import android.graphics.Bitmap;

import com.mopub.volley.RequestQueue;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;

/**
 * ImageLoader whose response hooks the listeners of this package can call (Volley keeps them
 * protected).
 */
public class ResponseImageLoader extends ImageLoader {

    public ResponseImageLoader(RequestQueue queue, ImageCache imageCache) {
        super(queue, imageCache);
    }

    /**
     * Same behaviour as Volley; only the access is widened to public so listeners here can call
     * it.
     */
    @Override
    public void onGetImageSuccess(String cacheKey, Bitmap response) {
        super.onGetImageSuccess(cacheKey, response);
    }

    @Override
    public void onGetImageError(String cacheKey, VolleyError error) {
        super.onGetImageError(cacheKey, error);
    }
}
