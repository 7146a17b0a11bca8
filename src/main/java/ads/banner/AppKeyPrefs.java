/*
 * Wraps the app's private shared preferences file and reads the stored app key, returning an empty
 * string when none was saved.
 */
package ads.banner;

import android.content.Context;
import android.content.SharedPreferences;

public class AppKeyPrefs {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public AppKeyPrefs(Context context) {
        preferences = context.getSharedPreferences("defaultsIdsPrefrence", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getAppKey() {
        return preferences.getString("app_key", "");
    }
}
