/*
 * Robolectric tests of the drink wallet and card screens. Drinks are bought directly through the
 * app's Retrofit Api, as a buyer's phone would do, and the receiver's screens are then clicked
 * through and checked. Calls run synchronously with execute(), so the server holds each drink
 * before a screen loads. Results between activities are handed back by hand with receiveResult,
 * using the Intent kept by peekNextStartedActivity. The static push-provisioning card token set by
 * addToGooglePay is cleared after every test.
 */
package com.app.gydoapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.gydo.R;
import com.app.gydoapp.activities.Api;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.utils.Constants;
import com.stripe.android.pushProvisioning.PushProvisioningActivityStarter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTestCase {

    /**
     * All tests and helpers share this one Api, taken from the RetrofitClient singleton, to set up
     * server data.
     */
    private final Api api = RetrofitClient.getInstance().getApi();

    @After
    public void noCardToken() {
        PushProvisioningActivityStarter.setTestCardTokenId(null);
    }

    /**
     * Two drinks from ann give bob two pages, with the newest first: the 750-cent "Round two"
     * shows as "(Value $7.50)" on page 0. Bob has no card, so Create card is visible and Check
     * balance is gone.
     */
    @Test
    public void walletPagesTheDrinksFriendsBought() throws Exception {
        LoginResponse.UserData ann = loginAs("ann", "5550101");
        LoginResponse.UserData bob = loginAs("bob", "5550102");
        buyDrink(ann, bob, 500, "Cheers Bob");
        buyDrink(ann, bob, 750, "Round two");
        Activity wallet = openWallet();
        ViewPager pager = wallet.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertPage(wallet, 0, "Congrats, Ann\nbought you a drink", "(Value $7.50)", "Round two");
        pager.setCurrentItem(1);
        idle(300);
        assertPage(wallet, 1, "Congrats, Ann\nbought you a drink", "(Value $5.00)", "Cheers Bob");
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.btnCreateCard).getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.btnCheckMyBalance).getVisibility());
    }

    @Test
    public void guestRedeemsADrinkCodeSignsUpAndGetsACard() throws Exception {
        String code = buyDrink(loginAs("ann", "5550101"), null, 500, "For you");
        // With the stored Login flag false, the claim dialog must be the latest dialog once the
        // home screen has started.
        new TinyDB(RuntimeEnvironment.getApplication()).putBoolean("Login", false);
        Constants.isFromOtp = false; // as in a fresh process: an earlier test's OTP screen set it
        HomeActivity home = launch(HomeActivity.class, new Intent());
        idle(1800);
        Dialog claim = ShadowDialog.getLatestDialog();
        ((EditText) claim.findViewById(R.id.etCode)).setText(code);
        claim.findViewById(R.id.btnClaimDrink).performClick();
        idle(800);
        Activity redeem = follow(home);
        // The redeem screen writes the value with a colon, unlike the wallet page's "(Value
        // $5.00)".
        assertEquals("(Value: $5.00)", text(redeem, R.id.tvAmount2));
        claimWithPhone(redeem, "Cara", "5550303");
        assertEquals(redeem.getString(R.string.created_digital_visa_card), dialogText());
        // The server record for the new user must mark the card as created.
        assertEquals(1, server.findUser("cara").get("is_cc_created").getAsInt());
        redeem.onBackPressed();
        // After back, the same home activity opens the wallet, which now offers Check balance
        // instead of Create card.
        Activity wallet = openWallet(home);
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.btnCheckMyBalance).getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.btnCreateCard).getVisibility());
    }

    /**
     * Sets up bob's card on the server: first the card holder, then the card, then last4 from the
     * card details. Then checks My card, and checks that Google Pay fails when no test token is
     * set.
     */
    @Test
    public void myCardShowsBalanceAndTransactionsAndGooglePayFailsWithoutTapAndPay() throws Exception {
        LoginResponse.UserData ann = loginAs("ann", "5550101");
        LoginResponse.UserData bob = loginAs("bob", "5550102");
        buyDrink(ann, bob, 500, "Cheers Bob");
        HashMap<String, String> holder = new HashMap<>();
        holder.put("phone_number", "+15550102");
        holder.put("name", "Bob Card");
        HashMap<String, String> card = new HashMap<>();
        // The card holder id returned by the first call becomes the cardholder of the card created
        // next.
        card.put("cardholder", api.createCardHolder(holder).execute().body().getCard_holder().getId());
        card.put("user_id", bob.getId());
        api.createCard(card).execute();
        HashMap<String, String> user = new HashMap<>();
        user.put("user_id", bob.getId());
        String last4 = api.cardDetails(user).execute().body().getCardDetail().getLast4();

        Activity wallet = openWallet();
        wallet.findViewById(R.id.btnCheckMyBalance).performClick();
        Activity myCard = follow(wallet);
        idle(800);
        assertEquals(last4, text(myCard, R.id.tvCardNmber));
        assertEquals("Bob Card", text(myCard, R.id.tvCardHolderName));
        assertEquals("$5.00", text(myCard, R.id.tvBalance));
        RecyclerView rows = myCard.findViewById(R.id.rvPaymentActivity);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("ann bought you a drink", text(rows.getChildAt(0), R.id.tvMessage));
        // The single row is the 500-cent drink from ann, shown as "+ $5.00".
        assertEquals("+ $5.00", text(rows.getChildAt(0), R.id.tvAmount));

        myCard.findViewById(R.id.addToGooglePayButton).performClick();
        idle(1000);
        assertTrue(dialogText().startsWith("Error Code=TAP_AND_PAY_UNAVAILABLE"));
    }

    /**
     * Creates bob's card from the wallet's Create card button and goes through Google Pay and the
     * skipped message sheet. Then checks that the wallet, given the result, shows the card and
     * both drinks, including one bought after the card.
     */
    @Test
    public void walletShowsTheCardMadeFromItsCreateCardButton() throws Exception {
        LoginResponse.UserData ann = loginAs("ann", "5550101");
        LoginResponse.UserData bob = loginAs("bob", "5550102");
        buyDrink(ann, bob, 500, "Cheers Bob");
        Activity wallet = openWallet();
        wallet.findViewById(R.id.btnCreateCard).performClick();
        // The Intent is kept so that the redeem screen's result can later be handed to the wallet
        // with receiveResult.
        Intent redeemScreen = shadowOf(wallet).peekNextStartedActivity();
        Activity redeem = follow(wallet);
        // A null name leaves the name field untouched.
        claimWithPhone(redeem, null, "5550102");
        addToGooglePay(redeem);
        assertEquals(View.VISIBLE, redeem.findViewById(R.id.lyCardCreated).getVisibility());
        redeem.findViewById(R.id.tvBuyWithGooglePay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        idle(300);
        ((FragmentActivity) redeem).getSupportFragmentManager().findFragmentByTag("BottomsheetSendMessageFragment")
                .getView().findViewById(R.id.btnSkip).performClick();
        idle(1300);
        assertTrue(redeem.isFinishing());
        buyDrink(ann, bob, 750, "Round two");
        // Robolectric does not deliver the finished screen's result on its own; passing its code
        // and Intent lets the wallet react as it would after a real return.
        shadowOf(wallet).receiveResult(redeemScreen, shadowOf(redeem).getResultCode(), shadowOf(redeem).getResultIntent());
        idle(1500);
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.btnCheckMyBalance).getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.btnCreateCard).getVisibility());
        ViewPager pager = wallet.findViewById(R.id.viewpager);
        Set<String> pages = new TreeSet<>();
        // A TreeSet sorts the page texts, so the check does not depend on the order of the pager's
        // children.
        for (int i = 0; i < pager.getChildCount(); i++) pages.add(text(pager.getChildAt(i), R.id.txtRedeem));
        assertEquals("[Cheers Bob, Round two]", pages.toString());
    }

    /** Claim, name (guests) and phone, then the OTP screen as the user fills it in. */
    private void claimWithPhone(Activity redeem, String name, String phone) {
        redeem.findViewById(R.id.btnClaimMyDrink).performClick();
        if (name != null) ((EditText) redeem.findViewById(R.id.user_edit)).setText(name);
        ((EditText) redeem.findViewById(R.id.mob)).setText(phone);
        redeem.findViewById(R.id.sub).performClick();
        idle(1200);
        // Peeking keeps the OTP screen's Intent for receiveResult. The verify screen must finish
        // after the right code before its result goes to the redeem screen.
        Intent otpScreen = shadowOf(redeem).peekNextStartedActivity();
        Activity verify = follow(redeem);
        ((EditText) verify.findViewById(R.id.pinView2)).setText(server.lastOtp(phone));
        verify.findViewById(R.id.submit_btn).performClick();
        idle(800);
        assertTrue(verify.isFinishing());
        shadowOf(redeem).receiveResult(otpScreen, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        idle(1500);
    }

    private static void addToGooglePay(Activity redeem) {
        // Confirms the latest dialog, then sets the test token before Google Pay is pressed, so
        // that push provisioning has a card token.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        PushProvisioningActivityStarter.setTestCardTokenId("tok_test_card");
        redeem.findViewById(R.id.tvBuyWithGooglePay1).performClick();
        idle(1500);
    }

    /** Pays for a drink through the server as a buyer's app does; friend null makes a code for a guest. */
    private String buyDrink(LoginResponse.UserData buyer, LoginResponse.UserData friend, int cents, String message) throws IOException {
        // One map serves three calls and is cleared between them: addFriend (friend only), then
        // the card payment, then the drink purchase, whose drink_number is returned.
        HashMap<String, Object> map = new HashMap<>();
        if (friend != null) {
            map.put("user_id", buyer.getId());
            map.put("friend_id", friend.getId());
            api.addFriend(map).execute();
        }
        map.clear();
        map.put("user_id", buyer.getId());
        map.put("user_type", friend != null ? "friend" : "guest_user");
        // Cents plus the message hash make each drink's card id distinct: 500 and "Cheers Bob"
        // give "cnon:test-500" followed by the hash, which may carry a minus sign.
        map.put("card_id", "cnon:test-" + cents + message.hashCode());
        map.put("amount", cents);
        // gydo_amount is a tenth by integer division (500 gives 50, 750 gives 75), while
        // total_amount is in dollars (500 gives 5.0).
        map.put("gydo_amount", cents / 10);
        map.put("is_stripe_transaction", true);
        api.squareStripeTransaction(map).execute();
        map.clear();
        map.put("user_id", buyer.getId());
        map.put("type", friend != null ? "friend" : "guest_user");
        if (friend != null) map.put("friend_id", friend.getId());
        else map.put("guest_name", "Cara");
        map.put("drink_name", "Custom drink");
        map.put("square_amount", cents);
        map.put("square_tip", "0");
        map.put("total_amount", cents / 100.0);
        map.put("description", message);
        map.put("is_stripe_transaction", true);
        return api.buyFriendStripeDrink(map).execute().body().getDrink_number();
    }

    private Activity openWallet() {
        return openWallet(launch(HomeActivity.class, new Intent()));
    }

    private Activity openWallet(HomeActivity home) {
        home.findViewById(R.id.llDrinkWallet).performClick();
        Activity wallet = follow(home);
        idle(1500);
        return wallet;
    }

    private static void assertPage(Activity wallet, int position, String who, String value, String message) {
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and the
        // position. A page never created gives a null fragment, and getView then throws
        // NullPointerException.
        View page = ((FragmentActivity) wallet).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
        assertEquals(who, text(page, R.id.tvFriendName2));
        assertEquals(value, text(page, R.id.tvAmount2));
        assertEquals(message, text(page, R.id.txtRedeem));
    }

    private static String dialogText() {
        // Reads the message view of the most recently shown dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Activity overload of the text lookup; throws ClassCastException if the view is not a
        // TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
