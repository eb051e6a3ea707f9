/*
 * Builds a share screen whose icons send an invite text through SMS, email, Twitter, Facebook or
 * Messenger. When the view is created for a logged-in user, it picks a profile image and asks the
 * backend for a web link. It then passes that link to the Firebase Dynamic Links short-link
 * endpoint and stores the result in SHORT_LINK. The click listeners read SHORT_LINK only when
 * tapped, so a tap before both requests finish sends the text with an empty link. The progress
 * indicator shown before the first request is dismissed by whichever callback ends the request
 * chain.
 */
package com.app.gydoapp.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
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
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.gydo.R;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.WebLinkResp;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Debug;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Sharing_screen extends Fragment {
    ProgressHelper progressHelper;
    TinyDB tinyDB;
    ImageView ivMessage, ivEmail, ivTwitter, ivFacebook, ivFBMessenger;
    /**
     * Written only by the short-link callback and read by all five click listeners at tap time. It
     * stays empty until a successful shortening response arrives, and is reset to empty when a
     * successful response has no shortLink field.
     */
    String SHORT_LINK = "";

    public static Fragment newInstance() {
        return new Sharing_screen();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_sharing_screen, container, false);
        progressHelper = new ProgressHelper(getActivity());
        tinyDB = new TinyDB(getActivity());

        ivMessage = v.findViewById(R.id.ivMessage);
        ivEmail = v.findViewById(R.id.ivEmail);
        ivTwitter = v.findViewById(R.id.ivTwitter);
        ivFacebook = v.findViewById(R.id.ivFacebook);
        ivFBMessenger = v.findViewById(R.id.ivFBMessenger);

        // Link requests run only for a logged-in user with stored user data. Otherwise SHORT_LINK
        // stays empty for the life of this view.
        if (tinyDB.isLogin(getActivity())) {
            LoginResponse.UserData obj = tinyDB.getUser(getActivity());
            if (obj != null) {
                String userImage = "";
                // Image choice: the value built by AppUtils.getUserImage from the stored image
                // wins. If that yields nothing, image_url is used, and if both are empty an empty
                // string is sent. Example: image empty and image_url "p.jpg" gives "p.jpg".
                if (AppUtils.isNotEmpty(obj.getImage())) {
                    userImage = AppUtils.getUserImage(obj.getImage());
                }
                if (AppUtils.isEmpty(userImage)) {
                    if (AppUtils.isNotEmpty(obj.getImage_url()))
                        userImage = obj.getImage_url();
                    else {
                        userImage = "";
                    }
                }
                getShareWebLink(obj.getUsername(), userImage);
            }
        }

        // Listeners are attached whether or not a link was requested, so sharing still works, only
        // without a link.
        ivMessage.setOnClickListener(onClickListenerMessage);
        ivEmail.setOnClickListener(onClickListenerEmail);
        ivTwitter.setOnClickListener(onClickListenerTwitter);
        ivFacebook.setOnClickListener(onClickListenerFacebook);
        ivFBMessenger.setOnClickListener(onClickListenerFBMessenger);

        return v;
    }

    /**
     * Shows the progress indicator and posts the user image and name as a form map. On an HTTP
     * success it hands the returned web link to getShortLink, whose callbacks then own dismissing
     * the indicator. On an HTTP error or a network failure the indicator is dismissed here, so
     * each path dismisses it once.
     */
    private void getShareWebLink(String user_name, String user_image) {
        progressHelper.show();
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("user_image", user_image);
        stringHashMap.put("user_name", user_name);

        Call<WebLinkResp> call2 = RetrofitClient.getInstance().getApi().getShareLink(stringHashMap);
        call2.enqueue(new Callback<WebLinkResp>() {
            @Override
            public void onResponse(@NonNull Call<WebLinkResp> call, @NonNull retrofit2.Response<WebLinkResp> response) {
                Debug.d("getShareWebLink", response + "-");
                if (response.isSuccessful()) {
                    // No dismiss here: the indicator stays up until the shortening request
                    // answers.
                    getShortLink(response.body().getWebLink());
                } else {
                    progressHelper.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<WebLinkResp> call, @NonNull Throwable t) {
                t.printStackTrace();
                progressHelper.dismiss();
            }
        });
    }

    /**
     * Builds the request body for the shortLinks call: longDynamicLink is the share-link prefix
     * followed by the encoded web link, and suffix is a nested map asking for the SHORT option.
     */
    private void getShortLink(String webLink) {
        HashMap<String, String> stringHashMap2 = new HashMap<>();
        stringHashMap2.put("option", "SHORT");

        HashMap<String, Object> strHash = new HashMap<>();
        try {
            // Encoding keeps the web link's own separators from being read as parameters of the
            // outer link. For example "a?b=1" becomes "a%3Fb%3D1". An empty web link is appended
            // unchanged.
            strHash.put("longDynamicLink", "https://share-links.example/?link=" + (!AppUtils.isEmpty(webLink) ? URLEncoder.encode(webLink, "UTF-8") : webLink));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        strHash.put("suffix", stringHashMap2);

        Call<ResponseBody> call = RetrofitClient.getInstance().getApi().requestPostAPI("https://firebasedynamiclinks.googleapis.com/v1/shortLinks?key=YOUR_FIREBASE_API_KEY", strHash);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                Debug.d("getShortLink", response + "-");
                // Dismissed before parsing, so the indicator closes on every response, successful
                // or not.
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // The body is read once as a string. A missing shortLink key resets
                        // SHORT_LINK to empty, while a read or JSON error leaves its previous
                        // value.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.has("shortLink")) {
                            SHORT_LINK = jsonObject.getString("shortLink");
                        } else {
                            SHORT_LINK = "";
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                t.printStackTrace();
                Debug.d("getShortLink", "onFailure-");
                progressHelper.dismiss();
            }
        });
    }

    View.OnClickListener onClickListenerMessage = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens a VIEW intent on a bare "sms:" URI with the text in the "sms_body" extra, so
            // the SMS app opens a draft with no recipient. A toast is shown if no app can handle
            // it.
            String SMS = "I Just Download GYDO & So Should You! Ever Wanted To Buy Your Friend A Drink At Their Favorite Bar or Winery From Anywhere In The World? Well now you can with GYDO. Oh yeah, we also save $$$ On Drinks & get sweet deals at our favorite wineries & breweries.\n\nDownload GYDO from " + SHORT_LINK;

            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("sms:"));
            sendIntent.putExtra("sms_body", SMS);
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "SMS Failed to Send, Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    };

    View.OnClickListener onClickListenerEmail = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String body = "I Just Download GYDO & So Should You! Ever Wanted To Buy Your Friend A Drink At Their Favorite Bar or Winery From Anywhere In The World? Well now you can with GYDO. Oh yeah, we also save $$$ On Drinks & get sweet deals at our favorite wineries & breweries.\n\nDownload GYDO from " + SHORT_LINK + "\n\nBuy A Drink | Redeem A Drink | Crowdfund A Drink | Buy A Friend A Drink | Local Loyalty & Rewards";
            String emailAddresses = "";
            // SENDTO with a "mailto:" URI limits the handlers to email clients. The recipient
            // extra is an empty string, and the subject and body are prefilled.
            Intent email = new Intent(Intent.ACTION_SENDTO);
            email.setData(Uri.parse("mailto:")); // only email apps should handle this
            email.putExtra(Intent.EXTRA_EMAIL, emailAddresses);
            email.putExtra(Intent.EXTRA_TEXT, body);
            email.putExtra(Intent.EXTRA_SUBJECT, "Download GYDO");
            try {
                startActivity(email);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "Email Failed to Send, Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    };

    View.OnClickListener onClickListenerTwitter = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The short link goes last, after a newline and a space, so it ends the tweet.
            String tweetText = "Ever wanted to buy your friend a drink at their favorite winery or brewery from anywhere in the world? Well now you can with GYDO" +
                    "\n" +
                    "Download GYDO ~ Get Your Drink On Today \n " + SHORT_LINK;
            shareTwitter(tweetText);
        }
    };
    View.OnClickListener onClickListenerFBMessenger = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sends only the short link as plain text and pins the intent to the Messenger
            // package. If Messenger is missing, startActivity throws ActivityNotFoundException,
            // which is turned into an install prompt.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, SHORT_LINK);
            intent.setType("text/plain");
            intent.setPackage("com.facebook.orca");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getActivity(), "Please install facebook messenger.", Toast.LENGTH_LONG).show();

            }
        }
    };

    View.OnClickListener onClickListenerFacebook = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String urlToShare = SHORT_LINK;

            final Activity activity = getActivity();

            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, urlToShare);
            // The link is put in both the text and stream extras of the same plain-text share.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(urlToShare));

            // See if official Facebook app is found
            boolean facebookAppFound = false;
            // Lists every handler of the share intent and pins the first one whose package name
            // contains the Facebook app package. Setting the component sends the share straight
            // there, with no chooser.
            List<ResolveInfo> matches = activity.getPackageManager().queryIntentActivities(intent, 0);
            for (ResolveInfo info : matches) {
                if (info.activityInfo.packageName.contains("com.facebook.katana")) {
                    ActivityInfo activityInfo = info.activityInfo;
                    ComponentName comp = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setComponent(comp);
                    facebookAppFound = true;
                    break;
                }
            }

            // As fallback, launch sharer.php in a browser
            if (!facebookAppFound) {
                String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + urlToShare;
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
            }

            activity.startActivity(intent);
        }
    };

    /**
     * Follows the same pattern as the Facebook listener. It resolves SEND handlers with
     * MATCH_DEFAULT_ONLY and pins the first activity whose package starts with the Twitter app
     * package. Otherwise it opens the web tweet intent with the text URL-encoded by urlEncode and
     * shows a toast.
     */
    private void shareTwitter(final String content) {
        final Intent tweetIntent = new Intent(Intent.ACTION_SEND);
        tweetIntent.putExtra(Intent.EXTRA_TEXT, content);
        tweetIntent.setType("text/plain");

        final PackageManager packManager = getActivity().getPackageManager();
        final List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // search for twitter app like package name "com.twitter.android"
        boolean resolved = false;
        for (final ResolveInfo resolveInfo : resolvedInfoList) {
            if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
                tweetIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                resolved = true;
                break;
            }
        }
        if (resolved) {
            startActivity(tweetIntent);
        } else {
            // if there is no twitter app available, open it with web browser
            final Intent intent = new Intent();
            intent.putExtra(Intent.EXTRA_TEXT, content);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://twitter.com/intent/tweet?text=" + urlEncode(content)));
            startActivity(intent);
            Toast.makeText(getActivity(), "Twitter app isn't found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns an empty string only if UTF-8 encoding throws; Java requires every platform to
     * support UTF-8. Example: spaces become "+" and newlines become "%0A".
     */
    private String urlEncode(final String content) {
        String url = "";
        try {
            url = URLEncoder.encode(content, "UTF-8");
        } catch (final UnsupportedEncodingException exception) {
            Log.wtf("TwitterShare", "UTF-8 should always be supported", exception);
        }
        return url;
    }
}
