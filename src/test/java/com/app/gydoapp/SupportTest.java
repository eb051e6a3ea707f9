/*
 * Robolectric tests that drive the support, FAQ, share and referral screens as a user would. Each
 * test signs in a user with its own name and phone, clicks through views, waits with idle, and
 * then checks the started Intents, toasts, the clipboard or RecyclerView rows. FAQ search results,
 * short links and OTPs come from the server the tests call, so each assertion follows a wait that
 * leaves time for replies.
 */
package com.app.gydoapp;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.BuildConfig;
import com.app.gydo.R;
import com.app.gydoapp.activities.FAQActivity;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.SupportActivity;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.fragment.FAQFragment;
import com.app.gydoapp.fragment.MyReferralFragment;
import com.app.gydoapp.model.LoginResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SupportTest extends AppTestCase {

    /**
     * Opens the FAQ through the Settings entry and returns the fragment shown after the wait; the
     * cast throws ClassCastException if that is not an FAQFragment.
     */
    private static FAQFragment faqFromSettings(HomeActivity home) {
        drawer(home, 11, "Settings").getView().findViewById(R.id.faq).performClick();
        idle(1000);
        return (FAQFragment) shown(home);
    }

    /** The rows' texts of a RecyclerView, each up to its first line. */
    private static String rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling first makes the RecyclerView bind the row, because
            // findViewHolderForAdapterPosition gives null for an unbound row and the lookup below
            // would then throw.
            list.scrollToPosition(i);
            idle(50);
            TextView row = (TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_ans);
            // Only each row's first line is kept, followed by a bar: rows "Q1\nanswer" and "Q2"
            // give "Q1|Q2|", and an empty list gives the empty string.
            s.append(row.getText().toString().split("\n")[0]).append('|');
        }
        return s.toString();
    }

    /**
     * Goes from Settings to the FAQ, then Contact, to the support screen. Checks that an
     * incomplete form sends nothing and a complete one starts an email, then opens the FAQ
     * activity and leaves with back.
     */
    @Test
    public void supportSendsTheQuestionByEmailAndBrowsesTheFaq() throws Exception {
        HomeActivity home = homeAs("sue", "5551601");
        faqFromSettings(home).getView().findViewById(R.id.contectBtn).performClick();
        Activity support = follow(home);
        assertTrue(support instanceof SupportActivity);
        View screen = support.findViewById(android.R.id.content);

        // Picking position 2 of the spinner must show "Buying a drink" in the support value field.
        support.findViewById(R.id.supportValue).performClick();
        ((Spinner) support.findViewById(R.id.supportValueSpinner)).setSelection(2);
        idle(100);
        assertEquals("Buying a drink", text(screen, R.id.supportValue));
        // While subject and question are still empty, sending only shows the "Fill Data" toast and
        // starts no activity.
        support.findViewById(R.id.sendBtn).performClick();
        assertEquals("Fill Data", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(support).getNextStartedActivity());

        // The spaces around the subject check that the subject sent is trimmed.
        type(screen, R.id.et_requiredSubject, "  Card declined ");
        type(screen, R.id.typeQuestion, "My card was declined at the bar.");
        support.findViewById(R.id.sendBtn).performClick();
        Intent mail = shadowOf(support).getNextStartedActivity();
        // ACTION_SENDTO with bare "mailto:" data limits handlers to email apps; the address,
        // subject and body travel as extras.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Card declined", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("My card was declined at the bar.", mail.getStringExtra(Intent.EXTRA_TEXT));

        support.findViewById(R.id.browserFAQBtn).performClick();
        Activity faq = follow(support);
        idle(1000);
        assertTrue(faq instanceof FAQActivity);
        assertTrue(rows(faq.findViewById(android.R.id.content), R.id.rvAnsQus).startsWith("How do I buy a friend a drink?|"));

        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(support.isFinishing());
    }

    /**
     * Lists the six FAQ questions, filters them on the server by typed text, clears the search,
     * and leaves with back.
     */
    @Test
    public void faqListsTheUsersQuestionsAndSearchesOnTheServer() throws Exception {
        HomeActivity home = homeAs("fay", "5551602");
        View faq = faqFromSettings(home).getView();
        assertEquals("How do I buy a friend a drink?|What does GYDO charge?|How do I claim a drink code?|"
                + "What is crowdfunding a drink?|How do I use my drink at a bar?|How do I deactivate my account?|", rows(faq, R.id.rvAnsQus));

        // The search waits for a pause in typing, timed on the wall clock.
        type(faq, R.id.edtSearch, "google pay");
        // Sleeping on the real clock lets the typing pause run out; idle then gives the search
        // reply time to reach the list.
        Thread.sleep(600);
        idle(1500);
        // "google pay" keeps two of the six questions, in the full list's order.
        assertEquals("How do I buy a friend a drink?|How do I use my drink at a bar?|", rows(faq, R.id.rvAnsQus));
        type(faq, R.id.edtSearch, "no such question");
        Thread.sleep(600);
        idle(1500);
        assertEquals("", rows(faq, R.id.rvAnsQus));

        // Cancel must restore all six questions, after the same sleep and idle a search gets.
        faq.findViewById(R.id.tvCancel).performClick();
        Thread.sleep(600);
        idle(1500);
        assertEquals(6, ((RecyclerView) faq.findViewById(R.id.rvAnsQus)).getAdapter().getItemCount());

        faq.findViewById(R.id.ivBack).performClick();
        idle(500);
        assertFalse(shown(home) instanceof FAQFragment);
    }

    /**
     * The SMS body must end in a short link. The test then asks the server for that link without
     * following redirects and checks where it points.
     */
    @Test
    public void shareTheLoveSendsTheShortLinkToTheUsersPage() throws Exception {
        HomeActivity home = homeAs("sam", "5551605");
        drawer(home, 10, "Share the love").getView().findViewById(R.id.ivMessage).performClick();
        Intent sms = shadowOf(home).getNextStartedActivity();
        assertEquals("sms:", sms.getDataString());
        // Pattern.quote makes the base URL literal, and \w{4}$ requires the body to end with a
        // four-character code after "l/".
        Matcher link = Pattern.compile(Pattern.quote(BuildConfig.BASE_URL + "l/") + "\\w{4}$").matcher(sms.getStringExtra("sms_body"));
        assertTrue(sms.getStringExtra("sms_body"), link.find());
        HttpURLConnection open = (HttpURLConnection) new URL(link.group()).openConnection();
        // Because redirects are not followed, the Location header can be read; getHeaderField
        // sends the request, so the server at BASE_URL must answer.
        open.setInstanceFollowRedirects(false);
        assertEquals(BuildConfig.BASE_URL + "share/profile/sam", open.getHeaderField("Location"));
    }

    /**
     * Rita shares her referral link. Tom opens it on a cleared device and signs up with an OTP,
     * and rita's My referrals then lists him with today's date.
     */
    @Test
    public void aFriendSignedUpThroughTheReferralLinkIsListedInMyReferrals() throws Exception {
        LoginResponse.UserData rita = loginAs("rita", "5551603");
        TinyDB tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
        HomeActivity home = launch(HomeActivity.class, new Intent());
        idle(1500);
        Fragment freeDrink = drawer(home, 1, "Free Drink");
        View free = freeDrink.getView();
        // Rita shares her referral link by SMS from Free Drink.
        free.findViewById(R.id.ivMessage).performClick();
        idle(1000);
        // The started Intent carries the SMS Intent in EXTRA_INTENT, as a chooser does, so the
        // body is read from there.
        Intent sms = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The body must end with a blank line and a four-character share.example link; group 1
        // holds the link alone.
        Matcher shared = Pattern.compile("\n\n(https://share\\.example/\\w{4})$").matcher(sms.getStringExtra("sms_body"));
        assertTrue(sms.getStringExtra("sms_body"), shared.find());
        String link = shared.group(1);
        // "Copy referral link" copies a short link's code.
        free.findViewById(R.id.flReferrals).performClick();
        idle(1000);
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the four-character code is copied, not the whole link.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().matches("\\w{4}"));

        // Tom, new to the app, opens the link on his phone (the app that handles it), then signs up.
        tinyDB.clear();
        // After the clear, the link is resolved against the app's intent filters and the matching
        // activity class is launched, so a change to the deep-link filter shows here.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = home.getPackageManager().resolveActivity(open, PackageManager.MATCH_DEFAULT_ONLY);
        Activity guest = launch(Class.forName(handler.activityInfo.name).asSubclass(Activity.class), open);
        idle(500);
        // Opening the link must store rita's id as the referral uid in the cleared TinyDB.
        assertEquals(rita.getId(), tinyDB.getReferralUid());
        guest.findViewById(R.id.llProfile).performClick();
        Activity signup = follow(guest);
        View form = signup.findViewById(android.R.id.content);
        type(form, R.id.user_edit, "tom");
        type(form, R.id.mob, "5551604");
        signup.findViewById(R.id.submit).performClick();
        idle(1500);
        // A second press on submit is made only when the first started no screen.
        if (shadowOf(signup).peekNextStartedActivity() == null) {
            signup.findViewById(R.id.submit).performClick();
            idle(1500);
        }
        Activity done = follow(signup);
        type(done.findViewById(android.R.id.content), R.id.pinView2, server.lastOtp("5551604"));
        done.findViewById(R.id.submit_btn).performClick();
        idle(1500);
        assertTrue(follow(done) instanceof HomeActivity);

        // Back on rita's phone, My referrals lists tom.
        storeLogin(rita);
        // tinyDB.clear() removed rita's stored login, so storeLogin gets her data before My
        // referrals is opened.
        free.findViewById(R.id.llMyReferrals).performClick();
        idle(1000);
        assertTrue(shown(home) instanceof MyReferralFragment);
        View referrals = shown(home).getView();
        RecyclerView list = referrals.findViewById(R.id.rvData);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("tom", text(row, R.id.tvName));
        // The date must begin with today's English month abbreviation and two-digit day.
        assertTrue(text(row, R.id.tvDate).startsWith(new SimpleDateFormat("MMM dd", Locale.ENGLISH).format(new Date())));

        referrals.findViewById(R.id.ivBack).performClick();
        idle(500);
        // Fragment.equals is final and compares identity, so back must show the very Free Drink
        // fragment opened earlier.
        assertEquals(freeDrink, shown(home));
    }
}
