package com.app.gydoapp;

import android.Manifest;
import android.app.Activity;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends AppTestCase {

    @Test
    public void drawerListsConversationsWithLastMessageAndUnread() throws Exception {
        LoginResponse.UserData bob = loginAs("bob", "5550201"), carol = loginAs("carol", "5550202");
        LoginResponse.UserData alice = loginAs("alice", "5550203");
        say(bob, chat(bob, alice), "Beer at 8?");
        say(alice, chat(alice, carol), "See you there");
        HomeActivity home = launch(HomeActivity.class, new Intent());
        idle(1000);
        assertEquals("1", text(home.getWindow().getDecorView(), R.id.tvBadgeCountChat));
        screen(home).findViewById(R.id.ivMenu).performClick();
        RecyclerView nav = home.findViewById(R.id.navView);
        nav.scrollToPosition(6);
        idle(300);
        click(nav, "My Chat");
        RecyclerView list = screen(home).findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        View bobRow = row(list, "bob"), carolRow = row(list, "carol");
        assertEquals("Beer at 8?", text(bobRow, R.id.tvLastMessage));
        assertEquals(View.VISIBLE, bobRow.findViewById(R.id.ivDot).getVisibility());
        assertEquals("See you there", text(carolRow, R.id.tvLastMessage));
        assertEquals(View.GONE, carolRow.findViewById(R.id.ivDot).getVisibility());
    }

    @Test
    public void plusPicksAFriendAndOpensTheChat() throws Exception {
        LoginResponse.UserData bob = loginAs("bob", "5550211"), carol = loginAs("carol", "5550212");
        LoginResponse.UserData alice = loginAs("alice", "5550213");
        befriend(alice, bob);
        befriend(alice, carol);
        say(carol, chat(carol, alice), "Hi");
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.ivChat).performClick();
        idle(1000);
        screen(home).findViewById(R.id.ivAdd).performClick();
        idle(1000);
        RecyclerView friends = screen(home).findViewById(R.id.sRv);
        assertEquals(1, friends.getAdapter().getItemCount());
        row(friends, "bob").findViewById(R.id.container).performClick();
        idle(1500);
        Activity chat = follow(home);
        assertTrue(chat instanceof ChatActivity);
        assertEquals("bob", text(chat.getWindow().getDecorView(), R.id.txtTitle));
        assertEquals(1, conversations(bob).size());
        assertEquals(alice.getId(), conversations(bob).get(0).getFriend_id());
    }

    @Test
    public void chatPagesHistorySendsTextImageVideoAndReadsAllOnClose() throws Exception {
        LoginResponse.UserData bob = loginAs("bob", "5550221"), alice = loginAs("alice", "5550222");
        ConversationInfo byBob = chat(bob, alice);
        for (int i = 1; i <= 16; i++) say(bob, byBob, "m" + i);
        ConversationInfo info = conversations(alice).get(0);
        ChatActivity chat = launch(ChatActivity.class, new Intent().putExtra("conversationInfo", info));
        idle(1500);
        RecyclerView rv = chat.findViewById(R.id.rvChat);
        assertEquals(15, rv.getAdapter().getItemCount());
        assertTrue(shows(rv, "m16"));
        rv.scrollToPosition(0);
        idle(1500);
        assertEquals(16, rv.getAdapter().getItemCount());
        rv.scrollToPosition(0);
        idle(500);
        assertTrue(shows(rv, "m1"));

        ((TextView) chat.findViewById(R.id.edMessage)).setText("Sure, 8 it is");
        chat.findViewById(R.id.btnSend).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        pick(chat, chat.findViewById(R.id.ivUploadImage), "beach.jpg");
        pick(chat, chat.findViewById(R.id.ivUploadVideo), "clip.mp4");
        List<MessageInfo> sent = messages(alice, info);
        assertEquals("VIDEO", sent.get(0).getMsg_type());
        assertTrue(sent.get(0).getMessage().startsWith(com.app.gydo.BuildConfig.BASE_URL + "uploads/vid_"));
        assertEquals("IMAGE", sent.get(1).getMsg_type());
        assertEquals("Sure, 8 it is", sent.get(2).getMessage());
        assertEquals(19, rv.getAdapter().getItemCount());

        chat.findViewById(R.id.backIcon).performClick();
        idle(1000);
        assertTrue(chat.isFinishing());
        assertEquals("0", unread(alice));
        use(bob);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        idle(1000);
        assertEquals("3", text(home.getWindow().getDecorView(), R.id.tvBadgeCountChat));
        ChatActivity bobs = launch(ChatActivity.class, new Intent().putExtra("conversationInfo", conversations(bob).get(0)));
        idle(1500);
        RecyclerView bobsList = bobs.findViewById(R.id.rvChat);
        bobsList.scrollToPosition(12);
        idle(500);
        assertTrue(shows(bobsList, "Sure, 8 it is"));
    }

    @Test
    public void thanksWithTextAndPhotosAfterRedeemingReachTheGiver() throws Exception {
        LoginResponse.UserData bob = loginAs("bob", "5550231"), alice = loginAs("alice", "5550232");
        befriend(bob, alice);
        buyDrink(bob, alice);
        HashMap<String, Object> p = new HashMap<>();
        p.put("user_id", alice.getId());
        PurchaseInfo drink = api().getFriendFriendDrinkInfo(p).execute().body().getFriend_info().get(0);
        FriendRedeemActivity redeem = launch(FriendRedeemActivity.class, new Intent().putExtra("data", drink));
        redeem.findViewById(R.id.tvBuyWithGooglePay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        idle(500);
        View sheet = ((DialogFragment) redeem.getSupportFragmentManager().findFragmentByTag("BottomsheetSendMessageFragment")).getView();
        ((TextView) sheet.findViewById(R.id.etMessage)).setText("Thanks Bob!");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        pick(redeem, sheet.findViewById(R.id.ivGallery), "bar.jpg", "cheers.jpg");
        assertEquals(2, ((RecyclerView) sheet.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        sheet.findViewById(R.id.btnSendMessage).performClick();
        idle(2500);
        assertTrue(redeem.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(redeem).getResultCode());

        use(bob);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        screen(home).findViewById(R.id.notification).performClick();
        idle(1500);
        assertTrue(shows(screen(home), "alice sent you a thank you message"));
        assertTrue(shows(screen(home), "Thanks Bob!"));
    }

    // ---------------------------------------------------------------- helpers

    private static Api api() {
        return RetrofitClient.getInstance().getApi();
    }

    /** Makes the given account the stored user, as the app's login does. */
    private static void use(LoginResponse.UserData user) {
        new TinyDB(RuntimeEnvironment.getApplication()).putString("User", new Gson().toJson(user));
    }

    private static void befriend(LoginResponse.UserData a, LoginResponse.UserData b) throws IOException {
        HashMap<String, Object> p = new HashMap<>();
        p.put("user_id", a.getId());
        p.put("friend_id", b.getId());
        api().addFriend(p).execute();
    }

    /** Bob pays (Google Pay stand-in nonce) and sends the drink to the friend's wallet. */
    private static void buyDrink(LoginResponse.UserData buyer, LoginResponse.UserData friend) throws IOException {
        HashMap<String, Object> pay = new HashMap<>();
        pay.put("user_id", buyer.getId());
        pay.put("card_id", "nonce-" + friend.getId());
        pay.put("amount", 1100);
        pay.put("gydo_amount", 100);
        api().squareStripeTransaction(pay).execute();
        HashMap<String, Object> drink = new HashMap<>();
        drink.put("user_id", buyer.getId());
        drink.put("type", "friend");
        drink.put("friend_id", friend.getId());
        drink.put("square_amount", 1000);
        drink.put("drink_name", "IPA");
        api().buyFriendStripeDrink(drink).execute();
    }

    private static ConversationInfo chat(LoginResponse.UserData from, LoginResponse.UserData to) throws IOException {
        HashMap<String, Object> p = new HashMap<>();
        p.put("user_id", from.getId());
        p.put("friend_id", to.getId());
        return api().createConversation(p).execute().body().getConversation();
    }

    private static void say(LoginResponse.UserData from, ConversationInfo c, String text) throws IOException {
        HashMap<String, Object> p = new HashMap<>();
        p.put("user_id", from.getId());
        p.put("conversation_id", c.getConversation_id());
        p.put("message", text);
        p.put("msg_type", "TEXT");
        api().sendMessage(p).execute();
    }

    private static List<ConversationInfo> conversations(LoginResponse.UserData user) throws IOException {
        HashMap<String, Object> p = new HashMap<>();
        p.put("user_id", user.getId());
        return api().getConversation(p).execute().body().getConversation();
    }

    /** The conversation's messages, newest first. */
    private static List<MessageInfo> messages(LoginResponse.UserData user, ConversationInfo c) throws IOException {
        HashMap<String, Object> p = new HashMap<>();
        p.put("user_id", user.getId());
        p.put("conversation_id", c.getConversation_id());
        p.put("limit", 50);
        return api().getConversationMessages(p).execute().body().getConversation();
    }

    private static String unread(LoginResponse.UserData user) throws IOException {
        HashMap<String, Object> p = new HashMap<>();
        p.put("user_id", user.getId());
        return api().getChatCount(p).execute().body().getCount();
    }

    /** Taps the button, picks the chooser's second entry and returns new files from the system picker. */
    private static void pick(Activity activity, View button, String... names) throws Exception {
        button.performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        idle(200);
        Intent system = shadowOf(activity).getNextStartedActivity();
        ClipData picked = null;
        for (String name : names) {
            File file = new File(activity.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (name.endsWith(".jpg")) Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
                else out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            }
            if (picked == null) picked = ClipData.newRawUri(name, Uri.fromFile(file));
            else picked.addItem(new ClipData.Item(Uri.fromFile(file)));
        }
        Intent result = new Intent();
        if (names.length == 1) result.setData(picked.getItemAt(0).getUri());
        else result.setClipData(picked);
        shadowOf(activity).receiveResult(system, Activity.RESULT_OK, result);
        idle(1500);
    }

    /** The view of the fragment shown in HomeActivity. */
    private static View screen(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
    }

    /** Clicks the clickable view that holds the given text (laid out, though the drawer's slide is not drawn here). */
    private static void click(View root, String label) {
        View v = search(root, label, false);
        assertNotNull(label, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle(1000);
    }

    private static View row(RecyclerView list, String label) {
        View v = find(list, label);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    private static boolean shows(View root, String label) {
        return search(root, label, true) != null;
    }

    private static View find(View root, String label) {
        View v = search(root, label, true);
        assertNotNull("\"" + label + "\" is not shown", v);
        return v;
    }

    /** The shown TextView with exactly this text, or null. */
    private static View search(View v, String label, boolean shown) {
        if (v instanceof TextView && (v.isShown() || !shown) && ((TextView) v).getText().toString().equals(label)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = search(((ViewGroup) v).getChildAt(i), label, shown);
            if (found != null) return found;
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
