/*
 * Retrofit endpoint that fetches news articles by GET, with source, sort order and key fixed in
 * the path.
 */
package app.network;

import com.raldeto.Cricket13.skyblue_model.newsClass.NewsClassResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface NewsApi {

    @GET("articles?source=espn-cric-info&sortBy=latest&apiKey=YOUR_API_KEY")
    Call<NewsClassResponse> fetchNews();
}
