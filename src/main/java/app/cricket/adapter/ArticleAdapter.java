/*
 * Shows a list of news articles in a RecyclerView: onCreateViewHolder inflates a news row into an
 * ArticleHolder, and onBindViewHolder fills its title, description and image from the article at
 * that position. Both texts lose any trailing "| ESPNcricinfo.com" suffix before display. The
 * trimmed strings go to an ArticleClickListener, so the screen it opens shows the same text as the
 * row. The adapter keeps the list it was given rather than a copy, so changes to it show only
 * after the adapter is notified.
 */
package app.cricket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringHelper;

import com.bumptech.glide.Glide;

import com.raldeto.Cricket13.skyblue_model.newsClass.ArticleClass;

import java.util.List;

import livethop.livecrickettv.thopguidej13.R;

public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;


    public final List<ArticleClass> articles;

    public ArticleAdapter(Context context, List<ArticleClass> articles) {
        this.context = context;
        this.articles = articles;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ArticleHolder myHolder = (ArticleHolder) holder;
        final ArticleClass article = articles.get(position);
        String title;
        String description;

        // Everything from the suffix onward is dropped; for "Match report | ESPNcricinfo.com" the
        // text becomes "Match report " with its trailing space kept. A null description shows
        // empty.
        if (article.getDescription() != null && article.getDescription().contains("| ESPNcricinfo.com")) {
            description = article.getDescription().split("\\| ESPNcricinfo.com")[0];
            myHolder.descriptionView.setText(description);
        }else{
            description = article.getDescription();
            myHolder.descriptionView.setText(description);
        }
        // Unlike the description, the title is not null-checked, so an article with a null title
        // throws here. split takes a regex, hence the escaped bar, and [0] keeps the text before
        // the first occurrence.
        if (article.getTitle().contains("| ESPNcricinfo.com")) {
            title = article.getTitle().split("\\| ESPNcricinfo.com")[0];
            myHolder.titleView.setText(title);
        }else{
            title = article.getTitle();
            myHolder.titleView.setText(title);
        }
        // Load the article image with a placeholder drawable
        Glide.with(context).load(article.getUrlToImage()).placeholder(R.drawable.skyblue_noimage).into(myHolder.imageView);
        // A new listener is set on each bind, replacing the previous article's listener when the
        // holder is recycled.
        myHolder.itemView.setOnClickListener(new ArticleClickListener(this, article,title,description));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = StringHelper.inflateView(parent, R.layout.skyblue_listitem_news, parent, false);
          return new ArticleHolder(v);
    }

    /**
     * Looks up the three row views once, when the row is created, so binding only sets their
     * content.
     */
    public class ArticleHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView descriptionView;

        public ArticleHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.itm_image);
            titleView = itemView.findViewById(R.id.itm_title);
            descriptionView = itemView.findViewById(R.id.itm_descr);
        }
    }

}
