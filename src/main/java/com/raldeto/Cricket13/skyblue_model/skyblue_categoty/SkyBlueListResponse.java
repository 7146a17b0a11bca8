/*
 * Holds a success code, a message and the category list. All three remain null until set from
 * outside, as nothing here assigns them.
 */
package com.raldeto.Cricket13.skyblue_model.skyblue_categoty;

import java.util.List;

/** Answer of get_category.php. */
public class SkyBlueListResponse {
    /**
     * Comparing this boxed value with == or unboxing it fails when it is null.
     */
    private Integer success;
    private String message;
    private List<SkyBlueListDetail> categoryDetail;

    public Integer getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<SkyBlueListDetail> getCategoryDetail() {
        return categoryDetail;
    }
}
