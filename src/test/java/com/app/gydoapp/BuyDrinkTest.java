/*
 * Covers gifting a drink end to end: choosing an amount and a friend on Home, paying on the buy
 * screen, sharing the drink code, listing purchases and claiming a code. Setup happens through the
 * Api. loginAs stores the last user logged in as the app's user, and buy records a paid drink
 * without any screen. Payment is faked through the payment libraries' static test hooks, which
 * unpay clears after every test. Wallet contents and notifications are read back from the server
 * to confirm what the screens did.
 */
package com.app.gydoapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydoapp.activities.Api;
import com.app.gydoapp.activities.BuyDrinkForFriendActivity;
import com.app.gydoapp.activities.ClaimMyDrinkActivity;
import com.app.gydoapp.activities.DrinkShareActivity;
import com.app.gydoapp.activities.FriendRedeemActivity;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.fragment.SelectFriendFragment;
import com.app.gydoapp.fragment.SelectFriendOptionFragment;
import com.app.gydoapp.model.LoginResponse.UserData;
import com.app.gydoapp.model.PurchaseInfo;
import com.google.android.gms.wallet.Wallet;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import sqip.GooglePay;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a friend a drink, sharing its code, my purchases and claiming a drink by code. */
public class BuyDrinkTest extends AppTestCase {
    private static final String WRONG_CODE = "Invalid drink code. Please check the code and try again.";
    private final Api api = RetrofitClient.getInstance().getApi();
    /**
     * friendBob reads this field, so annWithFriendBob must run first in any test that uses it.
     */
    private UserData ann;

    @After
    public void unpay() {
        // Both hooks are static, so clearing them keeps one test's paid state from reaching the
        // next.
        Wallet.setTestPaymentToken(null);
        GooglePay.setTestNonce(null);
    }

    /** A paid $10 drink bought through the Api for a friend, or for a guest by name; its code. */
    private String buy(UserData buyer, UserData friend, String guest) throws Exception {
        // The transaction is recorded first under card id "n" plus the guest name. The
        // refused-payment test buys with guest "used", so nonce "nused" is already spent when the
        // screen pays with it.
        api.squareStripeTransaction(map("user_id", buyer.getId(), "card_id", "n" + guest, "amount", 1100, "gydo_amount", 100)).execute();
        // square_amount is in cents and total_amount in dollars, so 1000 and 10.0 are the same
        // $10. A null friend makes a guest drink with friend id "0". Returns the drink code; the
        // screens show it without its first character.
        return api.buyFriendStripeDrink(map("user_id", buyer.getId(), "type", friend != null ? "friend" : "guest_user",
                "friend_id", friend != null ? friend.getId() : "0", "guest_name", guest, "square_amount", 1000,
                "total_amount", 10.0, "drink_name", "Custom drink")).execute().body().getDrink_number();
    }

    private UserData annWithFriendBob() throws Exception {
        // bob logs in first and ann last, so ann is the user the app starts with.
        UserData bob = loginAs("bob", "5550102");
        ann = loginAs("ann", "5550101");
        api.addFriend(map("user_id", ann.getId(), "friend_id", bob.getId())).execute();
        return bob;
    }

    private java.util.List<PurchaseInfo> wallet(UserData u) throws Exception {
        return api.getFriendFriendDrinkInfo(map("user_id", u.getId())).execute().body().getFriend_info();
    }

    private HomeActivity home() {
        HomeActivity home = launch(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // An extra wait after launch's own 300 ms, before any tap.
        idle(800);
        return home;
    }

    /** Home's gift tile, past the how-it-works dialog, to the amount screen. */
    private HomeActivity amountScreen() {
        HomeActivity home = home();
        home.findViewById(R.id.ivGiftDrink).performClick();
        idle(800);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        return home;
    }

    /** Ann's amount screen with these digits typed one by one into the custom amount. */
    private HomeActivity customAmountTyped(String digits) throws Exception {
        loginAs("ann", "5550101");
        HomeActivity home = amountScreen();
        home.findViewById(R.id.relCustomAmount).performClick();
        EditText amount = home.findViewById(R.id.etCustomAmount);
        // Appending one digit per call lets the field reformat after each keystroke: "1250" shows
        // as "12.50".
        for (char c : digits.toCharArray()) amount.append(String.valueOf(c));
        return home;
    }

    private static View row(RecyclerView list, int position) {
        // A measure and layout pass makes the RecyclerView create its view holders; before it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private BuyDrinkForFriendActivity buyScreenWithPhoto(UserData friend) throws Exception {
        BuyDrinkForFriendActivity buy = launch(BuyDrinkForFriendActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BuyDrinkForFriendActivity.class).putExtra("friendInfo", friend).putExtra("price", 10.0));
        idle(800);
        // Granted up front, so the photo pick below runs with both permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, CAMERA);
        buy.findViewById(R.id.ivGallery).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // A few bytes in the app cache are handed back below as the picked photo.
        File photo = new File(buy.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // Answers the intent that the dialog's choice started, with RESULT_OK and the file's Uri,
        // as a picker activity would.
        shadowOf(buy).receiveResult(shadowOf(buy).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return buy;
    }

    private UserData friendBob() throws Exception {
        // Takes the first entry of ann's friend list, which holds bob after annWithFriendBob;
        // isFriend is set by hand on the returned object.
        UserData bob = api.getUserFriends(ann.getId()).execute().body().getMessage().get(0);
        bob.isFriend = true;
        return bob;
    }

    @Test
    public void customAmountIsTypedAsCentsThenFriendIsChosen() throws Exception {
        HomeActivity home = customAmountTyped("1250");
        assertEquals("12.50", text(home, R.id.etCustomAmount));
        home.findViewById(R.id.btnSelectFriend).performClick();
        idle(1000);
        Fragment option = shown(home);
        assertTrue(option instanceof SelectFriendOptionFragment);
        // The typed 12.50 reaches the option screen as the double 12.5 in its price argument.
        assertEquals(12.5, option.getArguments().getDouble("price"), 0);
    }

    @Test
    public void customAmountTakesLongAmountsAndAnEmptyOneIsRefused() throws Exception {
        HomeActivity home = customAmountTyped("123456789012");
        // With twelve digits, the last two become cents, giving 1234567890.12.
        assertEquals("1234567890.12", text(home, R.id.etCustomAmount));
        // Tapping the custom tile again and then continuing must raise the minimum-amount dialog.
        home.findViewById(R.id.relCustomAmount).performClick();
        home.findViewById(R.id.btnSelectFriend).performClick();
        assertEquals("Gift amount should be more than $10", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
    }

    @Test
    public void friendChosenForPresetAmountOpensPurchaseWithTotalDue() throws Exception {
        loginAs("carol", "5550103");
        // carol logs in first but ann last, so the app runs as ann, whose friend list holds bob.
        annWithFriendBob();
        HomeActivity home = amountScreen();
        home.findViewById(R.id.flDrinkIsOnMe).performClick();
        idle(1000);
        home.findViewById(R.id.llGydo).performClick();
        idle(1500);
        Fragment select = shown(home);
        assertTrue(select instanceof SelectFriendFragment);
        RecyclerView list = select.getView().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.container).performClick();
        select.getView().findViewById(R.id.btnNext).performClick();
        Activity buy = follow(home);
        idle(1000);
        assertTrue(buy instanceof BuyDrinkForFriendActivity);
        assertTrue(text(buy, R.id.tvUsername).contains("bob"));
        assertEquals("Total Amount Due: $11.00", text(buy, R.id.tvTotalAmountDue));
    }

    @Test
    public void buyingForAFriendNeedsPaymentThenEndsWithTheDrinkInTheirWallet() throws Exception {
        UserData bob = annWithFriendBob();
        BuyDrinkForFriendActivity buy = buyScreenWithPhoto(friendBob());
        ((EditText) buy.findViewById(R.id.etMessage)).setText("Cheers");
        View pay = buy.findViewById(R.id.btnGooglePay);
        // Without a test token or nonce the tap must do nothing visible: the button stays enabled,
        // no screen starts and the wallet stays empty.
        pay.performClick();
        idle(1000);
        assertTrue(pay.isEnabled());
        assertNull(shadowOf(buy).getNextStartedActivity());
        assertEquals(0, wallet(bob).size());

        Wallet.setTestPaymentToken("gpay-token");
        GooglePay.setTestNonce("cnon-1");
        pay.performClick();
        // A longer wait covers the chain of server replies before the share screen starts.
        idle(4000);
        Activity share = follow(buy);
        assertTrue(share instanceof DrinkShareActivity);
        assertTrue(buy.isFinishing());
        assertTrue(text(share, R.id.tvUsername).startsWith("You just bought bob a drink."));
        PurchaseInfo drink = wallet(bob).get(0);
        assertEquals(drink.getDrink_code(), ((PurchaseInfo) share.getIntent().getSerializableExtra("PurchaseInfo")).getDrink_code());
        assertEquals("Cheers", drink.getDescription());
        // The picked file counts as one image on the stored drink.
        assertEquals(1, drink.getImages().size());
        // The friend also gets a notification, checked by its type code.
        assertEquals("602", api.getNotification(map("user_id", bob.getId())).execute().body().getData().get(0).getType());
    }

    @Test
    public void aPriceWithCentsIsPaidAndRecordedToTheCent() throws Exception {
        UserData bob = annWithFriendBob();
        BuyDrinkForFriendActivity buy = launch(BuyDrinkForFriendActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BuyDrinkForFriendActivity.class).putExtra("friendInfo", friendBob()).putExtra("price", 19.99));
        idle(800);
        Wallet.setTestPaymentToken("gpay-token");
        GooglePay.setTestNonce("cnon-3");
        buy.findViewById(R.id.btnGooglePay).performClick();
        idle(4000);
        // 19.99 must arrive as "1999" cents; a plain 19.99 * 100 cast to int would give 1998.
        assertEquals("1999", wallet(bob).get(0).getSquare_amount());
    }

    @Test
    public void refusedPaymentShowsTheServersMessageAndCanBePaidAgain() throws Exception {
        UserData bob = annWithFriendBob();
        buy(ann, bob, "used");
        BuyDrinkForFriendActivity buy = buyScreenWithPhoto(friendBob());
        Wallet.setTestPaymentToken("gpay-token");
        // "nused" was spent by buy above, so this payment is refused with the server's message.
        GooglePay.setTestNonce("nused");
        buy.findViewById(R.id.btnGooglePay).performClick();
        idle(1500);
        assertEquals("This payment token has already been used.", ShadowToast.getTextOfLatestToast());
        // A fresh nonce on the same screen must then go through.
        GooglePay.setTestNonce("cnon-2");
        buy.findViewById(R.id.btnGooglePay).performClick();
        idle(4000);
        assertTrue(follow(buy) instanceof DrinkShareActivity);
        // Index 1, since the drink bought through buy is already index 0 in the wallet.
        assertEquals(1, wallet(bob).get(1).getImages().size());
    }

    @Test
    public void drinkCodeTravelsInEveryShare() throws Exception {
        String code = buy(loginAs("ann", "5550101"), null, "Carol");
        PurchaseInfo purchase = new PurchaseInfo();
        purchase.setDrink_code(code);
        UserData carol = new com.app.gydoapp.model.LoginResponse().new UserData();
        carol.setFirstName("Carol");
        DrinkShareActivity share = launch(DrinkShareActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DrinkShareActivity.class).putExtra("PurchaseInfo", purchase).putExtra("FriendInfo", carol));
        // The code's first character is dropped everywhere it is shown or sent.
        String digits = code.substring(1);
        assertEquals("Carol's drink code\nis " + digits + "\n\nSend this drink code to Carol", text(share, R.id.tvUsername));
        share.findViewById(R.id.ivMessage).performClick();
        // The started intent carries the SMS intent as its EXTRA_INTENT.
        Intent sms = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sms.getStringExtra("sms_body").contains("enter this code " + digits + " "));
        share.findViewById(R.id.ivEmail).performClick();
        Intent mail = shadowOf(share).getNextStartedActivity();
        // Mail goes out with an empty mailto: address and the code in the body.
        assertEquals("mailto:", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("enter this code " + digits + " "));
        share.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clip = share.getSystemService(ClipboardManager.class);
        // Copy puts just the digits on the clipboard.
        assertEquals(digits, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void myPurchasesListsDrinksAndSendsTheCodeAgain() throws Exception {
        UserData bob = annWithFriendBob();
        // An empty guest name with a friend gives card id "n"; the second buy is a guest drink for
        // Carol.
        buy(ann, bob, "");
        String code = buy(ann, null, "Carol");
        HomeActivity home = home();
        drawer(home, 4, "My Purchases");
        RecyclerView list = shown(home).getView().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        View guest = row(list, 0), friend = row(list, 1);
        // Row order is not fixed by the test, so the rows are swapped when the first one is not
        // Carol's.
        if (!((TextView) guest.findViewById(R.id.tvMessage)).getText().toString().contains("Carol")) {
            guest = friend;
            friend = row(list, 0);
        }
        assertEquals("You bought a Drink ($10.00) for a Carol", ((TextView) guest.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals("You bought a Drink ($10.00) for bob", ((TextView) friend.findViewById(R.id.tvMessage)).getText().toString());
        TextView send = guest.findViewById(R.id.btnDrinkPending);
        assertEquals("Send Drink Code", send.getText().toString());
        send.performClick();
        Activity share = follow(home);
        // Resending opens the same share text as after buying.
        assertTrue(text(share, R.id.tvUsername).startsWith("Carol's drink code\nis " + code.substring(1)));
    }

    @Test
    public void drinkIsClaimedByCodeFromTheMenu() throws Exception {
        String code = buy(loginAs("bob", "5550102"), null, "Dan");
        UserData dan = loginAs("dan", "5550104");
        HomeActivity home = home();
        drawer(home, 8, "Claim My Drink");
        ((EditText) home.findViewById(R.id.etCode)).setText(code.substring(1));
        // Typed without the first character, as the share screen shows it.
        home.findViewById(R.id.btnClaimDrink).performClick();
        idle(1500);
        // Taken with getNextStartedActivity and checked by class name, not launched.
        Intent redeem = shadowOf(home).getNextStartedActivity();
        assertEquals(FriendRedeemActivity.class.getName(), redeem.getComponent().getClassName());
        assertEquals(code, ((PurchaseInfo) redeem.getSerializableExtra("data")).getDrink_code());
        // Claiming puts the drink into the claimer's wallet on the server.
        assertEquals(1, wallet(dan).size());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessageInClaimScreen() throws Exception {
        loginAs("dan", "5550104");
        ClaimMyDrinkActivity claim = launch(ClaimMyDrinkActivity.class, new Intent(RuntimeEnvironment.getApplication(), ClaimMyDrinkActivity.class));
        // Opened on its own, the claim screen offers Cancel, which finishes it below.
        assertEquals(View.VISIBLE, claim.findViewById(R.id.btnCancel).getVisibility());
        ((EditText) claim.findViewById(R.id.etCode)).setText("999999");
        claim.findViewById(R.id.btnClaimDrink).performClick();
        idle(1000);
        assertEquals(WRONG_CODE, dialogMessage());
        claim.findViewById(R.id.btnCancel).performClick();
        assertTrue(claim.isFinishing());
    }

    @Test
    public void guestEntersACodeAtStartAndGoesOnToRedeemIt() throws Exception {
        String code = buy(loginAs("bob", "5550102"), null, "Eve");
        // Clearing the stored preferences logs the app out, so Home opens as a guest and prompts
        // for a code.
        new TinyDB(RuntimeEnvironment.getApplication()).clear();
        HomeActivity home = home();
        idle(1500);
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.etCode)).setText("1");
        // A code of "1" is refused first; the full code, first character included, is accepted
        // after.
        prompt.findViewById(R.id.btnClaimDrink).performClick();
        idle(1000);
        assertEquals(WRONG_CODE, dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.etCode)).setText(code);
        prompt.findViewById(R.id.btnClaimDrink).performClick();
        idle(1000);
        Intent redeem = shadowOf(home).getNextStartedActivity();
        assertEquals(FriendRedeemActivity.class.getName(), redeem.getComponent().getClassName());
        // The guest name given at purchase travels with the drink to the redeem screen.
        assertEquals("Eve", ((PurchaseInfo) redeem.getSerializableExtra("data")).getGuest_name());
    }
}
