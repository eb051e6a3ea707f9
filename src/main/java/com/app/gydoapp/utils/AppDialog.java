/*
 * Builds the app's dialogs. The two showAlertDialog overloads and the claim dialog inflate a
 * custom layout into an AlertDialog kept in the static alert field. showWebViewDialog shows a
 * separate full-screen Dialog with a WebView, and appInstalledOrNot checks whether a package is
 * installed. The three AlertDialog builders first dismiss any showing alert, so at most one of
 * them is visible and tracked at a time. Each is non-cancelable and closes only through its own
 * buttons, which dismiss it and then run the optional callback.
 */
package com.app.gydoapp.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.gydo.R;

public class AppDialog {

    /**
     * Shared by the three AlertDialog methods. Button handlers read this field when clicked, not
     * when the dialog is built, and it stays referenced after dismissal.
     */
    static AlertDialog alert;

    /**
     * Uses the one-button overload with a null callback, so OK only closes the dialog.
     */
    public static void showNetworkAlert(Activity activity) {
        showAlertDialog(activity,
                "Whoops!",
                "No Internet connection. Make sure Wi-Fi or cellular data is turned on, then try again.",null);
    }


    public static void showAlertDialog(Activity activity, String title, String msg, final AppListner.DialogCallback dialogCallback) {
        if(alert!=null && alert.isShowing())
            alert.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.view_alert_dialog, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        Button btnOk = view.findViewById(R.id.btnOk);
        Button btnCancel = view.findViewById(R.id.btnCancel);

        // In the one-button form Cancel is hidden, so onClickNegativeButton is never called from
        // here.
        btnCancel.setVisibility(View.GONE);
        tvMessage.setText(msg);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        btnOk.setOnClickListener(v -> {
            alert.dismiss();
            if (dialogCallback!=null){
                dialogCallback.onClickPositiveButton();
            }
        });

        builder.setInverseBackgroundForced(false);
        builder.setView(view);
        // Non-cancelable: back presses and outside touches leave the dialog open, so btnOk is the
        // only way out.
        alert = builder.setCancelable(false).create();
        // The animation style is written into the window attributes before show, so it applies to
        // the first appearance. The transparent background lets the inflated layout's own look
        // replace the default frame.
        WindowManager.LayoutParams wmlp = alert.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation; //set style for dialog
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alert.show();

    }

    /**
     * Shows a code field with btnCancel and btnClaimDrink. A non-empty code dismisses the dialog
     * and passes the EditText itself, not its text, to the callback.
     */
    public static void showClimMyDrinkAlertDialog(Activity activity, final AppListner.ClimDialogCallback dialogCallback) {
        if(alert!=null && alert.isShowing())
            alert.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dlg_claim_my_drink, null);
        EditText etCode = view.findViewById(R.id.etCode);

        view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            alert.dismiss();
            if (dialogCallback!=null){
                dialogCallback.onClickNegativeButton();
            }
        });

        view.findViewById(R.id.btnClaimDrink).setOnClickListener(v -> {
            // Only an empty field is rejected: a single space has length 1 and goes through to the
            // callback, so trimming or further validation is up to the caller.
            if (etCode.getText().toString().length()==0){
                // On empty input the dialog stays open, shows the error on the field and brings
                // the keyboard back to it.
                etCode.setError("Please enter Code");
                etCode.requestFocus();
                etCode.setFocusable(true);
                AppUtils.showSoftKeyword(etCode,activity);
            }else {
                AppUtils.hideSoftKeyword(activity);
                // The dialog is dismissed before the callback, so the caller may open another
                // dialog while it handles the code.
                alert.dismiss();
                if (dialogCallback!=null){
                    dialogCallback.onClickPositiveButton(etCode);
                }
            }

        });

        etCode.setText("");
        builder.setInverseBackgroundForced(false);
        builder.setView(view);
        alert = builder.setCancelable(false).create();
        WindowManager.LayoutParams wmlp = alert.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation; //set style for dialog
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alert.show();

    }

    /**
     * Two-button variant; like the one-button version it dismisses an already visible
     * dialog before replacing alert.
     */
    public static void showAlertDialog(Activity activity, String title, String msg, String btnName,String btnNameN, final AppListner.DialogCallback dialogCallback) {
        if(alert!=null && alert.isShowing())
            alert.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.view_alert_dialog, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        Button btnOk = view.findViewById(R.id.btnOk);
        Button btnCancel = view.findViewById(R.id.btnCancel);

        // Both buttons are shown and relabelled with btnName and btnNameN. OK maps to
        // onClickPositiveButton and Cancel to onClickNegativeButton, each after dismissing.
        btnCancel.setVisibility(View.VISIBLE);
        tvMessage.setText(msg);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        btnOk.setText(btnName);
        btnCancel.setText(btnNameN);
        btnOk.setOnClickListener(v -> {
            alert.dismiss();
            if (dialogCallback!=null){
                dialogCallback.onClickPositiveButton();
            }
        });

        btnCancel.setOnClickListener(v -> {
            alert.dismiss();
            if (dialogCallback!=null){
                dialogCallback.onClickNegativeButton();
            }
        });

        builder.setInverseBackgroundForced(false);
        builder.setView(view);
        alert = builder.setCancelable(false).create();
        WindowManager.LayoutParams wmlp = alert.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation; //set style for dialog
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alert.show();

    }

    /**
     * This dialog is not stored in alert, so it neither dismisses nor is dismissed by the other
     * dialogs; it closes through closeButton.
     */
    public static void showWebViewDialog(String urlString, final Context context) {
        final Dialog webDialog = new Dialog(context,R.style.FullScreenDialogFromBottomAnim);

        webDialog.setContentView(R.layout.dialog_webview);

        WebView webView = (WebView) webDialog.findViewById(R.id.webview);
        // JavaScript is on for every page loaded here, including pages reached by following links.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https URLs return false, so the WebView loads them in place; any other
                // scheme, such as tel: or mailto:, goes to the intent below.
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }
                // Non-network links are handed to an installed app, if any
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // Returns true so the WebView does not try to load the URL itself.
                return true;
            }
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.loadUrl(urlString);
        ImageView closeBtn=webDialog.findViewById(R.id.closeButton);
        closeBtn.setOnClickListener(v -> webDialog.dismiss());

        webDialog.show();

    }
    /**
     * uri is a package name: getPackageInfo succeeds when that package is installed, and
     * NameNotFoundException maps to false after its stack trace is logged.
     */
    public static boolean appInstalledOrNot(String uri, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            app_installed = false;
        }
        return app_installed;
    }
}
