/*
 * Opens the article detail screen when a news row is tapped, starting SkyBlueDescriptionActivity
 * through the adapter's context. The url and image come straight from the article. The title and
 * description are the suffix-trimmed strings ArticleAdapter computed at bind time, so they can
 * differ from the article's own fields.
 */
package app.cricket.adapter;

import android.content.Intent;
import android.view.View;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueDescriptionActivity;
import com.raldeto.Cricket13.skyblue_model.newsClass.ArticleClass;

public class ArticleClickListener implements View.OnClickListener {
    public final ArticleAdapter adapter;

    public final ArticleClass article;
    public final String title;
    public final String description;

    public ArticleClickListener(ArticleAdapter adapter, ArticleClass article, String title, String description) {
        this.adapter = adapter;
        this.article = article;
        this.title = title;
        this.description = description;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, SkyBlueDescriptionActivity.class);
        i.putExtra("url", article.getUrl());
        i.putExtra("title", title);
        i.putExtra("image", article.getUrlToImage());
        i.putExtra("descr", description);
        adapter.context.startActivity(i);
    }
    
}
