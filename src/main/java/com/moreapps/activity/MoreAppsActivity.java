package com.moreapps.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.moreapps.models.AppsDetails;

import java.util.ArrayList;

import app.category.api.AppsCallback;
import app.category.ui.CategoryAdapter;
import app.moreapps.data.AppsHolder;
import app.moreapps.adapter.MoreAppsAdapter;

import livethop.livecrickettv.thopguidej13.R;

/**
 * "See more" screen of the more-apps strip: the categories held in AppsHolder and, below them, the
 * apps of the tapped category (the first one at start); tapping an app opens its link.
 */
public class MoreAppsActivity extends AppCompatActivity implements AppsCallback {

    public RecyclerView appsRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);

        // The strip records whether it was shown in the light theme.
        String theme = AppsHolder.isLightTheme ? "light" : "dark";

        appsRecycler = findViewById(R.id.rv_more_apps);
        // Stays empty until showApps sets an adapter.
        appsRecycler.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView categoryRecycler = findViewById(R.id.rv_more_categories);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Passes this activity, which implements AppsCallback, so a tapped category can reach
        // showApps.
        categoryRecycler.setAdapter(new CategoryAdapter(this, AppsHolder.categoryNames, theme));
    }

    @Override
    public void showApps(ArrayList<AppsDetails> appsDetails, String theme) {
        // Builds a new adapter per call; the zeros and nulls give the theme's default colours and
        // backgrounds.
        appsRecycler.setAdapter(new MoreAppsAdapter(this, appsDetails, "linear", theme, 0, null, 0, null, null));
    }
}
