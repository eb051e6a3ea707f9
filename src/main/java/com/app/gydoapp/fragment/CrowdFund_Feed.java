/*
 * Shows a scrolling feed of crowdfunded-drink posts for the logged-in user, fetched from the
 * server into a RecyclerView whose inner adapter binds each post's images, drink summary, likes,
 * last two comments, and the share, fund and delete buttons. Likes and comments change the local
 * list at once and are also posted to the server; a deleted row is removed only after the server
 * accepts the delete. Every share first asks the dynamic-link service for a short link and stores
 * it in a shared field, then runs the chosen share listener, which reads that field. One comment
 * bar at the bottom of the screen serves all rows: tapping a row's comment count records that
 * row's index, and the send button posts to it. Results from the comments and payment screens
 * either replace one row or reload the whole feed.
 */
package com.app.gydoapp.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.gydo.R;
import com.app.gydo.databinding.CrowdfundFeedBinding;
import com.app.gydoapp.activities.BetterActivityResult;
import com.app.gydoapp.activities.CommentsActivity;
import com.app.gydoapp.activities.CrowdFundThisDrinkActivity;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.adapter.CustomPagerAdapter;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.ErrorData;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.TotalComments;
import com.app.gydoapp.model.Venue_data;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppListner;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Debug;
import com.app.gydoapp.utils.PermissionHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.FacebookSdk;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import okhttp3.ResponseBody;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * In HomeActivity it shows its own toolbar and adjusts that activity's drawer and footer. In any
 * other host the toolbar is hidden. It is also the click listener for the menu icon and the
 * send-comment button.
 */
public class CrowdFund_Feed extends Fragment implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();

    /**
     * Set in onCreateView. Every view access in this class goes through it, including access from
     * network callbacks and adapter listeners.
     */
    private CrowdfundFeedBinding binding;
    /**
     * Captured in onCreate and used as the context for Glide, dialogs, toasts, assets, system
     * services and share intents.
     */
    private Activity mActivity;
    private TinyDB tinyDB;
    private ProgressHelper progressHelper;
    /**
     * Filled only for a logged-in user. Every request and the adapter's delete check read its id,
     * and the adapter is built only after this field is set.
     */
    LoginResponse.UserData userData;
    private PermissionHelper permissionHelper;
    /**
     * Null until the first successful feed response, and replaced on every reload.
     * onActivityResult, the send button, getShortLink, like and comment all index into its data,
     * so they assume a feed has loaded.
     */
    private QuickAdapter adapter;

    private RecyclerView.LayoutManager manager;
    /**
     * Created when the fragment object is constructed, before any view exists. The all-comments
     * screen is launched through it, so that screen's result comes back to a callback instead of
     * onActivityResult.
     */
    public BetterActivityResult<Intent, ActivityResult> activityResult = BetterActivityResult.registerActivityForResult(this);
    /**
     * Request code checked in onActivityResult. A RESULT_OK carrying it swaps in the single row
     * returned by the started screen.
     */
    private int REQ_CODE = 3;
    /**
     * Request code for the payment screen, which a row's fund button starts. A RESULT_OK with it
     * reloads the whole feed.
     */
    private int REQ_CODE_CROWDFUND_PAYMENT = 4;
    /**
     * Adapter position the shared comment bar posts to. showCommentView sets it and the send
     * button reads it, so it always refers to the last row whose comment count was tapped.
     */
    int COMMENT_POS;

    /**
     * Takes no arguments, because everything the fragment shows is loaded after its view is
     * created.
     */
    public static Fragment newInstance() {
        return new CrowdFund_Feed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is kept, rather than only its root, so that later callbacks can reach the
        // views.
        binding = DataBindingUtil.inflate(inflater, R.layout.crowdfund_feed, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The drawer, footer and toolbar changes apply only when the host is HomeActivity; init
        // and initToolbar run after this check and depend on binding already being set.
        if (getActivity() instanceof HomeActivity) {
            HomeActivity activity = (HomeActivity) getActivity();
            activity.lockDrawer(false);
            activity.visibleFooter(false);
        }

        /** Initialize */
        init();
        /** Setup Toolbar */
        initToolbar();

        // initialize listener
        initListener();

        // check for login
        if (tinyDB.isLogin(mActivity)) {
            // The user must be stored before the fetch, because getCrowdFundFeed sends the user's
            // id and the adapter rows read it when bound. A logged-out user gets no fetch and sees
            // an empty list.
            userData = tinyDB.getUser(mActivity);
            getCrowdFundFeed();

        }

        //For listener keyboard visibility
        KeyboardVisibilityEvent.setEventListener(mActivity,
                isOpen -> {
                    // Hides the comment bar whenever the soft keyboard closes, so backing out of
                    // the keyboard dismisses an unsent comment while leaving its text in the
                    // field.
                    if (!isOpen) {
                        binding.llComment.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Debug.e("CrowdFund", "onActivityResult=>" + requestCode + ":" + resultCode);
        // The "pos" extra, which defaults to 0, picks the row to overwrite with the returned
        // "CrowdData" object, and then every row redraws. If that object is missing, the list is
        // left as it was.
        if (requestCode == REQ_CODE && resultCode == Activity.RESULT_OK) {
            int pos = data.getIntExtra("pos", 0);

            Venue_data.VenueData data1 = (Venue_data.VenueData) data.getSerializableExtra("CrowdData");
            if (data1 != null) {
                adapter.getData().set(pos,data1);
                adapter.notifyDataSetChanged();
            }
        }


        // After a successful payment the feed is fetched again, so that the funded flag and the
        // button text come from the server.
        if (requestCode == REQ_CODE_CROWDFUND_PAYMENT && resultCode == Activity.RESULT_OK) {
            getCrowdFundFeed();
        }
    }

    @Override
    public void onClick(View v) {
        // The menu icon opens the drawer only when the host is HomeActivity.
        if (v == binding.layoutToolbar.ivMenu) {
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).visibleDrawer(true);
            }
        } else if (v == binding.ivSend && binding.etComment.getText().toString().length() > 0) {
            // comment() reads etComment itself, so it must run before the field is cleared below.
            // Empty text never reaches this point because of the length check.
            comment(COMMENT_POS);

            // The new comment is appended to the row at once, without waiting for the server,
            // using the logged-in user's id, name and image. The row's preview then shows it as
            // the newest comment.
            TotalComments comments = new TotalComments();
            comments.setUserId(userData.getId());
            comments.setComments(binding.etComment.getText().toString());
            comments.setUserImg(AppUtils.getUserImage(userData.getImage()));
            comments.setUsername(userData.getUsername());
            List<TotalComments> totalComments = adapter.getData().get(COMMENT_POS).getTotalComments();
            // A row with no comment list gets a new list, so the first comment on a post can still
            // be added.
            if(totalComments == null){
                totalComments =new ArrayList<>();
            }
            totalComments.add(comments);
            adapter.getData().get(COMMENT_POS).setTotalComments(totalComments);
            adapter.notifyDataSetChanged();
            // After sending, the keyboard and the comment bar are hidden and the field is emptied,
            // ready for the next row.
            AppUtils.hideSoftKeyword(mActivity);
            binding.llComment.setVisibility(View.GONE);
            binding.etComment.setText("");
        }
    }

    /**
     * Must run before anything uses tinyDB, progressHelper or the RecyclerView, which is why
     * onViewCreated calls it first. permissionHelper is tied to this fragment and carries the
     * permission request made by the Instagram share.
     */
    private void init() {
        tinyDB = new TinyDB(mActivity);
        progressHelper = new ProgressHelper(mActivity);
        permissionHelper = new PermissionHelper(this);

        manager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
    }

    /**
     * Outside HomeActivity the whole toolbar is hidden, so the menu icon gets no listener there.
     */
    private void initToolbar() {
        if (getActivity() instanceof HomeActivity) {
            binding.layoutToolbar.rlRoot.setVisibility(View.VISIBLE);
            binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.crowdfund_feed));
            binding.layoutToolbar.ivMenu.setVisibility(View.VISIBLE);
            binding.layoutToolbar.ivMenu.setOnClickListener(this);
        } else {
            binding.layoutToolbar.rlRoot.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        binding.ivSend.setOnClickListener(this);
    }

    /**
     * Short link shared by all rows. getShortLink overwrites it just before it calls a share
     * listener, which reads it. It is empty until the first successful request, and becomes empty
     * again if a response has no "shortLink".
     */
    String SHORT_LINK = "";

    /**
     * Fetches the feed for the user's id. The id string must parse as an int, or Integer.parseInt
     * throws before any request is sent. Both the progress dialog and the layout's progress bar
     * are hidden in each callback.
     */
    private void getCrowdFundFeed() {
        progressHelper.show();
        RetrofitClient.getInstance().getApi().crowdFeed(Integer.parseInt(userData.getId())).enqueue(new Callback<Venue_data>() {
            @Override
            public void onResponse(Call<Venue_data> call, Response<Venue_data> response) {
                progressHelper.dismiss();
                binding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Log.e("Log", response.body().toString());
                    // Each successful load builds a new adapter, which drops the old one along
                    // with any likes or comments changed locally. The empty-state text shows only
                    // when zero items come back. A non-successful response hides the spinners and
                    // leaves the previous list in place.
                    adapter = new QuickAdapter();
                    binding.recyclerView.setAdapter(adapter);
                    adapter.setNewData(response.body().getData());
                    binding.tvNoFeed.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    Log.e("Crowd", response.body().toString());

                }
            }

            @Override
            public void onFailure(Call<Venue_data> call, Throwable t) {
                // A failure only hides the spinners and logs the error; the list keeps whatever it
                // showed before.
                binding.progressBar.setVisibility(View.GONE);
                progressHelper.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * Binds each VenueData to a crowd_feed_item row. Being an inner class, its listeners read
     * fragment state such as userData, SHORT_LINK, mActivity and activityResult directly.
     */
    public class QuickAdapter extends BaseQuickAdapter<Venue_data.VenueData, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.crowd_feed_item);
        }

        /**
         * Redraws every row. The like and comment requests call it after the server accepts a
         * change.
         */
        public void updateLike(int pos) {
            notifyDataSetChanged();
        }


    /**
     * Runs on every row bind. It looks up each view by id and wires the share, profile, like,
     * comment, fund and delete actions. The listeners call viewHolder.getAdapterPosition() at
     * click time, not at bind time, so they act on the row's current position.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, Venue_data.VenueData item) {
        /** initialize_View_of_recyle */
        ProgressBar progress_bar = viewHolder.itemView.findViewById(R.id.progress_bar);
        ProgressBar progress_bar1 = viewHolder.itemView.findViewById(R.id.progress_bar1);
        ProgressBar progress_bar2 = viewHolder.itemView.findViewById(R.id.progress_bar2);
        Button c_btn = viewHolder.itemView.findViewById(R.id.c_btn);
        Button btnDelete = viewHolder.itemView.findViewById(R.id.btnDelete);
        ViewPager viewPager = viewHolder.itemView.findViewById(R.id.viewPagerImages);
        CircleImageView crowd_profile_img = viewHolder.itemView.findViewById(R.id.crowd_profile_img);
        CircleImageView crowd_profile_img1 = viewHolder.itemView.findViewById(R.id.crowd_profile_img1);
        CircleImageView crowd_profile_img2 = viewHolder.itemView.findViewById(R.id.crowd_profile_img2);
        ImageView c_fb_img = viewHolder.itemView.findViewById(R.id.c_fb_img);

        EmojiAppCompatTextView c_user_name = viewHolder.itemView.findViewById(R.id.c_user_name);
        EmojiAppCompatTextView c_user_name1 = viewHolder.itemView.findViewById(R.id.c_user_name1);
        EmojiAppCompatTextView c_user_name2 = viewHolder.itemView.findViewById(R.id.c_user_name2);
        EmojiAppCompatTextView tvComment1 = viewHolder.itemView.findViewById(R.id.tvComment1);
        EmojiAppCompatTextView tvComment2 = viewHolder.itemView.findViewById(R.id.tvComment2);
        LinearLayout llComment1 = viewHolder.itemView.findViewById(R.id.llComment1);
        LinearLayout llComment2 = viewHolder.itemView.findViewById(R.id.llComment2);
        EmojiAppCompatTextView tvViewAllComments = viewHolder.itemView.findViewById(R.id.tvViewAllComments);
        EmojiAppCompatTextView c_mess1 = viewHolder.itemView.findViewById(R.id.c_mess1);
        EmojiAppCompatTextView c_mess2 = viewHolder.itemView.findViewById(R.id.c_mess2);
        EmojiAppCompatTextView c_time = viewHolder.itemView.findViewById(R.id.c_time);
        EmojiAppCompatTextView crowd_txt = viewHolder.itemView.findViewById(R.id.crowd_txt);
        EmojiAppCompatTextView like = viewHolder.itemView.findViewById(R.id.like);
        EmojiAppCompatTextView comment = viewHolder.itemView.findViewById(R.id.comment);
        ImageView ivHeart = viewHolder.itemView.findViewById(R.id.ivHeart);
        LinearLayout llShare = viewHolder.itemView.findViewById(R.id.llShare);
        ImageView ivMessage = viewHolder.itemView.findViewById(R.id.ivMessage);
        ImageView ivEmail = viewHolder.itemView.findViewById(R.id.ivEmail);
        ImageView ivTwitter = viewHolder.itemView.findViewById(R.id.ivTwitter);
        ImageView ivFacebook = viewHolder.itemView.findViewById(R.id.ivFacebook);
        ImageView ivFBMessenger = viewHolder.itemView.findViewById(R.id.ivFBMessenger);
        ImageView ivInstagram = viewHolder.itemView.findViewById(R.id.ivInstagram);
        ivInstagram.setVisibility(View.VISIBLE);

        llShare.setVisibility(View.VISIBLE);
        // Each share icon's tag holds the row position. The share listeners later cast this tag to
        // Integer to find the row's data.
        ivMessage.setTag(viewHolder.getAdapterPosition());
        ivEmail.setTag(viewHolder.getAdapterPosition());
        ivTwitter.setTag(viewHolder.getAdapterPosition());
        ivFacebook.setTag(viewHolder.getAdapterPosition());
        ivFBMessenger.setTag(viewHolder.getAdapterPosition());
        ivInstagram.setTag(viewHolder.getAdapterPosition());

        // Share type numbers used by getShortLink: 1 is SMS, 2 email, 3 Facebook, 4 Twitter, 5
        // Messenger and 6 Instagram. Each click refreshes the tag first, and the actual share
        // waits for the short-link response.
        ivMessage.setOnClickListener(v -> {
            v.setTag(viewHolder.getAdapterPosition());
            getShortLink(1, v);
        });


        ivEmail.setOnClickListener(v -> {
            v.setTag(viewHolder.getAdapterPosition());
            getShortLink(2, v);
        });

        ivTwitter.setOnClickListener(v -> {
            v.setTag(viewHolder.getAdapterPosition());
            getShortLink(4, v);
        });

        ivFacebook.setOnClickListener(v -> {
            v.setTag(viewHolder.getAdapterPosition());
            getShortLink(3, v);
        });

        ivFBMessenger.setOnClickListener(v -> {
            v.setTag(viewHolder.getAdapterPosition());
            getShortLink(5, v);
        });
        // Instagram sharing saves the image to a file first, so it checks storage permission.
        // Without that permission the click only requests storage and camera permission with code
        // 101 and shares nothing, so the user must tap again after granting.
        ivInstagram.setOnClickListener(v -> {
            v.setTag(viewHolder.getAdapterPosition());
            if (ContextCompat.checkSelfPermission(CrowdFund_Feed.this.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                getShortLink(6, v);
            } else {
                String[] strings = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                permissionHelper.requestPermission(strings, 101);
            }
        });

        /** User_profile_image */
        Glide.with(mActivity)
                .load(AppUtils.getUserImage(item.getUserImg()))
                .apply(RequestOptions.circleCropTransform())
                .error(R.drawable.ic_user)
                .listener(new RequestListener<Drawable>() {
                    // The row's progress bar is hidden whether the avatar loads or fails.
                    // Returning false lets Glide still set the image, or the ic_user error
                    // drawable on failure.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progress_bar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progress_bar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(crowd_profile_img);

        c_user_name.setText(item.getUsername());
        // The reason is stored with Java-style escapes and unescaped for display; for example, a
        // stored backslash followed by n becomes a real line break.
        c_mess1.setText(StringEscapeUtils.unescapeJava(item.getReason()));
        // Tapping the avatar acts as a tap on the name, which opens the poster's profile bottom
        // sheet for item.getUserId().
        crowd_profile_img.setOnClickListener(view -> c_user_name.performClick());
        c_user_name.setOnClickListener(v -> BottomsheetUserProfileFragment.newInstance(item.getUserId())
                .show(getChildFragmentManager(), "BottomsheetUserProfileFragment"));

        // selectedDrink holds a JSON array of objects with "quantity" and "drink_name". An empty
        // array, or an empty field, falls back to the single drink name with the currency symbol
        // and total amount.
        if (AppUtils.isNotEmpty(item.getSelectedDrink())) {
            try {
                JSONArray array = new JSONArray(item.getSelectedDrink());
                if (array.length() == 0) {
                    c_mess2.setText(String.format("Drink Crowdfunded: %s (%s%s)", item.getDrinkName(), getCurrency(item), item.getTotalAmount()));
                } else {
                    String ss = "Drink Crowdfunded: ";
                    for (int i = 0; i < array.length(); i++) {
                        // Example:
                        // [{"quantity":2,"drink_name":"IPA"},{"quantity":1,"drink_name":"Stout"}]
                        // builds "Drink Crowdfunded: 2 * IPA, 1 * Stout, ". A missing key yields
                        // null from opt, which is concatenated as the text "null".
                        ss = ss.concat(array.getJSONObject(i).opt("quantity") + " * " + array.getJSONObject(i).opt("drink_name") + ", ");
                    }
                    // Cutting the last two characters drops the trailing ", ". The currency and
                    // total are then appended, giving for example "... 1 * Stout ($25)".
                    c_mess2.setText(ss.substring(0, ss.length() - 2).concat(" (" + getCurrency(item) + item.getTotalAmount() + ")"));
                }
            } catch (Exception e) {
                // On malformed JSON the drink line is not set during this bind.
                e.printStackTrace();
            }
        } else {
            c_mess2.setText(String.format("Drink Crowdfunded: %s (%s%s)", item.getDrinkName(), getCurrency(item), item.getTotalAmount()));
        }

        // c_fb_img shows only when the post has a venue name; the venue text itself is always set,
        // even when empty.
        c_fb_img.setVisibility(AppUtils.isNotEmpty(item.getVenueName()) ? View.VISIBLE : View.GONE);
        crowd_txt.setText(item.getVenueName());
        c_time.setText(AppUtils.getFormattedDate(item.getCreatedAt()));

        // An isFund of "1" marks a funded post. The fund button's click handler compares against
        // this exact "Crowdfund This Drink" text, so the two strings must stay in step.
        String fund = item.getIsFund().equals("1") ? "This drink has been funded " : "Crowdfund This Drink";
        c_btn.setText(fund);

        // The pager receives the row's images, its position and the whole list. Its like callback
        // always sends is_like 1 for the position the pager reports and redraws, without changing
        // the local count or the liked flag.
        viewPager.setAdapter(new CustomPagerAdapter(mActivity, item.getImages(), viewHolder.getAdapterPosition(), getData(),
                false, true, new CustomPagerAdapter.OnPagerClickListener() {
            @Override
            public void onLikeClick(int position, boolean islike) {
                like(position, true);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCloseClick() {
            }
        }));

        // The view-all link and the first preview slot appear from one comment upward, and the
        // second slot appears from two comments.
        tvViewAllComments.setVisibility(item.getTotalComments().size() >= 1 ? View.VISIBLE : View.GONE);
        llComment1.setVisibility(item.getTotalComments().size() >= 1 ? View.VISIBLE : View.GONE);
        llComment2.setVisibility(item.getTotalComments().size() >= 2 ? View.VISIBLE : View.GONE);

        // With one comment it fills slot 1. With more, the last two fill the slots with the newer
        // one second; for example, five comments show indices 3 and 4.
        if (item.getTotalComments().size() == 1) {
            setComments(crowd_profile_img1, c_user_name1, tvComment1, item.getTotalComments().get(0), progress_bar1);
        } else if (item.getTotalComments().size() >= 2) {
            setComments(crowd_profile_img1, c_user_name1, tvComment1, item.getTotalComments().get(item.getTotalComments().size() - 2), progress_bar1);
            setComments(crowd_profile_img2, c_user_name2, tvComment2, item.getTotalComments().get(item.getTotalComments().size() - 1), progress_bar2);
        }
        // Delete is offered to the post's owner and to two fixed user ids. The check below then
        // hides it once the post is funded.
        if (userData.getId().equalsIgnoreCase("47") || userData.getId().equalsIgnoreCase("3")|| item.getUserId().equalsIgnoreCase(userData.getId())) {
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.GONE);
        }
        if (item.getIsFund().equals("1")) {
            btnDelete.setVisibility(View.GONE);
        }
        // An empty like count is shown as 0; the label is the number followed by " Like".
        like.setText((AppUtils.isNotEmpty(item.getTotalLikeCount()) ? Integer.parseInt(item.getTotalLikeCount()) : 0) + " Like");
        comment.setText((item.getTotalComments() != null ? item.getTotalComments().size() : 0) + " Comments");
        ivHeart.setImageResource(item.getUserLike() == 1 ? R.drawable.ic_like_blue : R.drawable.like_icon);
        // Toggles the like locally, then tells the server. Example: with count "5" and userLike 0,
        // the count becomes "6", userLike becomes 1 and is_like 1 is sent. Tapping again goes back
        // to "5" and sends is_like 0.
        ivHeart.setOnClickListener(v -> {
            int tLike = (AppUtils.isNotEmpty(item.getTotalLikeCount()) ? Integer.parseInt(item.getTotalLikeCount()) : 0);
            tLike = item.getUserLike() == 1 ? tLike - 1 : tLike + 1;
            item.setTotalLikeCount("" + tLike);
            item.setUserLike(item.getUserLike() == 1 ? 0 : 1);
            like(viewHolder.getAdapterPosition(), item.getUserLike() == 1);
            notifyDataSetChanged();
        });
        like.setOnClickListener(view -> ivHeart.performClick());

        // Opens the shared comment bar for this row's current position.
        comment.setOnClickListener(v -> showCommentView(viewHolder.getAdapterPosition()));
        // The all-comments screen receives the row's position and data. A RESULT_OK replaces the
        // row at the returned "pos" (default 0) with the returned "CrowdData", if that object is
        // present.
        tvViewAllComments.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, CommentsActivity.class);
            intent.putExtra("pos", viewHolder.getAdapterPosition());
            intent.putExtra("CrowdData", item);
            activityResult.launch(intent, result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    int pos2 = result.getData().getIntExtra("pos", 0);
                    Venue_data.VenueData data1 = (Venue_data.VenueData) result.getData().getSerializableExtra("CrowdData");
                    if (data1 != null) {
                        adapter.getData().set(pos2, data1);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        });
        // Only unfunded posts open the payment screen. Its result arrives in the fragment's
        // onActivityResult under REQ_CODE_CROWDFUND_PAYMENT, because this call is the enclosing
        // fragment's startActivityForResult.
        c_btn.setOnClickListener(v -> {
            if (c_btn.getText().toString().equals("Crowdfund This Drink")) {
                Intent intent = new Intent(mActivity, CrowdFundThisDrinkActivity.class);
                intent.putExtra("CrowdData", item);
                startActivityForResult(intent, REQ_CODE_CROWDFUND_PAYMENT);
              }
        });
        // Asks for confirmation first. The row position is read only when "Yes" is pressed, so it
        // reflects any shifts made in the meantime.
        btnDelete.setOnClickListener(v -> {
            AppDialog.showAlertDialog(mActivity, getString(R.string.app_name), "Are you sure? you want to delete crowdfund", "Yes", "No", new AppListner.DialogCallback() {
                @Override
                public void onClickPositiveButton() {
                    deleteCrowdfund(item.getCrowdId(), userData.getId(), viewHolder.getAdapterPosition());
                }

                @Override
                public void onClickNegativeButton() {
                }
            });
        });

    }

    /**
     * Posts the crowdfund id. On success the row at pos is removed from the adapter; on an error
     * status the server's message is shown in a long toast; a transport failure is only logged.
     */
    final void deleteCrowdfund(String id, String userId, int pos) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("crowdfund_id", id);
        RetrofitClient.getInstance().getApi().deleteCrowdfund(map).enqueue(new Callback<ErrorData>() {
            @Override
            public void onResponse(Call<ErrorData> call, Response<ErrorData> response) {
                if (response.isSuccessful()) {
                    remove(pos);
                } else {
                    String error = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(FacebookSdk.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ErrorData> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Returns "$" when the post has no currency code, when no asset entry matches, or when reading
     * or parsing fails. Otherwise it returns the "symbol" of the entry whose "code" equals the
     * post's code; for example, code "GBP" returns the symbol stored with "GBP".
     */
    private String getCurrency(Venue_data.VenueData drinkInfo) {
        try {
            if (AppUtils.isEmpty(drinkInfo.getZapperCurrency())) {
                return "$";
            }
            JSONArray array = new JSONArray(loadJSONFromAsset());
            for (int i = 0; i < array.length(); i++) {
                if (array.getJSONObject(i).getString("code").equals(drinkInfo.getZapperCurrency())) {
                    return array.getJSONObject(i).getString("symbol");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "$";
    }

    /**
     * Cache of the currencies asset text, filled on the first successful read and reused for every
     * later row bind.
     */
    String JSON_CURRENCY;

    /**
     * Returns the cached text when present. Otherwise it reads the asset once, decodes it as UTF-8
     * and caches the result.
     */
    public String loadJSONFromAsset() {
        if (AppUtils.isNotEmpty(JSON_CURRENCY)) {
            return JSON_CURRENCY;
        }
        String json;
        try {
            InputStream is = mActivity.getAssets().open("currencies.json");
            // The buffer is sized from available() and filled with a single read call, so the
            // whole asset is expected to arrive at once.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            // Returns null without caching, so the next call tries the asset again; getCurrency
            // turns the resulting parse error into "$".
            return null;
        }
        JSON_CURRENCY = json;
        return json;
    }

    /**
     * Fills one comment preview slot with the commenter's name, the unescaped comment text and a
     * circle-cropped avatar. The slot's progress bar is hidden on both success and failure, and no
     * error drawable is set.
     */
    public void setComments(CircleImageView crowd_profile_img1, TextView c_user_name1, TextView tvComment1, TotalComments total_comments, ProgressBar progress_bar1) {
        c_user_name1.setText(total_comments.getUsername());
        tvComment1.setText(StringEscapeUtils.unescapeJava(total_comments.getComments()));
        Glide.with(mActivity)
                .load(AppUtils.getUserImage(total_comments.getUserImg()))
                .apply(RequestOptions.circleCropTransform())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progress_bar1.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progress_bar1.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(crowd_profile_img1);
    }

    /**
     * SMS share for the row whose position is in the view's tag. It must run after SHORT_LINK is
     * set, because the link is embedded in the text.
     */
    View.OnClickListener onClickListenerMessage = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Venue_data.VenueData data = getData().get((Integer) view.getTag());
            String text = "";
            if (data != null) {
                // The message has two variants. When the venue name is empty, it explains the app
                // in general; otherwise it names the venue and repeats the link as a call to fund.
                if (data.getVenueName().isEmpty()) {
                    text = "Hello World \uD83D\uDE0F\n\n" +
                            "Thought you might like to know that " + data.getUsername() + " just crowdfunded a drink and you can help!\n\n" +
                            "Why " + data.getUsername() + " needs a drink?\n" +
                            StringEscapeUtils.unescapeJava(data.getReason()) + "\n" +
                            "\nCheck out " + data.getUsername() + "\u2019s drink request and fund this drink  by downloading the GYDO app now. Or check out their crowdfund request at " + SHORT_LINK + "\n" +
                            "\nWhat is the GYDO app?\n" +
                            "\n" +
                            "Have you ever wanted to buy a friend a drink at their favorite bar, brewery or winery, but they live in another town, city or country? GYDO (Get Your Drink On)  is a mobile gifting platform to buy a friend a drink, anywhere in the world.\n" +
                            "\n" +
                            "Buy a friend a drink, redeem a drink, crowdfund a drink, and connect with your friends all over the world. Download the GYDO app today." + "\n";
                } else {
                    text = "Hello World \uD83D\uDE0F\n\n Thought you might like to know that " + data.getUsername() + " just  crowdfunded a drink and you can help!\n\n" +
                            "Why " + data.getUsername() + " needs a drink?\n" +
                            StringEscapeUtils.unescapeJava(data.getReason()) + "\n" +
                            "\n" +
                            " Check out " + data.getUsername() + "\u2019s drink request and fund this drink  by downloading the GYDO app now. Or check out their crowdfund request at " + SHORT_LINK + " a drink at " + data.getVenueName() + " from anywhere in the world right now using GYDO | Get Your Drink On Mobile App.\n\n" +
                            "Click Here to fund " + SHORT_LINK + " a Drink";
                }
            }
            // Opens a chooser for smsto: with the text in "sms_body". Any exception while starting
            // it shows a short failure toast.
            try {
                //I am simply opening SMS App
                Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                smsIntent.setData(Uri.parse("smsto:"));
                smsIntent.putExtra("sms_body", text);  // Optional text to be populated in the SMS App
                startActivity(Intent.createChooser(smsIntent, "Send sms via:"));   //starts App
            } catch (Exception e) {
                Toast.makeText(mActivity, "SMS Failed to Send, Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Email share that builds a subject and body from the row and SHORT_LINK.
     */
    View.OnClickListener onClickListenerEmail = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //intents
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // To ensure that the intent will be handled by email app
            intent.setData(Uri.parse("mailto:"));

            // To Email address
            intent.putExtra(Intent.EXTRA_EMAIL, "");

            // The email is started only when the row data is non-null. A missing email app gives a
            // short failure toast.
            Venue_data.VenueData data = getData().get((Integer) view.getTag());
            String subject;
            String message = "";
            if (data != null) {

                if (data.getVenueName().isEmpty()) {
                    message = data.getUsername() + " just crowdfunded a drink because \"" + StringEscapeUtils.unescapeJava(data.getReason()) + "\" Check out their crowdfunding drink page at \n" +
                            SHORT_LINK + "\n\n" +
                            "Download the GYDO app and fund this drink right now!" +
                            "\n\nWhat is the GYDO app?\n" +
                            "\n" +
                            "GYDO (Get Your Drink On) is a mobile gifting platform to buy a friend a drink. With GYDO you can gift a friend a drink at their favorite winery, brewery, tasting room or bar, anywhere in the world.\n" +
                            "\n" +
                            "Join the drink-gifting revolution! Buy a friend a drink, redeem a drink, crowdfund a drink, and connect with your friends all over the world. Download the GYDO app today!.\n" +
                            "\n" +
                            "www.drinkshare.example";
                    subject = "Ready to buy " + data.getUsername() + " a drink";
                } else {
                    message = data.getUsername() + " just crowdfunded a drink at " + data.getVenueName() + " because \"" + StringEscapeUtils.unescapeJava(data.getReason()) + "\" Check out their crowdfunding drink page at \n" +
                            SHORT_LINK + "\n\n" +
                            "Download the GYDO app and fund this drink right now!" +
                            "\n\nWhat is the GYDO app?\n" +
                            "\n" +
                            "GYDO (Get Your Drink On) is a mobile gifting platform to buy a friend a drink. With GYDO you can gift a friend a drink at their favorite winery, brewery, tasting room or bar, anywhere in the world.\n" +
                            "\n" +
                            "Join the drink-gifting revolution! Buy a friend a drink, redeem a drink, crowdfund a drink, and connect with your friends all over the world. Download the GYDO app today!.\n" +
                            "\n" +
                            "www.drinkshare.example";
                    subject = "Ready to buy " + data.getUsername() + " a drink at " + data.getVenueName();
                }
                intent.putExtra(Intent.EXTRA_TEXT, message);
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mActivity, "Email Failed to Send, Please try again", Toast.LENGTH_SHORT).show();
                }
            }

        }
    };

    /**
     * Looks for an ACTION_SEND text handler whose package starts with the Twitter app's package
     * and sends the message directly to it.
     */
    private void shareTwitter(String message) {
        Intent tweetIntent = new Intent(Intent.ACTION_SEND);
        tweetIntent.putExtra(Intent.EXTRA_TEXT, message);
        tweetIntent.setType("text/plain");

        PackageManager packManager = mActivity.getPackageManager();
        List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);

        boolean resolved = false;
        // The first matching activity wins, and the loop stops there.
        for (ResolveInfo resolveInfo : resolvedInfoList) {
            if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
                tweetIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                resolved = true;
                break;
            }
        }
        if (resolved) {
            startActivity(tweetIntent);
        } else {
            // With no matching app, the encoded message is opened as a Twitter web intent URL in a
            // viewer, and a toast says the app was not found.
            Intent i = new Intent();
            i.putExtra(Intent.EXTRA_TEXT, message);
            i.setAction(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://twitter.com/intent/tweet?text=" + urlEncode(message)));
            startActivity(i);
            Toast.makeText(mActivity, "Twitter app isn't found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Percent-encodes the text as UTF-8 for use in a query string, returning "" if the charset is
     * rejected.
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
     * Tweets a fixed sentence containing SHORT_LINK; when the row data is null, an empty message
     * is passed to shareTwitter.
     */
    View.OnClickListener onClickListenerTwitter = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Venue_data.VenueData data = getData().get((Integer) view.getTag());
            String message = "";
            if (data != null) {
                message = "I just crowdfunded a drink with the GYDO app " + SHORT_LINK + " Download the GYDO app to buy me a drink.";
            }
            shareTwitter(message);
        }
    };
    /**
     * Sends only SHORT_LINK as plain text to the Messenger package. A long toast asks the user to
     * install it when no activity matches.
     */
    View.OnClickListener onClickListenerFBMessenger = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, SHORT_LINK);
            intent.setType("text/plain");
            intent.setPackage("com.facebook.orca");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(mActivity, "Please install facebook messenger.", Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Shares SHORT_LINK as text, and also as a stream URI, through the Facebook app when one is
     * installed.
     */
    View.OnClickListener onClickListenerFacebook = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String text = SHORT_LINK;
            Context context = mActivity;
            String urlToShare = text;
            Intent intent2 = new Intent(android.content.Intent.ACTION_SEND);
            intent2.setType("text/plain");
            intent2.putExtra(Intent.EXTRA_TEXT, urlToShare);
            intent2.putExtra(Intent.EXTRA_STREAM, Uri.parse(urlToShare));

            // See if official Facebook app is found
            boolean facebookAppFound = false;
            List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(intent2, 0);
            for (ResolveInfo info : matches) {
                // The first handler whose package contains the Facebook app's package becomes the
                // explicit target, with the launcher category added.
                if (info.activityInfo.packageName.contains("com.facebook.katana")) {
                    ActivityInfo activityInfo = info.activityInfo;
                    ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                    intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent2.setComponent(name);
                    facebookAppFound = true;
                    break;
                }
            }
            // As fallback, launch sharer.php in a browser
            if (!facebookAppFound) {
                // Otherwise the link is appended unencoded to the web sharer URL and opened with
                // ACTION_VIEW. This start has no catch around it.
                String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + text;
                intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
            }
            mActivity.startActivity(intent2);
        }
    };

    /**
     * Shares the row's first image to Instagram. getShortLink calls it after storage permission is
     * granted, although SHORT_LINK is not used here.
     */
    View.OnClickListener onClickListenerInstagram = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int tag = (int) view.getTag();
            // Uses the first image URL when the row has any images, otherwise an empty string for
            // Glide to load.
            String imgUrl = adapter.getData().get(tag).getImages() != null && adapter.getData().get(tag).getImages().size() > 0 ? getData().get(tag).getImages().get(0) : "";
            Glide.with((Activity) mActivity)
                    .asBitmap().load(imgUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The image is shared only when Instagram has a launch intent;
                            // otherwise a long toast asks the user to install it.
                            if (CrowdFund_Feed.this.getContext().getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
                                Intent share = new Intent();
                                share.setAction(Intent.ACTION_SEND);
                                share.setPackage("com.instagram.android");
                                // The bitmap is saved under a name made unique by the current time
                                // in milliseconds. Its content URI comes from a FileProvider whose
                                // authority is the package name plus ".provider", and
                                // getUriForFile throws if no such provider covers the file.
                                File tmpFile = AppUtils.saveBitmap(resource, "GYDO_" + System.currentTimeMillis());
                                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", tmpFile));
                                share.setType("image/jpeg");
                                startActivity(share);

                            } else {

                                Toast.makeText(mActivity, "Please install Instagram", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });


        }
    };

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an id follows the slot rather than the post.
        return position;
    }

    // Each row gets its own view type so rows are not recycled into each other
    @Override
    public int getItemViewType(int position) {
        return position;
    }


}

    /**
     * Builds a long link describing the row, asks the dynamic-link service for a short version,
     * stores that in SHORT_LINK, and then runs the share listener chosen by TYPE. The view's tag
     * must hold a valid adapter position.
     */
    private void getShortLink(int TYPE, View view) {
        Venue_data.VenueData data = adapter.getData().get((Integer) view.getTag());
        // The query values are joined without encoding; only the complete long link is URL-encoded
        // below, as the "link" parameter.
        String longLink = "https://www.drinkshare.example/buy-me-a-drink/?venue_name=" + data.getVenueName() + "&reason=" + StringEscapeUtils.unescapeJava(data.getReason()) + "&crowd_image=" + data.getUserImg() + "&user_name=" + data.getUsername();
        progressHelper.show();
        HashMap<String, String> mapOption = new HashMap<>();
        // Requests the "SHORT" suffix option, placed under "suffix" in the request body.
        mapOption.put("option", "SHORT");

        HashMap<String, Object> mapLink = new HashMap<>();
        try {
            mapLink.put("longDynamicLink", "https://links.drinkshare.example/?link=" + (!AppUtils.isEmpty(longLink) ? URLEncoder.encode(longLink, "UTF-8") : longLink));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mapLink.put("suffix", mapOption);

        // The request body carries "longDynamicLink" and "suffix". The progress dialog stays up
        // until one of the callbacks dismisses it.
        RetrofitClient.getInstance().getApi()
                .requestPostAPI("https://firebasedynamiclinks.googleapis.com/v1/shortLinks?key=YOUR_FIREBASE_API_KEY", mapLink)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Debug.d("getShortLink", response + "-");
                        progressHelper.dismiss();
                        if (response.isSuccessful()) {
                            try {
                                String responce = response.body().string();
                                JSONObject object = new JSONObject(responce);
                                // SHORT_LINK must be set before dispatch, because every share
                                // listener reads it. A missing "shortLink" leaves it empty, and
                                // the share still runs.
                                SHORT_LINK = object.has("shortLink") ? object.getString("shortLink") : "";
                                // A TYPE outside 1 to 6 matches no branch, so nothing is shared.
                                if (TYPE == 1)
                                    adapter.onClickListenerMessage.onClick(view);
                                if (TYPE == 2)
                                    adapter.onClickListenerEmail.onClick(view);
                                if (TYPE == 3)
                                    adapter.onClickListenerFacebook.onClick(view);
                                if (TYPE == 4)
                                    adapter.onClickListenerTwitter.onClick(view);
                                if (TYPE == 5)
                                    adapter.onClickListenerFBMessenger.onClick(view);
                                if (TYPE == 6)
                                    adapter.onClickListenerInstagram.onClick(view);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    // On a transport failure the dialog is dismissed and nothing is shared.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();

                        Debug.d("getShortLink", "onFailure-");

                        progressHelper.dismiss();
                    }
                });

    }

    /**
     * Posts the row's crowd and venue ids, the venue name, the user id and is_like as 1 or 0. The
     * caller has already updated the local count and flag; success only redraws the list, and a
     * failure is not reverted.
     */
    public void like(int pos, boolean islike) {
        Venue_data.VenueData data = adapter.getData().get(pos);
        HashMap<String, Object> map = new HashMap<>();
        map.put("crowd_id", data.getCrowdId());
        map.put("user_id", userData.getId());
        map.put("venue_id", data.getVenueId());
        map.put("venue_name", data.getVenueName());
        map.put("is_like", islike ? 1 : 0);
        RetrofitClient.getInstance().getApi().crowdFeedLike(map).enqueue(new Callback<ErrorData>() {
            @Override
            public void onResponse(Call<ErrorData> call, Response<ErrorData> response) {
                if (response.isSuccessful()) {
                    adapter.updateLike(pos);
                    Log.e("Crowd", response.body().toString());

                } else {
                    String error = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ErrorData> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Posts the text currently in etComment for the row at pos, so it must be called before the
     * field is cleared. The local comment list was already updated by the caller; success only
     * redraws the list.
     */
    public void comment(int pos) {
        Venue_data.VenueData data = adapter.getData().get(pos);
        HashMap<String, Object> map = new HashMap<>();
        map.put("crowd_id", data.getCrowdId());
        map.put("user_id", userData.getId());
        map.put("venue_id", data.getVenueId());
        map.put("venue_name", data.getVenueName());
        map.put("comments", binding.etComment.getText().toString());
        RetrofitClient.getInstance().getApi().crowdFeedComment(map).enqueue(new Callback<ErrorData>() {
            @Override
            public void onResponse(Call<ErrorData> call, Response<ErrorData> response) {
                if (response.isSuccessful()) {
                    adapter.updateLike(pos);
                    Log.e("Crowd", response.body().toString());

                } else {
                    String error = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ErrorData> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Records the target row, shows the comment bar and focuses the field. It then asks the input
     * method to show the keyboard with SHOW_IMPLICIT, which the system may decline.
     */
    private void showCommentView(int pos) {
        COMMENT_POS = pos;
        binding.llComment.setVisibility(View.VISIBLE);
        final EditText editText = binding.etComment;
        binding.etComment.requestFocus();
        InputMethodManager imgr = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
