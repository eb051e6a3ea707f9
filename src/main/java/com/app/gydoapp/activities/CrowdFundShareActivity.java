/*
 * Shows the confirmation screen after the user buys a drink for a friend or crowdfunds a drink,
 * and lets them share a link or code by SMS, email, Twitter, Facebook, Messenger or the clipboard.
 * onCreate reads the "type" extra and the payload extras, then picks which panels, messages and
 * button labels to show. For a logged-in user it also asks the Firebase Dynamic Links API for a
 * short link. That request finishes asynchronously and writes SHORT_LINK, which the share
 * listeners read at click time, so a share made before the reply arrives carries an empty link.
 * The copy button's label, set in onCreate, is read back by the copy listener to choose between a
 * drink code and a link.
 */
package com.app.gydoapp.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityCrowdfindShareBinding;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.BuyDrinkResp;
import com.app.gydoapp.model.CrowdFundResp;
import com.app.gydoapp.model.Drink_Item_Data;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.PurchaseInfo;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Debug;
import com.app.gydoapp.utils.FirebaseEventHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the incoming payloads in fields because the click listeners are built when the object is
 * constructed and only read these fields when clicked, after onCreate has filled them in.
 */
public class CrowdFundShareActivity extends AppBaseActivity {
    /**
     * Compared with the "type" extra and shown as the title; any type other than TYPE2 goes down
     * the crowdfund path.
     */
    public static String TYPE5 = "CrowdFund My Drink";
    /**
     * A "type" extra equal to this selects the buy-for-a-friend layout and the friend share
     * messages.
     */
    public static String TYPE2 = "Buy A Friend A Drink";
    ActivityCrowdfindShareBinding binding;

    CrowdFundResp crowdFundResp;
    LoginResponse.UserData userData;
    BuyDrinkResp buyDrinkResp;
    PurchaseInfo purchaseInfo;
    LoginResponse.UserData friendInfo;
    TinyDB tinyDB;
    public String TYPE;
    Drink_Item_Data.DrinkItem drinkInfo;
    /**
     * Empty until getShortLink gets a successful reply, so every message built before then has an
     * empty link in place of the short link.
     */
    String SHORT_LINK = "";

    /**
     * Shared by btnOk and btnGotIt; it logs an event, then opens HomeActivity with CLEAR_TOP and
     * NEW_TASK and the "isCheckForImprove" flag, and finishAffinity closes this activity and the
     * ones below it in the task.
     */
    View.OnClickListener onClickListenerFinish = view -> {
        firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_got_it_alert_show);
        Intent mainIntent = new Intent(getApplicationContext(), HomeActivity.class);
        mainIntent.putExtra("isCheckForImprove", true);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
        finishAffinity();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = (ActivityCrowdfindShareBinding) DataBindingUtil.setContentView(this, R.layout.activity_crowdfind_share);
        tinyDB = new TinyDB(this);
        // The drink, when given, is also saved as Gson JSON under "SavedVenue" in TinyDB, and it
        // is later used for venue names and the link-or-code label.
        if (getIntent().getSerializableExtra("DrinkInfo") != null) {
            drinkInfo = (Drink_Item_Data.DrinkItem) getIntent().getSerializableExtra("DrinkInfo");
            tinyDB.putString("SavedVenue", new Gson().toJson(drinkInfo));
        }
        // The caller must always pass "type", because TYPE.equals is called on it right away and
        // again in several listeners.
        TYPE = getIntent().getStringExtra("type");
        if (TYPE.equals(TYPE2)) {
            if (getIntent().getSerializableExtra("BuyDrinkResp") != null) {
                buyDrinkResp = (BuyDrinkResp) getIntent().getSerializableExtra("BuyDrinkResp");
            }
            if (getIntent().getSerializableExtra("PurchaseInfo") != null) {
                purchaseInfo = (PurchaseInfo) getIntent().getSerializableExtra("PurchaseInfo");
            }
            // This path needs FriendInfo, because its name and id are read below without a null
            // check.
            friendInfo = (LoginResponse.UserData) getIntent().getSerializableExtra("FriendInfo");
            String name = "";
            binding.tvTitle.setText(TYPE2);
            binding.relHeader.setVisibility(View.GONE);
            binding.shareContainer.setVisibility(View.GONE);
            binding.cancelDrink.setVisibility(View.GONE);
            binding.relBuyFriendAlert.setVisibility(View.GONE);
            binding.tvMessage.setText(getString(R.string.congrates));
            String content = "COPY MY APP LINK";
            binding.btnCopy.setText(content);
            binding.btnCopy.setPaintFlags(binding.btnCopy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // Uses the friend's first name and falls back to the username when the first name is
            // empty.
            if (AppUtils.isNotEmpty(friendInfo.getFirstName())) {
                name = friendInfo.getFirstName();
            } else {
                name = friendInfo.getUsername();
            }
            // With a non-empty friend id, the friend alert with the name and picture is shown;
            // otherwise the share container is shown so the user can send the friend a link or
            // code.
            if (AppUtils.isNotEmpty(friendInfo.getId())) {
                binding.relBuyFriendAlert.setVisibility(View.VISIBLE);
                Spannable wordToSpan = new SpannableString(name + "'s drink is on\nthe way");
                // Colours the name, which starts the text; for the name "Ann" the span covers
                // indices 0 to 3.
                wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.blue_btn)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvUsername.setText(wordToSpan);

                Spannable wordToSpan1 = new SpannableString("Let's hope " + name + "\n returns the favor.");
                // "Let's hope " is 11 characters, so the span from 10 to name.length()+11 covers
                // the space before the name and the name itself; for "Ann" that is indices 10 to
                // 14.
                wordToSpan1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.blue_btn)), 10, name.length() + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvHope.setText(wordToSpan1);
                // Prefers the friend's full image URL and otherwise builds one from the image
                // field through AppUtils.getUserImage; Glide shows ic_user while loading and on
                // error.
                String userImage = AppUtils.isNotEmpty(friendInfo.getImage_url()) ? friendInfo.getImage_url() : AppUtils.getUserImage(friendInfo.getImage());
                Glide.with(this).load(userImage).apply(RequestOptions.circleCropTransform()).error(R.drawable.ic_user).placeholder(R.drawable.ic_user).into(binding.ivUser);
            } else {
                binding.shareContainer.setVisibility(View.VISIBLE);
                binding.cancelDrink.setVisibility(View.VISIBLE);
                // When a purchase record exists and its stripe flag is 1, the *3 strings are used,
                // and the *2 strings are used in every other case, including when purchaseInfo is
                // null.
                binding.tvMessage.setText(getString((purchaseInfo != null && purchaseInfo.getIs_stripe_transaction() == 1) ? R.string.congrates3 : R.string.congrates2, name));
                binding.tvMessage1.setText(getString((purchaseInfo != null && purchaseInfo.getIs_stripe_transaction() == 1) ? R.string.share_message3 : R.string.share_message2));
                binding.tvMessage1.setVisibility(View.VISIBLE);
                if (drinkInfo == null) {
                    content = "COPY " + name + " LINK";
                    binding.btnCopy.setText(content);
                } else {
                    // The label says CODE when there is no purchaseInfo or the drink's is_for_menu
                    // is 1; for example is_for_menu 0 with a purchase gives "COPY Ann LINK", and
                    // is_for_menu 1 gives "COPY Ann CODE".
                    content = (purchaseInfo != null && drinkInfo != null && drinkInfo.getIs_for_menu() != 1) ?
                            "COPY " + name + " LINK" : "COPY " + name + " CODE";
                    binding.btnCopy.setText(content);
                }
                binding.tvDownload.setVisibility(View.VISIBLE);
                binding.tvDownload.setText("(In the future you can skip this step, once  " + name + " downloads the GYDO app.)");
                // A code is copied by hand, so the Twitter, Facebook and Messenger buttons, which
                // only send SHORT_LINK or a text message, are hidden.
                if (binding.btnCopy.getText().toString().contains("CODE")) {
                    binding.ivTwitter.setVisibility(View.GONE);
                    binding.ivFacebook.setVisibility(View.GONE);
                    binding.ivFBMessenger.setVisibility(View.GONE);
                }
            }
        } else {
            // Crowdfund path: share container and cancel button are shown at once, and
            // crowdFundResp supplies the link to shorten.
            crowdFundResp = (CrowdFundResp) getIntent().getSerializableExtra("CrowdFundResp");
            binding.tvTitle.setText(TYPE5);
            binding.relHeader.setVisibility(View.GONE);
            binding.shareContainer.setVisibility(View.VISIBLE);
            binding.cancelDrink.setVisibility(View.VISIBLE);
        }
        // A short link is only requested for a logged-in user whose stored data loads; otherwise
        // SHORT_LINK stays empty. userData is also needed later by the crowdfund and friend
        // messages.
        if (tinyDB.isLogin(this)) {
            userData = tinyDB.getUser(this);
            if (userData != null) {
                String image = "";
                image = AppUtils.isNotEmpty(userData.getImage()) ? AppUtils.getUserImage(userData.getImage()) : "";
                if (AppUtils.isEmpty(image) && AppUtils.isNotEmpty(userData.getImage_url())) {
                    image = userData.getImage_url();
                }
                if (crowdFundResp != null) {
                    getShortLink(crowdFundResp.getWeb_link());
                }
                if (buyDrinkResp != null) {
                    getShortLink(buyDrinkResp.getUrl());
                }
            }
        }

        binding.ivMessage.setOnClickListener(onClickListenerMessage);
        binding.ivEmail.setOnClickListener(onClickListenerEmail);
        binding.ivTwitter.setOnClickListener(onClickListenerTwitter);
        binding.ivFacebook.setOnClickListener(onClickListenerFacebook);
        binding.ivFBMessenger.setOnClickListener(onClickListenerFBMessenger);
        binding.btnCopy.setOnClickListener(onClickListenerCopy);
        binding.ivBack.setOnClickListener((v) -> finish());
        // In the friend flow, cancel acts like "Got it" and leaves the screen; in the crowdfund
        // flow it swaps the share panel for the alert, whose OK button then leaves.
        binding.cancelDrink.setOnClickListener(v -> {
            if (TYPE.equals(TYPE2)) {
                binding.btnGotIt.performClick();
            } else {
                binding.shareContainer.setVisibility(View.GONE);
                binding.relExcellentAlert.setVisibility(View.VISIBLE);
                binding.cancelDrink.setVisibility(View.GONE);
            }
        });
        binding.btnOk.setOnClickListener(onClickListenerFinish);
        binding.btnGotIt.setOnClickListener(onClickListenerFinish);
    }

    // Requests a short dynamic link for the given url and stores it in SHORT_LINK.
    private void getShortLink(String url) {
        // The progress dialog is dismissed in both onResponse and onFailure, so it closes whatever
        // the outcome.
        progressHelper.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("option", "SHORT");
        HashMap<String, Object> link = new HashMap<>();
        try {

            // The long URL is percent-encoded into the link parameter (UTF-8, spaces become '+');
            // an empty url is appended unencoded, and a null one becomes the text "null".
            link.put("longDynamicLink", "https://links.example/?link=" + (!AppUtils.isEmpty(url) ? URLEncoder.encode(url, "UTF-8") : url));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The "suffix" option SHORT asks the service for a short path suffix.
        link.put("suffix", map);
        // The body is posted as raw JSON through RetrofitClient, and the reply comes back as an
        // untyped ResponseBody parsed below.
        Call<ResponseBody> call = RetrofitClient.getInstance().getApi().requestPostAPI("https://firebasedynamiclinks.googleapis.com/v1/shortLinks?key=YOUR_API_KEY", link);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Debug.d("getShortLink", response + "-");
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    try {
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        // A successful reply without "shortLink" sets SHORT_LINK to empty; a read
                        // or JSON error leaves its earlier value.
                        SHORT_LINK = jsonObject.has("shortLink") ? jsonObject.getString("shortLink") : "";
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Debug.d("getShortLink", "onFailure-");
                progressHelper.dismiss();
            }
        });
    }

    View.OnClickListener onClickListenerCopy = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String content = "";
            // Needs userData and at least one crowdfund entry, since only the first is read;
            // unescapeJava turns escape sequences stored in the reason back into characters.
            if (crowdFundResp != null) {
                content = "Hi world \uD83D\uDE0F\uD83D\uDE0F\n\n" + StringEscapeUtils.unescapeJava(crowdFundResp.getCrowdFund().get(0).getReason()) + "\n\n" + userData.getUsername() + " is crowdfunding a drink and you can help!\n\n" +
                        "Come on…. Fund (buy) " + userData.getUsername() + " a drink" + (AppUtils.isNotEmpty(crowdFundResp.getCrowdFund().get(0).getVenue_name()) ?
                        " at " + crowdFundResp.getCrowdFund().get(0).getVenue_name() : "") +
                        " from anywhere in the world right now using GYDO Get Your Drink On Mobile App.\n\n" +
                        "Click Here to fund " + userData.getUsername() + " a Drink\n" + SHORT_LINK +
                        "\n\nEver Wanted To Buy Your Friend A Drink At Their Favorite Bar or Winery From Anywhere In The World? " +
                        "Download GYDO Today.\n\n\n" +
                        "Crowdfund your own drink: Buy a friend a drink: Earn loyalty rewards and more with GYDO ~ " +
                        "Get Your Drink On\n\n\n" +
                        "Buy A Drink | Redeem A Drink | Crowdfund A Drink | Buy A Friend A Drink | Local Loyalty & Rewards\n";
            } else if (TYPE.equals(TYPE2)) {
                // Reads back the label set in onCreate, so changing its wording changes what is
                // copied; with a drink number of "G1234" the copied code is "1234", but a
                // lowercase "g" is kept.
                if (binding.btnCopy.getText().toString().contains("CODE")) {
                    content = SHORT_LINK;
                    if (buyDrinkResp != null && buyDrinkResp.getDrink_number() != null) {

                        content = buyDrinkResp.getDrink_number().replace("G", "");
                    }
                } else {
                    content = SHORT_LINK;
                }
            }
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("GYDO", content);
            clipboard.setPrimaryClip(clip);
            // The toast is shown even when the copied content is empty.
            Toast.makeText(getApplicationContext(), "Link copied to clipboard", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * MESSAGE_TYPE_EMAIL and MESSAGE_TYPE_TEXT are passed to getShareMessage to pick the email or
     * the text wording.
     */
    int MESSAGE_TYPE;
    int MESSAGE_TYPE_EMAIL = 1;
    int MESSAGE_TYPE_TEXT = 2;
    View.OnClickListener onClickListenerMessage = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String content = "";
            // The crowdfund body is built first; in the friend flow it is replaced below by the
            // text variant.
            if (crowdFundResp != null) {
                content = "Hello World \uD83D\uDE0F\n\n" + "Thought you might like to know that " + userData.getUsername() + " just crowdfunded a drink and you can help!\n\n" +
                        "Why " + userData.getUsername() + " needs a drink?\n" +
                        StringEscapeUtils.unescapeJava(crowdFundResp.getCrowdFund().get(0).getReason()) +
                        "\n\nCheck out " + userData.getUsername() + "’s drink request and fund this drink " +
                        " by downloading the GYDO app now. Or check out their crowdfund request at " + SHORT_LINK +
                        "\n\nWhat is the GYDO app?\n\nHave you ever wanted to buy a friend a drink at their favorite bar, brewery or winery, but they live in another town, city or country? GYDO (Get Your Drink On)  is a mobile gifting platform to buy a friend a drink, anywhere in the world.\n\n" +
                        "Buy a friend a drink, redeem a drink, crowdfund a drink, and connect with your friends all over the world. Download the GYDO app today.\n";
            }
            if (TYPE.equals(TYPE2)) {
                content = getShareMessage(MESSAGE_TYPE_TEXT);
            }
            try {
                // The smsto: URI with an sms_body extra targets messaging apps, and the chooser
                // lets the user pick one; any failure ends in a toast.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("smsto:"));
                intent.putExtra("sms_body", content);
                startActivity(Intent.createChooser(intent, "Send sms via:"));
            } catch (Exception e) {
                Toast.makeText(CrowdFundShareActivity.this, "SMS Failed to Send, Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    };

    View.OnClickListener onClickListenerEmail = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String subject = "Download GYDO";
            // The friend subject names the friend's username and adds the venue only when a drink
            // with a venue name was passed in.
            if (TYPE.equals(TYPE2)) {
                subject = "" + friendInfo.getUsername() + ", I just bought you a drink " + (drinkInfo != null && AppUtils.isNotEmpty(drinkInfo.getVenue_name()) ?
                        " at " + drinkInfo.getVenue_name() : "");
            }
            String content = "";
            Intent intentMail = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a bare mailto: URI limits the intent to mail apps and leaves the
            // recipient to the user.
            intentMail.setData(Uri.parse("mailto:"));
            intentMail.putExtra(Intent.EXTRA_EMAIL, "");

            if (crowdFundResp != null) {
                content = userData.getUsername() + " just crowdfunded a drink " +
                        (AppUtils.isNotEmpty(crowdFundResp.getCrowdFund().get(0).getVenue_name()) ? " at " + crowdFundResp.getCrowdFund().get(0).getVenue_name() : "") + " because \"" + StringEscapeUtils.unescapeJava(crowdFundResp.getCrowdFund().get(0).getReason()) +
                        "\" Check out their crowdfunding drink page at \n" + SHORT_LINK + "\n\nDownload the GYDO app and fund this drink right now!\n\nWhat is the GYDO app?\n\n" +
                        "GYDO (Get Your Drink On) is a mobile gifting platform to buy a friend a drink. With GYDO you can gift a friend a drink at their favorite winery, brewery, tasting room or bar, anywhere in the world.\n\n" +
                        "Join the drink-gifting revolution! Buy a friend a drink, redeem a drink, crowdfund a drink, and connect with your friends all over the world. Download the GYDO " +
                        "app today!.\n\nwww.drinks-app.example";
                // The crowdfund subject replaces the default one and, like the body, reads only
                // the first crowdfund entry.
                subject = "Ready to buy " + userData.getUsername() + " a drink" + (AppUtils.isNotEmpty(crowdFundResp.getCrowdFund().get(0).getVenue_name()) ? " at " + crowdFundResp.getCrowdFund().get(0).getVenue_name() : "");
                intentMail.putExtra(Intent.EXTRA_TEXT, content);
            }
            if (TYPE.equals(TYPE2)) {
                // In the friend flow the body is the email variant of the share message, and the
                // subject set above is kept.
                content = getShareMessage(MESSAGE_TYPE_EMAIL);
                intentMail.putExtra(Intent.EXTRA_TEXT, content);
            }
            intentMail.putExtra(Intent.EXTRA_SUBJECT, subject);
            try {
                startActivity(intentMail);
            } catch (android.content.ActivityNotFoundException e) {
                Toast.makeText(CrowdFundShareActivity.this, "Email Failed to Send, Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    };
    View.OnClickListener onClickListenerTwitter = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String content = "";
            if (crowdFundResp != null) {
                content = "I just crowdfunded a drink with the GYDO app " + SHORT_LINK +
                        " Download the GYDO app to buy me a drink.";
            }
            if (TYPE.equals(TYPE2)) {
                content = getShareMessage(MESSAGE_TYPE_TEXT);
            }
            shareTwitter(content);
        }
    };
    /**
     * setPackage limits the send to the Messenger app; when it is not installed, startActivity
     * throws ActivityNotFoundException and the user gets a toast.
     */
    View.OnClickListener onClickListenerFBMessenger = view -> {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, SHORT_LINK);
        intent.setType("text/plain");
        intent.setPackage("com.facebook.orca");
        try {
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "Please install facebook messenger.", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Shares only SHORT_LINK, through the Facebook app when one handles ACTION_SEND and through
     * the web sharer page otherwise.
     */
    View.OnClickListener onClickListenerFacebook = view -> {
        String sendText = SHORT_LINK;
        boolean facebookAppFound = false;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, sendText);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(sendText));
        PackageManager pm = getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
        // Takes the first resolved activity whose package contains the Facebook app's package name
        // and makes the intent explicit for it.
        for (final ResolveInfo app : activityList) {
            if ((app.activityInfo.packageName).contains("com.facebook.katana")) {
                final ActivityInfo activity = app.activityInfo;
                final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                shareIntent.setComponent(name);
                facebookAppFound = true;
                break;
            }
        }
        if (!facebookAppFound) {
            // The web fallback appends the link to the sharer URL as it is, without URL-encoding.
            String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + sendText;
            shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
        }
        startActivity(shareIntent);
    };


    /**
     * Each listener shown calls this only when TYPE equals TYPE2, so these calls return the friend
     * message.
     */
    private String getShareMessage(int MESSAGE_TYPE) {
        if (TYPE.equals(TYPE2)) {
            return getShareMessageFriends(MESSAGE_TYPE);
        }
        String SHARE_MESSAGE = "";
        SHARE_MESSAGE = "I am enjoying a great drinks deal" + (drinkInfo != null & AppUtils.isNotEmpty(drinkInfo.getVenue_name()) ?
                " at " + drinkInfo.getVenue_name() : "") + " and so can you!\n\n" +
                "Ever Wanted To Buy Your Friend A Drink At Their Favorite Bar or Winery From Anywhere In The World? " +
                "Well now you can with GYDO. Oh yeah, we also save $$$ On Drinks & get sweet deals at our favorite wineries & breweries.\n\nDownload GYDO from\n" + SHORT_LINK +
                "\n\nBuy A Drink | Redeem A Drink | Crowdfund A Drink | Buy A Friend A Drink | Local Loyalty & Rewards";
        return SHARE_MESSAGE;
    }

    private String getShareMessageFriends(int MESSAGE_TYPE) {
        String SHARE_MESSAGE = "";
        // Needs purchaseInfo; a stripe flag of 1 gives a message with the redeem code from
        // getDrinkCode, any other value gives a link-based message with the sender's username.
        if (MESSAGE_TYPE == MESSAGE_TYPE_TEXT) {
            SHARE_MESSAGE = (purchaseInfo.getIs_stripe_transaction() == 1) ? "Hey, I bought you a drink" + (drinkInfo != null && AppUtils.isNotEmpty(drinkInfo.getVenue_name()) ?
                    " at " + drinkInfo.getVenue_name() : "") + " using the GYDO | Get Your Drink On Mobile App.\n\n" +
                    "Download the GYDO app and enter this code " + getDrinkCode() + " to redeem your drink.\n\n" +
                    "Download link:-" + SHORT_LINK : "Lucky you!\n\n" + userData.getUsername() + " just bought you a drink" +
                    (drinkInfo != null && AppUtils.isNotEmpty(drinkInfo.getVenue_name()) ?
                            " at " + drinkInfo.getVenue_name() : "") + " with the GYDO | Get Your Drink On Mobile App.\n\n" +
                    "Redeem your drink by clicking here.\n\n" + SHORT_LINK + "\n\n" +
                    "GYDO is a mobile application that makes it possible for you to buy your friends a drink, anywhere in the world.";
        } else {
            // The email variant follows the same stripe split, adding the friend's username to the
            // code message and the drink name to the link message.
            SHARE_MESSAGE = (purchaseInfo.getIs_stripe_transaction() == 1) ? "Hi " + friendInfo.getUsername() + ", I just bought you a drink" + (drinkInfo != null && AppUtils.isNotEmpty(drinkInfo.getVenue_name()) ?
                    " at " + drinkInfo.getVenue_name() : "") + " using the GYDO | Get Your Drink On Mobile App.\n\n" +
                    "Download the GYDO app and enter this code:- " + getDrinkCode() + " to redeem your drink\n\n" +
                    "Download link:" + SHORT_LINK : ""
                    +
                    userData.getUsername() + " just bought you a " + (drinkInfo != null ? drinkInfo.getName() : "") + " at your favorite spot, " +
                            (drinkInfo != null && AppUtils.isNotEmpty(drinkInfo.getVenue_name()) ? " at " + drinkInfo.getVenue_name() : "") +
                            " using GYDO | Get Your Drink On Mobile App.\n\n" +
                            "To redeem your drink, click on this link here to download your QR CODE.\n" + SHORT_LINK + "\n\n" +
                            "Show the QR CODE to your server and they will dispense your drink. It is really that simple.\n\n" +
                            "What is GYDO?\n\n" +
                            " Have you ever wanted to buy your friend a drink at their local winery or brewery anywhere in the world? Well now you can with GYDO?"
                            + "\n\nBuy A Drink | Redeem A Drink | Crowdfund A Drink | Buy A Friend A Drink | Local Loyalty & Rewards";
        }
        return SHARE_MESSAGE;
    }

    /**
     * Uses the Twitter app when one is installed, otherwise opens the web tweet intent with the
     * same text.
     */
    private void shareTwitter(String content) {

        Intent tweetIntent = new Intent(Intent.ACTION_SEND);
        tweetIntent.putExtra(Intent.EXTRA_TEXT, content);
        tweetIntent.setType("text/plain");

        PackageManager packManager = getPackageManager();
        List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);

        boolean resolved = false;
        for (ResolveInfo resolveInfo : resolvedInfoList) {
            // A prefix match, so any installed activity whose package starts with the Twitter
            // app's name counts, and the first one found is used.
            if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
                tweetIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                resolved = true;
                break;
            }
        }
        if (resolved) {
            startActivity(tweetIntent);
        } else {
            // The web fallback carries the text URL-encoded in the query, and a toast says the app
            // wasn't found.
            String string = content;

            Intent i = new Intent();
            i.putExtra(Intent.EXTRA_TEXT, string);
            i.setAction(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://twitter.com/intent/tweet?text=" + urlEncode(string)));
            startActivity(i);
            Toast.makeText(this, "Twitter app isn't found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * UTF-8 is a charset every Java platform must support, so the catch returns "" only in theory;
     * for example "a b&c" encodes to "a+b%26c".
     */
    private String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.wtf("TwitterShare", "UTF-8 should always be supported", e);
            return "";
        }
    }

    /**
     * Needs purchaseInfo with a drink code; both cases of the letter are removed, so "G12g3"
     * becomes "123".
     */
    private String getDrinkCode() {
        return purchaseInfo.getDrink_code().replace("g", "").replace("G", "");
    }
}
