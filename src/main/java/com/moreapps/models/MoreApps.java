/*
 * Holds the success code and app list of one answer. Nothing here sets the fields, so both stay
 * null until filled from outside.
 */
package com.moreapps.models;

import java.util.List;

/** Answer of the more-apps "CategoryDetails" call. */
public class MoreApps {
    /**
     * A boxed Integer can be null, and unboxing it then throws.
     */
    private Integer success;
    private List<AppsDetails> appsDetailsList;

    public Integer getSuccess() {
        return success;
    }

    public List<AppsDetails> getAppsDetailsList() {
        return appsDetailsList;
    }
}
