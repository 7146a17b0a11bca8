/*
 * ListView adapter that shows the channels list as rows of name and URL. Tapping a URL that looks
 * like a YouTube link opens the YouTube player with the id extracted during binding; any other URL
 * opens the video player with the whole list and the row's position. The delete icon hands off to
 * DeleteButtonListener, and the delete dialog listeners work through this adapter's deleteDialog,
 * database and channels fields.
 */
package app.cricket.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeto.Cricket13.skyblue_activity.SkyBluePlayerVideoActivity;
import com.raldeto.Cricket13.skyblue_activity.SkyBlueYoutubeSteamingActivity;
import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueUrlDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import livethop.livecrickettv.thopguidej13.R;

import app.support.ChannelDatabaseHelper;

public class ChannelArrayAdapter extends ArrayAdapter<SkyBlueUrlDetail> {
    public Context context;
    /**
     * The same list is handed to ArrayAdapter, so removing an element here changes the rows shown
     * after notifyDataSetChanged.
     */
    public List<SkyBlueUrlDetail> channels;
    /**
     * Set by DeleteButtonListener on each delete click and dismissed by the cancel and confirm
     * listeners.
     */
    public Dialog deleteDialog;
    /**
     * Replaced on every getView call; DeleteConfirmClickListener writes through it.
     */
    public ChannelDatabaseHelper database;


    public ChannelArrayAdapter(Context context, List<SkyBlueUrlDetail> channels) {
        super(context, R.layout.skyblue_list_item_channel, channels);
        this.context = context;
        this.channels = channels;

    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        @SuppressLint("ViewHolder") LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on each call and the recycled view argument is not used.
        @SuppressLint("ViewHolder") View rowView = inflater.inflate(
                R.layout.skyblue_list_item_channel, null, true);
        final TextView channelUrlText = rowView.findViewById(R.id.txt_videoURL);
        TextView txt_videoName = rowView.findViewById(R.id.txt_videoName);
        ImageView btnDelete = rowView.findViewById(R.id.img_delete);

        final SkyBlueUrlDetail detail = channels.get(position);

        txt_videoName.setText(detail.getChannelName());
        channelUrlText.setText(detail.getChannelUrl());
        channelUrlText.setSelected(true);


        // A new helper is created for every bound row and overwrites the shared field.
        database = new ChannelDatabaseHelper(context);
        // extracts the 11-character YouTube video id from the channel URL
        String youtubeId = "";
        // Only non-blank URLs beginning with http are parsed; any other URL leaves the id empty.
        if (detail.getChannelUrl() != null && detail.getChannelUrl().trim().length() > 0 && detail.getChannelUrl().startsWith("http")) {
            String subject = detail.getChannelUrl();
            String regex = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
            Pattern compiledPattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher matcher = compiledPattern.matcher(subject);
            if (matcher.matches()) {
                String encodeId = matcher.group(7);
                // Ids of any other length are dropped and the id stays empty.
                if (encodeId != null && encodeId.length() == 11) {
                    youtubeId = encodeId;
                }
            }
        }
        // Copied to a final local so the anonymous click listener can capture it.
        final String rowYoutubeId = youtubeId;


        channelUrlText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isYoutubeLink = !detail.getChannelUrl().isEmpty() && detail.getChannelUrl().matches("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+");
                if (isYoutubeLink) {
                    Intent intentYoutube = new Intent(context, SkyBlueYoutubeSteamingActivity.class);
                    intentYoutube.putExtra("name", "");
                    intentYoutube.putExtra("v_id", rowYoutubeId);
                    context.startActivity(intentYoutube);
                } else {


                    String urlString = detail.getChannelUrl();
                    Boolean preferExtensionDecoders = Boolean.FALSE;


                    Intent intent = new Intent(context, SkyBluePlayerVideoActivity.class);


                    Bundle b = new Bundle();
                    b.putInt("pos", position);
                    b.putString("img", "");
                    b.putString("name", detail.getChannelName());
                    b.putInt("selected_position", position);
                    // The cast throws ClassCastException if the adapter was built with a List that
                    // is not an ArrayList.
                    b.putParcelableArrayList("mylist", (ArrayList<? extends Parcelable>) channels);
                    intent.putExtras(b);

                    intent.putExtra("prefer_extension_decoders", preferExtensionDecoders);
                    String abrAlgorithm = "default";
                    intent.putExtra("abr_algorithm", abrAlgorithm);
                    intent.setData(Uri.parse(urlString));
                    intent.setAction(
                            "com.google.android.exoplayer.demo.action.VIEW");

                    context.startActivity(intent);
                }


            }
        });


        // The position is fixed at bind time and is the index the confirm listener removes from
        // channels.
        btnDelete.setOnClickListener(new DeleteButtonListener(this, detail, position));

        return rowView;
    }
}
