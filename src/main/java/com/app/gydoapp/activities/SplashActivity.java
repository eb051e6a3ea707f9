/*
 * Shows a full-screen splash and then routes the user to the home screen, either directly or after
 * a birth date prompt. A view intent with host "success" sends a logged-in user straight to
 * HomeActivity and skips the rest of onCreate. Otherwise onCreate starts a Branch session, logs
 * signing-key hashes and requests the Firebase instance token, and the Branch callback passes a
 * referral code to initNavigate. initNavigate posts a delayed step on the shared handler. That
 * step opens HomeActivity for a logged-in user or shows the birth date dialog, whose two buttons
 * both end in launchHomeScreen, and onDestroy clears any step still pending.
 */
package com.app.gydoapp.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.app.gydo.R;
import com.app.gydoapp.utils.AppConstatns;
import com.app.gydoapp.utils.Debug;
import com.app.gydoapp.utils.FirebaseEventHelper;
import com.google.firebase.iid.FirebaseInstanceId;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppBaseActivity implements DatePickerDialog.OnDateSetListener, DialogInterface.OnClickListener {
    private final String TAG = getClass().getSimpleName();
    private Activity mActivity = this;
    /**
     * Created with the activity, on its thread; holds the delayed navigation step so that
     * onDestroy can drop it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_spalsh);
        TextView mTextView = findViewById(R.id.txtVersionCode);
        mTextView.setText("Version 11.0.1");

        // Only view intents carry a URI here; any other launch goes straight to the Branch flow
        // below.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            final Uri data = getIntent().getData();
            String host = data.getHost();
            Debug.e("@TAG", "schema=" + data.getScheme());
            Debug.e("@TAG", "host=" + data.getHost());
            Debug.e("@TAG", "path=" + data.getPath());
            // Both conditions are needed: another host, or a user without the Login flag, falls
            // through to the Branch flow, which is also handed this URI.
            if (host.equals("success") && tinyDB.getBoolean("Login")) {
                Log.d("@TAG", "Opening from Splash");
                tinyDB.putString("Signup", "signup_completed");
                Intent mIntent = new Intent(getApplicationContext(), HomeActivity.class);
                // Copies the launching intent's extras onto the home intent so HomeActivity sees
                // what the link carried.
                if (getIntent().getExtras() != null) {
                    mIntent.putExtras(getIntent().getExtras());
                }
                mIntent.putExtra("isDeepLinkFromZapper", true);
                // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity in the task and
                // removes the activities above it, delivering the intent to that instance instead
                // of stacking a new copy.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(mIntent);
                finish();
                // Returning here skips Branch, the key hash log and the token request for this
                // launch.
                return;
            }
        }

        initiateBranch();
        getKeyHash();
        initFirebaseToken();
    }

    private void initFirebaseToken() {
        // The token arrives asynchronously, and DEVICE_TOKEN is written only on success; a failed
        // task leaves it as it was.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                return;
            }
            // Kept in a static field so other screens can read it once this callback has run.
            AppConstatns.DEVICE_TOKEN = task.getResult().getToken();
            Log.d("DeviceToken", AppConstatns.DEVICE_TOKEN);
        });
    }

    private void initiateBranch() {
        // initNavigate is called only from this callback, so navigation waits until Branch
        // answers.
        Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                try {
                    // getBoolean and getString throw JSONException when the key is absent; such
                    // parameters go on as a launch without a code.
                    if (referringParams.getBoolean("+clicked_branch_link")) {
                        String code = referringParams.getString("code");
                        // A clicked link with an empty code goes on like a non-Branch launch.
                        if (!code.equalsIgnoreCase("")) {
                            Log.e(TAG, "initiateBranch=====code::" + code);
                        }
                        // The code is passed even when it is empty, and HomeActivity receives it
                        // as the "code" extra.
                        initNavigate(code);
                    } else {
                        Log.e(TAG, "initiateBranch=====");
                        initNavigate("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    initNavigate("");
                }
            }
        }, getIntent().getData(), this);
    }

    /**
     * Logs the hashes of the app's signing certificates.
     */
    private void getKeyHash() {
        try {
            // GET_SIGNATURES fills info.signatures with the app's signing certificates.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest per certificate keeps one hash from mixing into the next; "SHA"
                // selects SHA-1, and Base64.DEFAULT output ends in a newline.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String messageDigest = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.d("KeyHash:", messageDigest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits 1000 ms so the splash is visible, then routes logged-in users home with the Branch
     * code, others to the birth date dialog. Leaving the splash first drops the wait (onDestroy).
     */
    private void initNavigate(final String code) {
        try {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d("@TAG", "Opening from Splash" + getIntent().getExtras());
                    // The login flag is read when the delay ends, not when initNavigate was
                    // called.
                    if (tinyDB.getBoolean("Login")) {
                        Log.d("@TAG", "Opening from Splash");
                        tinyDB.putString("Signup", "signup_completed");
                        Bundle mBundle = new Bundle();
                        // Reuses the launch intent's own extras bundle when it has one, so the
                        // code is added beside those extras; otherwise a new bundle holds only the
                        // code.
                        if (getIntent().getExtras() != null) {
                            mBundle = getIntent().getExtras();
                        }
                        mBundle.putString("code", code);
                        Intent mIntent = new Intent(mActivity, HomeActivity.class);
                        mIntent.putExtras(mBundle);
                        // Same flags as the deep-link path, so an existing HomeActivity is reused
                        // rather than stacked.
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(mIntent);
                        finish();
                    } else {
                        // A user without the Login flag is asked for a birth date first.
                        showDatePickDialog();
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the date-of-birth selection event and shows a full-screen, transparent dialog; both
     * buttons set AppConstatns.isSquare to false and open the home screen, but only Submit stores
     * a birth date.
     */
    public void showDatePickDialog() {

        final Dialog dialog = new Dialog(mActivity, R.style.FullScreenDialog1);
        firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_dob_selection);
        dialog.setContentView(R.layout.custom_title);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Back cannot dismiss the dialog, so the user leaves only through one of its two buttons.
        dialog.setCancelable(false);
        DatePicker date_picker = (DatePicker) dialog.findViewById(R.id.datePicker);

        date_picker.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        SplashActivity.colorizeDatePicker(date_picker);

        Button btnCancel = (Button) dialog.findViewById(R.id.cancel);
        Button btnSubmit = (Button) dialog.findViewById(R.id.submit);

        // Setting today as the maximum keeps future birth dates out of reach.
        date_picker.setMaxDate(Calendar.getInstance().getTime().getTime());

        btnSubmit.setOnClickListener(v -> {
            // Stored unpadded as year-month-day; DatePicker months start at 0, so 5 March 2001 is
            // read as 2001, 2, 5 and saved as "2001-3-5".
            tinyDB.putString("DOB", date_picker.getYear() + "-" + (date_picker.getMonth() + 1) + "-" + date_picker.getDayOfMonth());
            AppConstatns.isSquare = false;
            launchHomeScreen();
        });
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            AppConstatns.isSquare = false;
            launchHomeScreen();
        });
        dialog.show();
    }

    /**
     * Finds the platform's day, month and year spinners inside the DatePicker by their system ids,
     * stops them from taking focus and recolours their dividers.
     */
    public static void colorizeDatePicker(DatePicker datePicker) {
        Resources system = Resources.getSystem();
        int dayId = system.getIdentifier("day", "id", "android");
        int monthId = system.getIdentifier("month", "id", "android");
        int yearId = system.getIdentifier("year", "id", "android");

        NumberPicker dayPicker = (NumberPicker) datePicker.findViewById(dayId);
        NumberPicker monthPicker = (NumberPicker) datePicker.findViewById(monthId);
        NumberPicker yearPicker = (NumberPicker) datePicker.findViewById(yearId);
        // Blocking descendant focus keeps each spinner's text field from taking focus, so the soft
        // keyboard does not open over the dialog.
        dayPicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        monthPicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        yearPicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        setDividerColor(dayPicker);
        setDividerColor(monthPicker);
        setDividerColor(yearPicker);
    }

    /**
     * Uses reflection to swap a NumberPicker's private mSelectionDivider drawable for a text_gray
     * ColorDrawable; a null picker is skipped.
     */
    private static void setDividerColor(NumberPicker picker) {
        if (picker == null) {
            return;
        }
        int count = picker.getChildCount();
        // The same assignment repeats once per child view, so a picker with no children keeps its
        // divider.
        for (int i = 0; i < count; i++) {
            try {
                // getDeclaredField searches only the runtime class, so on a NumberPicker subclass
                // the field is not found and control lands in the catch.
                Field dividerField = picker.getClass().getDeclaredField("mSelectionDivider");
                dividerField.setAccessible(true);
                dividerField.set(picker, new ColorDrawable(picker.getResources().getColor(R.color.text_gray)));
                picker.invalidate();
            } catch (Exception e) {
                // A missing or inaccessible field only logs a warning, and the picker keeps its
                // default divider.
                Log.w("setDividerColor", e);
            }
        }
    }


    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the negative button closes the splash; any other button is ignored.
        if (which == Dialog.BUTTON_NEGATIVE) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending navigation step so it cannot open HomeActivity or a dialog after this
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Marks the user as a fresh sign-up of type "User" (the logged-in path writes
     * "signup_completed"), then opens HomeActivity with no extras and closes the splash.
     */
    private void launchHomeScreen() {
        Intent mIntent = new Intent(this, HomeActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        tinyDB.putString("Signup","signup");
        tinyDB.putString("UT","User");
        startActivity(mIntent);
        finish();
    }
}
