/*
 * Retrofit interface whose single GET to CategoryDetails yields a MoreApps body.
 */
package app.category.api;

import com.moreapps.models.MoreApps;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AppsApi {

    @GET("CategoryDetails")
    Call<MoreApps> fetchMoreApps();

}
