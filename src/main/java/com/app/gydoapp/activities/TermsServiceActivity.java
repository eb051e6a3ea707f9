/*
 * Shows the terms of service layout, whose back icon runs the usual back handling.
 */
package com.app.gydoapp.activities;

import android.os.Bundle;

import com.app.gydo.R;

public class TermsServiceActivity extends AppBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_service);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
    }
}
