/*
 * Binds a list of SkyBlueListDetail records to RecyclerView rows, each showing a name and a
 * Glide-loaded image. The caller keeps the list and the GridLayoutManager, and the adapter reads
 * both on every call, so changes show once the adapter is notified. The grid's span count picks
 * the view type. A tap on a row goes to a CategoryClickListener built with this adapter and that
 * row's record.
 */
package app.cricket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.raldeto.Cricket13.skyblue_model.skyblue_categoty.SkyBlueListDetail;

import java.util.List;

import app.util.StringHelper;
import livethop.livecrickettv.thopguidej13.R;

public class SkyBlueListAdapter extends RecyclerView.Adapter {

    public List<SkyBlueListDetail> items;
    public Context context;
    public GridLayoutManager gridLayoutManager;

    public SkyBlueListAdapter(Context context, List<SkyBlueListDetail> items, GridLayoutManager gridLayoutManager) {
        this.context = context;
        this.items = items;
        this.gridLayoutManager = gridLayoutManager;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The view type depends only on the grid's span count, so every row in one pass gets the same
        // type, never a per-position type.
        if(gridLayoutManager.getSpanCount()==1)
        {
            return 2;
        }else
        {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only returns SkyBlueViewHolder instances.
        SkyBlueViewHolder skyBlueViewHolder = (SkyBlueViewHolder) holder;
        SkyBlueListDetail model = items.get(position);
        skyBlueViewHolder.title.setText(model.getName());

        // setSelected(true) is what starts a marquee scroll when the title uses marquee
        // ellipsizing.
        skyBlueViewHolder.title.setSelected(true);
        // The placeholder shows until the image arrives, and a recycled holder gets a new load
        // into the same ImageView.
        Glide.with(context).load(model.getImage()).placeholder(R.drawable.skyblue_noimage).into(skyBlueViewHolder.thumbnail);
        // A new listener is set on each bind, so a recycled row reports its current record and not
        // the one it showed before.
        skyBlueViewHolder.itemView.setOnClickListener(new CategoryClickListener(SkyBlueListAdapter.this,model));

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Both view types inflate skyblue_list_item, so type 1 and type 2 rows share one layout.
        if (viewType == 2) {
            view = StringHelper.inflateView(parent, R.layout.skyblue_list_item, parent, false);
        } else {
            view = StringHelper.inflateView(parent, R.layout.skyblue_list_item, parent, false);
        }
        return new SkyBlueViewHolder(view);

    }

    public class SkyBlueViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView thumbnail;

        public SkyBlueViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.iv_cat_img);
            title = v.findViewById(R.id.tv_catName);

        }
    }

}
