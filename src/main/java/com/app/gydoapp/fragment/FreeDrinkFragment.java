/*
 * Shows the drink-rewards referral screen inside HomeActivity and turns taps into referral
 * actions. onViewCreated sets the host drawer lock from isBack and hides the footer, then builds
 * the helpers, the toolbar and the listeners, so init runs before any click can reach
 * createReferralLink. Each share button asks Firebase Dynamic Links for a short link built from
 * the stored user's id. The success callback then sends the resulting message to the email, SMS,
 * Facebook or Twitter helper, or copies a code to the clipboard. A progress indicator covers the
 * link request and is dismissed on success or failure.
 */
package com.app.gydoapp.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.gydo.R;
import com.app.gydo.databinding.FragmentFreeDrinkBinding;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.utils.Utility;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class FreeDrinkFragment extends Fragment implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();
    private FragmentFreeDrinkBinding binding;
    private HomeActivity parentActivity;
    private Activity mActivity;
    private TinyDB tinyDB;
    private ProgressHelper progressHelper;
    /**
     * Set by the caller: true shows the back arrow and passes true to lockDrawer, false shows the
     * menu icon instead.
     */
    private boolean isBack;

    /**
     * The flag is assigned straight onto the new instance; the cast is needed to reach the private
     * field through the Fragment-typed local.
     */
    public static Fragment newInstance(boolean isBack) {
        Fragment fragment = new FreeDrinkFragment();
        ((FreeDrinkFragment) fragment).isBack = isBack;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields hold the same host object; the cast below assumes the host is a HomeActivity
        // and throws ClassCastException otherwise.
        mActivity = getActivity();
        parentActivity = (HomeActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_free_drink, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Drawer lock and footer visibility are reapplied each time the view is created, not only
        // on first creation.
        parentActivity.lockDrawer(isBack);
        parentActivity.visibleFooter(false);
        // init must come first because initListener makes the share buttons live, and their
        // handlers use tinyDB and progressHelper.
        init();
        initToolbar();
        initListener();
    }

    @Override
    public void onClick(View view) {
        // One listener serves every view; identity comparison against the binding's views picks
        // the action, and an unmatched view does nothing.
        if (view == binding.layoutToolbar.ivBack) {
            mActivity.onBackPressed();
        } else if (view == binding.layoutToolbar.ivMenu) {
            parentActivity.visibleDrawer(true);
        } else if (view == binding.flReferrals) {
            // Each share tap plays a beep and then starts the asynchronous link request; only the
            // mode number differs between buttons.
            Utility.playBeep(mActivity);
            createReferralLink(5);
        } else if (view == binding.llMyReferrals) {
            Utility.playBeep(mActivity);
            parentActivity.pushFragment(MyReferralFragment.newInstance());
        } else if (view == binding.ivEmail) {
            Utility.playBeep(mActivity);
            createReferralLink(1);
        } else if (view == binding.ivMessage) {
            Utility.playBeep(mActivity);
            createReferralLink(2);
        } else if (view == binding.ivFacebook) {
            Utility.playBeep(mActivity);
            createReferralLink(3);
        } else if (view == binding.ivTwitter) {
            Utility.playBeep(mActivity);
            createReferralLink(4);
        }
    }

    private void init() {
        tinyDB = new TinyDB(mActivity);
        progressHelper = new ProgressHelper(mActivity);
    }

    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.drink_rewards));

        // Only one of the two toolbar icons is made visible, but both get this listener, so
        // whichever one is showing responds.
        if (isBack) {
            binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);
        } else {
            binding.layoutToolbar.ivMenu.setVisibility(View.VISIBLE);
        }
        binding.layoutToolbar.ivBack.setOnClickListener(this);
        binding.layoutToolbar.ivMenu.setOnClickListener(this);
    }

    private void initListener() {
        binding.flReferrals.setOnClickListener(this);
        binding.llMyReferrals.setOnClickListener(this);
        binding.ivEmail.setOnClickListener(this);
        binding.ivMessage.setOnClickListener(this);
        binding.ivFacebook.setOnClickListener(this);
        binding.ivTwitter.setOnClickListener(this);
    }

    // extra: 1 = email, 2 = SMS, 3 = Facebook, 4 = Twitter, 5 = copy referral code
    private void createReferralLink(int extra) {
        progressHelper.show();
        // Requires a stored user; its id becomes the invitedby query value, so the long link
        // identifies the referrer.
        final String referralID = tinyDB.getUser(mActivity).getId();
        String link = "https://referral.example?invitedby=" + referralID;

        // buildShortDynamicLink returns a Task, so the short link arrives later in one of the two
        // listeners below, never synchronously.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix("https://share.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(mActivity.getPackageName())
                        .setMinimumVersion(28)
                        .build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                        .setAppStoreId("YOUR_APP_STORE_ID")
                        .setMinimumVersion("11.0")
                        .build())
                .buildShortDynamicLink()
                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink shortDynamicLink) {
                        Uri referralURL = shortDynamicLink.getShortLink();
                        Log.e(TAG, "mInvitationUrl::" + referralURL);

                        // The short link is appended to the end of the invitation text, so every
                        // share path carries the same message.
                        final String message = "What is your favorite drink?\n\nCheckout this new GYDO App. We can buy each other drinks at our favorite wineries and breweries, anywhere in the world.\n\n" + referralURL;

                        // The indicator is hidden before dispatching, because the share helpers
                        // hand off to other activities.
                        progressHelper.dismiss();
                        // An extra outside 1 to 5 matches no case, so nothing happens after the
                        // indicator is hidden.
                        switch (extra) {
                            case 1:
                                shareEmail("Get Free Drinks or Buy Me A Drink with GYDO | Get Your Drink On", message);
                                break;
                            case 2:
                                shareMessage(message);
                                break;
                            case 3:
                                shareFacebook(message);
                                break;
                            case 4:
                                shareTwitter(message);
                                break;
                            case 5:
                                try {
                                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                    // Only the last path segment of the short link is copied; a
                                    // short link ending in /abc123 puts just abc123 on the
                                    // clipboard as the code.
                                    ClipData clip = ClipData.newPlainText("", referralURL.getLastPathSegment());
                                    clipboard.setPrimaryClip(clip);
                                    Toast.makeText(mActivity, "Referral Code copied to clipboard", Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                })
                .addOnFailureListener(e -> progressHelper.dismiss());
    }

    private void shareEmail(String subject, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, "");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);

        // startActivity throws ActivityNotFoundException when no app handles mailto, and that case
        // becomes a toast.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mActivity, "No email app found", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareMessage(String message) {
        try {
            // sms_body is the extra that messaging apps read for prefilled text; the chooser lets
            // the user pick one, and any exception becomes a retry toast.
            Intent sms = new Intent(Intent.ACTION_VIEW);
            sms.setData(Uri.parse("smsto:")); // only SMS apps should handle this
            sms.putExtra("sms_body", message);

            Intent chooser = Intent.createChooser(sms, "Send sms via:");
            startActivity(chooser);
        } catch (Exception e) {
            Toast.makeText(mActivity, "SMS Failed to Send, Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareFacebook(String message) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);

        // Lists every activity that accepts plain-text ACTION_SEND and takes the first one whose
        // package name contains the Facebook app package, targeting it explicitly.
        final PackageManager pm = mActivity.getPackageManager();
        final List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
        boolean valid = false;

        for (final ResolveInfo app : activityList) {
            if ((app.activityInfo.packageName).contains("com.facebook.katana")) {
                final ActivityInfo activityInfo = app.activityInfo;
                final ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                shareIntent.setComponent(name);
                valid = true;
                break;
            }
        }

        // Without a match, the web sharer opens through ACTION_VIEW with the whole message
        // appended as the u parameter.
        if (valid) {
            startActivity(shareIntent);
        } else {
            String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + message;
            shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
            startActivity(shareIntent);
        }
    }

    private void shareAppLinkViaFacebook(String message) {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setClassName("com.facebook.katana", "com.facebook.katana.activity.composer.ImplicitShareIntentHandler");
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(shareIntent);
        } catch (Exception e) {
            String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + message;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
            startActivity(intent);
        }
    }

    private void shareTwitter(String message) {
        Intent twitterIntent = new Intent(Intent.ACTION_SEND);
        twitterIntent.putExtra(Intent.EXTRA_TEXT, message);
        twitterIntent.setType("text/plain");

        final PackageManager packManager = mActivity.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that accept an implicit launch; the first
        // package starting with the Twitter app package is set as the explicit target.
        final List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(twitterIntent, PackageManager.MATCH_DEFAULT_ONLY);

        boolean resolved = false;
        for (final ResolveInfo resolveInfo : resolvedInfoList) {
            if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
                twitterIntent.setClassName(
                        resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name);
                resolved = true;
                break;
            }
        }
        if (resolved) {
            startActivity(twitterIntent);
        } else {
            // Fallback opens the tweet-composer web intent with the message URL-encoded into the
            // text parameter, so spaces and newlines travel as query data.
            Intent i = new Intent();
            i.putExtra(Intent.EXTRA_TEXT, message);
            i.setAction(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://twitter.com/intent/tweet?text=" + urlEncode(message)));
            startActivity(i);
            Toast.makeText(mActivity, "Twitter app isn't found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * URLEncoder applies form encoding, so a space becomes + and a newline %0A; UTF-8 is a charset
     * every Java platform must support, so the empty-string catch is not expected to run.
     */
    private String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.wtf("TwitterShare", "UTF-8 should always be supported", e);
            return "";
        }
    }
}
