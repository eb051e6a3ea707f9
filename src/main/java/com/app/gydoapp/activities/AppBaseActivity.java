/*
 * Base activity that builds storage, analytics and progress helpers in onCreate and tracks whether
 * an activity is in the foreground. Subclasses must call super.onCreate before they use tinyDB,
 * firebaseEventHelper or progressHelper.
 */
package com.app.gydoapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import com.app.gydoapp.UserSignupActivity;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.utils.FirebaseEventHelper;

public class AppBaseActivity extends AppCompatActivity {
    public TinyDB tinyDB;
    public FirebaseEventHelper firebaseEventHelper;
    public ProgressHelper progressHelper;
    /**
     * Static, so every subclass shares it. When activity A opens B, A's onPause clears it and B's
     * onResume sets it again, which leaves it true.
     */
    public static boolean isAppRunning ;

    /**
     * Built in the field initializer, so it exists before onCreate runs.
     */
    public BetterActivityResult<Intent, ActivityResult> activityResult = BetterActivityResult.registerActivityForResult(this);
    public boolean isRunning=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tinyDB = new TinyDB(this);
        firebaseEventHelper = new FirebaseEventHelper(this);
        progressHelper = new ProgressHelper(this);
    }

    public void startUserSignupActivity(Activity mActivity) {
        Intent intent=new Intent(mActivity, UserSignupActivity.class);
        // Request code 1 comes back to mActivity's onActivityResult.
        mActivity.startActivityForResult(intent,1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isAppRunning = true;
        isRunning=true;
    }
    @Override
    protected void onPause() {
        super.onPause();
        isRunning = false;
        isAppRunning = false;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRunning = false;
        isAppRunning = false;
    }
}
