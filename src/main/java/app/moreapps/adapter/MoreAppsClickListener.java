package app.moreapps.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.StringHelper;

/**
 * Opens the tapped app's link; position must stay a valid index into adapter.apps.
 */
public class MoreAppsClickListener implements View.OnClickListener {
    public final int position;
    public final MoreAppsAdapter adapter;

    public MoreAppsClickListener(MoreAppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The market intent is prepared but never started; the app link is opened instead
        Uri uri = Uri.parse(StringHelper.builderOf("market://details?id=").append(adapter.context.getPackageName()).toString());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            // A missing handler for the app link is reported with a toast.
            adapter.context.startActivity(new Intent(
                    Intent.ACTION_VIEW, Uri.parse(adapter.apps.get(position).getAppLink())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.context, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
