/*
 * Receives a selected category's app list together with the theme string.
 */
package app.category.api;

import com.moreapps.models.AppsDetails;

import java.util.ArrayList;

public interface AppsCallback {

    void showApps(ArrayList<AppsDetails> appsDetails, String theme);
}
