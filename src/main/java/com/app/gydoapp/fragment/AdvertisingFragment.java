/*
 * Fetches a list of advertising images with Retrofit and shows them in a RecyclerView through the
 * inner QuickAdapter, and adds a text-only "share the app" row at index 0 when the user is logged
 * in. For each image row, Glide loads the image twice: once into the view, and once as a Bitmap
 * that is written as a JPEG to the public Pictures/Gydo folder, named by the row's adapter
 * position. Every share button is tagged with its row's position. The click listeners are fields
 * shared by all rows; for the logged-in row 0 they send text with SHORT_LINK, and for other rows
 * they rebuild the same file path from the tag and attach it through a FileProvider URI. A row's
 * image is only attached correctly once the background save has finished, so the naming in
 * saveImage and the paths in the listeners must stay in step.
 */
package com.app.gydoapp.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydo.databinding.FragmentAdvertisingBinding;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.custom.AspectRatioImageView;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.AdvertisingResp;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Debug;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Advertising Fragment **/
public class AdvertisingFragment extends Fragment {

    /**
     * Shown just before the advertising request is enqueued and dismissed in both onResponse and
     * onFailure, so it does not stay up once the call ends.
     */
    ProgressHelper progressHelper;
    FragmentAdvertisingBinding binding;
    HomeActivity homeActivity;
    ImageView ivMessage, ivEmail, ivTwitter, ivFacebook, ivFBMessenger;
    /**
     * Replaced with a new instance on each successful response; the Twitter and Facebook listeners
     * read rows through it with adapter.getItem(tag).
     */
    QuickAdapter adapter;
    /**
     * Its isLogin check is repeated in the callback, in convert and in the listeners, and decides
     * whether position 0 is the text-share row or a real advertisement.
     */
    TinyDB tinyDB;

    /**
     * Appended to every text message and used as the whole payload for text shares to Messenger
     * and Facebook.
     */
    String SHORT_LINK = "https://share-link.example/";

    public static Fragment newInstance() {
        return new AdvertisingFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because the network callback later uses
        // binding.rvAdvertising and binding.tvNoData.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_advertising, container, false);
        View view = binding.getRoot();

        // Both helpers are built from getActivity(), so this runs while the fragment is attached
        // to its host.
        progressHelper = new ProgressHelper(getActivity());
        tinyDB = new TinyDB(getActivity());

        ivMessage = view.findViewById(R.id.ivMessage);
        ivEmail = view.findViewById(R.id.ivEmail);
        ivTwitter = view.findViewById(R.id.ivTwitter);
        ivFacebook = view.findViewById(R.id.ivFacebook);
        ivFBMessenger = view.findViewById(R.id.ivFBMessenger);

        // Starts the asynchronous fetch each time the view is created; the list is filled only
        // when the response arrives.
        getAdvertisingImage();
        return view;
    }

    /* Get advertising images to show and share */
    private void getAdvertisingImage() {
        progressHelper.show();
        // Retrofit on Android runs these callbacks on the main thread, so the views can be touched
        // directly inside them.
        RetrofitClient.getInstance().getApi().getAdvertisingImage().enqueue(new Callback<AdvertisingResp>() {
            @Override
            public void onResponse(Call<AdvertisingResp> call, Response<AdvertisingResp> response) {
                Debug.d("getShareWebLink", response + "-");
                progressHelper.dismiss();
                // A non-2xx response only dismisses the progress dialog; no adapter is attached
                // and the no-data label keeps its layout state.
                if (response.isSuccessful()) {

                    // A new adapter means a fresh, empty listBitmaps, so every image is saved
                    // again for this response.
                    adapter = new QuickAdapter();
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
                    binding.rvAdvertising.setLayoutManager(layoutManager);
                    binding.rvAdvertising.setAdapter(adapter);

                    // On a successful response the body is dereferenced without a null check, and
                    // its data list is modified in place below.
                    List<AdvertisingResp.AdvertiseInfo> listAdvertisements = response.body().getData();

                    // Replacing a null list with an empty one lets the header insert and the item
                    // count check below work without special cases.
                    if(listAdvertisements == null)
                        listAdvertisements = new ArrayList<>();

                    // The empty AdvertiseInfo is a placeholder for the text-share row and moves
                    // every advertisement down by one. With three ads and a logged-in user there
                    // are four rows, and the saved files become Advertisement_1 to
                    // Advertisement_3.
                    if (tinyDB.isLogin(getActivity()))
                        listAdvertisements.add(0, new AdvertisingResp().new AdvertiseInfo());

                    adapter.setNewData(listAdvertisements);

                    // When logged in, the header row keeps the count at 1 or more, so the no-data
                    // label is hidden even if the server sent no advertisements.
                    binding.tvNoData.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<AdvertisingResp> call, Throwable t) {
                t.printStackTrace();
                progressHelper.dismiss();
            }
        });
    }

    /**
     * Binds advertising rows using the BaseQuickAdapter single-layout constructor and saves each
     * loaded image to disk so the share listeners can attach it.
     */
    public class QuickAdapter extends BaseQuickAdapter<AdvertisingResp.AdvertiseInfo, BaseViewHolder> {
        /**
         * Adapter positions, stored as strings such as "2", whose bitmap this adapter instance has
         * already written; this stops rebinding a row from rewriting its file.
         */
        ArrayList<String> listBitmaps = new ArrayList<>();

        public QuickAdapter() {
            super(R.layout.list_item_advertising);
        }

        @Override
        protected void convert(@NonNull final BaseViewHolder viewHolder, AdvertisingResp.AdvertiseInfo advertiseInfo) {
            // Looks up every child view again on each bind, wires the shared listeners, and
            // chooses between the text-share layout and the image layout.
            ProgressBar progressbar = viewHolder.itemView.findViewById(R.id.progress_bar);

            TextView tvShareMessage = viewHolder.itemView.findViewById(R.id.tvShareMessage);
            AspectRatioImageView ivImage = viewHolder.itemView.findViewById(com.hbb20.R.id.image);

            ImageView ivMessage = viewHolder.itemView.findViewById(R.id.ivMessage);
            ImageView ivEmail = viewHolder.itemView.findViewById(R.id.ivEmail);
            ImageView ivTwitter = viewHolder.itemView.findViewById(R.id.ivTwitter);
            ImageView ivFacebook = viewHolder.itemView.findViewById(R.id.ivFacebook);
            ImageView ivFBMessenger = viewHolder.itemView.findViewById(R.id.ivFBMessenger);
            ImageView ivInstagram = viewHolder.itemView.findViewById(R.id.ivInstagram);

            // Each listener is one fragment-level object used by every row, so the tag set below
            // is the only way it can tell which row was tapped.
            ivMessage.setOnClickListener(onClickListenerMessage);
            ivEmail.setOnClickListener(onClickListenerEmail);
            ivTwitter.setOnClickListener(onClickListenerTwitter);
            ivFacebook.setOnClickListener(onClickListenerFacebook);
            ivFBMessenger.setOnClickListener(onClickListenerFBMessenger);
            ivInstagram.setOnClickListener(onClickListenerInstagram);

            // The position is boxed as an Integer and cast back with (int) in the listeners; it
            // also forms the suffix of the saved file name.
            ivMessage.setTag(viewHolder.getAdapterPosition());
            ivEmail.setTag(viewHolder.getAdapterPosition());
            ivTwitter.setTag(viewHolder.getAdapterPosition());
            ivFacebook.setTag(viewHolder.getAdapterPosition());
            ivFBMessenger.setTag(viewHolder.getAdapterPosition());
            ivInstagram.setTag(viewHolder.getAdapterPosition());

            // Must match the condition used in the listeners, tag 0 together with isLogin, or a
            // tap on the header would look for an image file that was never saved.
            if (tinyDB.isLogin(getActivity()) && viewHolder.getAdapterPosition() == 0) {
                ivImage.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
                tvShareMessage.setVisibility(View.VISIBLE);
                ivMessage.setVisibility(View.VISIBLE);
                // The header has no saved image, so the Instagram button, which always shares a
                // file, is hidden here.
                ivInstagram.setVisibility(View.GONE);

            } else {
                ivMessage.setVisibility(View.GONE);
                ivInstagram.setVisibility(View.VISIBLE);

                progressbar.setVisibility(View.VISIBLE);
                // The ratio is taken from the width and height reported for the advertisement, so
                // the view can reserve its height before the image arrives.
                ivImage.setAspectRatio(advertiseInfo.getWidth() / advertiseInfo.getHeight());
                ivImage.setVisibility(View.VISIBLE);
                tvShareMessage.setVisibility(View.GONE);

                // This request only displays the image, using the app icon as placeholder and
                // error image.
                Glide.with(getActivity())
                        .load(AppUtils.getUserImage(advertiseInfo.getUrl()))
                        .placeholder(R.drawable.gydo_icon)
                        .error(R.drawable.gydo_icon)
                        .into(ivImage);


                // A second request for the same URL, decoded as a Bitmap, which is used only to
                // hide the spinner and to save the file.
                Glide.with(getActivity())
                        .asBitmap()
                        .load(AppUtils.getUserImage(advertiseInfo.getUrl()))
                        .addListener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                progressbar.setVisibility(View.GONE);
                                // Returning false lets Glide go on with its normal failure
                                // handling, so the spinner is hidden and nothing reaches the
                                // target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                progressbar.setVisibility(View.GONE);
                                // Returning false lets Glide still deliver the bitmap to the
                                // CustomTarget below, where it is saved.
                                return false;
                            }
                        })
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Uses the holder's position at the time the bitmap arrives; each
                                // position is written at most once during this adapter's lifetime.
                                if (!listBitmaps.contains(viewHolder.getAdapterPosition() + ""))

                                {
                                    saveTempBitmap(resource, viewHolder.getAdapterPosition() + "");
                                    listBitmaps.add(viewHolder.getAdapterPosition() + "");
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                        });
            }
        }


        /* Save image in external storage */
        public void saveTempBitmap(Bitmap bitmap, String matchId) {
            // Writes only when the external storage state is MEDIA_MOUNTED; otherwise the call
            // returns without saving anything.
            if (isExternalStorageWritable())
                saveImage(bitmap, matchId);
        }

        private void saveImage(Bitmap finalBitmap, String matchId) {
            // The folder and the "Advertisement_" + position + ".jpg" pattern are rebuilt by hand
            // in the Email, Messenger, Instagram and Twitter share code.
            String path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString() + "/Gydo";

            File file = new File(path);
            // Creates the Gydo folder when missing; when the folder already exists this does
            // nothing.
            file.mkdirs();

            String fileName = "Advertisement_" + matchId + ".jpg";
            File myFile = new File(file, fileName);
            // Deletes any older file for this position so the new stream starts from an empty
            // file.
            if (myFile.exists()) myFile.delete();
            try {

                FileOutputStream out = new FileOutputStream(myFile);
                // Quality 100 is the highest JPEG setting. Any I/O exception is printed and
                // ignored, so the row stays visible even if no file is written.
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public boolean isExternalStorageWritable() {
            String state = Environment.getExternalStorageState();
            return Environment.MEDIA_MOUNTED.equals(state);
        }

        @Override
        public long getItemId(int position) {
            // The ID equals the position, so IDs describe places in the list rather than
            // particular advertisements.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position reports its own view type, so RecyclerView pools holders per position
            // instead of sharing them between rows.
            return position;
        }
    }

    /* Share GYDO at specific place in list via message*/
    View.OnClickListener onClickListenerMessage = v -> {
        // The message is the same for every row, and the tag is not read; this button is only
        // shown on the logged-in header row.
        String msg = "I just downloaded the GYDO app and you should too!  GYDO | Get Your Drink On, makes it easy to buy a friend a drink at breweries, wineries and tasting rooms, anywhere in the world.\n" +
                "\n" +
                "Join the drink gifting revolution. Download GYDO at \n" + SHORT_LINK;

        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        // An sms: URI with no number opens a messaging app, and the sms_body extra fills in the
        // text.
        sendIntent.setData(Uri.parse("sms:"));
        sendIntent.putExtra("sms_body", msg);
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "No messaging app found..", Toast.LENGTH_SHORT).show();
        }
    };

    /* Share GYDO at specific place in list via email*/
    View.OnClickListener onClickListenerEmail = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The header row sends a plain text email; every other row attaches that row's saved
            // image.
            if ((int) v.getTag() == 0 && tinyDB.isLogin(getActivity())) {

                String msg = "I just downloaded the GYDO app and you should too!  GYDO | Get Your Drink On, makes it easy to buy a friend a drink at breweries, wineries and tasting rooms, anywhere in the world.\n" +
                        "\n" +
                        "Join the drink gifting revolution. Download GYDO at \n" + SHORT_LINK + "\n\n" +
                        "Buy A Drink | Redeem A Drink | Crowdfund A Drink | Buy A Friend A Drink | Local Loyalty & Rewards";

                // ACTION_SENDTO with a mailto: URI matches only apps that handle email addresses.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, "");
                intent.putExtra(Intent.EXTRA_TEXT, msg);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Download GYDO");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "No email provider found..", Toast.LENGTH_SHORT).show();
                }
            } else {
                // The image branch uses ACTION_SEND, which matches any app that accepts the
                // attachment type, so a mail app is picked out explicitly below.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, "");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                intent.putExtra(Intent.EXTRA_SUBJECT, "GYDO Advertising");

                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();

                // The tag, an adapter position such as 2, gives Pictures/Gydo/Advertisement_2.jpg,
                // the same name saveImage wrote for that row.
                File myFile = new File(path + "/Gydo/Advertisement_"
                        + v.getTag() + ".jpg");
                myFile.setReadable(true, false);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/png");

                // FileProvider turns the file path into a content URI under the authority package
                // name + ".provider", and the read-grant flag lets the receiving app open it.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(),
                        getActivity().getPackageName() + ".provider", myFile));


                try {
                    // Checks every app that can take this intent and keeps the last one whose
                    // package ends in ".gm" or whose activity name contains "gmail". If none
                    // matches, the intent is left unpinned and the system picks the handler.
                    List<ResolveInfo> matches = getActivity().getPackageManager().queryIntentActivities(intent, 0);
                    ResolveInfo best = null;
                    for (final ResolveInfo info : matches)
                        if (info.activityInfo.packageName.endsWith(".gm") ||
                                info.activityInfo.name.toLowerCase().contains("gmail")) best = info;
                    if (best != null)
                        intent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
                    startActivity(intent);

                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "No email provider found..", Toast.LENGTH_SHORT).show();
                }
            }
        }

    };

    /* Share GYDO at specific place in list via twitter*/
    View.OnClickListener onClickListenerTwitter = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The header row tweets the app text and link; other rows go to the overload that also
            // attaches the saved image.
            if ((int) v.getTag() == 0 && tinyDB.isLogin(getActivity())) {
                String tweet_desc_url = "Download GYDO | Get Your Drink On Today\n\n " + SHORT_LINK;
                shareTwitter(tweet_desc_url);
            } else {
                // The advertisement's own URL becomes the tweet text, which is used only if the
                // web fallback runs.
                String tweet_desc_url = adapter.getItem((int) v.getTag()).getUrl();
                shareTwitter(tweet_desc_url, v);
            }
        }
    };

    /* Share GYDO at specific place in list via facebook messenger*/
    View.OnClickListener onClickListenerFBMessenger = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both branches limit the share to the com.facebook.orca package and show a toast when
            // no matching activity exists.
            if ((int) v.getTag() == 0 && tinyDB.isLogin(getActivity())) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);

                share.putExtra(Intent.EXTRA_TEXT, SHORT_LINK);
                share.setType("text/plain");
                share.setPackage("com.facebook.orca");
                try {
                    startActivity(share);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "Please install facebook messenger.", Toast.LENGTH_LONG).show();
                }
            } else {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);

                // Image rows send the app link as text together with the saved image.
                share.putExtra(Intent.EXTRA_TEXT, SHORT_LINK);

                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                File myFile = new File(path + "/Gydo/Advertisement_" + v.getTag() + ".jpg");

                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(),
                        getActivity().getPackageName() + ".provider", myFile));
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                share.setType("image/*");
                share.setPackage("com.facebook.orca");
                try {
                    startActivity(share);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "Please install facebook messenger.", Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    /* Share GYDO at specific place in list via instagram post*/
    View.OnClickListener onClickListenerInstagram = v -> {
        // A null launch intent means Instagram is not installed. The tag is not checked because
        // the header row hides this button, so only image rows get here.
        PackageManager pm = getContext().getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage("com.instagram.android");
        if (launchIntent != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setPackage("com.instagram.android");

            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            // Built from the tag in the same way as the other listeners, so it points at the file
            // saved for this row.
            File myFile = new File(path + "/Gydo/Advertisement_" + v.getTag() + ".jpg");
            Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", myFile);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("image/jpeg");
            startActivity(share);
        } else
            Toast.makeText(getActivity(), "Please install Instagram", Toast.LENGTH_LONG).show();
    };

    /* Share GYDO at specific place in list via facebook*/
    View.OnClickListener onClickListenerFacebook = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Set once an installed app whose package contains "com.facebook.katana" can take the
            // share intent; otherwise the web sharer is opened.
            boolean pageManagerFacebookExists = false;
            if ((int) v.getTag() == 0 && tinyDB.isLogin(getActivity())) {
                String shareUrl = SHORT_LINK;
                Uri fileUri = Uri.parse(shareUrl);
                Activity activity = getActivity();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                // The stream extra here is the link parsed as a Uri, not a local file.
                intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(intent, 0);
                for (ResolveInfo info : resInfo) {
                    // Pins the intent to the first matching activity and stops the search; the
                    // launcher category and read grant go onto the same intent.
                    if (info.activityInfo.packageName.contains("com.facebook.katana")) {
                        pageManagerFacebookExists = true;
                        ActivityInfo activityInfo = info.activityInfo;
                        ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName,
                                activityInfo.name);

                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setComponent(name);
                        break;
                    }
                }

                // Without the app, opens a browser view of the web sharer with the link appended
                // as its u parameter.
                if (!pageManagerFacebookExists) {
                    shareUrl = "https://www.facebook.com/sharer/sharer.php?u=" + shareUrl;
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl));
                    activity.startActivity(intent);
                } else {
                    activity.startActivity(intent);
                }
            } else {
                // Image rows share the advertisement's remote URL, taken from the adapter item at
                // the tagged position, rather than the saved file.
                String shareUrl = adapter.getItem((int) v.getTag()).getUrl();

                Uri fileUri = Uri.parse(shareUrl);
                Activity activity = getActivity();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");

                intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(intent, 0);
                for (ResolveInfo info : resInfo) {
                    if (info.activityInfo.packageName.contains("com.facebook.katana")) {
                        pageManagerFacebookExists = true;
                        ActivityInfo activityInfo = info.activityInfo;
                        ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName,
                                activityInfo.name);

                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setComponent(name);
                        break;
                    }
                }

                if (!pageManagerFacebookExists) {
                    shareUrl = "https://www.facebook.com/sharer/sharer.php?u=" + shareUrl;
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl));
                    activity.startActivity(intent);
                } else {
                    activity.startActivity(intent);
                }
            }
        }
    };


    /**
     * Shares the row's saved image directly to an app whose package starts with
     * "com.twitter.android". If none is found, it opens the web tweet intent with the text
     * URL-encoded and shows a toast. MATCH_DEFAULT_ONLY limits the search to activities that
     * accept implicit intents.
     */
    private void shareTwitter(String tweet_desc_url, View v) {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File myFile = new File(path + "/Gydo/Advertisement_" + v.getTag() + ".jpg");

        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", myFile);

        final Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("image/*");
        List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
        boolean b = false;
        for (ResolveInfo resolveInfo : resInfoList) {
            if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
                // setClassName pins the intent to that activity, so no chooser is shown.
                share.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                b = true;
                break;
            }
        }

        if (b)
            startActivity(share);
        else {
            final Intent intent = new Intent();
            intent.putExtra(Intent.EXTRA_TEXT, tweet_desc_url);
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The web intent can carry only text, so tweet_desc_url is encoded into its text query
            // parameter.
            intent.setData(Uri.parse("https://twitter.com/intent/tweet?text=" + urlEncode(tweet_desc_url)));
            startActivity(intent);
            Toast.makeText(getActivity(), "Twitter app isn't found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The text-only variant for the header row: it pins the Twitter app when installed, and
     * otherwise falls back to the same web tweet intent.
     */
    private void shareTwitter(String tweetUrl) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, tweetUrl);
        shareIntent.setType("text/plain");

        List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        boolean b = false;
        for (ResolveInfo resolveInfo : resInfoList) {
            if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
                shareIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                b = true;
                break;
            }
        }

        if (b)
            startActivity(shareIntent);
        else {
            final Intent intent = new Intent();
            intent.putExtra(Intent.EXTRA_TEXT, tweetUrl);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://twitter.com/intent/tweet?text=" + urlEncode(tweetUrl)));
            startActivity(intent);
            Toast.makeText(getActivity(), "Twitter app isn't found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses form encoding, so spaces become '+' and line breaks become %0A; for example "Get Your
     * Drink" becomes "Get+Your+Drink". UTF-8 is always present on the platform, so the empty
     * string returned in the catch block is not expected in practice.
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
