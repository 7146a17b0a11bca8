package ads.mediation;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the ad settings that RegistrationActivity writes to "defaultsIdsPrefrence" and keeps the
 * consent choice there. Defaults match the values written there.
 */
public class AdPlanner {
    public final SharedPreferences preferences;

    public AdPlanner(Context context) {
        // The file name must match the writer's exactly, spelling included.
        preferences = context.getSharedPreferences("defaultsIdsPrefrence", Context.MODE_PRIVATE);
    }

    // Plan D is the fourth of the ad1..ad5 switches; "1" turns every ad off.
    public boolean planD() {
        return "1".equals(preferences.getString("ad4", "0"));
    }

    public boolean isMediationActive() {
        return preferences.getBoolean("mediation_status", false);
    }

    public boolean showLoading() {
        // Absent keys default to true here and in allowAccess.
        return preferences.getBoolean("show_loading", true);
    }

    public boolean allowAccess() {
        return preferences.getBoolean("allow_access", true);
    }

    /**
     * False until setConsent has run once, whatever was chosen.
     */
    public boolean isConsentShown() {
        return preferences.getBoolean("consent_shown", false);
    }

    public void setConsent(boolean accepted) {
        // One editor writes both keys. apply saves in the background, but later reads see the new
        // values at once.
        preferences.edit().putBoolean("consent_shown", true).putBoolean("consent_accepted", accepted).apply();
    }

    public String extraPara1() {
        return preferences.getString("extraPara1", "1");
    }

    // A MoPub unit is used when its id is set; "na" marks an unset id, as the is_* defaults show.
    public boolean showmpInter1() {
        return !"na".equals(mpInterId1());
    }

    public boolean showmpInter2() {
        return !"na".equals(mpInterId2());
    }

    public boolean showmpBanner() {
        return !"na".equals(adId("mp_banner"));
    }

    public String mpInterId1() {
        return adId("mp_inter1");
    }

    public String mpInterId2() {
        return adId("mp_inter2");
    }

    /**
     * Missing keys return "na", which the showmp checks treat as unset.
     */
    public String adId(String key) {
        return preferences.getString(key, "na");
    }
}
