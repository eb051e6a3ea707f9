/*
 * Lists the signed-in user's friends and opens a chat with a chosen one. onCreateView reads an
 * optional conversation list from the arguments, loads the stored user and sets up the adapter
 * before fetching friends, so userData is set before getMyFriends runs. The friends response is
 * cleaned in place, sorted and handed to the adapter. The public getUser resolves a picked friend
 * to a full user record in SELECTED_USER, then calls createConversation, whose result opens
 * ChatActivity.
 */
package com.app.gydoapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.gydo.R;
import com.app.gydo.databinding.FragmentFriendsBinding;
import com.app.gydoapp.Other.ApiClient;
import com.app.gydoapp.activities.ChatActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.adapter.My_Friends_Adapter2;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.ConversationInfo;
import com.app.gydoapp.model.CreateConversationResp;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.MyFriendsResp;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendsFragment extends Fragment implements View.OnClickListener {
    public FragmentFriendsBinding binding;
    My_Friends_Adapter2 adapter;
    TinyDB tinyDB;
    LoginResponse.UserData userData;
    /**
     * Replaced by each successful friends response and then filtered in place before reaching the
     * adapter.
     */
    ArrayList<LoginResponse.UserData> listFriends;
    /**
     * Written by getUser's successful lookup and read by createConversation; set to null when the
     * lookup response is unsuccessful.
     */
    LoginResponse.UserData SELECTED_USER;
    /**
     * Conversations passed in under the data key; stays null when none were given, which skips the
     * existing-conversation filter.
     */
    List<ConversationInfo> listConversationInfos;
    ProgressHelper progressHelper;

    /**
     * The bundle must be non-null, since onCreateView calls getSerializable on the arguments
     * directly.
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new FriendsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friends, container, false);

        initToolbar();

        // Unchecked cast: the serializable under data is assumed to be a List of ConversationInfo.
        if (getArguments().getSerializable("data") != null) {
            listConversationInfos = (List<ConversationInfo>) getArguments().getSerializable("data");
        }

        progressHelper = new ProgressHelper(getActivity());
        tinyDB = new TinyDB(getActivity());
        // userData stays null when no one is logged in, and getMyFriends dereferences it, so this
        // screen needs a logged-in session.
        if (tinyDB.isLogin(getActivity())) {
            userData = tinyDB.getUser(getActivity());
        }

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        binding.sRv.setLayoutManager(llm);
        adapter = new My_Friends_Adapter2(getActivity(), this);
        binding.sRv.setAdapter(adapter);
        getMyFriends();


        // The button starts hidden; its listener calls createConversation directly, which needs
        // SELECTED_USER to be set first.
        binding.btnStartConversation.setVisibility(View.GONE);
        binding.btnStartConversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createConversation();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.layoutToolbar.ivBack) {
            getActivity().onBackPressed();
        }
    }

    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.friends));
        binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);
        binding.layoutToolbar.ivBack.setOnClickListener(this);
    }

    private void getMyFriends() {
        progressHelper.show();
        RetrofitClient.getInstance().getApi().getUserFriends(userData.getId()).enqueue(new Callback<MyFriendsResp>() {
            @Override
            public void onResponse(Call<MyFriendsResp> call, Response<MyFriendsResp> response) {
                progressHelper.dismiss();
                // Collects the friend ids kept so far, so duplicates can be detected.
                ArrayList<String> list = new ArrayList<>();
                if (response.isSuccessful()) {

                    listFriends = (ArrayList<LoginResponse.UserData>) response.body().getMessage();
                    // Walks backward so that removing index i never shifts an unvisited entry.
                    // Every entry is flagged isFriend, and entries with neither first name nor
                    // username are dropped. For a repeated friend id, the highest index survives:
                    // ids [A, B, A] give i=2 keep A, i=1 keep B, i=0 drop A, leaving [B, A].
                    for (int i = listFriends.size() - 1; i >= 0; i--) {
                        listFriends.get(i).isFriend = true;
                        if (AppUtils.isEmpty(listFriends.get(i).getFirstName()) && AppUtils.isEmpty(listFriends.get(i).getUsername())) {
                            listFriends.remove(i);
                        } else if (!list.contains(listFriends.get(i).getFriend_id())) {
                            list.add(listFriends.get(i).getFriend_id());
                        } else {
                            listFriends.remove(i);
                        }
                    }

                    if (listConversationInfos != null) {
                        //This is used to Remove DM Users, who already exists in DM Lists.
                        for (int i = listFriends.size() - 1; i >= 0; i--) {
                            for (ConversationInfo info : listConversationInfos) {
                                if (AppUtils.isNotEmpty(listFriends.get(i).getFriend_id()) && listFriends.get(i).getFriend_id().equals(info.getFriend_id())) {
                                    listFriends.remove(i);
                                    break;
                                }
                            }
                        }
                    }

                    // Comparing second against first reverses natural order, giving a descending
                    // sort on getIs_birthday, so larger values come first.
                    Collections.sort(listFriends, new Comparator<LoginResponse.UserData>() {
                        @Override
                        public int compare(LoginResponse.UserData first, LoginResponse.UserData second) {
                            return second.getIs_birthday().compareTo(first.getIs_birthday());
                        }
                    });


                    addData();
                } else {
                    String mError = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(getActivity(), mError, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<MyFriendsResp> call, Throwable t) {
                progressHelper.dismiss();
                t.printStackTrace();
            }
        });
    }

    private void addData() {
        // The same list object serves as both the filter source and the displayed items.
        adapter.setFilterData(listFriends);
        adapter.setGydoFriends(true);
        adapter.addAll(listFriends);

        // The empty view shows only when the adapter ends with no items, for example after every
        // entry was filtered out.
        binding.tvEmptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Later checks overwrite earlier ones, so friend id beats Twitter id, which beats Facebook id;
     * Facebook 11 plus friend 42 yields 42. When all are empty, the URL keeps its literal id
     * placeholder text.
     */
    public void getUser(LoginResponse.UserData mResult) {
        progressHelper.show();
        Map<String, Object> mMap = new HashMap<>();

        String id = "";

        if (AppUtils.isNotEmpty(mResult.getFacebook_id()))
            id = mResult.getFacebook_id();
        if (AppUtils.isNotEmpty(mResult.getTwitter_id()))
            id = mResult.getTwitter_id();
        if (AppUtils.isNotEmpty(mResult.getFriend_id()))
            id = mResult.getFriend_id();
        String strURL = ApiClient.BASE_URL;
        if (AppUtils.isNotEmpty(id)) {
            strURL = strURL + "User?id=" + id + "&phone={phone}&username={username}";
        } else {
            strURL = strURL + "User?id={id}&phone={phone}";
        }

        RetrofitClient.getInstance().getApi().getLinkedInAPI(strURL).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // Reads the raw body, parses only its message object into UserData with
                        // Gson, and then starts createConversation right away with that user.
                        String responses = response.body().string();
                        final JSONObject responseObject = new JSONObject(responses);
                        String mResult2 = responseObject.getJSONObject("message").toString();

                        SELECTED_USER = new Gson().fromJson(mResult2, LoginResponse.UserData.class);
                        createConversation();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    // An unsuccessful lookup clears the previous selection.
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

    private void createConversation() {
        progressHelper.show();
        // Reads the stored user again rather than using userData. Both ids are parsed as ints, so
        // a non-numeric id throws NumberFormatException before any request is made.
        LoginResponse.UserData user = new TinyDB(getContext()).getUser(getContext());
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", Integer.parseInt(user.getId()));
        params.put("friend_id", Integer.parseInt(SELECTED_USER.getId()));

        RetrofitClient.getInstance().getApi().createConversation(params).enqueue(new Callback<CreateConversationResp>() {
            @Override
            public void onResponse(Call<CreateConversationResp> call, Response<CreateConversationResp> response) {
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    // The returned conversation goes to ChatActivity under conversationInfo,
                    // started from the host activity with CHAT_REQUEST_CODE, so the activity
                    // receives the result.
                    intent.putExtra("conversationInfo", response.body().getConversation());
                    getActivity().startActivityForResult(intent, ChatActivity.CHAT_REQUEST_CODE);
                } else {
                    String mError = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    // Falls back to the default error string when the parsed error message is
                    // empty.
                    String message = AppUtils.isEmpty(mError) ? getString(R.string.defalut_error_msg) : mError;
                    AppDialog.showAlertDialog(getActivity(), getString(R.string.app_name), message, null);
                }
            }

            @Override
            public void onFailure(Call<CreateConversationResp> call, Throwable t) {
                progressHelper.dismiss();
                t.printStackTrace();
            }
        });
    }
}
