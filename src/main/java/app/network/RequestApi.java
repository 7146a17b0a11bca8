/*
 * Retrofit declarations for submitting a named request for a user and for listing that user's
 * requests. Both POST form-encoded fields to scripts relative to the base URL.
 */
package app.network;

import com.raldeto.Cricket13.skyblue_model.skyblue_request.SkyBlueAddReqUrlResponse;
import com.raldeto.Cricket13.skyblue_model.skyblue_request.SkyBlueReqUrlResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RequestApi {

    @POST("insert_requesturl.php")
    @FormUrlEncoded
    Call<SkyBlueAddReqUrlResponse> addRequest(@Field("request_name") String requestname, @Field("user_id") String user_id);

    @POST("get_userrequestlist.php")
    @FormUrlEncoded
    Call<SkyBlueReqUrlResponse> getUserRequests(@Field("user_id") String user_id);
}
