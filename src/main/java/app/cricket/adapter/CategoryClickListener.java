/*
 * Starts SkyBlueCricListActivity for the tapped category, passing its id as "Id" and its name as
 * "Name". The adapter is held only for its context, and the category is fixed when the listener is
 * created.
 */
package app.cricket.adapter;

import android.content.Intent;
import android.view.View;

import com.raldeto.Cricket13.skyblue_activity.SkyBlueCricListActivity;
import com.raldeto.Cricket13.skyblue_model.skyblue_categoty.SkyBlueListDetail;

public class CategoryClickListener implements View.OnClickListener {
    
    public final SkyBlueListAdapter adapter;

    public final SkyBlueListDetail category;

    public CategoryClickListener(SkyBlueListAdapter adapter, SkyBlueListDetail category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, SkyBlueCricListActivity.class);
        intent.putExtra("Id", category.getCatId());
        intent.putExtra("Name", category.getName());
        adapter.context.startActivity(intent);
      }
}
