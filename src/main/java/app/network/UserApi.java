/*
 * Retrofit declarations for registering a user with name, email and password, and for inserting a
 * log row keyed by user id. Both POST form-encoded fields.
 */
package app.network;

import com.raldeto.Cricket13.skyblue_model.skyblue_user.SkyBlueLogResponse;
import com.raldeto.Cricket13.skyblue_model.skyblue_user.SkyBlueRegResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {
    @POST("insert_user.php")
    @FormUrlEncoded
    Call<SkyBlueRegResponse> registerUser(@Field("fname") String fname, @Field("lname") String lname, @Field("email") String email, @Field("password") String password);

    @POST("insert_logtable.php")
    @FormUrlEncoded
    Call<SkyBlueLogResponse> insertLog(@Field("userid") String userid);
}
