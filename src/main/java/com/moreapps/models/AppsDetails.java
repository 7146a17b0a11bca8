/*
 * Holds one app entry as eight strings, set only through the constructor and returned unchanged by
 * the getters. Flags such as showAds and onOff stay raw text, and nothing is parsed or checked
 * here.
 */
package com.moreapps.models;

/** One app of the more-apps list. */
public class AppsDetails {
    private String id;
    private String appIcon;
    private String appName;
    private String appLink;
    private String showAds;
    private String category;
    private String openIn;
    private String onOff;

    /**
     * Every parameter is a String, so swapping two arguments still compiles; the order must match
     * the field order.
     */
    public AppsDetails(String id, String appIcon, String appName, String appLink, String showAds, String category, String openIn, String onOff) {
        this.id = id;
        this.appIcon = appIcon;
        this.appName = appName;
        this.appLink = appLink;
        this.showAds = showAds;
        this.category = category;
        this.openIn = openIn;
        this.onOff = onOff;
    }

    public String getId() {
        return id;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getShowAds() {
        return showAds;
    }

    public String getCategory() {
        return category;
    }

    public String getOpenIn() {
        return openIn;
    }

    public String getOnOff() {
        return onOff;
    }
}
