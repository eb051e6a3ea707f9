/*
 * Shows a selectable list of users, each row with a display name, an avatar and labels for
 * favourite drinks, and reports the tapped user to a hosting fragment. Two lists are kept:
 * listAllUsers is what filter() searches, and list holds the rows actually shown, which addAll()
 * replaces. A tap clears every row's flags, checks the tapped user, redraws all rows and passes
 * that user on. getSelectedFriend() reads the same flags back later. Call setFilterData() before
 * filter(), or filtering runs over an empty list and clears the display.
 */
package com.app.gydoapp.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydoapp.fragment.FriendsFragment;
import com.app.gydoapp.fragment.SelectFriendFragment;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.FirebaseEventHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class My_Friends_Adapter3 extends RecyclerView.Adapter<My_Friends_Adapter3.ViewHolder> {
    /**
     * The source for filter(). It is the exact list passed to setFilterData(), and binding and
     * getItemCount() never read it.
     */
    public List<LoginResponse.UserData> listAllUsers = new ArrayList<>();
    Activity activity;
    FriendsFragment friendsFragment;
    SelectFriendFragment select_friends;
    FirebaseEventHelper firebaseEventHelper;
    boolean isGydoFriend = false;
    /**
     * The rows currently displayed. Positions, click handling and getSelectedFriend() all work on
     * this list.
     */
    List<LoginResponse.UserData> list = new ArrayList<>();

    public My_Friends_Adapter3(Activity activity, SelectFriendFragment select_friends) {
        this.activity = activity;
        this.select_friends = select_friends;
        firebaseEventHelper = new FirebaseEventHelper(activity);
    }

    public void setFilterData(List<LoginResponse.UserData> list) {
        this.listAllUsers = list;
    }

    /**
     * This replaces the displayed rows rather than appending to them. A null argument leaves the
     * list empty.
     */
    public void addAll(List<LoginResponse.UserData> data) {
        list.clear();
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    public void setGydoFriends(boolean isGydoFriend) {
        this.isGydoFriend = isGydoFriend;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.my_friends_item3, viewGroup, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        LoginResponse.UserData data = list.get(i);
        // The name falls back to the username when the first name is null or empty. The birthday
        // emoji are added only when isGydoFriend is set and is_birthday is exactly "1".
        String firstName = "";
        if (AppUtils.isNotEmpty(data.getFirstName())) {
            firstName = data.getFirstName();
        } else {
            firstName = data.getUsername();
        }
        if (isGydoFriend && AppUtils.isNotEmpty(data.getIs_birthday()) && data.getIs_birthday().equals("1")) {
            firstName = firstName + " 🎂 🥳";
        }
        viewHolder.txt.setText(firstName);

        // Both callbacks hide the row's spinner, so it goes away whether the image loads or fails.
        // Returning false lets Glide go on to update ivUser as it normally would.
        Glide.with(activity)
                .load((AppUtils.isNotEmpty(data.getImage_url())) ? data.getImage_url() : AppUtils.getUserImage(data.getImage_url()))
                .apply(AppUtils.noImage())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        viewHolder.progressbar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        viewHolder.progressbar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(viewHolder.ivUser);

        // Checked rows get an avatar border, a highlight colour and bold text. Each attribute is
        // set back explicitly for unchecked rows because holders are recycled.
        viewHolder.ivUser.setBorderWidth(data.isCheck ? (int) activity.getResources().getDimension(R.dimen._2sdp) : 0);
        viewHolder.txt.setTextColor(ContextCompat.getColor(activity, data.isCheck ? R.color.transactionColor : R.color.black));
        viewHolder.txt.setTypeface(viewHolder.txt.getTypeface(), data.isCheck ? Typeface.BOLD : Typeface.NORMAL);
        viewHolder.ivGydoFriend.setVisibility(data.isFriend ? View.VISIBLE : View.GONE);
        // favourite_drink is parsed as a JSON array string, and each non-blank entry becomes one
        // label. For example, ["Beer"," ","Wine"] yields two labels. The area is hidden when no
        // label is added.
        if (AppUtils.isNotEmpty(data.getFavourite_drink())) {
            JSONArray favDrink;
            try {
                if (AppUtils.isNotEmpty(data.getFavourite_drink())) {
                    favDrink = new JSONArray(data.getFavourite_drink());
                } else {
                    favDrink = new JSONArray();
                }
                // Removes labels left over from an earlier binding of this recycled holder.
                viewHolder.llInfo.removeAllViews();
                for (int drinkIndex = 0; drinkIndex < favDrink.length(); drinkIndex++) {
                    if (!favDrink.getString(drinkIndex).trim().isEmpty()) {
                        View lableLayout = activity.getLayoutInflater().inflate(R.layout.item_selected_drink_lable, null);
                        TextView tvDrinkName = lableLayout.findViewById(R.id.tvDrinkname);
                        tvDrinkName.setText(favDrink.getString(drinkIndex));
                        viewHolder.llInfo.addView(lableLayout);
                    }
                }
                viewHolder.llInfo.setVisibility(viewHolder.llInfo.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            viewHolder.llInfo.setVisibility(View.GONE);
        }
        // Every user is unchecked first, so the toggle below always ends with the tapped user
        // checked, and tapping an already selected row keeps it selected. The full refresh lets
        // the previously checked row lose its highlight.
        viewHolder.container.setOnClickListener(view -> {
            for (LoginResponse.UserData user : list) {
                user.isCheck = false;
                user.isShowInfo = false;
            }
            firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_friend_selected);
            data.isCheck = !data.isCheck;
            notifyDataSetChanged();
            // The SelectFriendFragment given to the constructor takes precedence, and
            // friendsFragment is used only when that is null.
            if (select_friends != null) {
                select_friends.getUser(data);
            } else if (friendsFragment != null) {
                friendsFragment.getUser(data);
            }
        });
    }

    /**
     * Returns the first checked user among the displayed rows, or null. A checked user that the
     * current filter has left out is not found.
     */
    public LoginResponse.UserData getSelectedFriend() {
        for (LoginResponse.UserData user : list) {
            if (user.isCheck) {
                return user;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Matches the text case-insensitively as a substring of the first name, then of the username.
     * For example, "an" keeps first name "Dan" and username "ANNA". Empty text keeps every user
     * with a non-null first name or username. text must not be null.
     */
    public void filter(String text) {
        List<LoginResponse.UserData> filterdNames = new ArrayList<>();
        for (LoginResponse.UserData user : listAllUsers) {
            if (user.getFirstName() != null && user.getFirstName().toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(user);
            } else if (user.getUsername() != null && user.getUsername().toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(user);
            }
        }
        addAll(filterdNames);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt;
        public ProgressBar progressbar;
        Button buy_drink;
        CircleImageView ivUser, ivGydoFriend;
        LinearLayout container;
        LinearLayout llInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            progressbar = itemView.findViewById(R.id.progress_bar);
            txt = itemView.findViewById(R.id.f_name);
            buy_drink = itemView.findViewById(R.id.buy_drink);
            ivUser = itemView.findViewById(R.id.ivUser);
            ivGydoFriend = itemView.findViewById(R.id.ivGydoFriend);
            container = itemView.findViewById(R.id.container);
            llInfo = itemView.findViewById(R.id.llInfo);
        }
    }
}
