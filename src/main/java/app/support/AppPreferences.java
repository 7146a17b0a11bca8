/*
 * Wraps one SharedPreferences file, held in a static field shared by every instance, to store a
 * registration id string and a boolean screen flag.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    public static SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public AppPreferences(Context context){
        // Only the first instance opens the file, and later instances reuse it whatever context
        // they pass.
        if (prefs == null) {
            prefs = context.getSharedPreferences("TVAppTwo", Context.MODE_PRIVATE);
        }
        editor = prefs.edit();

    }

    public String getToken() {
        if (prefs != null){
            return prefs.getString("regId", "");
        }else {
            return "";
        }
    }

    public void setRegId(String regId) {
        if (prefs != null){
            editor = prefs.edit();
        // An empty id is not stored, so the old value stays, though apply still runs.
        if (!regId.equals(""))
                editor.putString("regId", regId);            //Update Key-Value

               editor.apply();
        }
    }

    public void setScreenEnabled(boolean isEnabled) {
        if (prefs != null){
            editor.putBoolean("Screen", isEnabled);
            editor.apply();
        }
    }

    public boolean isScreen() {
        return prefs.getBoolean("Screen", false);
    }

}
