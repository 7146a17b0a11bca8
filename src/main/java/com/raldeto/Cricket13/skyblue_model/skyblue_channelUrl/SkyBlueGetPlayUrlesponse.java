/*
 * Holds a success code, a message and the channel list. The list is returned as stored, so callers
 * see the same list object each time.
 */
package com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl;

import java.util.List;

/** Answer of get_channels.php. */
public class SkyBlueGetPlayUrlesponse {
    /**
     * A null success unboxes to an exception, so check it before comparing as an int.
     */
    private Integer success;
    private String message;
    private List<SkyBlueUrlDetail> channelDetail;

    public Integer getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<SkyBlueUrlDetail> getChannelDetail() {
        return channelDetail;
    }
}
