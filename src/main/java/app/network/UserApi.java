package app.network;

import com.raldeto.Cricket13.skyblue_model.skyblue_user.SkyBlueLogResponse;
import com.raldeto.Cricket13.skyblue_model.skyblue_user.SkyBlueRegResponse;

import k.d_2;
import k.h0.c;
import k.h0.e_2;
import k.h0.o;

public interface UserApi {
    @o("insert_user.php")
    @e_2
    d_2<SkyBlueRegResponse> registerUser(@c("fname") String fname, @c("lname") String lname, @c("email") String email, @c("password") String password);

    /**
     * The key here is userid with no underscore, unlike user_id in RequestApi.
     */
    @o("insert_logtable.php")
    @e_2
    d_2<SkyBlueLogResponse> insertLog(@c("userid") String userid);
}
