/*
 * Shows the result of buying a drink for another user and, when that user is not yet a friend,
 * offers ways to pass on the drink code. onCreate reads the intent extras, then picks one of two
 * layouts based on friendInfo.isFriend, building highlighted text with SpannableString. The copy,
 * SMS and email listeners rebuild the code through getDrinkCode, so they need the PurchaseInfo
 * extra. Leaving the screen goes through navigateToHome, which clears the task and starts
 * HomeActivity.
 */
package com.app.gydoapp.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityDrinkShareBinding;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.BuyDrinkResp;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.PurchaseInfo;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.FirebaseEventHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashSet;
import java.util.Set;

/**
 * Implements OnClickListener only for the close button and the two video rows; the other buttons
 * use the lambda listener fields below.
 */
public class DrinkShareActivity extends AppBaseActivity implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();
    /**
     * Scratch state reused by each text section in onCreate; each section reassigns it before use.
     */
    private StringBuilder textBuilder;
    private Activity mActivity = this;
    ActivityDrinkShareBinding binding;

    LoginResponse.UserData friendInfo;
    PurchaseInfo purchaseInfo;
    BuyDrinkResp buyDrinkResp;
    String username;
    private SpannableString spannableString;
    private Set<String> words;
    /**
     * Download link appended to both the SMS and the email body.
     */
    String SHORT_LINK = "https://share.example/drink";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_drink_share);
        tinyDB = new TinyDB(mActivity);

        binding.txtDrink.setText("\uD83C\uDF7B");


        // Both purchase extras are optional here, but getDrinkCode dereferences purchaseInfo, so
        // the non-friend branch and the share listeners need PurchaseInfo to be present.
        if (getIntent().getSerializableExtra("BuyDrinkResp") != null) {
            buyDrinkResp = (BuyDrinkResp) getIntent().getSerializableExtra("BuyDrinkResp");
        }
        if (getIntent().getSerializableExtra("PurchaseInfo") != null) {
            purchaseInfo = (PurchaseInfo) getIntent().getSerializableExtra("PurchaseInfo");
        }
        // FriendInfo has no null check and is read right after, so callers must always supply it.
        friendInfo = (LoginResponse.UserData) getIntent().getSerializableExtra("FriendInfo");

        // Adds the underline flag to the existing paint flags rather than replacing them, so the
        // copy button looks like a link.
        binding.btnCopy.setPaintFlags(binding.btnCopy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.btnCopy.setOnClickListener(onClickListenerCopy);
        binding.ivClose.setOnClickListener(this);
        binding.llHowEnterDrinkCode.setOnClickListener(this);
        binding.llHowBuyDrink.setOnClickListener(this);
        binding.tvUsername.setMovementMethod(new ScrollingMovementMethod());

        // The first name is preferred, and the account username is used when the first name is
        // empty.
        username = AppUtils.isNotEmpty(friendInfo.getFirstName()) ? friendInfo.getFirstName() : friendInfo.getUsername();

        // A friend needs no code or download help, so only the thank-you text and the Got it
        // button stay visible.
        if (friendInfo.isFriend) {
            binding.tvDownload.setVisibility(View.GONE);
            binding.tvInstruction.setVisibility(View.GONE);
            binding.llYoutube.setVisibility(View.GONE);
            binding.btnGotIt.setVisibility(View.VISIBLE);

            binding.btnCopy.setVisibility(View.GONE);
            binding.llShare.setVisibility(View.GONE);
            binding.ivClose.setVisibility(View.GONE);


            // A failed image load is only logged, so the screen still opens.
            try {
                Glide.with(this)
                        .load(AppUtils.isNotEmpty(friendInfo.getImage_url()) ? friendInfo.getImage_url() : AppUtils.getUserImage(friendInfo.getImage()))
                        .apply(RequestOptions.circleCropTransform())
                        .error(R.drawable.ic_user).placeholder(R.drawable.ic_user)
                        .into(binding.ivUser);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Each word in this set is highlighted wherever it occurs in the text built next.
            words = new HashSet<String>() {{
                add(username);
            }};

            textBuilder = new StringBuilder();
            textBuilder.append("You just bought " + username + " a drink.\n\n");
            textBuilder.append(username + " will receive a push notification.\n\n");
            textBuilder.append("Their drink is available in their GYDO Drink Wallet.\n\n");

            spannableString = new SpannableString(textBuilder.toString());

            // Highlight every occurrence of each word
            for (String word : words) {
                int wordLength = word.length();
                int startIndex = 0;
                // indexOf restarts after each match so every occurrence gets a span. For username
                // "Sam", the first match is at 16, just after "You just bought ", and the search
                // resumes at 19 to find the one that starts the next sentence.
                while ((startIndex = spannableString.toString().indexOf(word, startIndex)) >= 0) {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.transactionColor)), startIndex, startIndex + wordLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + wordLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startIndex += wordLength;
                }
            }
            binding.tvUsername.setText(spannableString);


            binding.tvCopy.setText("Thanks for using GYDO. You are an awesome friend!");

        } else {
            binding.tvCopy.setVisibility(View.GONE);
            binding.tvDownload.setVisibility(View.VISIBLE);
            binding.tvInstruction.setVisibility(View.VISIBLE);
            binding.llYoutube.setVisibility(View.VISIBLE);
            binding.btnGotIt.setVisibility(View.GONE);

            binding.btnCopy.setVisibility(View.VISIBLE);
            binding.llShare.setVisibility(View.VISIBLE);
            binding.ivClose.setVisibility(View.VISIBLE);

            // The code is computed once and used both in the text and as a word to highlight in
            // red.
            String code = getDrinkCode();
            // "Sam's" and "Sam" overlap, but both get the same color and bold style, so the set's
            // iteration order does not change the result.
            words = new HashSet<String>() {{
                add(username + "'s");
                add(username);
                add(code);
            }};

            textBuilder = new StringBuilder();
            textBuilder.append(username + "'s drink code\n" + "is " + code + "\n\n");
            textBuilder.append("Send this drink code to " + username);
            spannableString = new SpannableString(textBuilder.toString());

            for (String word : words) {
                int wordLength = word.length();
                int startIndex = 0;
                // Only the drink code gets the red color; every other word uses the transaction
                // color.
                if (word.equals(code)) {
                    while ((startIndex = spannableString.toString().indexOf(word, startIndex)) >= 0) {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_color_picker)), startIndex, startIndex + wordLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + wordLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startIndex += wordLength;
                    }
                } else {
                    while ((startIndex = spannableString.toString().indexOf(word, startIndex)) >= 0) {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.transactionColor)), startIndex, startIndex + wordLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + wordLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startIndex += wordLength;
                    }
                }
            }
            binding.tvUsername.setText(spannableString);


            // The set is replaced so that only the name is styled in the heading, in italic rather
            // than bold.
            words = new HashSet<String>() {{
                add(username);
            }};


            textBuilder = new StringBuilder();
            textBuilder.append("Instruction for " + username);
            spannableString = new SpannableString(textBuilder.toString());
            for (String word : words) {
                int wordLength = word.length();
                int startIndex = 0;
                while ((startIndex = spannableString.toString().indexOf(word, startIndex)) >= 0) {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.transactionColor)), startIndex, startIndex + wordLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.ITALIC), startIndex, startIndex + wordLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startIndex += wordLength;
                }
            }
            binding.tvDownload.setText(spannableString);

            // Plain text, so no spans are needed for the step list.
            textBuilder = new StringBuilder();
            textBuilder.append("- Download GYDO\n");
            textBuilder.append("- Enter the drink code\n");
            textBuilder.append("- Create a digital GYDO gift card\n");

            binding.tvInstruction.setText(textBuilder.toString());
        }

        binding.ivMessage.setOnClickListener(onClickListenerMessage);
        binding.ivEmail.setOnClickListener(onClickListenerEmail);
        // Registered after setOnClickListener(this), so this listener replaces the earlier one and
        // closing behaves like pressing Got it.
        binding.ivClose.setOnClickListener(v -> {
            binding.btnGotIt.performClick();
        });
        binding.btnGotIt.setOnClickListener(onClickListenerFinish);

    }


    /**
     * Copies the stripped drink code under the clip label "GYDO" and logs two analytics events
     * before showing the toast.
     */
    View.OnClickListener onClickListenerCopy = v -> {
        String drinkCode = getDrinkCode();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("GYDO", drinkCode);
        clipboard.setPrimaryClip(clip);
        firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_copy_drinkcode_show);
        firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_registered_for_push);
        Toast.makeText(getApplicationContext(), "Link copied to clipboard", Toast.LENGTH_LONG).show();
    };

    /**
     * Passes true so HomeActivity receives the isFreeDrink extra.
     */
    View.OnClickListener onClickListenerFinish = v -> {
        firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_got_it_alert_show);
        navigateToHome(true);
    };

    View.OnClickListener onClickListenerMessage = v -> {
        // The body embeds the current drink code and the download link, so it is built on each
        // click.
        String smsBody = "Hey, I bought you a drink using the GYDO | Get Your Drink On Mobile App.\n\nDownload the GYDO app and enter this code " + getDrinkCode() + " to redeem your drink.\n\nDownload link:- " + SHORT_LINK;
        try {
            // An ACTION_VIEW intent with an smsto: URI and an sms_body extra is wrapped in a
            // chooser; any exception from starting it shows a failure toast.
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("smsto:"));
            sendIntent.putExtra("sms_body", smsBody);
            startActivity(Intent.createChooser(sendIntent, "Send sms via:"));
        } catch (Exception e) {
            Toast.makeText(this, "SMS Failed to Send, Please try again", Toast.LENGTH_SHORT).show();
        }
    };

    View.OnClickListener onClickListenerEmail = v -> {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
        emailIntent.putExtra(Intent.EXTRA_EMAIL, "");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "I just bought you a drink");
        // The recipient name is upper-cased only in the email greeting; the body otherwise matches
        // the SMS text.
        emailIntent.putExtra(Intent.EXTRA_TEXT, " Hi " + username.toUpperCase() + ", I just bought you a drink using the GYDO | Get Your Drink On Mobile App.\n\nDownload the GYDO app and enter this code " + getDrinkCode() + " to redeem your drink.\n\nDownload link: " + SHORT_LINK);

        // Wrapped in try/catch like the SMS path, so a device with no app for mailto: shows a
        // message instead.
        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Email Failed to Send, Please try again", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * The default back handling runs first, then HomeActivity is opened without the isFreeDrink
     * extra.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigateToHome(false);
    }

    /**
     * NEW_TASK together with CLEAR_TASK drops every activity in the task, so HomeActivity becomes
     * the root. finish then ends this screen as well.
     */
    private void navigateToHome(boolean isFreeDrink) {
        firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_got_it_alert_show);
        Intent intent = new Intent(mActivity, HomeActivity.class);
        if (isFreeDrink) {
            intent.putExtra("isFreeDrink", true);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // Drink code with the "g"/"G" letters stripped
    private String getDrinkCode() {
        return purchaseInfo.getDrink_code().replace("g", "").replace("G", "");
    }

    /**
     * The two video rows open their videos through openYoutube.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.ivClose) {
            finish();
        } else if (v == binding.llHowEnterDrinkCode) {
            openYoutube("https://youtu.be/uHYwn2yokoE");
        } else if (v == binding.llHowBuyDrink) {
            openYoutube("https://youtu.be/-igaSZhk7FA");
        }
    }

    /**
     * Starts a plain ACTION_VIEW intent for the link and lets the system choose an app to open it.
     */
    private void openYoutube(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
