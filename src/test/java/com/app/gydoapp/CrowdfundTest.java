/*
 * Robolectric tests for crowdfunding a drink: creating one with a photo and a custom amount,
 * sharing it through SMS and email short links, the feed's likes, comments and deletes, the
 * comments screen, funding through Google Pay or Zapper, and the friends' feed. Server state is
 * seeded and checked directly through api(). Activities started for a result are launched by hand,
 * and their result is fed back with receiveResult. Rows are matched by exact text among the feed's
 * attached children, which the tall window qualifier gives room to lay out.
 */
package com.app.gydoapp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.BuildConfig;
import com.app.gydo.R;
import com.app.gydoapp.activities.CommentsActivity;
import com.app.gydoapp.activities.CrowdFundDrinkActivity;
import com.app.gydoapp.activities.CrowdFundShareActivity;
import com.app.gydoapp.activities.CrowdFundThisDrinkActivity;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.SplashActivity;
import com.app.gydoapp.activities.StoryActivity;
import com.app.gydoapp.fragment.FeedFragment;
import com.app.gydoapp.model.CrowdFundResp;
import com.app.gydoapp.model.LoginResponse.UserData;
import com.app.gydoapp.model.Venue_data.VenueData;
import com.google.android.gms.wallet.Wallet;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sqip.GooglePay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Crowdfund a drink, share it, the crowdfund feed, comments, funding, and the friends' feed. */
@Config(qualifiers = "w400dp-h2000dp")
public class CrowdfundTest extends AppTestCase {

    /**
     * Clears the test payment token and nonce after every test, so the test that sets them cannot
     * leave later tests paid.
     */
    @After
    public void unpaid() {
        Wallet.setTestPaymentToken(null);
        GooglePay.setTestNonce(null);
    }

    @Test
    public void createCrowdfundWithAnImageAndACustomAmount() throws Exception {
        UserData ann = loginAs("ann", "5550101");
        HomeActivity home = homeFromStart();
        drawer(home, 2, "Crowdfund A Drink");
        View screen = screen(home);
        // The keyboard is raised while typing and lowered afterwards, and the upload row is
        // expected to be visible once it is down.
        keyboard(home, true);
        ((EditText) screen.findViewById(R.id.etMessage)).setText("Long week at work");
        keyboard(home, false);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llUploadStory).getVisibility());
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        screen.findViewById(R.id.llUploadStory).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // Photos
        // The Photos choice starts an ACTION_GET_CONTENT pick for a result. Answering it with the
        // picture's file URI attaches the image.
        IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        idle(300);
        screen.findViewById(R.id.btnFundNow).performClick();

        Activity amount = follow(home);
        // The round option sets the default $25 drink, and $25.00 plus a tenth for the fee is
        // $27.50.
        amount.findViewById(R.id.flRoundIsOnMe).performClick();
        idle(1000);
        assertEquals("Total Amount Due: $27.50", text(amount, R.id.tvTotalAmountDue));
        amount.findViewById(R.id.relCustomAmount).performClick();
        keyboard(amount, true);
        EditText custom = amount.findViewById(R.id.etCustomAmount);
        for (char key : "3000".toCharArray()) custom.append(String.valueOf(key)); // cents first: 30.00
        keyboard(amount, false);
        idle(1000);
        // The custom $30.00 takes the same tenth: 30.00 + 3.00 = $33.00.
        assertEquals("Total Amount Due: $33.00", text(amount, R.id.tvTotalAmountDue));
        amount.findViewById(R.id.btnConfirm).performClick();
        idle(2000);

        // Confirming opens the share screen and closes this one with RESULT_OK.
        assertTrue(follow(amount) instanceof CrowdFundShareActivity);
        assertEquals(Activity.RESULT_OK, shadowOf(amount).getResultCode());
        VenueData held = feedRow(ann, "Long week at work");
        assertEquals(1, held.getImages().size());
        // The server stores amounts in cents: 3300 is the total due, and 300 is the part above the
        // $30 amount.
        assertEquals("3300", held.getSquareAmount());
        assertEquals("300", held.getGydoAmount());
    }

    @Test
    public void confirmRefusedByTheServerCanBeTappedAgain() throws Exception {
        loginAs("ann", "5550101");
        // The amount screen is launched directly with an empty reason and one image path, so the
        // server refuses the request.
        Activity amount = launch(CrowdFundDrinkActivity.class, new Intent(app(), CrowdFundDrinkActivity.class)
                .putExtra("type", CrowdFundDrinkActivity.TYPE5).putExtra("reason", "")
                .putStringArrayListExtra("image_name", new ArrayList<>(Collections.singletonList(picture().getPath()))));
        amount.findViewById(R.id.flDrinkIsOnMe).performClick();
        idle(1000);
        // Each pass resets the toasts so the assert sees only this tap's toast. The second pass
        // shows that the button still sends after a refusal.
        for (int tap = 0; tap < 2; tap++) {
            ShadowToast.reset();
            amount.findViewById(R.id.btnConfirm).performClick();
            idle(1500);
            assertEquals("reason is required.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareSendsTheShortLinkThatOpensTheCrowdfund() throws Exception {
        UserData ann = loginAs("ann", "5550101");
        CrowdFundResp created = crowdfund(ann, "Long week");
        Activity share = launch(CrowdFundShareActivity.class, new Intent(app(), CrowdFundShareActivity.class)
                .putExtra("type", CrowdFundDrinkActivity.TYPE5).putExtra("CrowdFundResp", created));
        idle(1000);
        share.findViewById(R.id.ivMessage).performClick();
        // The share goes through a chooser whose EXTRA_INTENT holds the SMS intent, with the text
        // in sms_body.
        Intent sms = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String body = sms.getStringExtra("sms_body");
        assertTrue(body, body.contains("Long week"));
        // The short link is fetched without following redirects. The server must answer 302 with
        // Location set to the crowdfund's web link.
        HttpURLConnection open = (HttpURLConnection) new URL(shortLink(body)).openConnection();
        open.setInstanceFollowRedirects(false);
        assertEquals(302, open.getResponseCode());
        assertEquals(created.getWeb_link(), open.getHeaderField("Location"));

        // The feed's email button is expected to build a SENDTO intent with this subject and a
        // body that contains a short link, which shortLink asserts.
        HomeActivity home = homeFromStart();
        drawer(home, 3, "Crowdfund Feed");
        row(home, "Long week").findViewById(R.id.ivEmail).performClick();
        idle(1000);
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Ready to buy ann a drink", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        shortLink(mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void crowdfundFeedLikesCommentsAndDeletesOwn() throws Exception {
        UserData ann = loginAs("ann", "5550101");
        crowdfund(ann, "Long week");
        UserData bob = loginAs("bob", "5550102");
        crowdfund(bob, "Thesis done");
        HomeActivity home = homeFromStart();
        drawer(home, 3, "Crowdfund Feed");

        // The feed is expected to hide delete on ann's crowdfund and show it on bob's own, since
        // bob logged in last.
        assertEquals(View.GONE, row(home, "Long week").findViewById(R.id.btnDelete).getVisibility());
        // The heart toggles: one tap likes and a second unlikes, each checked on screen and on the
        // server as bob sees it. Rows are looked up again after every tap because the list may
        // rebind its views.
        row(home, "Long week").findViewById(R.id.ivHeart).performClick();
        idle(800);
        assertEquals("1 Like", text(row(home, "Long week"), R.id.like));
        assertEquals("1", feedRow(bob, "Long week").getTotalLikeCount());
        row(home, "Long week").findViewById(R.id.ivHeart).performClick();
        idle(800);
        assertEquals("0 Like", text(row(home, "Long week"), R.id.like));
        assertEquals("0", feedRow(bob, "Long week").getTotalLikeCount());

        // Tapping comment opens the comment bar. The sent comment then shows as the row's first
        // comment and in the comment count.
        row(home, "Long week").findViewById(R.id.comment).performClick();
        View screen = screen(home);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llComment).getVisibility());
        ((EditText) screen.findViewById(R.id.etComment)).setText("Cheers!");
        screen.findViewById(R.id.ivSend).performClick();
        idle(800);
        assertEquals("Cheers!", text(row(home, "Long week"), R.id.tvComment1));
        assertEquals("1 Comments", text(row(home, "Long week"), R.id.comment));
        assertEquals("Cheers!", feedRow(bob, "Long week").getTotalComments().get(0).getComments());

        row(home, "Thesis done").findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick(); // Yes
        idle(800);
        // Deleting bob's crowdfund leaves one row on screen and one on the server.
        assertEquals(1, list(home).getAdapter().getItemCount());
        assertEquals(1, api().crowdFeed(Integer.parseInt(bob.getId())).execute().body().getData().size());
    }

    @Test
    public void viewAllCommentsListsThemAndAddsOne() throws Exception {
        UserData ann = loginAs("ann", "5550101");
        crowdfund(ann, "Long week");
        // Ann's comment is posted straight through the Api, so the comments screen already has one
        // entry when bob opens it.
        HashMap<String, Object> comment = new HashMap<>();
        comment.put("crowd_id", feedRow(ann, "Long week").getCrowdId());
        comment.put("user_id", ann.getId());
        comment.put("comments", "Who's in?");
        api().crowdFeedComment(comment).execute();
        UserData bob = loginAs("bob", "5550102");
        HomeActivity home = homeFromStart();
        drawer(home, 3, "Crowdfund Feed");
        row(home, "Long week").findViewById(R.id.tvViewAllComments).performClick();
        IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // The started intent is launched by hand as CommentsActivity.
        CommentsActivity comments = launch(CommentsActivity.class, started.intent);
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Who's in?", text(list.getChildAt(0), R.id.tvComment1));

        ((EditText) comments.findViewById(R.id.etComment)).setText("Me!");
        comments.findViewById(R.id.ivSend).performClick();
        idle(800);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Me!", feedRow(bob, "Long week").getTotalComments().get(1).getComments());
        // Back sets the comments screen's result. Passing that result to home updates the row's
        // comment count and second comment.
        comments.onBackPressed();
        shadowOf(home).receiveResult(started.intent, shadowOf(comments).getResultCode(), shadowOf(comments).getResultIntent());
        idle(300);
        assertEquals("2 Comments", text(row(home, "Long week"), R.id.comment));
        assertEquals("Me!", text(row(home, "Long week"), R.id.tvComment2));
    }

    @Test
    public void fundingIsUnpaidUntilGooglePayPaysThenTheFeedShowsItFunded() throws Exception {
        UserData ann = loginAs("ann", "5550101");
        crowdfund(ann, "Long week");
        UserData bob = loginAs("bob", "5550102");
        HomeActivity home = homeFromStart();
        drawer(home, 3, "Crowdfund Feed");
        row(home, "Long week").findViewById(R.id.c_btn).performClick();
        IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        CrowdFundThisDrinkActivity fund = launch(CrowdFundThisDrinkActivity.class, started.intent);
        assertEquals("ann wants a drink\nbecause...", text(fund, R.id.tvUsername));
        assertEquals("A drink will cost $27.50", text(fund, R.id.tvDrinkname));

        View pay = fund.findViewById(R.id.btnGooglePay);
        // With no payment token or nonce set, the tap must not pay: the screen stays open and
        // isFund stays "0".
        pay.performClick();
        idle(800);
        assertFalse(fund.isFinishing());
        assertEquals("0", feedRow(bob, "Long week").getIsFund());

        // Setting both test values lets the next tap pay. The button must still be enabled after
        // the failed attempt.
        Wallet.setTestPaymentToken("{\"token\":\"gpay-1\"}");
        GooglePay.setTestNonce("cnon:card-nonce-ok");
        assertTrue(pay.isEnabled());
        pay.performClick();
        idle(1500);
        assertTrue(fund.isFinishing());
        assertEquals("1", feedRow(bob, "Long week").getIsFund());
        // Feeding the result back to home makes the row's button show the funded text, trailing
        // space included.
        shadowOf(home).receiveResult(started.intent, shadowOf(fund).getResultCode(), shadowOf(fund).getResultIntent());
        idle(1000);
        assertEquals("This drink has been funded ", text(row(home, "Long week"), R.id.c_btn));
    }

    @Test
    public void zapperPaysOutsideAndReturnsThroughTheSuccessLink() throws Exception {
        UserData ann = loginAs("ann", "5550101");
        crowdfund(ann, "Long week");
        UserData bob = loginAs("bob", "5550102");
        VenueData row = feedRow(bob, "Long week");
        row.setIsZapper(1); // as for a crowdfund at a venue that takes Zapper
        Activity fund = launch(CrowdFundThisDrinkActivity.class, new Intent(app(), CrowdFundThisDrinkActivity.class).putExtra("CrowdData", row));
        fund.findViewById(R.id.btnZapper).performClick();
        Uri zapper = shadowOf(fund).getNextStartedActivity().getData();
        assertEquals("www.zapper.com", zapper.getHost());
        assertEquals("gydo://success/GYDO887", zapper.getQueryParameter("successCallbackURL"));

        // Opening that link through SplashActivity leads to HomeActivity flagged with
        // isDeepLinkFromZapper. No payment went through, so isFund stays "0".
        Activity home = follow(launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("gydo://success/GYDO887"))));
        assertTrue(home instanceof HomeActivity);
        assertTrue(home.getIntent().getBooleanExtra("isDeepLinkFromZapper", false));
        assertEquals("0", feedRow(bob, "Long week").getIsFund());
    }

    @Test
    public void myFeedShowsWhatFriendsDid() throws Exception {
        UserData ann = loginAs("ann", "5550101");
        crowdfund(ann, "Long week");
        UserData bob = loginAs("bob", "5550102");
        HashMap<String, Object> friend = new HashMap<>();
        friend.put("user_id", bob.getId());
        friend.put("friend_id", ann.getId());
        // Bob befriends ann, so her crowdfund should appear in his My Feed.
        api().addFriend(friend).execute();

        StoryActivity stories = launch(StoryActivity.class, new Intent(app(), StoryActivity.class));
        ((TabLayout) stories.findViewById(R.id.tlData)).getTabAt(1).select(); // My Feed
        idle(1000);
        // The feed view is found among the activity's fragments. Its list then holds one item
        // naming ann and her reason.
        View feed = null;
        for (Fragment f : stories.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedFragment) feed = f.getView();
        }
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("ann just crowdfunded a drink", text(list.getChildAt(0), R.id.v_mess1));
        assertEquals("Long week", text(list.getChildAt(0), R.id.v_mess2));
    }

    // ---------------------------------------------------------------- helpers

    private static Context app() {
        // The Robolectric application, used as the Context for intents and for the cache dir.
        return RuntimeEnvironment.getApplication();
    }

    /** Drink/crowd_fund as CrowdFundDrinkActivity sends it for $25 ($27.50 with the fee). */
    private static CrowdFundResp crowdfund(UserData user, String reason) throws IOException {
        // Amounts are in cents: the 2750 total is 2500 plus the 250 fee. No image is sent, and the
        // reply body is null if the server refuses.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", user.getId());
        map.put("reason", reason);
        map.put("gydo_amount", 250);
        map.put("square_amount", 2750);
        return api().confirmDrink(map).execute().body();
    }

    private static VenueData feedRow(UserData viewer, String reason) throws IOException {
        // The feed is read as the viewer sees it, with the viewer's id parsed to an int. The first
        // row whose reason matches exactly is returned, and no match fails the test.
        for (VenueData row : api().crowdFeed(Integer.parseInt(viewer.getId())).execute().body().getData()) {
            if (reason.equals(row.getReason())) return row;
        }
        throw new AssertionError("No crowdfund \"" + reason + "\" on the server");
    }

    private static String shortLink(String text) {
        // The pattern is the quoted base URL followed by "l/" and four word characters, for
        // example BASE_URL + "l/ab12". The first match is returned, and no match fails the test.
        Matcher m = Pattern.compile(Pattern.quote(BuildConfig.BASE_URL + "l/") + "\\w{4}").matcher(text);
        assertTrue("short link in: " + text, m.find());
        return m.group();
    }

    private static RecyclerView list(HomeActivity home) {
        // The RecyclerView on the current home screen, used as the crowdfund feed.
        return screen(home).findViewById(R.id.recyclerView);
    }

    /** The feed row on screen that shows this text. */
    private static View row(HomeActivity home, String text) {
        // Only attached children are scanned, so the row must be laid out on screen. The first
        // child that holds the text wins.
        RecyclerView list = list(home);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("No row with " + text);
    }

    private static boolean has(View v, String text) {
        // Hidden views match too, because nothing checks whether a view is shown. The tree is
        // searched depth-first.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static String text(Activity a, int id) {
        // Reads from the window's decor view, so an id anywhere in the activity is found.
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * The soft keyboard coming up or going down as the window sees it: the visible display frame
     * loses (or gets back) the keyboard's height, then a layout pass, which keyboard listeners watch.
     */
    private static void keyboard(Activity activity, boolean shown) {
        View root = activity.getWindow().getDecorView();
        // When shown, the display height is set to half the root's height, so a root 2000 tall
        // reports 1000; when hidden, it is restored. The global layout dispatch is what listeners
        // react to, and idle lets them run.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(shown ? root.getHeight() / 2 : root.getHeight());
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        idle(200);
    }

    private static File picture() throws IOException {
        // Each call overwrites the same 16x16 PNG in the cache dir and returns that file.
        File file = new File(app().getCacheDir(), "bar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
