/*
 * Static store shared by the adapters, where categoryNames[i] names the app list held at
 * appLists[i].
 */
package app.moreapps.data;

import com.moreapps.models.AppsDetails;

import java.util.ArrayList;

public class AppsHolder {
    public static ArrayList<String> categoryNames = new ArrayList<>();
    public static ArrayList<ArrayList<AppsDetails>> appLists = new ArrayList<ArrayList<AppsDetails>>();
    public static Boolean isLightTheme = true;



}
