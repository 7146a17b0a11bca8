/*
 * Shows a short "Request is Pending." toast through the adapter's context when a request row is
 * tapped.
 */
package app.cricket.adapter;

import android.view.View;
import android.widget.Toast;

public class PendingClickListener implements View.OnClickListener {
    public final RequestAdapter adapter;

    public PendingClickListener(RequestAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(adapter.context, "Request is Pending.", Toast.LENGTH_SHORT).show();
    }
    
}
