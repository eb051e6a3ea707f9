/*
 * Shows a long-duration Material Snackbar on parentLayout. It recolors the background to
 * headerColor and the message to white, finding the text through the library's snackbar_text view.
 */
package com.app.gydoapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.gydo.R;
import com.google.android.material.snackbar.Snackbar;

public class CommonUtils {

    public static void showSnackbar(Context context, View parentLayout, String str) {
        Snackbar snackbar = Snackbar.make(parentLayout, str, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(context, R.color.headerColor));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
