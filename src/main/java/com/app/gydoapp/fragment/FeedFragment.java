/*
 * Shows the logged-in user's activity feed as a scrolling list of venue events fetched from the
 * server. After the view is inflated, the fragment sets up the toolbar and keyboard listener,
 * then, only when a user is logged in, loads the stored user and posts their id to the feed
 * endpoint. The response replaces the list adapter, and the inner adapter builds each row's
 * headline from the event's action text, the redeem and friend flags and the venue name. A result
 * from another screen can replace a single row in place.
 */
package com.app.gydoapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.gydo.R;
import com.app.gydo.databinding.FragmentFeedBinding;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.adapter.CommentsRecyclerAdapter;
import com.app.gydoapp.adapter.CustomPagerAdapter;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.Venue_data;
import com.app.gydoapp.model.Venue_data.VenueData;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Debug;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.apache.commons.text.StringEscapeUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedFragment extends Fragment implements View.OnClickListener {

    /**
     * Tag built from the runtime class name.
     */
    private final String TAG = getClass().getSimpleName();
    private FragmentFeedBinding binding;
    /**
     * Captured in onCreate and used as the Context for every helper, Glide request, toast and
     * nested adapter, including inside row binding.
     */
    private Activity mActivity;
    private RecyclerView.LayoutManager manager;
    /**
     * Starts empty in onViewCreated and is swapped for a fresh instance each time the feed loads
     * successfully.
     */
    private QuickAdapter adapter;
    private TinyDB tinyDB;
    private ProgressHelper progressHelper;
    /**
     * Request code that onActivityResult matches before it accepts a returned row.
     */
    private int REQ_CODE = 3;
    /**
     * Set only when a user is logged in; row binding reads its first name and username, and rows
     * only get data through getMyFeed, which runs under the same login check.
     */
    private LoginResponse.UserData userData;

    public FeedFragment() {
    }

    public static Fragment newInstance() {
        FeedFragment fragment = new FeedFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field so later callbacks and the inner adapter can use the host without
        // calling getActivity again.
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding is kept in a field because the toolbar, list, empty-state text and comment
        // bar are all reached through it later.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feed, container, false);
        View rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The drawer and footer calls run only when the host is HomeActivity; any other host is
        // left untouched.
        if (getActivity() instanceof HomeActivity) {
            HomeActivity activity = (HomeActivity) getActivity();
            activity.lockDrawer(false);
            activity.visibleFooter(false);
        }

        // init must come first, since tinyDB is read by the login check below and progressHelper
        // is shown by getMyFeed.
        init();
        initToolbar();
        initListener();

        // Attaches an empty adapter right away so the list has an adapter before the network call
        // returns.
        adapter = new QuickAdapter();
        manager = new LinearLayoutManager(mActivity);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);

        // With no logged-in user, no request is made and the list stays empty.
        if (tinyDB.isLogin(mActivity)) {
            userData = tinyDB.getUser(mActivity);
            getMyFeed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Debug.e("CrowdFund", "onActivityResult=>" + requestCode + ":" + resultCode);

        // Accepts the result only for this request code and RESULT_OK; the edited item replaces
        // the row at the returned position, and that position falls back to 0 when the extra is
        // missing.
        if (requestCode == REQ_CODE && resultCode == Activity.RESULT_OK) {
            int pos = data.getIntExtra("pos", 0);
            VenueData venueData = (VenueData) data.getSerializableExtra("VenueData");
            if (venueData != null) {
                // getData is the adapter's backing list, so setting the element and notifying
                // redraws just that item's new content.
                adapter.getData().set(pos, venueData);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The menu icon only gets this listener in initToolbar when the host is HomeActivity, and
        // the cast is checked again here.
        if (v == binding.layoutToolbar.ivMenu && getActivity() instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) getActivity();
            homeActivity.visibleDrawer(true);
        }
    }

    private void init() {
        tinyDB = new TinyDB(mActivity);
        progressHelper = new ProgressHelper(mActivity);
    }

    /**
     * Outside HomeActivity the whole toolbar is hidden, and the menu icon gets no listener.
     */
    private void initToolbar() {
        if (getActivity() instanceof HomeActivity) {
            binding.layoutToolbar.rlRoot.setVisibility(View.VISIBLE);
            binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.my_feed));
            binding.layoutToolbar.ivMenu.setVisibility(View.VISIBLE);
            binding.layoutToolbar.ivMenu.setOnClickListener(this);
        } else {
            binding.layoutToolbar.rlRoot.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        // Whenever the soft keyboard closes, the comment bar is hidden, and opening the keyboard
        // does not bring it back.
        KeyboardVisibilityEvent.setEventListener(mActivity, isOpen -> {
            if (!isOpen) {
                binding.llComment.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts a map holding only the user id, and hides the dialog and inline progress bar on both
     * success and failure.
     */
    private void getMyFeed() {
        progressHelper.show();
        HashMap params = new HashMap<>();
        params.put("user_id", userData.getId());
        Call<Venue_data> call = RetrofitClient.getInstance().getApi().myFeed(params);
        call.enqueue(new Callback<Venue_data>() {
            @Override
            public void onResponse(Call<Venue_data> call, Response<Venue_data> response) {
                // Both the inline bar and the dialog are cleared before the result is checked, so
                // neither stays on screen after an error.
                binding.progressBar.setVisibility(View.GONE);
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    // A new adapter is attached on each success instead of reusing the existing
                    // one.
                    adapter = new QuickAdapter();
                    binding.recyclerView.setAdapter(adapter);
                    adapter.setNewData(response.body().getData());
                    // An empty list shows the no-feed text and hides the RecyclerView, and a
                    // non-empty one does the reverse.
                    binding.tvNoFeed.setVisibility(response.body().getData().size() == 0 ? View.VISIBLE : View.GONE);
                    binding.recyclerView.setVisibility(response.body().getData().size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    // On an HTTP error the server's message is shown in a toast and the empty
                    // state replaces the list.
                    Toast.makeText(mActivity, AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody()), Toast.LENGTH_LONG).show();
                    binding.tvNoFeed.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Venue_data> call, Throwable t) {
                // On a transport failure only the progress indicators are cleared, so no message
                // appears and the empty-state visibility is left as it was.
                binding.progressBar.setVisibility(View.GONE);
                progressHelper.dismiss();
            }
        });
    }


    /**
     * Inner, non-static adapter so it can use the fragment's activity, logged-in user, strings and
     * child fragment manager while binding rows from the venue_feed_item layout.
     */
    public class QuickAdapter extends BaseQuickAdapter<VenueData, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.venue_feed_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, VenueData item) {

            ViewPager viewPagerImages = helper.itemView.findViewById(R.id.viewPagerImages);
            ProgressBar progressBar = helper.itemView.findViewById(R.id.progress_bar);
            CircleImageView venueImg = helper.itemView.findViewById(R.id.venue_profile_image);
            RecyclerView rvComments = helper.itemView.findViewById(R.id.rvComments);
            ImageView catImg = helper.itemView.findViewById(R.id.cat_img);
            EmojiAppCompatTextView tvUserName = helper.itemView.findViewById(R.id.v_name);
            EmojiAppCompatTextView time = helper.itemView.findViewById(com.hbb20.R.id.time);
            EmojiAppCompatTextView vMess1 = helper.itemView.findViewById(R.id.v_mess1);
            EmojiAppCompatTextView vMess2 = helper.itemView.findViewById(R.id.v_mess2);
            LinearLayout llComment1 = helper.itemView.findViewById(R.id.llComment1);
            LinearLayout llComment2 = helper.itemView.findViewById(R.id.llComment2);
            EmojiAppCompatTextView tvViewAllComments = helper.itemView.findViewById(R.id.tvViewAllComments);
            LinearLayout llLikeComment = helper.itemView.findViewById(R.id.llLikeComment);

            tvUserName.setText(item.getUsername());
            time.setText(AppUtils.getFormattedDate(item.getCreatedAt()));

            // vMess2 starts hidden on every bind, and only showMessage2 makes it visible again.
            vMess2.setVisibility(View.GONE);
            // msg keeps the server's wording for display, while tempMsg is a lower-cased, trimmed
            // copy used only to choose a branch.
            String msg = item.getAction();
            SpannableString sb = new SpannableString(msg);
            StyleSpan bss = new StyleSpan(android.graphics.Typeface.BOLD);
            final ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.dark_blue1));
            String tempMsg = item.getAction().toLowerCase().trim();

            // When the redeem flag is "1", the action text is ignored and a fixed redeem sentence
            // is built instead.
            if (AppUtils.isNotEmpty(item.getIsRedeem()) && item.getIsRedeem().equalsIgnoreCase("1")) {
                String tempText = "You redeemed a one time offer  at " + item.getVenueName();
                sb = new SpannableString(tempText);
                // start is taken before any offer line is appended, so the span still covers only
                // the venue name. For venue "Bar" the text is 37 chars long, so start is 34 and
                // the span covers 34 to 37.
                int start = tempText.length() - item.getVenueName().length();

                // Offer ids "1" to "4" add a second line describing the offer, and any other id
                // adds nothing.
                if (AppUtils.isNotEmpty(item.getOneTimeOfferId()) && item.getOneTimeOfferId().equalsIgnoreCase("1")) {
                    tempText = tempText + "\n" + getString(R.string.buy_drink_offer);
                } else if (AppUtils.isNotEmpty(item.getOneTimeOfferId()) && item.getOneTimeOfferId().equalsIgnoreCase("2")) {
                    tempText = tempText + "\n" + "(buy one drink & get your second drink for 50%)";
                } else if (AppUtils.isNotEmpty(item.getOneTimeOfferId()) && item.getOneTimeOfferId().equalsIgnoreCase("3")) {
                    tempText = tempText + "\n" + "(Two large drinks for the price of two small drinks)";
                } else if (AppUtils.isNotEmpty(item.getOneTimeOfferId()) && item.getOneTimeOfferId().equalsIgnoreCase("4")) {
                    tempText = tempText + "\n" + "(buy one tasting flight of beer or wine, get the second flight for free)";
                }

                sb = new SpannableString(tempText);
                sb.setSpan(fcs, start, start + item.getVenueName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                sb.setSpan(bss, start, start + item.getVenueName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                // The order of these checks decides the branch. Funded wording wins over
                // "redeemed", and an action containing "just bought" and "for" takes the
                // next-but-one branch even if it also says "their friend".
                if (tempMsg.contains("crowdfunded") || tempMsg.contains("got funded")) {
                    sb = getSpannableText(item, msg);
                    showMessage2(item, vMess2);
                } else if (tempMsg.contains("redeemed")) {
                    if (tempMsg.contains("redeemed") || tempMsg.contains("funded by")) {
                    } else if (tempMsg.contains("redeemed") || tempMsg.contains("bought")) {
                        showMessage2(item, vMess2);
                    }
                } else if (tempMsg.contains("just bought") && tempMsg.contains("for")) {
                    sb = getSpannableText(item, msg);
                    showMessage2(item, vMess2);
                } else if (tempMsg.contains("just bought") && tempMsg.contains("their friend")) {
                    // For a friend's event the action is kept as written, and only the venue is
                    // appended and styled.
                    if (item.getIs_friend() == 1) {

                        if (AppUtils.isNotEmpty(item.getVenueName())) {
                            msg = msg + " at " + item.getVenueName();
                            sb = new SpannableString(msg);
                            int start = msg.length() - item.getVenueName().length();
                            sb.setSpan(fcs, start, start + item.getVenueName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            //Bold text for venue name
                            sb.setSpan(bss, start, start + item.getVenueName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }

                        showMessage2(item, vMess2);
                    } else if (AppUtils.isNotEmpty(item.getDescription())) {
                        showMessage2(item, vMess2);
                    } else {
                        // This path rewrites the action from the viewer's point of view. With
                        // first name "Sam", "Sam just bought their friend a drink" becomes "You
                        // just bought your friend a drink".
                        if (!msg.startsWith(userData.getFirstName()) && !msg.startsWith(userData.getUsername())) {
                            // When the action does not start with the viewer's name, the viewer's
                            // names and the word "friend" are removed and " you " is appended, so
                            // the text names the viewer as the recipient.
                            msg = msg.replace(userData.getUsername(), "").replace(userData.getFirstName(), "");
                            msg = msg.replace("their", "your");
                            msg = msg.replace("friend", "");
                            msg = msg + " you ";
                        } else {
                            msg = "You" + msg.replace(userData.getUsername(), "").replace(userData.getFirstName(), "");
                            msg = msg.replace("their", "your");
                        }
                    }

                    // replace removes every occurrence of the substring "for", including inside
                    // longer words.
                    if (msg.contains("friend")) {
                        msg = msg.replace("for", "");
                    }

                    // This runs for the two non-friend cases above; when is_friend is 1 the venue
                    // name was already added above.
                    if (item.getIs_friend() != 1 && AppUtils.isNotEmpty(item.getVenueName())) {
                        // sb is rebuilt from the rewritten msg only here, when a venue name is
                        // present. Otherwise vMess1 keeps the span made from the original action
                        // text.
                        msg = msg + " at " + item.getVenueName();
                        sb = new SpannableString(msg);
                        int start = msg.length() - item.getVenueName().length();
                        sb.setSpan(fcs, start, start + item.getVenueName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        sb.setSpan(bss, start, start + item.getVenueName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                } else {
                    // Any other action goes through getSpannableText without a second message
                    // line.
                    sb = getSpannableText(item, msg);
                }
            }

            vMess1.setText(sb);

            // Loads the avatar with a circle crop and falls back to ic_user on error. Both
            // listener callbacks hide the row's spinner and return false, so Glide still sets the
            // loaded image or the error drawable itself.
            Glide.with(mActivity).load(AppUtils.getUserImage(item.getImage())).error(R.drawable.ic_user).apply(RequestOptions.circleCropTransform())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(venueImg);

            // Tapping the avatar forwards to the name's listener, which opens the profile bottom
            // sheet for the item's user id in the child fragment manager.
            venueImg.setOnClickListener(v -> tvUserName.performClick());
            tvUserName.setOnClickListener(v -> BottomsheetUserProfileFragment.newInstance(item.getUserId()).show(getChildFragmentManager(), "BottomsheetUserProfileFragment"));

            // "funded" also matches "crowdfunded", so every funded action gets the crowd icon
            // before the bought and redeemed checks are reached.
            if (tempMsg.contains("crowdfunded") || tempMsg.contains("funded")) {
                catImg.setImageResource(R.drawable.crowd_drink);
            } else if (tempMsg.contains("just bought") || tempMsg.contains("their friend")) {
                catImg.setImageResource(R.drawable.buy_drink);
            } else if (tempMsg.contains("redeemed")) {
                catImg.setImageResource(R.drawable.my_drink);
            } else if (tempMsg.contains("crowdfunded") || tempMsg.contains("funded")) {
                catImg.setImageResource(R.drawable.crowd_drink);
            } else {
                if (AppUtils.isNotEmpty(item.getIsRedeem()) && item.getIsRedeem().equalsIgnoreCase("1")) {
                    catImg.setImageResource(R.drawable.near_drink);
                } else {
                    catImg.setImageResource(R.drawable.self_drink);
                }
            }
            catImg.setVisibility(View.GONE);

            // These sections are reset to hidden on every bind, so a row only shows the parts this
            // item turns back on.
            viewPagerImages.setVisibility(View.GONE);
            rvComments.setVisibility(View.GONE);
            llComment1.setVisibility(View.GONE);
            llComment2.setVisibility(View.GONE);
            llLikeComment.setVisibility(View.GONE);

            // Funded events page through the crowd images and all other events through the drink
            // images. An empty or null list leaves the pager hidden.
            if (tempMsg.contains("crowdfunded") || tempMsg.contains("funded")) {
                if (item.getCrowdImage() != null && item.getCrowdImage().size() > 0) {
                    viewPagerImages.setVisibility(View.VISIBLE);
                    // The adapter position and an empty click listener are passed, so taps and
                    // likes in the pager do nothing here.
                    CustomPagerAdapter profilePagerAdapter = new CustomPagerAdapter(mActivity, item.getCrowdImage(), helper.getAdapterPosition(), null, false, false, new CustomPagerAdapter.OnPagerClickListener() {

                        @Override
                        public void onCloseClick() {

                        }

                        @Override
                        public void onLikeClick(int pos, boolean isLike) {

                        }
                    });
                    viewPagerImages.setAdapter(profilePagerAdapter);
                }
            } else {
                if (item.getDrink_image() != null && item.getDrink_image().size() > 0) {
                    viewPagerImages.setVisibility(View.VISIBLE);
                    CustomPagerAdapter profilePagerAdapter = new CustomPagerAdapter(mActivity, item.getDrink_image(), helper.getAdapterPosition(), null, false, false, new CustomPagerAdapter.OnPagerClickListener() {

                        @Override
                        public void onCloseClick() {

                        }

                        @Override
                        public void onLikeClick(int pos, boolean isLike) {

                        }
                    });
                    viewPagerImages.setAdapter(profilePagerAdapter);
                } else {
                    viewPagerImages.setVisibility(View.GONE);
                }
            }

            // Any non-null comment list, even an empty one, makes the comment list visible.
            if (item.getTotalComments() != null) {
                rvComments.setVisibility(View.VISIBLE);

                final LinearLayoutManager manager = new LinearLayoutManager(mActivity);
                // Reverse layout combined with stack-from-end pins the comments to the bottom of
                // their area and reverses their order on screen.
                manager.setReverseLayout(true);
                manager.setStackFromEnd(true);
                rvComments.setLayoutManager(manager);
                CommentsRecyclerAdapter adapter = new CommentsRecyclerAdapter(mActivity, false);
                rvComments.setAdapter(adapter);

                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);

                adapter.setNewData(item.getTotalComments());
            } else {
                tvViewAllComments.setVisibility(View.GONE);
            }
        }

        public void showMessage2(VenueData item, TextView v_mess2) {
            if (AppUtils.isNotEmpty(item.getReason())) {
                v_mess2.setText(StringEscapeUtils.unescapeJava(item.getReason()));
            } else {
                v_mess2.setText(StringEscapeUtils.unescapeJava(item.getDescription()));
            }
            // The view is shown only when the unescaped text is non-empty, so a missing reason and
            // description leaves it hidden.
            if (AppUtils.isNotEmpty(v_mess2.getText().toString())) {
                v_mess2.setVisibility(View.VISIBLE);
            } else {
                v_mess2.setVisibility(View.GONE);
            }
        }

        /**
         * Builds the headline for funded and bought events. Friends' events keep the action as
         * written, while the user's own events have their username and first name replaced with
         * "You". In both cases " at " plus the venue is appended with the venue bold and dark
         * blue.
         */
        public SpannableString getSpannableText(VenueData item, String msg) {

            SpannableString sb;
            StyleSpan bss = new StyleSpan(android.graphics.Typeface.BOLD);
            final ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.dark_blue1));

            if (item.getIs_friend() == 1) {

                if (AppUtils.isNotEmpty(item.getVenueName())) {
                    // Example: "Ann crowdfunded a drink" with venue "Bar" becomes "Ann crowdfunded
                    // a drink at Bar", and start is the length minus 3, which marks "Bar".
                    msg = msg + " at " + item.getVenueName();
                    sb = new SpannableString(msg);
                    int start = msg.length() - item.getVenueName().length();
                    sb.setSpan(fcs, start, start + item.getVenueName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    sb.setSpan(bss, start, start + item.getVenueName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    return sb;
                } else {
                    return new SpannableString(msg);
                }
            }

            // Example: with username "alex", "alex crowdfunded a drink" becomes "You crowdfunded a
            // drink" before the venue is added.
            if (AppUtils.isNotEmpty(item.getUsername())) {
                msg = msg.replace(item.getUsername(), "You");
            }

            if (AppUtils.isNotEmpty(item.getFirstName())) {
                msg = msg.replace(item.getFirstName(), "You");
            }
            sb = new SpannableString(msg);

            // Without a venue name, the text is returned with the names replaced but with no
            // styling.
            if (AppUtils.isNotEmpty(item.getVenueName())) {
                msg = msg + " at " + item.getVenueName();
                sb = new SpannableString(msg);
                int start = msg.length() - item.getVenueName().length();
                sb.setSpan(fcs, start, start + item.getVenueName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                sb.setSpan(bss, start, start + item.getVenueName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            return sb;
        }

        @Override
        public long getItemId(int position) {
            // Uses the row index as the stable id.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so RecyclerView only reuses a row's holder for
            // that same position.
            return position;
        }
    }
}
