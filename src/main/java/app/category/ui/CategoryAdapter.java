/*
 * Lists category names in a RecyclerView and routes category selections to the hosting context,
 * which must implement AppsCallback or the cast in binding fails. Each row's title comes from
 * AppsHolder.categoryNames at its position. A tap sends the matching AppsHolder.appLists entry
 * through CategoryClickListener, and the first bind also sends entry 0 so apps show before any
 * tap.
 */
package app.category.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import livethop.livecrickettv.thopguidej13.R;

import app.category.api.AppsCallback;
import app.moreapps.data.AppsHolder;
import app.util.StringHelper;

public class CategoryAdapter extends RecyclerView.Adapter {
    public AppsCallback listener;
    public Context context;
    public String theme="";
    public List<String> items;


    public CategoryAdapter(Context context, List<String> items, String theme) {
        this.context = context;
        this.items = items;
        this.theme=theme;
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = StringHelper.inflateView(parent,R.layout.item_category_moreapps,parent,false);
        return new CategoryAdapter.CategoryViewHolder(layoutView);
    }



    @Override
    public int getItemCount() {
        // The count comes from items, but binding reads AppsHolder.categoryNames and appLists by
        // position, so both must hold at least items.size() entries.
        return items.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_catName);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryAdapter.CategoryViewHolder viewHolder = (CategoryAdapter.CategoryViewHolder) holder;
        // listener is null only until the first bind sets it just below, so this flag is true for
        // exactly one call.
        boolean firstBind = listener == null;
        listener = (AppsCallback) context;
        // Any theme other than exactly "light", such as "dark" or "", gets white titles.
        if(theme.equals("light")){
            StringHelper.setTextColorFromRes(context, R.color.black, viewHolder.title);
        }else {
            StringHelper.setTextColorFromRes(context, R.color.white, viewHolder.title);

        }
        viewHolder.title.setText(AppsHolder.categoryNames.get(position));
        viewHolder.title.setSelected(true);
       // The first bind pushes the first category's apps to the callback; later binds (scrolling)
       // leave the shown list alone.
       if (firstBind) listener.showApps(AppsHolder.appLists.get(0),theme);


        viewHolder.itemView.setOnClickListener(new CategoryClickListener(this,position));
    }


}
