/*
 * Holds one article's four text fields. No constructor or setter sets them, so each getter returns
 * null until they are filled from outside.
 */
package com.raldeto.Cricket13.skyblue_model.newsClass;

/** One news item. */
public class ArticleClass {
    private String title;
    private String description;
    private String url;
    private String urlToImage;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlToImage() {
        return urlToImage;
    }
}
