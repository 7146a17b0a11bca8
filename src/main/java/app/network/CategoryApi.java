package app.network;

import com.raldeto.Cricket13.skyblue_model.skyblue_categoty.SkyBlueListResponse;

import k.d_2;
import k.h0.o;

public interface CategoryApi {
    /**
     * Takes no arguments and has no e_2 annotation, unlike the other endpoints here.
     */
    @o("get_category.php")
    d_2<SkyBlueListResponse> getCategories();
}
