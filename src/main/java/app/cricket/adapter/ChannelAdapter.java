/*
 * Lists channel entries with image, name and uploader, supports search by name through getFilter,
 * and gives each row a click listener. The full list is held in a static field, so every instance
 * shares the list from the most recent construction. listFiltered belongs to each instance and is
 * what the count, binding and click listeners index. Binding pulls a YouTube video id out of the
 * row's URL when it can and hands it, the position and the entry to a SearchResultClickListener;
 * each row's menu button opens a popup handled by PopupMenuItemListener.
 */
package app.cricket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringHelper;

import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueUrlDetail;

import androidx.appcompat.widget.PopupMenu;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import livethop.livecrickettv.thopguidej13.R;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public Context context;
    public static List<SkyBlueUrlDetail> channels;
    /**
     * Starts as the same list object as channels; publishResults replaces it with the filter's
     * result, and an empty query puts the full list back.
     */
    public List<SkyBlueUrlDetail> listFiltered;

    public ChannelAdapter(Context context, List<SkyBlueUrlDetail> channels) {
        this.context = context;
        ChannelAdapter.channels = channels;
        this.listFiltered = channels;
    }

    @Override
    public int getItemCount() {
        return listFiltered.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChannelHolder myHolder = (ChannelHolder) holder;
        final SkyBlueUrlDetail detail = listFiltered.get(position);
        final String channelUrl = detail.getChannelUrl();
        // Stays empty unless the URL yields an 11-character id, so a non-YouTube URL reaches the
        // click listener with an empty id.
        String videoId = "";
        if (detail.getChannelName() != null && !detail.getChannelName().equals("")) {
            myHolder.channelName.setText(detail.getChannelName());
        }
        Glide.with(context).load(detail.getChannelImage()).placeholder(R.drawable.skyblue_noimage).into(myHolder.channelImage);
        myHolder.channelName.setText(detail.getChannelName());
        // First and last name are appended with no separator, so "First" and "Last" show "By :
        // FirstLast".
        myHolder.uploadUser.setText(StringHelper.builderOf("By : ").append(detail.getFname()).append(detail.getLname()).toString());
        myHolder.channelName.setSelected(true);
        myHolder.uploadUser.setSelected(true);

        // Extract the 11-character YouTube video id from the URL
        if (channelUrl != null && channelUrl.trim().length() > 0 && channelUrl.startsWith("http")) {
            String expression = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
            CharSequence input = channelUrl;
            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(input);

            if (matcher.matches()) {
                String videoIdGroup = matcher.group(7);
                // Only 11-character captures are kept; otherwise videoId stays empty.
                if (videoIdGroup != null && videoIdGroup.length() == 11)
                    videoId = videoIdGroup;
            }
        }
        myHolder.itemView.setOnClickListener(new SearchResultClickListener(this, channelUrl, position, detail, videoId));
    }

    public boolean checkYoutubeLink(String url) {
        boolean valid = false;
        if (!url.isEmpty()) {
            if (url.matches("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+")) {
                valid = true;
            } else {
                valid = false;
            }
        }
        return valid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = StringHelper.inflateView(parent, R.layout.skyblue_subcategory_listitem, parent, false);
        return new ChannelHolder(v);
    }

    public class ChannelHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // Owning adapter, read by PopupMenuItemListener
        final ChannelAdapter adapter = ChannelAdapter.this;
        public String background, channelIdYt, channelNameYt;
        public TextView channelName;
        public ImageView channelImage;
        public TextView uploadUser;
        public LinearLayout menuButton;

        public ChannelHolder(View itemView) {
            super(itemView);
            uploadUser = itemView.findViewById(R.id.tv_upload_user);
            channelName = itemView.findViewById(R.id.tv_sub_cat_name);
            channelImage = itemView.findViewById(R.id.iv_sub_cat_img);
            menuButton = itemView.findViewById(R.id.imageButton);
            menuButton.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            PopupMenu popup = new PopupMenu(v.getContext(), v);

            popup.getMenuInflater().inflate(R.menu.skyblue_popup_menu, popup.getMenu());

            popup.setOnMenuItemClickListener(new PopupMenuItemListener(this));

            // Show the popup anchored to the row's menu button
            popup.show();
        }
    }

    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call. It reads the shared static channels list, so it
        // searches the list given to the most recently constructed adapter.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Matching is a case-insensitive substring test on the name, and an empty query
                // restores the full list. A null channel name throws.
                // The result is built in a local, so the shown list changes only in publishResults.
                List<SkyBlueUrlDetail> listFiltered;
                String charString = charSequence.toString();
                if (charString.isEmpty()) {
                    listFiltered = channels;
                } else {
                    List<SkyBlueUrlDetail> filteredList = new ArrayList<>();
                    for (SkyBlueUrlDetail detail : channels) {
                        if (detail.getChannelName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(detail);
                        }
                    }

                    listFiltered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = listFiltered;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping the list and then calling notifyDataSetChanged rebinds every row, so
                // the positions captured by click listeners are refreshed against the new filtered
                // list.
                listFiltered = (ArrayList<SkyBlueUrlDetail>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

}
