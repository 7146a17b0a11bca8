/*
 * Lists user stream requests, showing a pending icon when a request's URL is the string "na" and a
 * play icon otherwise, and attaching PendingClickListener or VideoClickListener to match. Both
 * lists are static, so all instances share the list from the latest construction. Each bind also
 * rebuilds playableRequests from scratch as copies of every request with a real URL, so it covers
 * the whole list and not just the bound row.
 */
package app.cricket.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringHelper;

import com.raldeto.Cricket13.skyblue_model.skyblue_request.SkyBlueReqDetail;

import java.util.ArrayList;
import java.util.List;

import livethop.livecrickettv.thopguidej13.R;

public class RequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public static List<SkyBlueReqDetail> requests;
    /**
     * Built only inside onBindViewHolder, so it stays null until the first row is bound.
     */
    public static List<SkyBlueReqDetail> playableRequests;

    public RequestAdapter(Context context, List<SkyBlueReqDetail> requests) {
        this.context = context;
        RequestAdapter.requests = requests;
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RequestHolder myHolder = (RequestHolder) holder;
        final SkyBlueReqDetail request = requests.get(position);
        myHolder.titleView.setSelected(true);

        if (request.getRequestName() != null && !request.getRequestName().equals("")) {
            myHolder.titleView.setText(request.getRequestName());
        }
        // "na" marks a request that has no stream URL yet
        if (request.getRequestUrl().equals("na")) {
            myHolder.statusImage.setImageResource(R.drawable.skyblue_ic_pending);
        } else {
            myHolder.statusImage.setImageResource(R.drawable.skyblue_ic_play);
        }
        myHolder.titleView.setText(request.getRequestName());
        Log.e("name", "onBindViewHolder: "+request.getRequestName() );
        playableRequests = new ArrayList<>();
        // For request URLs "na", "u1", "na", "u2" this yields copies of the second and fourth, in
        // order; a null URL anywhere in the list throws.
        for (int i = 0; i < requests.size(); i++) {
            if (!requests.get(i).getRequestUrl().equals("na")) {
                playableRequests.add(new SkyBlueReqDetail(requests.get(i).getRequestId(), requests.get(i).getRequestName(), requests.get(i).getRequestUrl(), requests.get(i).getUserId()));
            }
        }

        // The same "na" test picks the listener, so the icon and the tap action always agree.
        if (request.getRequestUrl().equals("na")) {
            myHolder.itemView.setOnClickListener(new PendingClickListener(this));
        } else {
            myHolder.itemView.setOnClickListener(new VideoClickListener(this, request));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = StringHelper.inflateView(parent,R.layout.skyblue_item_request, parent, false);

        return new RequestHolder(v);
    }

    public class RequestHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView statusImage;

        public RequestHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_small);
            statusImage = itemView.findViewById(R.id.image_status);

        }
    }
}
