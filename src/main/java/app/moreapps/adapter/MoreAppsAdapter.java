/*
 * Shows either apps from a supplied list or category names from AppsHolder in a RecyclerView, with
 * row layout and count chosen by layoutType. In "grid" and "linear" modes each row shows an app's
 * name and icon, styled by theme and optional override colors, and a tap goes to
 * MoreAppsClickListener. In "category" mode rows show AppsHolder.categoryNames entries with no
 * click handling.
 */
package app.moreapps.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.moreapps.models.AppsDetails;

import com.bumptech.glide.Glide;

import java.util.List;

import livethop.livecrickettv.thopguidej13.R;

import app.moreapps.data.AppsHolder;
import app.util.StringHelper;

public class MoreAppsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<AppsDetails> apps;
    public String layoutType = "";
    public String theme = "";
    /**
     * Zero means no override, and bind falls back to black for the light theme or white otherwise,
     * so a color whose int value is 0 (fully transparent black) cannot be passed as an override.
     */
    public int titleTextColor=0;
    /**
     * Null keeps the layout's own background; because the constructor nulls it, it takes effect
     * only if this public field is assigned after construction.
     */
    public Drawable overlayBackground=null;
    /**
     * Also colors the category names in "category" mode, where titleTextColor is not used.
     */
    public int installTextColor=0;
    public Drawable cardBackground=null;
    public Drawable adBackground=null;
    public MoreAppsAdapter(Context context, List<AppsDetails> apps, String layoutType, String theme,
                           int titleTextColor, Drawable overlayBackground,
                           int installTextColor, Drawable adBackground,
                           Drawable cardBackground) {
        this.context = context;
        this.apps = apps;
        this.layoutType = layoutType;
        this.theme = theme;
        this.titleTextColor=titleTextColor;
        // The passed drawables are discarded; the default backgrounds are used
        this.overlayBackground=overlayBackground=null;
        this.installTextColor=installTextColor;
        this.cardBackground=cardBackground=null;
        this.adBackground=adBackground=null;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder class serves all three layouts, so findViewById leaves a field null whenever
        // its id is absent from the chosen layout.
        View layoutView = null;
        if (layoutType.equals("grid") ) {
            layoutView = StringHelper.inflateView(parent,R.layout.item_moreapps_main,parent,false);
        } else if (layoutType.equals("linear")) {
            layoutView = StringHelper.inflateView(parent,R.layout.item_moreapps_main2,parent,false);
        } else if (layoutType.equals("category")) {
            layoutView = StringHelper.inflateView(parent,R.layout.item_category_moreapps,parent,false);
        }
        return new MoreAppsViewHolder(layoutView);
    }

    @Override
    public int getItemCount() {
        // Only "category" counts AppsHolder.categoryNames; grid, linear and any other value count
        // apps, e.g. 5 apps and 3 categories give 3 rows in category mode.
        if (layoutType.equals("grid") ) {
            return apps.size();
        } else if (layoutType.equals("linear")) {
            return apps.size();
        } else if (layoutType.equals("category")) {
            return AppsHolder.categoryNames.size();
        }
        return  apps.size();
    }

    public class MoreAppsViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public FrameLayout colorFrame;
        public TextView nameText, installText, categoryText,adText;

        public MoreAppsViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.appimage);
            colorFrame = itemView.findViewById(R.id.fl_color);
            nameText = itemView.findViewById(R.id.tvname);
            installText = itemView.findViewById(R.id.tv_install);
            categoryText = itemView.findViewById(R.id.tv_catName);
            adText = itemView.findViewById(R.id.tv_ad_moreapps);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoreAppsAdapter.MoreAppsViewHolder viewHolder = (MoreAppsAdapter.MoreAppsViewHolder) holder;
        // These rows use nameText, installText, colorFrame and icon, plus adText only when
        // adBackground is set, so both row layouts must contain those ids.
        if (layoutType.equals("grid") || layoutType.equals("linear")) {
            // Exactly "light" picks the light defaults; any other theme takes the else branch with
            // white text and the dark card background.
            if (theme.equals("light")) {

                if (titleTextColor!=0)
                    viewHolder.nameText.setTextColor(titleTextColor);
                else
                    StringHelper.setTextColorFromRes(context, R.color.black, viewHolder.nameText);

                if (installTextColor!=0)
                    viewHolder.installText.setTextColor(installTextColor);
                else
                    StringHelper.setTextColorFromRes(context, R.color.black, viewHolder.installText);

                if (overlayBackground!=null)
                viewHolder.installText.setBackground(overlayBackground);

                if (adBackground!=null)
                    viewHolder.adText.setBackground(adBackground);

                if (cardBackground!=null)
                    viewHolder.colorFrame.setBackground(cardBackground);
                else
                viewHolder.colorFrame.setBackground(context.getResources().getDrawable(R.drawable.bg_moreapps_light));

            } else {
                if (titleTextColor!=0)
                    viewHolder.nameText.setTextColor(titleTextColor);
                else
                    StringHelper.setTextColorFromRes(context, R.color.white, viewHolder.nameText);

                if (installTextColor!=0)
                    viewHolder.installText.setTextColor(installTextColor);
                else
                    StringHelper.setTextColorFromRes(context, R.color.white, viewHolder.installText);

                if (overlayBackground!=null)
                    viewHolder.installText.setBackground(overlayBackground);

                if (adBackground!=null)
                    viewHolder.adText.setBackground(adBackground);

                if (cardBackground!=null)
                    viewHolder.colorFrame.setBackground(cardBackground);

                else
                    viewHolder.colorFrame.setBackground(context.getResources().getDrawable(R.drawable.bg_moreapps_dark));

            }
            viewHolder.nameText.setText(apps.get(position).getAppName());
            // Selecting the view lets a TextView set to marquee ellipsizing scroll long names.
            viewHolder.nameText.setSelected(true);
            // Glide loads the value from getAppIcon asynchronously and shows bg_btn_moreapps until
            // it finishes.
            Glide.with(context).load(apps.get(position).getAppIcon()).placeholder(R.drawable.bg_btn_moreapps)
                    .into(viewHolder.icon);

            // The listener captures position at bind time, and a rebind replaces it, so a tap
            // opens the app currently shown in that row.
            viewHolder.itemView.setOnClickListener(new MoreAppsClickListener(this, position));
        } else if (layoutType.equals("category")) {

            // Category rows take their text color from installTextColor and always set the theme's
            // card background, since cardBackground is not consulted here.
            if (theme.equals("light")) {
                if (installTextColor!=0)
                    viewHolder.categoryText.setTextColor(installTextColor);
                else
                    StringHelper.setTextColorFromRes(context, R.color.black, viewHolder.categoryText);
                viewHolder.colorFrame.setBackground(context.getResources().getDrawable(R.drawable.bg_moreapps_light));
            } else {
                if (installTextColor!=0)
                    viewHolder.categoryText.setTextColor(installTextColor);
                else
                    StringHelper.setTextColorFromRes(context, R.color.white, viewHolder.categoryText);
                viewHolder.colorFrame.setBackground(context.getResources().getDrawable(R.drawable.bg_moreapps_dark));
            }

            if (overlayBackground!=null)
                viewHolder.categoryText.setBackground(overlayBackground);

            // Rows here read AppsHolder.categoryNames and ignore apps.
            viewHolder.categoryText.setText(AppsHolder.categoryNames.get(position));
            viewHolder.categoryText.setSelected(true);
        }
    }
}
