/*
 * Retrofit declarations for channel lookup, search by name and reporting a channel. Each POSTs
 * form-encoded fields, and Retrofit sends the Java arguments under the @Field names, so the
 * parameter names here do not matter. For example, catid in reportUrl goes out as channel_name.
 */
package app.network;

import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueGetPlayUrlesponse;
import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueReportUrlResponse;
import com.raldeto.Cricket13.skyblue_model.skyblue_seachChannel.SkyBlueSearchUrlResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SkyBlueChannelApi {

    @POST("get_channels.php")
    @FormUrlEncoded
    Call<SkyBlueGetPlayUrlesponse> getChannels(@Field("cat_id") String catid, @Field("loc") String loc);

    @POST("get_searchchannels.php")
    @FormUrlEncoded
    Call<SkyBlueSearchUrlResponse> searchChannels(@Field("channel_name") String question);

    @POST("insert_report.php")
    @FormUrlEncoded
    Call<SkyBlueReportUrlResponse> reportUrl(@Field("channel_name") String catid, @Field("id") String user_id, @Field("channel_id") String channel_id);
}
