package app.network;

import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueGetPlayUrlesponse;
import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueReportUrlResponse;
import com.raldeto.Cricket13.skyblue_model.skyblue_seachChannel.SkyBlueSearchUrlResponse;

import k.d_2;
import k.h0.c;
import k.h0.e_2;
import k.h0.o;

public interface SkyBlueChannelApi {

    @o("get_channels.php")
    @e_2
    d_2<SkyBlueGetPlayUrlesponse> getChannels(@c("cat_id") String catid, @c("loc") String loc);

    @o("get_searchchannels.php")
    @e_2
    d_2<SkyBlueSearchUrlResponse> searchChannels(@c("channel_name") String question);

    /**
     * The Java names do not match the keys. catid is paired with channel_name and user_id with id,
     * so callers must follow the key, not the Java name.
     */
    @o("insert_report.php")
    @e_2
    d_2<SkyBlueReportUrlResponse> reportUrl(@c("channel_name") String catid, @c("id") String user_id, @c("channel_id") String channel_id);
}
