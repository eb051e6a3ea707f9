/*
 * Callback interfaces for the dialog helpers: DialogCallback serves both showAlertDialog
 * overloads, and ClimDialogCallback receives the claim dialog's code field.
 */
package com.app.gydoapp.utils;

import android.widget.EditText;

public class AppListner {

    public interface DialogCallback {
        void onClickPositiveButton();

        void onClickNegativeButton();
    }

    public interface ClimDialogCallback {
        void onClickPositiveButton(EditText etCode);

        void onClickNegativeButton();
    }

    public interface LoginCallback {
        void onLoginClick();

        void onNewLoginClick();
    }
}
