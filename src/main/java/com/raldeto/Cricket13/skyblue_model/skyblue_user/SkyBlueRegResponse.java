/*
 * Reply holder for registration; its userid string is the id that later calls such as insertLog
 * and addRequest send back.
 */
package com.raldeto.Cricket13.skyblue_model.skyblue_user;

/** Answer of insert_user.php: the new user's id. */
public class SkyBlueRegResponse {
    private Integer success;
    private String message;
    private String userid;

    public Integer getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getUserid() {
        return userid;
    }
}
