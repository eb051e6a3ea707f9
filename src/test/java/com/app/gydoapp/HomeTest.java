/*
 * Checks the home dashboard, the drawer, the notifications list and the chat push in Robolectric,
 * seeding data through the API client held in the api field. annWithFriendBob builds the shared
 * fixture: bob is created and fully set up before ann logs in, so the app then runs as ann and
 * finds a feed line, a birthday, a drink, an unread chat and notices waiting for her. Tests launch
 * HomeActivity through home(), which idles long enough for its startup calls to finish. They then
 * check visible texts, the fragment shown in fl_container, or the intents and notifications the
 * app produced.
 */
package com.app.gydoapp;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydoapp.activities.Api;
import com.app.gydoapp.activities.AppBaseActivity;
import com.app.gydoapp.activities.ChatActivity;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.activities.StoryActivity;
import com.app.gydoapp.activities.UserLoginActivity;
import com.app.gydoapp.fragment.ClaimMyDrinkFragment;
import com.app.gydoapp.fragment.ConversationFragment;
import com.app.gydoapp.fragment.CrowdFund_Feed;
import com.app.gydoapp.fragment.CrowdfundADrinkFragment;
import com.app.gydoapp.fragment.FeedFragment;
import com.app.gydoapp.fragment.FreeDrinkFragment;
import com.app.gydoapp.fragment.HomeFragment;
import com.app.gydoapp.fragment.My_Friends_Fragment;
import com.app.gydoapp.fragment.NotificationFragment;
import com.app.gydoapp.fragment.Purchase_fragment;
import com.app.gydoapp.fragment.SelectFriendFragment;
import com.app.gydoapp.fragment.Sharing_screen;
import com.app.gydoapp.fragment.Use_Profile_fragment;
import com.app.gydoapp.fragment.User_Home_Fragment;
import com.app.gydoapp.fragment.User_Setting_Fragment;
import com.app.gydoapp.model.ConversationInfo;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.Notification.NotificationResp;
import com.app.gydoapp.model.UserProfile_Model;
import com.app.gydoapp.utils.fcm.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestCase {
    /**
     * One API handle from the RetrofitClient singleton, used both to seed data and to read state
     * back from the server.
     */
    private final Api api = RetrofitClient.getInstance().getApi();
    /**
     * bob is kept in a field so tests can compare ids with him after the fixture has returned ann.
     */
    private LoginResponse.UserData bob;

    /**
     * Ann logs in; her friend bob, whose birthday is today, adds her, buys her a drink and writes
     * to her, so the server holds a feed line, a drink, an unread message and three notifications.
     */
    private LoginResponse.UserData annWithFriendBob() throws Exception {
        bob = loginAs("bob", "5550002");
        Calendar c = Calendar.getInstance();
        UserProfile_Model dob = new UserProfile_Model();
        dob.setUser_id(bob.getId());
        // The birthday is today's month and day in 1990, with no zero padding. Calendar.MONTH
        // counts from zero, hence the +1, so Calendar month 2 and day 5 give "1990-3-5".
        dob.setDob("1990-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH));
        api.saveUser(bob.getAccess_token(), dob).execute();
        LoginResponse.UserData ann = loginAs("ann", "5550001");
        // bob adds ann, which gives ann her "added you as a friend" notice.
        api.addFriend(map("user_id", bob.getId(), "friend_id", ann.getId())).execute();
        api.squareStripeTransaction(map("user_id", bob.getId(), "card_id", "nonce-1", "amount", 1100, "gydo_amount", 100)).execute();
        // This purchase, which follows the card transaction above, gives ann her drink and the
        // "bought you a drink" notice.
        api.buyFriendStripeDrink(map("user_id", bob.getId(), "type", "friend", "friend_id", ann.getId(), "square_amount", 1000)).execute();
        // The conversation id comes from creating the conversation. The message sent into it
        // becomes ann's unread chat and her "bob: Cheers" notice.
        String conversation = api.createConversation(map("user_id", bob.getId(), "friend_id", ann.getId())).execute().body().getConversation().getConversation_id();
        api.sendMessage(map("user_id", bob.getId(), "conversation_id", conversation, "message", "Cheers")).execute();
        return ann;
    }

    private static HomeActivity home() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        // The idle lets the dashboard's startup requests finish before the test reads any text.
        idle(1500);
        return home;
    }

    private static String text(Activity a, int id) {
        TextView view = a.findViewById(id);
        // A hidden or gone view reads as "", so a badge the app hides compares equal to an empty
        // string.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void dashboardShowsFeedBirthdayAndBellCountAndEachTileOpensItsScreen() throws Exception {
        annWithFriendBob();
        HomeActivity home = home();
        assertEquals("bob just bought a drink for ann", text(home, R.id.tvRandomFeed));
        Dialog birthday = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) birthday.findViewById(R.id.tvBirthdayText)).getText().toString().startsWith("Today is bob's birthday"));
        birthday.findViewById(R.id.tvSkip).performClick();
        // The bell shows 3, one each for the friend, drink and message notices. The birthday
        // dialog is dismissed before the tiles are clicked.
        assertEquals("3", text(home, R.id.tvNotificaionCount));

        // Tiles and expected screens are paired by index. After each check, back returns to the
        // dashboard so the next tile can be found.
        int[] tiles = {R.id.llCrowdfund, R.id.llFriends, R.id.ivGiftDrink, R.id.ll_profile, R.id.notification};
        Class<?>[] screens = {CrowdfundADrinkFragment.class, My_Friends_Fragment.class, User_Home_Fragment.class,
                Use_Profile_fragment.class, NotificationFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            idle(500);
            assertEquals(screens[i], shown(home).getClass());
            home.onBackPressed();
            idle(500);
        }
        // Opening the notifications tile marks the notices read, so the bell count is hidden once
        // the loop ends.
        assertEquals("", text(home, R.id.tvNotificaionCount));

        // Stories wait for a location fix; when the user refuses location they open at once.
        home.findViewById(R.id.llStories).performClick();
        // The reply reuses the request code and permissions from the recorded request, with one
        // denial for each of the two permissions asked for.
        ShadowActivity.PermissionsRequest ask = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(StoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerItemsOpenTheirScreensAGuestLogsInFirstAndTheFooterShowsBadges() throws Exception {
        HomeActivity guest = home();
        RecyclerView guestMenu = guest.findViewById(R.id.navView);
        // For a guest, drawer position 4 starts UserLoginActivity tagged "HomeScreen" instead of
        // opening a screen.
        guestMenu.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent login = shadowOf(guest).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("HomeScreen", login.getStringExtra("isFrom"));

        annWithFriendBob();
        HomeActivity home = home();
        // After the fixture, the two footer badges each read 1.
        assertEquals("1", text(home, R.id.tvBadgeCount));
        assertEquals("1", text(home, R.id.tvBadgeCountChat));

        Class<?>[] screens = {HomeFragment.class, FreeDrinkFragment.class, CrowdfundADrinkFragment.class,
                CrowdFund_Feed.class, Purchase_fragment.class, My_Friends_Fragment.class, ConversationFragment.class,
                FeedFragment.class, ClaimMyDrinkFragment.class, Use_Profile_fragment.class, Sharing_screen.class, User_Setting_Fragment.class};
        RecyclerView menu = home.findViewById(R.id.navView);
        // i runs from 1 to 12 and item = i % 12, so positions 1 to 11 are clicked first and
        // position 0, Home, comes last. That way the HomeFragment check runs after another screen
        // has replaced it, rather than passing on the start screen.
        for (int i = 1; i <= screens.length; i++) {
            int item = i % screens.length;
            // Scrolling first binds the row, because findViewHolderForAdapterPosition returns null
            // for unbound positions.
            menu.scrollToPosition(item);
            idle(100);
            menu.findViewHolderForAdapterPosition(item).itemView.performClick();
            idle(500);
            assertEquals(screens[item], shown(home).getClass());
        }
        menu.scrollToPosition(11);
        idle(100);
        ImageView settingsIcon = menu.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.navBullet);
        assertEquals(R.drawable.nav_setting, shadowOf(settingsIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void notificationsListShowsTheUsersNoticesMarksThemReadAndTheGiftButtonPicksAFriend() throws Exception {
        LoginResponse.UserData ann = annWithFriendBob();
        // The added notice is newest, so it is listed first, and the fixture's three follow it
        // newest first. Only this row shows the gift button.
        server.addNotice("ann", "102", "bob is waiting for a drink at The Tap", "{}");
        HomeActivity home = home();
        home.findViewById(R.id.notification).performClick();
        idle(1500);

        RecyclerView list = home.findViewById(R.id.recyclerView);
        String[] rows = {"bob is waiting for a drink at The Tap", "bob: Cheers", "bob bought you a drink! ", "bob added you as a friend"};
        assertEquals(rows.length, list.getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(rows[i], ((TextView) row.findViewById(R.id.tvMessage)).getText().toString());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.btnGiftGydo).getVisibility());
        }
        // Opening the list marks the notices read on the server, so the unread count reads "0".
        assertEquals("0", api.getNotification(map("user_id", ann.getId())).execute().body().getCount());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnGiftGydo).performClick();
        idle(1000);
        Fragment pick = shown(home);
        assertTrue(pick instanceof SelectFriendFragment);
        // The server's first notice is the one whose id must reach SelectFriendFragment as
        // notification_id.
        String noticeId = api.getNotification(map("user_id", ann.getId())).execute().body().getData().get(0).getId();
        assertEquals(noticeId, pick.getArguments().getString("notification_id"));
    }

    @Test
    public void chatPushBuildsTheNotificationAndOpeningItShowsTheChat() throws Exception {
        LoginResponse.UserData ann = annWithFriendBob();
        // Before ann opens her list, the first notice is the chat one. Its message and data become
        // the push body and data, so the push matches what the server holds.
        NotificationResp.NotificationInfo chat = api.getNotification(map("user_id", ann.getId())).execute().body().getData().get(0);
        AppBaseActivity.isAppRunning = false; // the app is in the background
        // setupService creates the messaging service, and onMessageReceived is called on it
        // directly with the built message.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(
                new RemoteMessage.Builder("gydo@fcm.googleapis.com").addData("body", chat.getMessage()).addData("data", chat.getData()).build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("bob: Cheers", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The channel must use the default notification sound and at least default importance. The
        // content intent must be immutable, as Android 12 and later require every PendingIntent to
        // declare its mutability.
        NotificationChannel channel = manager.getNotificationChannel(n.getChannelId());
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), channel.getSound());
        assertTrue(channel.getImportance() >= NotificationManager.IMPORTANCE_DEFAULT);
        assertTrue(shadowOf(n.contentIntent).isImmutable());

        // Launched with the intent that the notification holds, HomeActivity forwards straight to
        // ChatActivity with bob's conversation and last message.
        HomeActivity home = launch(HomeActivity.class, shadowOf(n.contentIntent).getSavedIntent());
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        ConversationInfo info = (ConversationInfo) open.getSerializableExtra("conversationInfo");
        assertEquals(bob.getId(), info.getFriend_id());
        assertEquals("Cheers", info.getMessage().getMessage());
    }

    @Test
    public void relaunchWithAFriendCodeUsesTheNewIntentsPrice() throws Exception {
        loginAs("ann", "5550001");
        // The controller is kept so that newIntent reaches this same activity instance instead of
        // starting a new one.
        org.robolectric.android.controller.ActivityController<HomeActivity> home =
                Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        idle(500);
        // The second intent reaches the running activity as a new intent. The fragment it opens
        // must take its price, 25.0, from this intent rather than from the one the activity
        // started with.
        home.newIntent(new Intent().putExtra("openFriend", "10101").putExtra("price", 25.0));
        idle(500);
        Fragment top = home.get().getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(top instanceof SelectFriendFragment);
        assertEquals(25.0, top.getArguments().getDouble("price"), 0.0);
    }
}
