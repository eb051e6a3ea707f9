/*
 * Shows a list of users as RecyclerView rows, each with an avatar, a name, an action button and a
 * chat icon that appears only for friends. Row taps go to the host through
 * OnMyFriendClickListener, or are handled here. addFriend posts a friend request. On success it
 * marks the user as a friend across the shared lists list, listMyFriendsFiltered and listAllUsers,
 * and then redraws. The chat icon starts a two-step network chain: getUser fetches the user into
 * SELECTED_USER, then createConversation reads that field and opens ChatActivity.
 */
package com.app.gydoapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydoapp.Other.ApiClient;
import com.app.gydoapp.activities.ChatActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.CreateConversationResp;
import com.app.gydoapp.model.ErrorData;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class My_Friends_Adapter extends RecyclerView.Adapter<My_Friends_Adapter.ViewHolder> {

    public List<LoginResponse.UserData> listContacts = new ArrayList<>();
    public List<LoginResponse.UserData> listMyFriendsFiltered = new ArrayList<>();
    /**
     * Rows actually displayed. getItemCount and onBindViewHolder read it, and addAll, appendAll
     * and addFriend change it.
     */
    public List<LoginResponse.UserData> list = new ArrayList<>();
    /**
     * Source that filter searches, so a search covers every known user and not just the visible
     * rows. addFriend also updates it.
     */
    public List<LoginResponse.UserData> listAllUsers = new ArrayList<>();
    private Activity mActivity;
    private ProgressHelper progressHelper;
    private OnMyFriendClickListener listener;

    public My_Friends_Adapter(Activity mActivity, OnMyFriendClickListener listener) {
        this.mActivity = mActivity;
        this.listener = listener;
        progressHelper = new ProgressHelper(mActivity);
    }

    /**
     * Only the references are stored, not copies, so addFriend later edits the caller's own lists
     * in place.
     */
    public void setFilterData(List<LoginResponse.UserData> listContacts, List<LoginResponse.UserData> listAllUsers, List<LoginResponse.UserData> listMyFriendsFiltered) {
        this.listContacts = listContacts;
        this.listAllUsers = listAllUsers;
        this.listMyFriendsFiltered = listMyFriendsFiltered;
    }

    /**
     * Replaces the displayed rows. A null argument clears them.
     */
    public void addAll(final List<LoginResponse.UserData> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike addAll, existing rows are kept. A null argument changes nothing and triggers no
     * redraw.
     */
    public void appendAll(final List<LoginResponse.UserData> list) {
        if (list != null) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position gets its own view type, so RecyclerView never hands a holder built for one
     * position to a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public My_Friends_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_friends_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LoginResponse.UserData data = list.get(position);
        holder.txt.setText(data.getUsername());
        // The spinner is shown before each load. Both Glide callbacks hide it again and return
        // false, so Glide still sets the image, or the ic_user drawable when loading fails.
        holder.progressBar.setVisibility(View.VISIBLE);
        // image_url is used when it is not empty; otherwise the URL comes from
        // AppUtils.getUserImage applied to the image field.
        Glide.with(mActivity)
                .load(AppUtils.isNotEmpty(data.getImage_url()) ? data.getImage_url() : AppUtils.getUserImage(data.getImage())).apply(RequestOptions.circleCropTransform())
                .error(R.drawable.ic_user)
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
                          }
                )
                .into(holder.ivUser);
        holder.buy_drink.setText(data.isFriend ? "Buy Drink" : "Add Friend");
        holder.ivInfo.setVisibility(View.GONE);
        // The info panel follows isShowInfo. Tapping ivInfo leaves only this row's flag set and
        // redraws every row.
        holder.llInfo.setVisibility(data.isShowInfo ? View.VISIBLE : View.GONE);
        holder.ivInfo.setOnClickListener(v -> {
            for (LoginResponse.UserData userData : list) {
                userData.isShowInfo = false;
            }
            data.isShowInfo = true;
            notifyDataSetChanged();
        });
        holder.ivUser.setOnClickListener(v -> {
            listener.onProfileClick(data);
        });
        // Tapping the name forwards to the avatar's handler, so both report onProfileClick.
        holder.txt.setOnClickListener(v -> {
            holder.ivUser.performClick();
        });
        if (data.isFriend) {
            holder.ivChat.setVisibility(View.VISIBLE);
        } else {
            holder.ivChat.setVisibility(View.GONE);
        }
        // The action matches the button label set above: a non-friend goes to onAddFriendClick and
        // a friend goes to onFriendClick.
        holder.buy_drink.setOnClickListener(v -> {
                    if (!data.isFriend) {
                        listener.onAddFriendClick(data);
                    } else {
                        listener.onFriendClick(data);
                    }
                }
        );
        holder.ivChat.setOnClickListener(v -> {
            getUser(data);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Matches usernames case-insensitively by substring over listAllUsers. For example, "an"
     * matches "Daniel", and an empty search matches everyone. Results go to listener.onRefresh;
     * the displayed rows are left untouched here.
     */
    public void filter(String search) {
        List<LoginResponse.UserData> listFilterItem = new ArrayList<>();
        for (LoginResponse.UserData item : listAllUsers) {
            if (item.getUsername().toLowerCase().contains(search.toLowerCase())) {
                listFilterItem.add(item);
            }
        }
        listener.onRefresh(listFilterItem);
    }

    /**
     * Sends the logged-in user's id, read from TinyDB, together with the target's id, and shows a
     * spinner until a response or a network failure arrives. After any HTTP response, success or
     * error, listener.onCancelClick is called. A network failure only hides the spinner and logs
     * the error.
     */
    public void addFriend(LoginResponse.UserData data, int public_status) {
        TinyDB tinyDB = new TinyDB(mActivity);
        AppUtils.hideKeyboard(mActivity);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", tinyDB.getUser(mActivity).getId());
        hashMap.put("friend_id", data.getId());
        progressHelper.show();
        Call<ErrorData> call = RetrofitClient.getInstance().getApi().addFriend(hashMap);
        call.enqueue(new Callback<ErrorData>() {
            @Override
            public void onResponse(Call<ErrorData> call, Response<ErrorData> response) {
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    // When public_status is 1, the user is marked as a friend and every entry with
                    // the same username is removed from all three lists. data is then appended to
                    // each list, so the row moves to the end of the display.
                    if (public_status == 1) {
                        data.isFriend = true;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getUsername().equals(data.getUsername())) {
                                list.remove(i);
                            }
                        }
                        for (int i = 0; i < listMyFriendsFiltered.size(); i++) {
                            if (listMyFriendsFiltered.get(i).getUsername().equals(data.getUsername())) {
                                listMyFriendsFiltered.remove(i);
                            }
                        }
                        for (int i = 0; i < listAllUsers.size(); i++) {
                            if (listAllUsers.get(i).getUsername().equals(data.getUsername())) {
                                listAllUsers.remove(i);
                            }
                        }
                        list.add(data);
                        listMyFriendsFiltered.add(data);
                        listAllUsers.add(data);
                    } else {
                        for (int i = 0; i < listAllUsers.size(); i++) {
                            if (listAllUsers.get(i).getUsername().equals(data.getUsername())) {
                                listAllUsers.remove(i);
                            }
                        }
                        data.isFriend = true;
                        listAllUsers.add(data);
                    }
                    notifyDataSetChanged();
                    listener.onCancelClick();
                } else {
                    String error = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                    listener.onCancelClick();
                }
            }

            @Override
            public void onFailure(Call<ErrorData> call, Throwable t) {
                progressHelper.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * Set by getUser from the server reply and read by createConversation. It is cleared when the
     * user lookup returns an HTTP error.
     */
    LoginResponse.UserData SELECTED_USER;

    public void getUser(LoginResponse.UserData data) {
        progressHelper.show();
        // A linked social or friend id takes precedence over the plain user id
        String id = "";
        // Later checks overwrite earlier ones, so friend_id beats twitter_id, which beats
        // facebook_id. For example, with both a Facebook id and a friend id set, the friend id is
        // used.
        if (AppUtils.isNotEmpty(data.getFacebook_id()))
            id = data.getFacebook_id();
        if (AppUtils.isNotEmpty(data.getTwitter_id()))
            id = data.getTwitter_id();
        if (AppUtils.isNotEmpty(data.getFriend_id()))
            id = data.getFriend_id();
        // The URL is built by concatenation. The code substitutes no values for the {phone} and
        // {username} text, so it is sent as written.
        String url = ApiClient.BASE_URL + "User?id=" + data.getId() + "&phone={phone}";
        if (AppUtils.isNotEmpty(id))
            url = ApiClient.BASE_URL + "User?id=" + id + "&phone={phone}&username={username}";
        Call<ResponseBody> call = RetrofitClient.getInstance().getApi().getLinkedInAPI(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // The body is read as text, and its "message" object is parsed by Gson
                        // into UserData. The conversation is created only after this parse
                        // succeeds; IO and JSON errors are just logged.
                        String data = response.body().string();
                        JSONObject jsonObject = new JSONObject(data);
                        SELECTED_USER = new Gson().fromJson(jsonObject.getJSONObject("message").toString(), LoginResponse.UserData.class);
                        createConversation();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On an HTTP error, no conversation is started and the selected user is
                    // cleared.
                    AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    SELECTED_USER = null;
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressHelper.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * Requires SELECTED_USER to be set. Both ids go through Integer.parseInt, so a non-numeric id
     * throws NumberFormatException before any request is made. On success, ChatActivity is opened
     * for a result with CHAT_REQUEST_CODE, so the hosting activity receives the outcome.
     */
    private void createConversation() {
        progressHelper.show();
        TinyDB tinyDB = new TinyDB(mActivity);
        LoginResponse.UserData user = tinyDB.getUser(mActivity);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", Integer.parseInt(user.getId()));
        hashMap.put("friend_id", Integer.parseInt(SELECTED_USER.getId()));
        Call<CreateConversationResp> call = RetrofitClient.getInstance().getApi().createConversation(hashMap);
        call.enqueue(new Callback<CreateConversationResp>() {
            @Override
            public void onResponse(Call<CreateConversationResp> call, Response<CreateConversationResp> response) {
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    Intent intent = new Intent(mActivity, ChatActivity.class);
                    intent.putExtra("conversationInfo", response.body().getConversation());
                    mActivity.startActivityForResult(intent, ChatActivity.CHAT_REQUEST_CODE);
                } else {
                    // When the server gives no readable message, the default error string is shown
                    // instead, in an alert titled with app_name from com.hbb20 resources.
                    String error = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    if (AppUtils.isEmpty(error))
                        error = mActivity.getString(R.string.defalut_error_msg);
                    AppDialog.showAlertDialog(mActivity, mActivity.getString(com.hbb20.R.string.app_name), error, null);
                }
            }

            @Override
            public void onFailure(Call<CreateConversationResp> call, Throwable t) {
                progressHelper.dismiss();
                t.printStackTrace();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivUser;
        TextView txt;
        Button buy_drink;
        ProgressBar progressBar;
        LinearLayout llInfo;
        ImageView ivInfo;
        TextView tvInfo;
        ImageView ivChat;

        public ViewHolder(View itemView) {
            super(itemView);
            ivUser = (ImageView) itemView.findViewById(R.id.ivUser);
            txt = (TextView) itemView.findViewById(R.id.f_name);
            buy_drink = (Button) itemView.findViewById(R.id.buy_drink);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            llInfo = itemView.findViewById(R.id.llInfo);
            ivInfo = itemView.findViewById(R.id.ivInfo);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            ivChat = itemView.findViewById(R.id.ivChat);
        }
    }

    /**
     * Implemented by the host. onRefresh receives filter results so the host can push them back
     * through addAll, and onCancelClick follows every completed addFriend response.
     */
    public interface OnMyFriendClickListener {
        void onProfileClick(LoginResponse.UserData data);

        void onFriendClick(LoginResponse.UserData data);

        void onAddFriendClick(LoginResponse.UserData data);

        void onCancelClick();

        void onRefresh(List<LoginResponse.UserData> listFilterItem);
    }
}
