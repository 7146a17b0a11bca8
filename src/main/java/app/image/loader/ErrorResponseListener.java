/*
 * Forwards a failed image request to the loader's onGetImageError, tagged with the url this
 * listener was built for, so the loader knows which request failed.
 */
package app.image.loader;

import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;

public class ErrorResponseListener implements Response.ErrorListener {
    public final ResponseImageLoader loader;
    public final String url;

    public ErrorResponseListener(final ResponseImageLoader loader, final String url) {
        this.loader = loader;
        this.url = url;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        loader.onGetImageError(url, error);
    }
}
