/*
 * Holds only a success code and a message, both set from outside and null until then.
 */
package com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl;

/** Answer of insert_report.php. */
public class SkyBlueReportUrlResponse {
    private Integer success;
    private String message;

    public Integer getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
