package app.network;

import com.raldeto.Cricket13.skyblue_model.skyblue_request.SkyBlueAddReqUrlResponse;
import com.raldeto.Cricket13.skyblue_model.skyblue_request.SkyBlueReqUrlResponse;

import k.d_2;
import k.h0.c;
import k.h0.e_2;
import k.h0.o;

public interface RequestApi {

    /**
     * Both endpoints use the key user_id, so the same id string must be passed to both.
     */
    @o("insert_requesturl.php")
    @e_2
    d_2<SkyBlueAddReqUrlResponse> addRequest(@c("request_name") String requestname, @c("user_id") String user_id);

    @o("get_userrequestlist.php")
    @e_2
    d_2<SkyBlueReqUrlResponse> getUserRequests(@c("user_id") String user_id);
}
