/*
 * Robolectric tests for the chat features: the conversation list in the home drawer, starting a
 * chat from the new-chat list or from a friend's row, paging and sending inside a conversation,
 * and thank-you messages after a redeemed drink. Each test first seeds the server through post,
 * which sends bodies built by of straight to the app's Api, then launches activities and checks
 * their views. The logged-in user is switched by writing a user as JSON under "User" in TinyDB
 * before the next screen is launched. View lookups go through search, row and pick.
 */
package com.app.gydoapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.gydo.R;
import com.app.gydoapp.activities.Api;
import com.app.gydoapp.activities.ChatActivity;
import com.app.gydoapp.activities.FriendRedeemActivity;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.ConversationInfo;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.MessageInfo;
import com.app.gydoapp.model.PurchaseInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Call;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.function.BiFunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends AppTestCase {

    @Test
    public void drawerListsConversationsWithLastMessageAndUnread() throws Exception {
        LoginResponse.UserData bob = loginAs("bob", "5550201"), carol = loginAs("carol", "5550202");
        LoginResponse.UserData alice = loginAs("alice", "5550203");
        // Two conversations are seeded: bob writes to alice, and alice writes to carol. The badge
        // is expected to read 1 because only bob's message is unread for alice. Her own message in
        // the carol chat leaves that row without the unread dot, as the last asserts check.
        say(bob, chat(bob, alice), "Beer at 8?");
        say(alice, chat(alice, carol), "See you there");
        HomeActivity home = launch(HomeActivity.class, new Intent());
        idle(1000);
        assertEquals("1", text(home, R.id.tvBadgeCountChat));
        drawer(home, 6, "My Chat");
        RecyclerView list = screen(home).findViewById(R.id.recyclerView);
        // Both conversations are listed, each labelled with the other person's name, which row
        // uses to find the item.
        assertEquals(2, list.getAdapter().getItemCount());
        View bobRow = row(list, "bob"), carolRow = row(list, "carol");
        assertEquals("Beer at 8?", text(bobRow, R.id.tvLastMessage));
        assertEquals(View.VISIBLE, bobRow.findViewById(R.id.ivDot).getVisibility());
        assertEquals("See you there", text(carolRow, R.id.tvLastMessage));
        assertEquals(View.GONE, carolRow.findViewById(R.id.ivDot).getVisibility());
    }

    @Test
    public void plusAndTheFriendsChatButtonOpenTheChat() throws Exception {
        LoginResponse.UserData bob = loginAs("bob", "5550211"), carol = loginAs("carol", "5550212");
        LoginResponse.UserData alice = loginAs("alice", "5550213");
        // Alice befriends both bob and carol, but only carol has a conversation with her, so the
        // new-chat list opened from ivAdd is expected to offer bob alone.
        post(of(alice, "friend_id", bob.getId()), Api::addFriend);
        post(of(alice, "friend_id", carol.getId()), Api::addFriend);
        say(carol, chat(carol, alice), "Hi");
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.ivChat).performClick();
        idle(1000);
        screen(home).findViewById(R.id.ivAdd).performClick();
        idle(1000);
        RecyclerView friends = screen(home).findViewById(R.id.sRv);
        assertEquals(1, friends.getAdapter().getItemCount());
        // Tapping bob's row opens the chat, and the assert below checks that the conversation now
        // exists on the server from bob's side, with alice as his friend.
        row(friends, "bob").findViewById(R.id.container).performClick();
        idle(1500);
        Activity chat = follow(home);
        assertEquals("bob", text(chat, R.id.txtTitle));
        assertEquals(alice.getId(), conversations(bob).get(0).getFriend_id());
        // Back from the new-chat list should return to the chat list, which still has its ivAdd
        // button.
        screen(home).findViewById(R.id.ivBack).performClick();
        idle(300);
        assertNotNull(screen(home).findViewById(R.id.ivAdd));

        // A fresh HomeActivity tests the second route, the chat icon on bob's row under My
        // Friends.
        home = launch(HomeActivity.class, new Intent());
        drawer(home, 5, "My Friends");
        idle(1000);
        row(screen(home).findViewById(R.id.recyclerView), "bob").findViewById(R.id.ivChat).performClick();
        idle(1500);
        chat = follow(home);
        assertEquals("bob", text(chat, R.id.txtTitle));
        // Alice still has two conversations, so opening the chat with bob again reused the one
        // made above instead of adding a third.
        assertEquals(2, conversations(alice).size());
    }

    @Test
    public void chatPagesHistorySendsTextImageVideoAndReadsAllOnClose() throws Exception {
        LoginResponse.UserData bob = loginAs("bob", "5550221"), alice = loginAs("alice", "5550222");
        ConversationInfo byBob = chat(bob, alice);
        // Sixteen messages are one more than the first page holds. The list therefore shows 15,
        // including the newest, m16, and scrolling to the top has to load the rest.
        for (int i = 1; i <= 16; i++) say(bob, byBob, "m" + i);
        ConversationInfo info = conversations(alice).get(0);
        ChatActivity chat = launch(ChatActivity.class, new Intent().putExtra("conversationInfo", info));
        idle(1500);
        RecyclerView rv = chat.findViewById(R.id.rvChat);
        assertEquals(15, rv.getAdapter().getItemCount());
        assertTrue(shows(rv, "m16"));
        // Reaching position 0 loads the older page, so the count becomes 16, and a second scroll
        // to the top brings m1 into view.
        rv.scrollToPosition(0);
        idle(1500);
        assertEquals(16, rv.getAdapter().getItemCount());
        rv.scrollToPosition(0);
        idle(500);
        assertTrue(shows(rv, "m1"));

        ((TextView) chat.findViewById(R.id.edMessage)).setText("Sure, 8 it is");
        chat.findViewById(R.id.btnSend).performClick();
        // Storage and camera permissions are granted before the image and video picks below, which
        // go through the chooser and the system picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        pick(chat, chat.findViewById(R.id.ivUploadImage), "beach.jpg");
        pick(chat, chat.findViewById(R.id.ivUploadVideo), "clip.mp4");
        // With limit 3 the server returns the three newest messages, newest first: the video, then
        // the image, then the text sent above.
        List<MessageInfo> sent = post(of(alice, "conversation_id", info.getConversation_id(), "limit", 3), Api::getConversationMessages).getConversation();
        assertEquals("VIDEO", sent.get(0).getMsg_type());
        // A video message carries the uploaded file's URL under the server's uploads path in place
        // of text.
        assertTrue(sent.get(0).getMessage().startsWith(com.app.gydo.BuildConfig.BASE_URL + "uploads/vid_"));
        assertEquals("IMAGE", sent.get(1).getMsg_type());
        assertEquals("Sure, 8 it is", sent.get(2).getMessage());
        // The 16 loaded messages plus the three just sent give 19 rows.
        assertEquals(19, rv.getAdapter().getItemCount());

        // Closing the chat is expected to mark every message as read, so alice's unread count
        // drops to "0".
        chat.findViewById(R.id.ivBack).performClick();
        idle(1000);
        assertTrue(chat.isFinishing());
        assertEquals("0", post(of(alice), Api::getChatCount).getCount());
        // From here the app sees bob as the user. The three messages alice sent are unread for
        // him, so his badge shows 3.
        new TinyDB(chat).putString("User", new Gson().toJson(bob));
        HomeActivity home = launch(HomeActivity.class, new Intent());
        idle(1000);
        assertEquals("3", text(home, R.id.tvBadgeCountChat));
        ChatActivity bobs = launch(ChatActivity.class, new Intent().putExtra("conversationInfo", conversations(bob).get(0)));
        idle(1500);
        RecyclerView bobsList = bobs.findViewById(R.id.rvChat);
        // Suppose bob's first page holds the newest 15 of the 19 messages, m5 through the video.
        // Alice's text is then the 17th message overall and sits at position 12.
        bobsList.scrollToPosition(12);
        idle(500);
        assertTrue(shows(bobsList, "Sure, 8 it is"));
    }

    @Test
    public void thanksWithTextAndPhotosAfterRedeemingReachTheGiver() throws Exception {
        LoginResponse.UserData bob = loginAs("bob", "5550231"), alice = loginAs("alice", "5550232");
        // After redeem, bob is the giver of a drink to alice, and alice's redeem screen for that
        // drink is open.
        FriendRedeemActivity redeem = redeem(bob, alice);
        View sheet = thanksSheet(redeem);
        ((TextView) sheet.findViewById(R.id.etMessage)).setText("Thanks Bob!");
        // Passing two names makes pick return the photos as ClipData, and the sheet lists both.
        pick(redeem, sheet.findViewById(R.id.ivGallery), "bar.jpg", "cheers.jpg");
        assertEquals(2, ((RecyclerView) sheet.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        sheet.findViewById(R.id.btnSendMessage).performClick();
        idle(2500);
        // A successful send closes the redeem screen with RESULT_OK.
        assertTrue(redeem.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(redeem).getResultCode());

        // The app is switched to bob to check that the notification reached the giver, with both
        // photos in its image pager.
        new TinyDB(redeem).putString("User", new Gson().toJson(bob));
        HomeActivity home = launch(HomeActivity.class, new Intent());
        screen(home).findViewById(R.id.notification).performClick();
        idle(1500);
        assertTrue(shows(screen(home), "alice sent you a thank you message"));
        View note = row(screen(home).findViewById(R.id.recyclerView), "Thanks Bob!");
        assertEquals(2, ((ViewPager) note.findViewById(R.id.viewPagerImages)).getAdapter().getCount());
    }

    @Test
    public void refusedThanksShowsTheServersMessageAgainOnTheNextTap() throws Exception {
        LoginResponse.UserData bob = loginAs("bob", "5550241"), alice = loginAs("alice", "5550242");
        FriendRedeemActivity redeem = redeem(bob, alice);
        View sheet = thanksSheet(redeem);
        pick(redeem, sheet.findViewById(R.id.ivGallery), "bar.jpg");
        // Deactivating bob directly through the Api makes the server refuse the thanks with its
        // own message.
        RetrofitClient.getInstance().getApi().deactivateAccount(bob.getId()).execute();
        sheet.findViewById(R.id.btnSendMessage).performClick();
        idle(1500);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("This account is not activated.", text(refused, R.id.tvMessage));
        // A second tap must show a new dialog with the same server message, which proves the send
        // button still works after a refusal.
        sheet.findViewById(R.id.btnSendMessage).performClick();
        idle(1500);
        assertNotSame(refused, ShadowDialog.getLatestDialog());
        assertEquals("This account is not activated.", text(ShadowDialog.getLatestDialog(), R.id.tvMessage));
    }

    // ---------------------------------------------------------------- helpers

    /** A request body: the user's id under "user_id", then the given keys and values. */
    private static HashMap<String, Object> of(LoginResponse.UserData user, Object... more) {
        // Extra arguments are read as key/value pairs. For example, of(alice, "friend_id", 7)
        // gives {user_id: alice's id, friend_id: 7}. Each key must be a String and the count must
        // be even, or the cast or more[i + 1] throws. A repeated key, "user_id" included, keeps
        // its last value.
        HashMap<String, Object> p = new HashMap<>();
        p.put("user_id", user.getId());
        for (int i = 0; i < more.length; i += 2) p.put((String) more[i], more[i + 1]);
        return p;
    }

    /** Calls the app's Api as another device of the user would, and returns the reply. */
    private static <T> T post(HashMap<String, Object> body, BiFunction<Api, HashMap, Call<T>> call) throws IOException {
        // execute() runs the call synchronously on the test thread, so the server has applied it
        // before the test's next step. Retrofit's body() is null for a non-2xx reply.
        return call.apply(RetrofitClient.getInstance().getApi(), body).execute().body();
    }

    /** The friend's redeem screen for a drink the buyer paid for and sent, as the wallet opens it. */
    private static FriendRedeemActivity redeem(LoginResponse.UserData buyer, LoginResponse.UserData friend) throws IOException {
        // Each call completes before the next one starts: the friendship, a card payment, the
        // drink bought for the friend, then the friend's drink list. The list's first entry goes
        // to the redeem screen under "data", and an empty list throws at get(0).
        post(of(buyer, "friend_id", friend.getId()), Api::addFriend);
        post(of(buyer, "card_id", "nonce-1", "amount", 1100, "gydo_amount", 100), Api::squareStripeTransaction);
        post(of(buyer, "type", "friend", "friend_id", friend.getId(), "square_amount", 1000), Api::buyFriendStripeDrink);
        PurchaseInfo drink = post(of(friend), Api::getFriendFriendDrinkInfo).getFriend_info().get(0);
        return launch(FriendRedeemActivity.class, new Intent().putExtra("data", drink));
    }

    /** "Google Pay", OK on its alert: the thank-you sheet, with the photo permissions granted. */
    private static View thanksSheet(FriendRedeemActivity redeem) {
        // Tapping Google Pay and then OK on the alert that follows opens the bottom sheet. The
        // sheet is found by its fragment tag once idle has let the fragment transaction run.
        redeem.findViewById(R.id.tvBuyWithGooglePay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        idle(500);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return ((DialogFragment) redeem.getSupportFragmentManager().findFragmentByTag("BottomsheetSendMessageFragment")).getView();
    }

    private static ConversationInfo chat(LoginResponse.UserData from, LoginResponse.UserData to) throws IOException {
        // The reply holds the conversation between the two users, and callers read its id from it.
        return post(of(from, "friend_id", to.getId()), Api::createConversation).getConversation();
    }

    private static void say(LoginResponse.UserData from, ConversationInfo c, String text) throws IOException {
        // Every message seeded this way is a TEXT message from the given user.
        post(of(from, "conversation_id", c.getConversation_id(), "message", text, "msg_type", "TEXT"), Api::sendMessage);
    }

    /**
     * Returns the user's conversations as the server lists them. The tests call get(0) only where
     * exactly one conversation exists.
     */
    private static List<ConversationInfo> conversations(LoginResponse.UserData user) throws IOException {
        return post(of(user), Api::getConversation).getConversation();
    }

    /** Taps the button, picks the chooser's second entry and returns new files from the system picker. */
    private static void pick(Activity activity, View button, String... names) throws Exception {
        // The click goes to chooser position 1 with a row view built by the adapter, so item-click
        // listeners receive a real view.
        button.performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        idle(200);
        // The intent the chooser started is kept so that the result can be delivered against it.
        Intent system = shadowOf(activity).getNextStartedActivity();
        ClipData picked = null;
        // Files are written to the cache dir under the given names. Names ending in .jpg get an
        // 80x60 JPEG, and any other name gets a few fixed bytes.
        for (String name : names) {
            File file = new File(activity.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (name.endsWith(".jpg")) Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
                else out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            }
            // The first file starts the ClipData, labelled with its name, and later files are
            // added as extra items.
            if (picked == null) picked = ClipData.newRawUri(name, Uri.fromFile(file));
            else picked.addItem(new ClipData.Item(Uri.fromFile(file)));
        }
        Intent result = new Intent();
        // A single file is returned as plain data, as one pick would be, while several go as
        // ClipData. Callers always pass at least one name, because with none, picked stays null.
        if (names.length == 1) result.setData(picked.getItemAt(0).getUri());
        else result.setClipData(picked);
        // receiveResult hands RESULT_OK to the activity's result handling for the started intent,
        // and idle then lets uploads and list updates run.
        shadowOf(activity).receiveResult(system, Activity.RESULT_OK, result);
        idle(1500);
    }

    private static View row(RecyclerView list, String label) {
        // find fails the test when no shown text matches. The loop then climbs to the view whose
        // parent is the list, which is the whole item. It always ends, because the match lies
        // inside the list.
        View v = find(list, label);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    private static boolean shows(View root, String label) {
        return search(root, label) != null;
    }

    private static View find(View root, String label) {
        View v = search(root, label);
        assertNotNull("\"" + label + "\" is not shown", v);
        return v;
    }

    /** The shown TextView with exactly this text, or null. */
    private static View search(View v, String label) {
        // Only shown views match, meaning every ancestor is visible, so text in a hidden view is
        // ignored. Children are searched depth-first in order, and the first hit wins.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(label)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = search(((ViewGroup) v).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    /** The text of the view with this id in the activity, dialog or view. */
    private static String text(Object in, int id) {
        // Activities and dialogs are searched from their window's decor view, so an id anywhere in
        // the window is found. Any other argument must be a View, and a missing id throws.
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView()
                : in instanceof Dialog ? ((Dialog) in).getWindow().getDecorView() : (View) in;
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
