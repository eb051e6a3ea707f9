/*
 * Displays a single-choice list of users for a friend picker. Each row shows a display name, an
 * avatar and a friend badge, and is styled by its isCheck flag. Tapping a row makes it the only
 * checked row, redraws the list and passes the user to getUser on whichever fragment was given to
 * the constructor. filter searches listAllUsers and replaces the rows through addAll, and
 * getSelectedFriend reads back the checked row.
 */
package com.app.gydoapp.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydoapp.fragment.FriendsFragment;
import com.app.gydoapp.fragment.SelectFriendFragment;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class My_Friends_Adapter2 extends RecyclerView.Adapter<My_Friends_Adapter2.ViewHolder> {

    /**
     * Search source for filter. setFilterData stores the caller's list reference without copying
     * it.
     */
    public List<LoginResponse.UserData> listAllUsers = new ArrayList<>();
    Activity activity;
    List<LoginResponse.UserData> list = new ArrayList<>();
    /**
     * Each constructor sets exactly one of friendsFragment and select_friends. The row click
     * handler tries select_friends first.
     */
    FriendsFragment friendsFragment;
    SelectFriendFragment select_friends;
    /**
     * When true, rows whose is_birthday is "1" get a suffix on their name. The value is set
     * through setGydoFriends.
     */
    boolean isGydoFriend = false;

    public My_Friends_Adapter2(Activity activity, FriendsFragment select_friends) {
        this.activity = activity;
        this.friendsFragment = select_friends;
    }

    public My_Friends_Adapter2(Activity activity, SelectFriendFragment select_friends) {
        this.activity = activity;
        this.select_friends = select_friends;
    }

    public void setFilterData(List<LoginResponse.UserData> listAllUsers) {
        this.listAllUsers = listAllUsers;
    }

    public void addAll(final List<LoginResponse.UserData> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setGydoFriends(boolean gydoFriends) {
        isGydoFriend = gydoFriends;
    }

    @Override
    public My_Friends_Adapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_friends_item2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LoginResponse.UserData data = list.get(position);
        // Falls back to the username when the first name is null or empty.
        String firstName = AppUtils.isNotEmpty(data.getFirstName()) ? data.getFirstName() : data.getUsername();
        // The suffix needs both the flag and an is_birthday of exactly "1"; a value of "0" or null
        // leaves the name plain.
        if (isGydoFriend && AppUtils.isNotEmpty(data.getIs_birthday()) && data.getIs_birthday().equals("1")) {
            firstName = firstName + " \uD83C\uDF82 \uD83E\uDD73";
        }
        holder.txt.setText(firstName);
        Glide.with(activity)
                .load(AppUtils.isNotEmpty(data.getImage_url()) ? data.getImage_url() : AppUtils.getUserImage(data.getImage())).apply(AppUtils.noImage())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.ivUser);
        // A checked row gets the bordered background, transactionColor text and bold type.
        // Unchecked rows get the plain background, black text and normal type.
        holder.container.setBackground(ContextCompat.getDrawable(activity, data.isCheck ? R.drawable.btn_sround_white_with_border : R.drawable.btn_sround_white));
        holder.txt.setTextColor(ContextCompat.getColor(activity, data.isCheck ? R.color.transactionColor : R.color.black));
        holder.txt.setTypeface(holder.txt.getTypeface(), data.isCheck ? Typeface.BOLD : Typeface.NORMAL);
        holder.ivGydoFriend.setVisibility(data.isFriend ? View.VISIBLE : View.GONE);
        // Both info views are hidden on every bind, whatever isShowInfo holds.
        holder.ivInfo.setVisibility(View.GONE);
        holder.llInfo.setVisibility(View.GONE);
        // Every row is cleared first, including this one, so the toggle always ends with this row
        // checked. Tapping an already checked row therefore keeps it selected, and it is still
        // passed to getUser.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (LoginResponse.UserData userData : list) {
                    userData.isCheck = false;
                    userData.isShowInfo = false;
                }
                data.isCheck = !data.isCheck;
                notifyDataSetChanged();
                if (select_friends != null)
                    select_friends.getUser(data);
                else if (friendsFragment != null)
                    friendsFragment.getUser(data);
            }
        });
        holder.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (LoginResponse.UserData userData : list) {
                    userData.isShowInfo = false;
                }
                data.isShowInfo = true;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the first checked row, or null if none is checked. The click handler keeps at most
     * one row checked.
     */
    public LoginResponse.UserData getSelectedFriend() {
        for (LoginResponse.UserData userData : list) {
            if (userData.isCheck) {
                return userData;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Case-insensitive substring match on the first name, then on the username, skipping null
     * fields. The else-if adds each user at most once, even when both fields match. For example,
     * "jo" with first name "John" and username "jojo" adds the user only once.
     */
    public void filter(String search) {
        List<LoginResponse.UserData> listFilterItem = new ArrayList<>();
        for (LoginResponse.UserData item : listAllUsers) {
            if (item.getFirstName() != null && item.getFirstName().toLowerCase().contains(search.toLowerCase())) {
                listFilterItem.add(item);
            } else if (item.getUsername() != null && item.getUsername().toLowerCase().contains(search.toLowerCase())) {
                listFilterItem.add(item);
            }
        }
        // Replacing the rows redraws the list through addAll's notifyDataSetChanged. Rows keep
        // whatever isCheck they already carry.
        addAll(listFilterItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt;
        Button buy_drink;
        ImageView ivUser;
        ImageView ivGydoFriend;
        LinearLayout container;
        LinearLayout llInfo;
        ImageView ivInfo;
        TextView tvInfo;
        ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            txt = (TextView) itemView.findViewById(R.id.f_name);
            buy_drink = (Button) itemView.findViewById(R.id.buy_drink);
            ivUser = (ImageView) itemView.findViewById(R.id.ivUser);
            ivGydoFriend = itemView.findViewById(R.id.ivGydoFriend);
            container = itemView.findViewById(R.id.container);
            llInfo = itemView.findViewById(R.id.llInfo);
            ivInfo = itemView.findViewById(R.id.ivInfo);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
