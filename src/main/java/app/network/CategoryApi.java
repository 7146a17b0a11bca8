package app.network;

import com.raldeto.Cricket13.skyblue_model.skyblue_categoty.SkyBlueListResponse;

import retrofit2.Call;
import retrofit2.http.POST;

public interface CategoryApi {
    /**
     * Takes no arguments and has no @FormUrlEncoded annotation, unlike the other endpoints here.
     */
    @POST("get_category.php")
    Call<SkyBlueListResponse> getCategories();
}
