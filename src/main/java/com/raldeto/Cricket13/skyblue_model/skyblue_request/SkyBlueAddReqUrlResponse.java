/*
 * Reply holder without setters; the JSON converter fills its success code and message straight
 * into the fields.
 */
package com.raldeto.Cricket13.skyblue_model.skyblue_request;

/** Answer of insert_requesturl.php. */
public class SkyBlueAddReqUrlResponse {
    private Integer success;
    private String message;

    public Integer getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
