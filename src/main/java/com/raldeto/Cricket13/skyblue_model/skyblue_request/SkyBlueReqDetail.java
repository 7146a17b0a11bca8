/*
 * Holds one user request: its id, name, URL and owning user id, all set once in the constructor or
 * by the JSON converter.
 */
package com.raldeto.Cricket13.skyblue_model.skyblue_request;

/** One requested URL; requestUrl "na" means still pending. */
public class SkyBlueReqDetail {
    private String requestId;
    private String requestName;
    private String requestUrl;
    private String userId;

    public SkyBlueReqDetail(String requestId, String requestName, String requestUrl, String userId) {
        this.requestId = requestId;
        this.requestName = requestName;
        this.requestUrl = requestUrl;
        this.userId = userId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestName() {
        return requestName;
    }

    /**
     * In the backend test, a newly added request comes back with the submitted link as its name
     * and "na" here.
     */
    public String getRequestUrl() {
        return requestUrl;
    }

    public String getUserId() {
        return userId;
    }
}
