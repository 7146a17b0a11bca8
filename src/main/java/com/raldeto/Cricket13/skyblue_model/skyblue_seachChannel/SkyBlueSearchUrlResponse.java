/*
 * Reply holder for a channel search: a success code, a message and a channelDetail list that
 * reuses SkyBlueUrlDetail from the channel-URL model package.
 */
package com.raldeto.Cricket13.skyblue_model.skyblue_seachChannel;

import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueUrlDetail;

import java.util.List;

/** Answer of get_searchchannels.php. */
public class SkyBlueSearchUrlResponse {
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
