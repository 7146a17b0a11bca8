/*
 * Holds static UI and input helpers. The progress helpers share one static dialog: showProgress
 * replaces any current one, and hideProgress closes it and drops the reference. The field checks
 * trim text before testing it.
 */
package app.support;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Static helpers the screens share: connection check, one modal progress dialog, toasts and form
 * checks.
 */
public class AppUtils {

    // Static, because hideProgress takes no argument.
    public static ProgressDialog progressDialog;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network, as in airplane mode, counts as no connection.
        return info != null && info.isConnected();
    }

    public static void showProgress(Context context) {
        // Any earlier dialog is closed first, so at most one is open.
        hideProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        // The dialog cannot be cancelled, so only hideProgress closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The reference is cleared even when the dialog was already hidden, so its context is not
        // kept.
        progressDialog = null;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isFieldFilled(EditText editText) {
        // Blank input such as three spaces trims to empty and counts as not filled.
        return !editText.getText().toString().trim().isEmpty();
    }

    public static boolean isValidUrl(EditText editText) {
        // WEB_URL also accepts a bare host name with no scheme.
        return Patterns.WEB_URL.matcher(editText.getText().toString().trim()).matches();
    }
}
