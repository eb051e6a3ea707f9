/*
 * Robolectric tests of My Profile, the improve-profile screen after a claimed gift drink, and
 * Settings, driven through HomeActivity's drawer and the screens it opens. Helpers stand in for
 * the system: `grantAsked` answers the runtime permission request, `pickPhoto` writes a real JPEG
 * and hands it back as the picker's result, and `tap` sends raw touch events. `guestDrinkCode` and
 * `redeemed` prepare state through direct API calls instead of the UI. Each test checks both what
 * is shown and the user record on `server`.
 */
package com.app.gydoapp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.app.gydo.R;
import com.app.gydoapp.activities.FriendRedeemActivity;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.ImproveGydoActivity;
import com.app.gydoapp.activities.PrivacyPolicyActivity;
import com.app.gydoapp.activities.SplashActivity;
import com.app.gydoapp.activities.TermsServiceActivity;
import com.app.gydoapp.activities.UserLoginActivity;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.fragment.FAQFragment;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.GregorianCalendar;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestCase {

    /** Grants what the app asked for, as the user would in the system dialog, and answers it. */
    private static void grantAsked(Activity activity) {
        // This is the request from the activity's last requestPermissions call.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The permissions are granted on the application shadow, so later permission checks by the
        // app pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array holds only zeros, and 0 is PERMISSION_GRANTED, so every permission is
        // reported as granted.
        int[] results = new int[asked.requestedPermissions.length];
        // The result is delivered by hand with the same request code, so the activity's own
        // handler carries on with the pick.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        idle(200);
    }

    /** Picks "Photos" in the app's chooser and returns a new JPEG from the system picker as a file Uri. */
    private static void pickPhoto(Activity activity) throws Exception {
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = chooser.getListView();
        // The item at position 1 is clicked with the view its adapter builds, just as a tap in the
        // list would do.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        idle(200);
        // Taking the intent here removes it from the queue, and its action shows that the system
        // content picker was asked for.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(activity.getExternalCacheDir(), "beach.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The app is handed an 800x600 photo; the tests expect 500x375, which is the same 4:3
            // shape scaled by 0.625.
            Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is returned for the picker's own intent, so the activity receives it under
        // the request code it used.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle(1500);
    }

    /** A guest drink bought by another user (paid through the stand-in's charge); returns its code. */
    private String guestDrinkCode() throws Exception {
        // The buyer's id is kept for the calls below.
        String buyer = loginAs("sam", "5550301").getId();
        // Clearing stored data makes the app a guest again before the tests launch it.
        new TinyDB(RuntimeEnvironment.getApplication()).clear();
        HashMap<String, Object> pay = new HashMap<>();
        pay.put("user_id", buyer);
        pay.put("card_id", "nonce-1");
        // The 1000 passed as square_amount below is this 1100 minus the 100 gydo_amount.
        pay.put("amount", 1100);
        pay.put("gydo_amount", 100);
        api().squareStripeTransaction(pay).execute();
        HashMap<String, Object> buy = new HashMap<>();
        buy.put("user_id", buyer);
        buy.put("square_amount", 1000);
        // The drink number from the response is the code a guest types in to claim the drink.
        return api().buyFriendStripeDrink(buy).execute().body().getDrink_number();
    }

    /** What FriendRedeemActivity does on success: sign-up with the code and the user stored. */
    private void redeemed(String code, String name, String phone) throws Exception {
        // The phone is verified first, as in the account tests' register.
        verifyPhone(phone);
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", name);
        map.put("phone", phone);
        map.put("image", "GYDO_Placeholder.png");
        map.put("drink_code", code);
        // The returned user is stored so that the app treats the new user as logged in.
        storeLogin(api().userSignupWithCode(map).execute().body().user);
    }

    /** Opens the drawer item at this position (the order HomeActivity lists them in). */
    /** A finger's tap on the view (SwitchButton toggles on touch, not on click). */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Both events share the same down time t, so they form one gesture: down at (10,10), then
        // up 50 ms later at the same point.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(1000);
    }

    private static String started(Activity from) {
        // Each call takes the next queued intent, so repeated calls check successive launches in
        // order.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** The size of the profile picture as shown. */
    private static String shownSize(View root) {
        // The casts assume the profile image is shown as a BitmapDrawable.
        Bitmap b = ((BitmapDrawable) ((ImageView) root.findViewById(R.id.imgProfile)).getDrawable()).getBitmap();
        return b.getWidth() + "x" + b.getHeight();
    }

    @Test
    public void myProfileIsShownEditedAndSavedWithANewPhoto() throws Exception {
        HomeActivity home = homeAs("maria", "5550101");
        home.findViewById(R.id.llProfile).performClick();
        idle(1000);
        View profile = shown(home).getView();
        assertEquals("maria", text(profile, R.id.userEdit));
        assertEquals("5550101", text(profile, R.id.phoneEdit));

        // Edit mode is turned on before any field is typed into.
        profile.findViewById(R.id.btnEdit).performClick();
        type(profile, R.id.fullName, "Maria Lopez");
        type(profile, R.id.emailEdit, "maria@example.org");
        profile.findViewById(R.id.dob).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 3 is April, which is why the server is expected to
        // hold "1991-4-12".
        date.updateDate(1991, 3, 12);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        type(profile, R.id.etFavDrink1, "Mojito");
        type(profile, R.id.etFavDrink2, "Stout");

        profile.findViewById(R.id.pickImage).performClick();
        grantAsked(home);
        pickPhoto(home);
        assertEquals("500x375", shownSize(profile));

        profile.findViewById(R.id.btnSave).performClick();
        idle(1000);
        // The success message is read from the tvMessage view in the dialog's window.
        assertEquals("Profile updated successfully!", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvMessage));

        JsonObject user = server.findUser("maria");
        assertEquals("Maria Lopez", user.get("firstName").getAsString());
        assertEquals("maria@example.org", user.get("email").getAsString());
        assertEquals("1991-4-12", user.get("dob").getAsString());
        // The two favourite drinks are saved as a JSON array string, in field order.
        assertEquals("[\"Mojito\",\"Stout\"]", user.get("favourite_drink").getAsString());
        assertTrue(user.get("image").getAsString().startsWith("img_"));
        // Opening the image_url fetches the stored picture, and the served type must be JPEG.
        HttpURLConnection served = (HttpURLConnection) new URL(user.get("image_url").getAsString()).openConnection();
        assertEquals("image/jpeg", served.getContentType());

        // Shown again when the profile is opened anew.
        home.onBackPressed();
        home.findViewById(R.id.llProfile).performClick();
        idle(1000);
        profile = shown(home).getView();
        assertEquals("Maria Lopez", text(profile, R.id.fullName));
        assertEquals("maria@example.org", text(profile, R.id.emailEdit));
        assertEquals("Stout", text(profile, R.id.etFavDrink2));

        // The saved birth date can be corrected to a later day.
        profile.findViewById(R.id.btnEdit).performClick();
        profile.findViewById(R.id.dob).performClick();
        date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 3 is April, so 20 April is eight days after the saved 12 April, and the picker
        // must still let that date be chosen.
        assertTrue(date.getDatePicker().getMaxDate() > new GregorianCalendar(1991, 3, 20).getTimeInMillis());
    }

    @Test
    public void leavingMyProfileWhileItSavesKeepsWhatWasSaved() throws Exception {
        HomeActivity home = homeAs("rosa", "5550102");
        home.findViewById(R.id.llProfile).performClick();
        idle(1000);
        View profile = shown(home).getView();
        profile.findViewById(R.id.btnEdit).performClick();
        type(profile, R.id.fullName, "Rosa Diaz");
        type(profile, R.id.emailEdit, "rosa@example.org");
        // The birth date is typed straight into the field instead of being picked.
        type(profile, R.id.dob, "1990-5-1");
        profile.findViewById(R.id.btnSave).performClick();
        // Leaving right after Save, with no idle, means the request is still running while the
        // profile is closed.
        home.onBackPressed();
        idle(1000);
        assertEquals("Profile updated successfully!", dialogMessage());
        // Even so, the saved first name must reach local storage.
        assertEquals("Rosa Diaz", new TinyDB(home).getUser(home).getFirstName());
    }

    @Test
    public void improveProfileAfterAClaimedDrinkSavesDrinksAndPhoto() throws Exception {
        // The code is made before the app starts, with the device left as a guest.
        String code = guestDrinkCode();
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        idle(1500);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        HomeActivity home = (HomeActivity) follow(splash);
        // The wait lets Home show its claim dialog.
        idle(1600);
        Dialog claim = ShadowDialog.getLatestDialog();
        ((EditText) claim.findViewById(R.id.etCode)).setText(code);
        claim.findViewById(R.id.btnClaimDrink).performClick();
        idle(800);
        Intent redeem = shadowOf(home).getNextStartedActivity();
        assertEquals(FriendRedeemActivity.class.getName(), redeem.getComponent().getClassName());
        // Instead of running FriendRedeemActivity, the test does its server-side work and stores
        // the user.
        redeemed(code, "nina", "5550302");
        // Home then gets RESULT_OK for the redeem intent, as if that screen had finished
        // successfully.
        shadowOf(home).receiveResult(redeem, Activity.RESULT_OK, new Intent());
        idle(300);
        // Submitting the dialog that follows opens the improve-profile screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        ImproveGydoActivity improve = (ImproveGydoActivity) follow(home);

        assertEquals(View.VISIBLE, improve.findViewById(R.id.llUpload).getVisibility());
        improve.findViewById(R.id.pickImage).performClick();
        grantAsked(improve);
        pickPhoto(improve);
        // The content root is used because `shownSize` looks up imgProfile inside a view.
        assertEquals("500x375", shownSize(improve.findViewById(android.R.id.content)));
        // The photo is already on the server before Save is pressed, so picking it uploads it.
        assertTrue(server.findUser("nina").get("image").getAsString().startsWith("img_"));

        View screen = improve.findViewById(android.R.id.content);
        type(screen, R.id.etFavDrink1, "Negroni");
        type(screen, R.id.etFavDrink2, "Cider");
        improve.findViewById(R.id.btnSave).performClick();
        idle(800);
        // Saving closes the screen, and the server holds the two drinks in order.
        assertTrue(improve.isFinishing());
        assertEquals("[\"Negroni\",\"Cider\"]", server.findUser("nina").get("favourite_drink").getAsString());

        // My Profile shows what the server now holds.
        home.findViewById(R.id.llProfile).performClick();
        idle(1000);
        // My Profile reads back what the improve screen saved.
        assertEquals("Negroni", text(shown(home).getView(), R.id.etFavDrink1));
        assertEquals("Cider", text(shown(home).getView(), R.id.etFavDrink2));
    }

    @Test
    public void settingsSwitchesAreSavedAndTheLinksOpen() throws Exception {
        HomeActivity home = homeAs("lena", "5550401");
        View settings = drawer(home, 11, "Settings").getView();
        SwitchButton notifications = settings.findViewById(R.id.notiSwitch);
        // A new user starts with notifications on and showing live off.
        assertTrue(notifications.isChecked());
        tap(notifications);
        assertFalse(notifications.isChecked());
        SwitchButton live = settings.findViewById(R.id.locationSwitch);
        assertFalse(live.isChecked());
        tap(live);
        // The live switch is saved on the server as show_me_live set to 1.
        assertEquals(1, server.findUser("lena").get("show_me_live").getAsInt());

        // Going to Home and opening Settings again checks that both switch states outlast the
        // screen being shown anew.
        drawer(home, 0, "Home");
        settings = drawer(home, 11, "Settings").getView();
        assertFalse(((SwitchButton) settings.findViewById(R.id.notiSwitch)).isChecked());
        assertTrue(((SwitchButton) settings.findViewById(R.id.locationSwitch)).isChecked());

        settings.findViewById(R.id.privacyPolicy).performClick();
        // Each link's launch is taken from the queue in turn by `started`.
        assertEquals(PrivacyPolicyActivity.class.getName(), started(home));
        settings.findViewById(R.id.termsOfService).performClick();
        assertEquals(TermsServiceActivity.class.getName(), started(home));
        settings.findViewById(R.id.faq).performClick();
        idle(1000);
        // FAQ opens as a fragment inside Home, not as a new activity.
        assertTrue(shown(home) instanceof FAQFragment);
    }

    @Test
    public void deactivatingTheAccountLogsOut() throws Exception {
        HomeActivity home = homeAs("omar", "5550501");
        drawer(home, 11, "Settings").getView().findViewById(R.id.btnDeactivate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        idle(1000);
        // The server marks the account inactive ("0"), and the local session is cleared.
        assertEquals("0", server.findUser("omar").get("active").getAsString());
        assertFalse(new TinyDB(home).isLogin(home));
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is opened with isFrom set to "Logout".
        assertEquals("Logout", login.getStringExtra("isFrom"));
    }

    @Test
    public void loggingOutFromSettingsEndsTheSession() throws Exception {
        HomeActivity home = homeAs("ivy", "5550601");
        drawer(home, 11, "Settings").getView().findViewById(R.id.llLogOut).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        idle(1000);
        // Logging out from Settings sets is_login to 0 on the server, as the drawer logout does.
        assertEquals(0, server.findUser("ivy").get("is_login").getAsInt());
        assertFalse(new TinyDB(home).isLogin(home));
        assertEquals(UserLoginActivity.class.getName(), started(home));
    }

    @Test
    public void aFailedSettingsRequestClosesItsProgressDialog() throws Exception {
        HomeActivity home = homeAs("finn", "5550701");
        View settings = drawer(home, 11, "Settings").getView();
        // Stopping the server makes the next settings request fail.
        server.stop();
        tap(settings.findViewById(R.id.notiSwitch));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The failure must close the progress dialog and show a toast.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
