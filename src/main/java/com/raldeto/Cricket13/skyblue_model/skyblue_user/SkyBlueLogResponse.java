/*
 * Reply holder for a login-log insert; the backend test expects success 1 after insertLog.
 */
package com.raldeto.Cricket13.skyblue_model.skyblue_user;

/** Answer of insert_logtable.php. */
public class SkyBlueLogResponse {
    private Integer success;
    private String message;

    public Integer getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
