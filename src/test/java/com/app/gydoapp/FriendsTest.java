/*
 * Runs the friends screens end to end in Robolectric against the server the test case exposes as
 * `server`, reached through RetrofitClient. Each test seeds users and friendships over the API,
 * launches HomeActivity, clicks through the views and then checks what is drawn, stored on the
 * server or cached locally. A fake contacts provider serves the static phoneBook table, which the
 * @Before method empties and a test may then fill, so the contact service sees exactly the rows
 * that test wants. The helpers run in a fixed order: open the screen, let the looper run with
 * idle, then read rows, drawn text or started intents. Services the app asks to start run only
 * when runStartedServices is called.
 */
package com.app.gydoapp;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydoapp.activities.BroadcastActivity;
import com.app.gydoapp.activities.BroadcastSelectFriendsActivity;
import com.app.gydoapp.activities.ChatActivity;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.InviteUserActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.custom.ContactWatchService;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.fragment.User_Home_Fragment;
import com.app.gydoapp.model.ConversationInfo;
import com.app.gydoapp.model.ConversationResp;
import com.app.gydoapp.model.LoginResponse;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My friends, the user profile sheet, inviting contacts, broadcasts and the contact sync. */
@Config(qualifiers = "w411dp-h891dp")
public class FriendsTest extends AppTestCase {

    /** The phone book: rows of {name, number}, served at ContactsContract.AUTHORITY. */
    static String[][] phoneBook = {};

    /**
     * Answers every query with one row per phoneBook entry, whatever the URI, selection or sort
     * order. Writes change nothing and getType returns null.
     */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The columns come from the caller's projection, so the cursor has exactly the shape
            // the contact reader asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < phoneBook.length; i++) {
                List<String> columns = Arrays.asList(projection);
                Object[] row = new Object[projection.length];
                // Only three columns are filled: the contact id as the 1-based row index, the name
                // and the number. Any other requested column stays null. The projection must
                // contain all three, because a missing one gives indexOf -1 and the store throws.
                // For example, {"Dan", "(555) 010-3001"} at index 0 becomes a row with id 1.
                row[columns.indexOf(ContactsContract.Data.CONTACT_ID)] = i + 1;
                row[columns.indexOf(ContactsContract.Data.DISPLAY_NAME)] = phoneBook[i][0];
                row[columns.indexOf(ContactsContract.CommonDataKinds.Phone.NUMBER)] = phoneBook[i][1];
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * These fields are set afresh before every test. A fourth user, cat, exists only on the server
     * and is found by search.
     */
    LoginResponse.UserData ann, bob, me;

    @Before
    public void people() throws Exception {
        // Registers the fake provider under the real contacts authority, so the app's contact
        // queries land in PhoneBook.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // phoneBook and ContactWatchService.array_contacts are both static, so they are cleared
        // before each test to keep one test's contacts out of the next.
        phoneBook = new String[][]{};
        ContactWatchService.array_contacts.clear();
        ann = loginAs("ann", "5550102001");
        bob = loginAs("bob", "5550102002");
        loginAs("cat", "5550102003");
        // me logs in last, and the tests then act in the app as me, as the friendsOf(me) checks
        // and the "me:" invitation sender show.
        me = loginAs("me", "5550102000");
    }

    private static void befriend(LoginResponse.UserData a, LoginResponse.UserData b) throws Exception {
        HashMap<String, String> body = new HashMap<>();
        body.put("user_id", a.getId());
        body.put("friend_id", b.getId());
        RetrofitClient.getInstance().getApi().addFriend(body).execute();
    }

    private static List<String> friendsOf(LoginResponse.UserData u) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Joins the usernames with trailing commas and splits them again, which drops the trailing
        // empty piece: "ann," gives [ann]. A user with no friends gives [""] rather than an empty
        // list. A null body throws here.
        for (LoginResponse.UserData f : RetrofitClient.getInstance().getApi().getUserFriends(u.getId()).execute().body().getMessage()) {
            sb.append(f.getUsername()).append(',');
        }
        return Arrays.asList(sb.toString().split(","));
    }

    /** Home, then My friends from the Home tile or from the drawer. */
    private static RecyclerView openMyFriends(HomeActivity home, boolean fromDrawer) {
        View content = home.findViewById(R.id.fl_container);
        if (fromDrawer) {
            // The drawer opens from the toolbar's menu icon. The 500 ms idle lets it open before
            // its list is read.
            content.findViewById(R.id.layoutToolbar).findViewById(R.id.ivMenu).performClick();
            idle(500);
            RecyclerView menu = home.findViewById(R.id.navView);
            // Drawer position 5 opens My friends. HomeTest maps the same position to
            // My_Friends_Fragment.
            menu.findViewHolderForAdapterPosition(5).itemView.performClick();
        } else {
            content.findViewById(R.id.llFriends).performClick();
        }
        idle(2000);
        // The list is looked up again under fl_container after the idle, because opening the
        // screen puts a new fragment's views there.
        return home.findViewById(R.id.fl_container).findViewById(R.id.recyclerView);
    }

    /** The rows' texts, then the section headers drawn over them, as the list draws them. */
    private static String drawn(View view) {
        StringBuilder sb = new StringBuilder();
        // Draws the view onto an off-screen bitmap with a canvas that records every text call in
        // draw order, each followed by " | ". The three overloads cover the String,
        // CharSequence-range and char-array forms a view may use. The view must already be laid
        // out, since a zero width or height makes createBitmap throw. With ann as a friend and bob
        // as a suggestion the result is "ann | Buy Drink | bob | Add Friend | Friends | Friends on
        // GYDO you may know | ".
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                sb.append(text).append(" | ");
            }

            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                sb.append(text, start, end).append(" | ");
            }

            @Override
            public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
                sb.append(text, index, count).append(" | ");
            }
        });
        return sb.toString();
    }

    private static View row(RecyclerView list, int position, int id) {
        // Only bound holders are found. A position that is off screen gives null, and the itemView
        // access then throws.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void tap(View v) {
        // Sends a real down and up touch pair at (10,10), 50 ms apart, instead of performClick, so
        // touch listeners on the view run as they would for a finger tap. The idle then lets any
        // dialog it opens appear.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(1000);
    }

    /** Runs the services the app asked to start, as the system would. */
    private static void runStartedServices() throws Exception {
        Intent intent;
        // Drains Robolectric's queue of started-service intents. Robolectric only records those
        // starts and never runs them itself.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // An intent with no explicit component can't be mapped to a class, so it is skipped.
            if (intent.getComponent() == null) continue;
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            // Each service is created and given one start command with startId 1. The final idle
            // lets its posted work and network callbacks finish.
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        }
        idle(2000);
    }

    @Test
    public void myFriendsShowsSectionsSearchesAddsAFriendAndGoesLive() throws Exception {
        // me has ann as a friend and ann has bob, so bob is a friend of a friend and is suggested
        // to me. cat is linked to nobody.
        befriend(me, ann);
        befriend(ann, bob);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        RecyclerView list = openMyFriends(home, true);
        assertEquals("ann | Buy Drink | bob | Add Friend | Friends | Friends on GYDO you may know | ", drawn(list));

        EditText search = home.findViewById(R.id.etSearch);
        // Typing "ca" narrows the list to cat, who is listed under "Other People on GYDO" because
        // cat is neither a friend nor a friend of a friend. The map is hidden while the search is
        // active.
        search.setText("ca");
        idle(500);
        assertEquals("cat | Add Friend | Other People on GYDO | ", drawn(list));
        assertEquals(View.GONE, home.findViewById(R.id.llMapContainer).getVisibility());

        // On a row for someone who isn't a friend, the buy_drink view reads "Add Friend". Clicking
        // it adds cat on the server and clears the search, and cat then moves under Friends with
        // "Buy Drink".
        row(list, 0, R.id.buy_drink).performClick();
        idle(1500);
        assertTrue(friendsOf(me).contains("cat"));
        assertEquals("", search.getText().toString());
        assertEquals("ann | Buy Drink | cat | Buy Drink | bob | Add Friend | Friends | Friends on GYDO you may know | ", drawn(list));

        // The Live switch asks for confirmation first. Only OK sets show_me_live, and the test
        // checks it both on the server and in the user cached by TinyDB.
        tap(home.findViewById(R.id.switchLive));
        assertTrue(dialogMessage().startsWith("Are you sure?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        idle(1000);
        assertEquals(1, server.findUser("me").get("show_me_live").getAsInt());
        assertEquals(1, new TinyDB(home).getUser(home).getShow_me_live());
    }

    @Test
    public void friendsWhoShareAFirstNameAreBothListed() throws Exception {
        befriend(me, ann);
        befriend(me, bob);
        // Both friends are given the first name Sam. The list must still show two rows, and it
        // shows usernames rather than first names.
        HashMap<String, Object> sam = new HashMap<>();
        sam.put("firstName", "Sam");
        RetrofitClient.getInstance().getApi().saveUserProfile(ann.getAccess_token(), sam).execute();
        RetrofitClient.getInstance().getApi().saveUserProfile(bob.getAccess_token(), sam).execute();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        assertEquals("ann | Buy Drink | bob | Buy Drink | Friends | ", drawn(openMyFriends(home, false)));
    }

    @Test
    public void avatarOpensTheProfileSheetAndTheRowBuysADrinkOrChats() throws Exception {
        befriend(me, ann);
        HashMap<String, Object> profile = new HashMap<>();
        // dob is stored as year-month-day and the sheet shows only day and month, so 1990-07-25
        // reads "25-07". favourite_drink is a JSON array string whose entries fill the two drink
        // fields in order.
        profile.put("dob", "1990-07-25");
        profile.put("favourite_drink", "[\"Mojito\",\"IPA\"]");
        RetrofitClient.getInstance().getApi().saveUserProfile(ann.getAccess_token(), profile).execute();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        RecyclerView list = openMyFriends(home, false);

        row(list, 0, R.id.ivUser).performClick();
        idle(1500);
        Fragment myFriends = home.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The profile sheet is a DialogFragment held by the My friends fragment's child manager
        // under this tag. Its views live in the dialog's own window, so the sheet's root is
        // reached through one view known to be on it.
        View sheet = ((DialogFragment) myFriends.getChildFragmentManager().findFragmentByTag("BottomsheetUserProfileFragment")).getDialog().findViewById(R.id.full_name).getRootView();
        assertEquals("ann", ((TextView) sheet.findViewById(R.id.full_name)).getText().toString());
        assertEquals("25-07", ((TextView) sheet.findViewById(R.id.dob)).getText().toString());
        assertEquals("Mojito", ((TextView) sheet.findViewById(R.id.etFavDrink1)).getText().toString());
        assertEquals("IPA", ((TextView) sheet.findViewById(R.id.etFavDrink2)).getText().toString());

        // The chat icon starts ChatActivity with a ConversationInfo that names ann as the friend.
        row(list, 0, R.id.ivChat).performClick();
        idle(1500);
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ann.getId(), ((ConversationInfo) chat.getSerializableExtra("conversationInfo")).getFriend_id());

        // Buy Drink on a friend's row replaces the screen with User_Home_Fragment, which gets that
        // friend as its "user" argument.
        row(list, 0, R.id.buy_drink).performClick();
        idle(1000);
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(shown instanceof User_Home_Fragment);
        assertEquals("ann", ((LoginResponse.UserData) shown.getArguments().getSerializable("user")).getUsername());
    }

    @Test
    public void invitesTheContactsPicked() throws Exception {
        // The numbers are written three different ways. With the SIM country set to "us", each is
        // sent as +1 and its ten digits, so "(555) 010-3001" becomes "+15550103001", as the
        // invitation check expects.
        phoneBook = new String[][]{{"Dan", "(555) 010-3001"}, {"Eve", "555-010-3002"}, {"Fay", "555 010 3003"}};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("us");
        HomeActivity home = launch(HomeActivity.class, new Intent());
        openMyFriends(home, false);
        // Runs the services that opening My friends asked to start, so the phone book has been
        // read before the invite screen opens.
        runStartedServices();
        home.findViewById(R.id.layoutToolbarInvite).findViewById(R.id.tvInvite).performClick();
        Activity invite = follow(home);
        assertTrue(invite instanceof InviteUserActivity);

        RecyclerView contacts = invite.findViewById(R.id.rvContacts);
        assertEquals(3, contacts.getAdapter().getItemCount());
        // Tapping two rows selects them, and the button counts the picks. After sending, the
        // button goes back to a plain "Invite".
        row(contacts, 0, R.id.lyRoot).performClick();
        row(contacts, 1, R.id.lyRoot).performClick();
        TextView button = invite.findViewById(R.id.tvInvite);
        assertEquals("Invite (2)", button.getText().toString());
        button.performClick();
        idle(1000);
        assertEquals(Arrays.asList("me: +15550103001", "me: +15550103002"), server.invitations());
        assertEquals("Invitation sent successfully", dialogMessage());
        assertEquals("Invite", button.getText().toString());
    }

    @Test
    public void broadcastReachesThePickedFriendsOnly() throws Exception {
        befriend(me, ann);
        befriend(me, bob);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.layoutFooter).findViewById(R.id.ivChat).performClick();
        idle(1000);
        // The path is the footer chat icon, then Broadcast, then the message, then picking
        // friends. Each follow picks up the activity that the previous screen started.
        home.findViewById(R.id.btnBroadcast).performClick();
        Activity compose = follow(home);
        assertTrue(compose instanceof BroadcastActivity);
        ((EditText) compose.findViewById(R.id.etMessage)).setText("Drinks at 8!");
        compose.findViewById(R.id.btnBroadcast).performClick();
        Activity pick = follow(compose);
        assertTrue(pick instanceof BroadcastSelectFriendsActivity);
        idle(1000);

        RecyclerView friends = pick.findViewById(R.id.recyclerView);
        assertEquals("ann", ((TextView) row(friends, 0, R.id.f_name)).getText().toString());
        // Only the first row, ann, is picked, and bob stays unselected.
        friends.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(300);
        pick.findViewById(R.id.btnSand).performClick();
        idle(1000);
        assertEquals("Broadcast sent successfully", dialogMessage());

        // The conversations are read as each friend: ann's first conversation is with me and holds
        // the text, while bob has none.
        HashMap<String, Object> asAnn = new HashMap<>();
        asAnn.put("user_id", Integer.parseInt(ann.getId()));
        ConversationResp annChats = RetrofitClient.getInstance().getApi().getConversation(asAnn).execute().body();
        assertEquals(me.getId(), annChats.getConversation().get(0).getFriend_id());
        assertEquals("Drinks at 8!", annChats.getConversation().get(0).getMessage().getMessage());
        HashMap<String, Object> asBob = new HashMap<>();
        asBob.put("user_id", Integer.parseInt(bob.getId()));
        assertTrue(RetrofitClient.getInstance().getApi().getConversation(asBob).execute().body().getConversation().isEmpty());
    }

    @Test
    public void contactsWhoUseTheAppBecomeFriends() throws Exception {
        // Only "Ann Smith" has a number that matches a registered user (ann's 5550102001), and Zed
        // matches nobody. Before the service runs the list is empty, so drawn returns "".
        phoneBook = new String[][]{{"Ann Smith", "(555) 010-2001"}, {"Zed", "555 010 9999"}};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        RecyclerView list = openMyFriends(home, false);
        assertEquals("", drawn(list));
        // Running the contact service befriends ann on the server. The open list then shows her
        // without the screen being reopened.
        runStartedServices();
        assertEquals(Arrays.asList("ann"), friendsOf(me));
        assertEquals("ann | Buy Drink | Friends | ", drawn(list));
    }
}
