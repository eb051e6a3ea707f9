/*
 * Holds one ProgressDialog and shows or dismisses it only when its current state calls for it. The
 * Activity constructor builds an indeterminate "Loading.." dialog without showing it, while the
 * three-argument constructor shows a titled dialog at once. hide() and setProgressDialog drop the
 * reference after dismissing a showing dialog, so later show calls do nothing until create or
 * setProgressDialog supplies a new one. dismiss() posts the dismissal to the UI thread and keeps
 * the reference.
 */
package com.app.gydoapp.custom;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class ProgressHelper {
    ProgressDialog mProgressDialog;
    private Activity mcontext;

    /**
     * Leaves the dialog null, so show and hide do nothing until create or setProgressDialog is
     * called.
     */
    public ProgressHelper() { }

    public ProgressHelper(Activity context) {
        mcontext = context;
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading..");
        mProgressDialog.setCancelable(false);

        // In the platform Dialog, passing true here turns cancelable back on, so with this order
        // the dialog can be cancelled by outside taps and the back button.
        mProgressDialog.setCanceledOnTouchOutside(true);
        mProgressDialog.setIndeterminate(true);
    }

    public ProgressHelper(Context context, String title, String message) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setTitle(title);
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public ProgressDialog getProgressDialog() {
        return mProgressDialog;
    }

    /**
     * hide() only clears the old dialog if it is showing; a hidden one is simply replaced.
     */
    public void setProgressDialog(ProgressDialog mProgressDialog) {
        hide();
        this.mProgressDialog = mProgressDialog;
    }

    public void show() {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            // Resets the message to the default on every show, replacing one set earlier.
            mProgressDialog.setMessage("Loading..");
            mProgressDialog.show();
        }
    }

    public void show(String msg) {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.setMessage(msg);
            mProgressDialog.show();
        }
    }

    /**
     * Dismisses any current dialog before creating and showing the new one.
     */
    public void create(Context context, String title, String message) {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = ProgressDialog.show(context, title, message);
    }

    public void hide() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            // Dropping the reference means this helper cannot show again until it is given a new
            // dialog.
            mProgressDialog = null;
        }
    }

    public void dismiss() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            // Posting through the Activity lets callers on background threads, such as network
            // callbacks, close the dialog.
            mcontext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Dismisses a still-showing dialog so it is not left over when the owner goes away.
     */
    public void onDestroy() {
        hide();
    }
}
