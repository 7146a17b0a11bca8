package com.raldeto.Cricket13.skyblue_activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import livethop.livecrickettv.thopguidej13.R;

/**
 * Shown instead of the start screen when access is not allowed and the install is not valid: it
 * only says that the app cannot be used.
 */
public class SkyBlueWarningActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets only the layout; no button or check runs here, so leaving is up to the system.
        setContentView(R.layout.skyblue_warning_activity);
    }
}
