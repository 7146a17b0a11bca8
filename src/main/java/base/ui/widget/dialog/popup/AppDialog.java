package base.ui.widget.dialog.popup;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Dialog with the theme it is given, used for the consent dialog.
 */
public class AppDialog extends AppCompatDialog {
    /**
     * theme is a style resource id; 0 uses the context's default dialog theme.
     */
    public AppDialog(Context context, int theme) {
        super(context, theme);
    }
}
