/*
 * Checks the two ways the splash screen hands over to Home. A new visitor is first asked for a
 * birth date and recorded as a User, while a visitor with a stored login goes straight to Home.
 */
package com.app.gydoapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.app.gydo.R;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.SplashActivity;
import com.app.gydoapp.custom.TinyDB;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    @Test
    public void newUserSeesTheBirthDateDialogThenHomeAsGuest() {
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        idle(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("date-of-birth dialog", dialog);
        assertTrue(dialog.isShowing());
        android.widget.DatePicker picker = dialog.findViewById(R.id.datePicker);
        // Months are zero-based, so 4 is May, and TinyDB stores 1990-5-20 with no zero padding.
        picker.updateDate(1990, 4, 20);
        dialog.findViewById(R.id.submit).performClick();
        idle(200);
        TinyDB tinyDB = new TinyDB(splash);
        assertEquals("1990-5-20", tinyDB.getString("DOB"));
        // UT is set to User once the birth date has been given.
        assertEquals("User", tinyDB.getString("UT"));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void returningUserGoesStraightHome() throws Exception {
        // A stored login is what makes the splash skip the birth-date dialog.
        loginAs("returning", "5550001");
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        idle(1500);
        Activity home = follow(splash);
        assertTrue(home instanceof HomeActivity);
        assertTrue(splash.isFinishing());
    }
}
