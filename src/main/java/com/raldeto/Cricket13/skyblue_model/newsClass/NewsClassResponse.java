package com.raldeto.Cricket13.skyblue_model.newsClass;

import java.util.List;

/** Answer of the news "articles" call; status "ok" on success. */
public class NewsClassResponse {
    private String status;
    private List<ArticleClass> articles;

    /**
     * May be null, so compare from the "ok" side.
     */
    public String getStatus() {
        return status;
    }

    public List<ArticleClass> getArticles() {
        return articles;
    }
}
