package app.network;

import com.raldeto.Cricket13.skyblue_model.newsClass.NewsClassResponse;

import k.d_2;
import k.h0.f_2;

public interface NewsApi {

    /**
     * The query values are fixed in the path, so every call sends the same parameters.
     */
    @f_2("articles?source=espn-cric-info&sortBy=latest&apiKey=YOUR_API_KEY")
    d_2<NewsClassResponse> fetchNews();
}
