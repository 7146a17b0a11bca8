/*
 * Starts SkyBluePlayerVideoActivity for a request that has a stream URL. Its name and URL go in a
 * bundle, and the URL is also set as the intent data. The position is fixed at 0, the image is
 * empty and no list is passed. Extension decoders are off and the ABR algorithm is "default".
 */
package app.cricket.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.raldeto.Cricket13.skyblue_activity.SkyBluePlayerVideoActivity;
import com.raldeto.Cricket13.skyblue_model.skyblue_request.SkyBlueReqDetail;

public class VideoClickListener implements View.OnClickListener {
    public final RequestAdapter adapter;

    public final SkyBlueReqDetail request;

    public VideoClickListener(RequestAdapter adapter, SkyBlueReqDetail request) {
        this.adapter = adapter;
        this.request = request;
    }

    @Override
    public void onClick(View view) {
        Boolean preferExtensionDecoders = Boolean.FALSE;
        Intent intent = new Intent(adapter.context, SkyBluePlayerVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("pos", 0);
        bundle.putString("img", "");
        bundle.putString("name", request.getRequestName());
        bundle.putString("URL", request.getRequestUrl());
        intent.putExtras(bundle);
        intent.putExtra("prefer_extension_decoders", preferExtensionDecoders);
        intent.putExtra("abr_algorithm", "default");
        // Uri.parse does not validate its input, so whatever string the request holds is passed
        // through.
        intent.setData(Uri.parse(request.getRequestUrl()));
        intent.setAction("com.google.android.exoplayer.demo.action.VIEW");
        adapter.context.startActivity(intent);
    }
}
