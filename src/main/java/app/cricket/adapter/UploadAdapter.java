/*
 * Lists uploaded channels with name, uploader and image, and gives each row two entry points.
 * Tapping the row triggers a ChannelClickListener built with the bound URL, position, entry and
 * any extracted YouTube video id. The row's menu button opens a popup whose edit item is handled
 * by ReportMenuListener. That listener writes selectedPosition just before reading the chosen
 * upload, and holders reach uploads and selectedPosition through their adapter field.
 */
package app.cricket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringHelper;

import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueUrlDetail;

import androidx.appcompat.widget.PopupMenu;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import livethop.livecrickettv.thopguidej13.R;

public class UploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Kept as given and indexed both at bind time and later by ReportMenuListener, so it must
     * still hold the displayed rows when a menu item is chosen.
     */
    public List<SkyBlueUrlDetail> uploads;
    public int selectedPosition;

    public UploadAdapter(Context context, List<SkyBlueUrlDetail> uploads) {
        super();
        this.context = context;
        this.uploads = uploads;
    }

    @Override
    public int getItemCount() {
        return uploads.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        UploadHolder myHolder = (UploadHolder) holder;
        SkyBlueUrlDetail detail = uploads.get(position);

        myHolder.channelNameView.setText(detail.getChannelName());
        // First and last name are joined with no space, as in ChannelAdapter, so "First" and
        // "Last" show "Uploaded By : FirstLast".
        myHolder.uploadUserView.setText(StringHelper.builderOf("Uploaded By : ").append(detail.getFname()).append(detail.getLname()).toString());

        myHolder.channelNameView.setSelected(true);
        myHolder.uploadUserView.setSelected(true);

        Glide.with(context).load(detail.getChannelImage()).placeholder(R.drawable.skyblue_noimage).into(myHolder.channelImageView);
        // A null URL skips extraction and is passed on to the click listener as null.
        String streamUrl = detail.getChannelUrl();
        String videoId = "";
        // Extract the 11-character YouTube video id from the URL
        if (streamUrl != null && streamUrl.trim().length() > 0 && streamUrl.startsWith("http")) {
            // Same extraction as ChannelAdapter: group 7 must be exactly 11 characters, otherwise
            // videoId stays empty.
            String expression = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
            CharSequence input = streamUrl;
            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(input);

            if (matcher.matches()) {
                String videoIdGroup = matcher.group(7);
                if (videoIdGroup != null && videoIdGroup.length() == 11)
                    videoId = videoIdGroup;
            }
        }

        // The bound position, URL and video id are captured at bind time.
        myHolder.itemView.setOnClickListener(new ChannelClickListener(this, streamUrl, position, detail, videoId));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = StringHelper.inflateView(parent, R.layout.skyblue_subcategory_listitem, parent, false);
        // The adapter's context is handed to the holder, and ReportMenuListener uses it to start
        // its activity.
        return new UploadHolder(v, context);
    }

    /**
     * Looks up the row views once and listens for taps on the menu button.
     */
    public class UploadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // Owning adapter, read by ReportMenuListener
        final UploadAdapter adapter = UploadAdapter.this;
        /**
         * Filled by ReportMenuListener from the chosen upload just before it starts the report
         * screen.
         */
        public String uploadUser, channelName, channelId;
        public TextView channelNameView;
        public TextView uploadUserView;
        public Context context;
        public ImageView channelImageView;

        public LinearLayout menuButton;

        public UploadHolder(View itemView, Context context) {
            super(itemView);

            this.context = context;
            channelNameView = itemView.findViewById(R.id.tv_sub_cat_name);
            uploadUserView = itemView.findViewById(R.id.tv_upload_user);
            channelImageView = itemView.findViewById(R.id.iv_sub_cat_img);

            menuButton = itemView.findViewById(R.id.imageButton);
            menuButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A new popup is built on each tap and anchored to the tapped menu button.
            PopupMenu popup = new PopupMenu(v.getContext(), v);

            popup.getMenuInflater().inflate(R.menu.skyblue_popup_menu, popup.getMenu());

            popup.setOnMenuItemClickListener(new ReportMenuListener(this));

            // Show the popup anchored to the row's menu button
            popup.show();
        }
    }
}
