/*
 * Opens MoreAppsActivity from the holder's context when the see-more text is tapped; the holder is
 * used only for that context.
 */
package app.moreapps.ui;

import android.content.Intent;
import android.view.View;

import com.moreapps.activity.MoreAppsActivity;

public class SeeMoreClickListener implements View.OnClickListener{
    public final MoreAppsView holder;

    public SeeMoreClickListener(MoreAppsView holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.context, MoreAppsActivity.class);
        holder.context.startActivity(intent);
    }
}
