package app.image.loader;

import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;

public class ErrorResponseListener implements Response.ErrorListener {
    public final ImageLoader loader;
    public final String url;

    public ErrorResponseListener(final ImageLoader loader, final String url) {
        this.loader = loader;
        this.url = url;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // Removing the entry means a later request for the same url starts afresh rather than
        // joining this failed one.
        final ImageLoader.c request = loader.d_4.remove(url);
        if (request != null) {
            request.setError(error);
            loader.a(url, request);
        }
    }
}
