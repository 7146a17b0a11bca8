/*
 * Reply holder for one user's request list: success code, message and SkyBlueReqDetail entries, an
 * empty list when the user has none.
 */
package com.raldeto.Cricket13.skyblue_model.skyblue_request;

import java.util.List;

/** Answer of get_userrequestlist.php. */
public class SkyBlueReqUrlResponse {
    private Integer success;
    private String message;
    private List<SkyBlueReqDetail> requestDetail;

    public Integer getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<SkyBlueReqDetail> getRequestDetail() {
        return requestDetail;
    }
}
