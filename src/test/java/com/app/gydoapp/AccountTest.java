/*
 * End-to-end Robolectric tests of the account flows: the splash and its links, sign-up with an
 * OTP, login by password or by phone, reactivation, logout, the legal pages and the forced update
 * screen. Each test drives real activities and then checks both the screens and the user record
 * kept by `server`. The helpers `otpScreen`, `loginScreen` and `register` set up the starting
 * state. `type` writes text straight into a view, and `click` presses a view and then waits with
 * idle(1500) so that callbacks and dialogs have happened before anything is asserted.
 */
package com.app.gydoapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.gydo.R;
import com.app.gydoapp.UserSignupActivity;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.PrivacyPolicyActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.activities.SplashActivity;
import com.app.gydoapp.activities.TermsServiceActivity;
import com.app.gydoapp.activities.UpdateAppActivity;
import com.app.gydoapp.activities.UserLoginActivity;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.LoginResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestCase {

    @Test
    public void newUserCancelsBirthDateAndIsHomeAsGuest() {
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // The wait lets the splash delay pass so that its dialog is showing before the cancel
        // button is pressed.
        idle(1500);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        // Cancelling must store no birth date, so the DOB key stays empty.
        assertEquals("", new TinyDB(splash).getString("DOB"));
        Activity home = follow(splash);
        assertTrue(home instanceof HomeActivity);
        // A guest is recognised by the profile_logout label reading "User Login"; the logged-in
        // tests expect "User Logout" instead.
        assertEquals("User Login", text(home, R.id.profile_logout));
    }

    @Test
    public void leavingTheSplashAtOnceOpensNothingLater() {
        // A controller is built here instead of using launch, so that the test can later pause,
        // stop and destroy the splash itself.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // Running the main looper once lets the startup work schedule its delayed steps before the
        // splash is left.
        shadowOf(Looper.getMainLooper()).idle();
        splash.get().onBackPressed();
        // The splash is fully torn down before the 1500 ms wait, so any delayed step it left
        // behind must not show a dialog or start a screen afterwards.
        splash.pause().stop().destroy();
        idle(1500);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }

    @Test
    public void guestLinksWithoutACodeGoOnToTheBirthDate() {
        // One link carries a different query parameter and the other an empty code; both must be
        // treated as links without a code and go the normal guest way.
        for (String link : new String[]{"gydo://success/pay?ref=zapper", "gydo://success/pay?code="}) {
            SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            idle(1500);
            // The link is the assertion message, so a failure names which of the two broke.
            assertTrue(link, ShadowDialog.getLatestDialog().isShowing());
            click(ShadowDialog.getLatestDialog(), R.id.cancel);
            assertTrue(follow(splash) instanceof HomeActivity);
        }
    }

    @Test
    public void successLinkTakesLoggedInUserHome() throws Exception {
        // Logging in first gives the splash a stored session to find.
        loginAs("zed", "5550100");
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("gydo://success/pay")));
        // The next activity is read right after launch with no idle, so the success link must be
        // routed at once rather than after the splash delay.
        Intent next = shadowOf(splash).peekNextStartedActivity();
        assertTrue(next.getBooleanExtra("isDeepLinkFromZapper", false));
        assertTrue(splash.isFinishing());
        assertEquals("User Logout", text(follow(splash), R.id.profile_logout));
    }

    @Test
    public void guestSignsUpFromHomeAndSeesHisName() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.llProfile).performClick();
        // `otpScreen` gets past the name check and returns the OTP screen for this phone.
        Activity done = otpScreen(follow(home), "alice", "5550101");
        // The code is read back from the server for this phone, as the user would read it from the
        // SMS.
        type(done, R.id.pinView2, server.lastOtp("5550101"));
        click(done, R.id.submit_btn);
        Activity loggedIn = follow(done);
        assertEquals("User Logout", text(loggedIn, R.id.profile_logout));
        click(loggedIn, R.id.llProfile);
        assertEquals("alice", text(loggedIn, R.id.fullName));
        // The server record is checked as well, so the UI alone cannot pass the test.
        assertEquals("alice", server.findUser("5550101").get("username").getAsString());
    }

    @Test
    public void wrongOtpIsRefused() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.llProfile).performClick();
        Activity done = otpScreen(follow(home), "bob", "5550102");
        type(done, R.id.pinView2, "000000");
        click(done, R.id.submit_btn);
        assertEquals("Invalid verification code.", ShadowToast.getTextOfLatestToast());
        // Refusing means the screen does not move on and no user named bob exists on the server.
        assertNull(shadowOf(done).peekNextStartedActivity());
        assertNull(server.findUser("bob"));
    }

    @Test
    public void takenUsernameIsRefused() throws Exception {
        // Carol is created on the server without a password, as a phone-only account.
        register("carol", "5550103", null);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.llProfile).performClick();
        Activity signup = follow(home);
        type(signup, R.id.user_edit, "carol");
        type(signup, R.id.mob, "5550104");
        click(signup, R.id.submit);
        assertEquals("User profile taken. Please select another profile", dialogMessage());
        // No OTP for the new phone shows that the taken name stopped the flow before any code was
        // sent.
        assertNull(server.lastOtp("5550104"));
        assertNull(shadowOf(signup).peekNextStartedActivity());
    }

    @Test
    public void aNameEditedAfterItsCheckIsCheckedAgain() throws Exception {
        register("carol", "5550103", null);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.llProfile).performClick();
        Activity signup = follow(home);
        // The first submit checks a free name, with no phone typed yet.
        type(signup, R.id.user_edit, "ben");
        click(signup, R.id.submit);
        // Changing the name after a passed check must make the next submit check it again, not
        // reuse the old result.
        type(signup, R.id.user_edit, "carol");
        type(signup, R.id.mob, "5550104");
        click(signup, R.id.submit);
        assertEquals("User profile taken. Please select another profile", dialogMessage());
        assertNull(server.lastOtp("5550104"));
    }

    @Test
    public void leavingSignUpDuringTheNameCheckSendsNoOtp() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.llProfile).performClick();
        // The sign-up screen is built from the intent Home queued, with a controller so it can be
        // destroyed in the middle of a request.
        ActivityController<UserSignupActivity> signup = Robolectric.buildActivity(UserSignupActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        type(signup.get(), R.id.user_edit, "ivan");
        type(signup.get(), R.id.mob, "5550110");
        // No idle follows this click, so the name check is still pending when the screen is
        // destroyed on the next line.
        signup.get().findViewById(R.id.submit).performClick();
        signup.pause().stop().destroy();
        idle(1500);
        // After the wait, a late answer from the name check must not lead to an OTP being sent.
        assertNull(server.lastOtp("5550110"));
    }

    @Test
    public void logsInWithUsernameAndPassword() throws Exception {
        register("dave", "5550105", "secret1");
        Activity login = loginScreen();
        type(login, R.id.edt_user_name, "dave");
        type(login, R.id.edt_pass, "secret1");
        click(login, R.id.sub);
        Activity home = follow(login);
        assertEquals("User Logout", text(home, R.id.profile_logout));
        // The token stored on the device must be the same one the server holds for dave.
        assertEquals(server.findUser("dave").get("access_token").getAsString(), new TinyDB(home).getUser(home).getAccess_token());
        for (String store : new String[]{"TinyDB", "UserProfile"}) {
            // Both preference files are dumped whole (mode 0 is MODE_PRIVATE), and the password
            // must not appear anywhere in them.
            assertFalse(home.getSharedPreferences(store, 0).getAll().toString().contains("secret1"));
        }
    }

    @Test
    public void logsInWithPhoneAndOtp() throws Exception {
        register("erin", "5550106", null);
        Activity login = loginScreen();
        type(login, R.id.mob, "5550106");
        click(login, R.id.sub);
        // A phone with no username takes the OTP path, which shows the ly_otp section on the same
        // screen.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ly_otp).getVisibility());
        type(login, R.id.pinView2, server.lastOtp("5550106"));
        click(login, R.id.submit_btn);
        Activity home = follow(login);
        assertEquals("erin", new TinyDB(home).getUser(home).getUsername());
    }

    @Test
    public void deactivatedAccountIsOfferedReactivation() throws Exception {
        LoginResponse.UserData user = register("frank", "5550107", "pw12345");
        // The API is called synchronously to deactivate the account before the login is tried.
        RetrofitClient.getInstance().getApi().deactivateAccount(user.getId()).execute();
        Activity login = loginScreen();
        type(login, R.id.edt_user_name, "frank");
        type(login, R.id.edt_pass, "pw12345");
        click(login, R.id.sub);
        assertEquals("Your account is suspended.Would you like to activate again?", dialogMessage());
        click(ShadowDialog.getLatestDialog(), R.id.btnOk);
        // Accepting reactivation stores frank as the logged-in user before Home opens.
        assertEquals("frank", new TinyDB(login).getUser(login).getUsername());
        assertTrue(follow(login) instanceof HomeActivity);
        assertEquals("1", server.findUser("frank").get("active").getAsString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        register("gina", "5550108", "right1");
        Activity login = loginScreen();
        type(login, R.id.edt_user_name, "gina");
        type(login, R.id.edt_pass, "wrong1");
        click(login, R.id.sub);
        assertEquals("Invalid username or password.", dialogMessage());
        // A failed login must leave no session.
        assertFalse(new TinyDB(login).isLogin(login));
    }

    @Test
    public void logsOutFromTheDrawer() throws Exception {
        loginAs("hank", "5550109");
        HomeActivity home = launch(HomeActivity.class, new Intent());
        // For a logged-in user, ll_logOut first asks for confirmation.
        home.findViewById(R.id.ll_logOut).performClick();
        assertEquals("Are you sure?", dialogMessage());
        click(ShadowDialog.getLatestDialog(), R.id.btnOk);
        TinyDB tinyDB = new TinyDB(home);
        assertFalse(tinyDB.isLogin(home));
        // Logging out empties the stored User entry as well as the login flag.
        assertEquals("", tinyDB.getString("User"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Logout", next.getStringExtra("isFrom"));
        // The server must also record the logout, with is_login set to 0.
        assertEquals(0, server.findUser("hank").get("is_login").getAsInt());
    }

    @Test
    public void termsAndPrivacyOpenFromLoginAndSignUp() {
        Activity login = loginScreen();
        // The second pass is marked by null; it reaches sign-up through login's txt_signup link
        // and runs the same checks there.
        for (Activity screen : new Activity[]{login, null}) {
            if (screen == null) {
                login.findViewById(R.id.txt_signup).performClick();
                screen = follow(login);
            }
            screen.findViewById(R.id.txt_terms).performClick();
            Activity terms = follow(screen);
            assertTrue(terms instanceof TermsServiceActivity);
            // `allText` gathers the text of the whole view tree, so the phrase can sit in any
            // child view.
            assertTrue(allText(terms.getWindow().getDecorView()).contains("legal drinking age"));
            screen.findViewById(R.id.txt_prv).performClick();
            Activity privacy = follow(screen);
            assertTrue(privacy instanceof PrivacyPolicyActivity);
            assertTrue(allText(privacy.getWindow().getDecorView()).contains("We do not sell your personal data"));
        }
    }

    @Test
    public void newerServerVersionForcesTheUpdateScreen() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        idle(1000);
        // With the server's default version, Home stays open.
        assertFalse(home.isFinishing());
        // The server is made to report 11.1.0, which the test expects to be newer than the
        // installed app.
        server.setAppVersion("11.1.0");
        HomeActivity outdated = launch(HomeActivity.class, new Intent());
        idle(1000);
        assertTrue(outdated.isFinishing());
        assertTrue(follow(outdated) instanceof UpdateAppActivity);
    }

    /** Types the name and phone on the sign-up screen and submits (again once the name is checked). */
    private Activity otpScreen(Activity signup, String name, String phone) {
        type(signup, R.id.user_edit, name);
        type(signup, R.id.mob, phone);
        click(signup, R.id.submit);
        // The peek leaves the intent queued for `follow`, and a second submit is only needed when
        // the first one ran only the name check.
        if (shadowOf(signup).peekNextStartedActivity() == null) {
            click(signup, R.id.submit);
        }
        return follow(signup);
    }

    /** The login screen as a guest reaches it: the drawer's "User Login" on Home. */
    private Activity loginScreen() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.ll_logOut).performClick();
        return follow(home);
    }

    /** An account made on the server as another device would (OTP, then sign-up). */
    private LoginResponse.UserData register(String username, String phone, String password) throws IOException {
        verifyPhone(phone);
        HashMap<String, Object> data = new HashMap<>();
        data.put("phone", phone);
        data.put("username", username);
        data.put("password", password);
        // The call runs synchronously on the test thread, and the created user is returned so that
        // callers can use its id.
        return RetrofitClient.getInstance().getApi().setUser(data).execute().body().user;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Each press is followed by a 1500 ms wait so that network callbacks and dialogs are done
        // before the caller asserts.
        idle(1500);
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle(1500);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String allText(View v) {
        // The builder starts with the view's own text, or empty for a view that is not a TextView.
        StringBuilder s = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        // The loop only runs for a ViewGroup, and each child's text is added depth first after a
        // newline; a layout holding TextViews "a" and "b" gives "\na\nb".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append('\n').append(allText(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }
}
