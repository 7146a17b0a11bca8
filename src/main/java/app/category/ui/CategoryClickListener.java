/*
 * On a tap, sends the app list at the row's bound position to the adapter's listener; binding sets
 * that listener before attaching this click handler.
 */
package app.category.ui;

import android.view.View;

import app.moreapps.data.AppsHolder;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.showApps(AppsHolder.appLists.get(position), adapter.theme);
    }
}
