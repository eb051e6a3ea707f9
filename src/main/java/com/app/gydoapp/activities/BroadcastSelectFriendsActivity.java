/*
 * Lets the logged-in user pick friends from a searchable list and send them a broadcast of the
 * text passed in the intent extra "message". On creation it starts the friend request to the
 * server and, once the contacts permission is held or granted, starts ContactWatchService. Any
 * List of users posted on EventBus while the activity is started is kept as phone contacts. The
 * friend list and the contacts can arrive in either order: isAllRecordFetch records that friends
 * are loaded, so whichever arrives second runs comapareUsersWithPhoneBook, which hands the list to
 * the adapter. Check flags live on the user objects, so a selection survives search filtering.
 */
package com.app.gydoapp.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityBrodcastSelectFriendsBinding;
import com.app.gydoapp.custom.ContactWatchService;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.ErrorData;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.MyFriendsResp;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Debug;
import com.app.gydoapp.utils.PermissionHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BroadcastSelectFriendsActivity extends AppBaseActivity {


    ActivityBrodcastSelectFriendsBinding binding;
    LoginResponse.UserData userData;
    PermissionHelper permissionHelper;
    private MultiAdapter adapter;
    /**
     * Filled once by getMyFriends and passed by reference to setFilterData, which keeps this same
     * list object as the adapter's listAllUsers, so removals made there also change this list.
     */
    private final ArrayList<LoginResponse.UserData> listMyFriends=new ArrayList<>();
    /**
     * Stays null until the first EventBus delivery; while null, comapareUsersWithPhoneBook shows
     * the friends without any contact matching.
     */
    private ArrayList<LoginResponse.UserData> listPhoneContacts;
    /**
     * Set only after the friend response is handled; onMessage checks it so that contacts arriving
     * first are only stored, not compared against an empty friend list.
     */
    boolean isAllRecordFetch=false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionHelper so that the listener built in initPermission
        // receives the grant.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_brodcast_select_friends);
        // userData is left null when not logged in, and getMyFriends and sendBroadcast read its
        // id, so this screen expects a logged-in user.
        if (tinyDB.isLogin(this))
            userData = tinyDB.getUser(this);
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The adapter starts with an empty list of its own; rows appear only once setFilterData is
        // called.
        adapter = new MultiAdapter(this,listMyFriends);
        binding.recyclerView.setAdapter(adapter);

        // The permission check and the friend request are both started here; their results arrive
        // asynchronously and in no fixed order.
        initPermission();
        getMyFriends();

        binding.btnSand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBroadcast();
            }
        });

        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires afterTextChanged, which restores the full list;
                // sendBroadcast and addFriend reset the search by clicking this view.
                binding.etSearch.setText("");
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchText = binding.etSearch.getText().toString();
                // Any non-empty text filters; for example, typing "jo" keeps users whose first
                // name or username contains "jo" in any case.
                if (searchText.length() > 0) {

                    adapter.filter(searchText);

                } else {
                    // listAllUsers is the list last passed to setFilterData, so clearing the
                    // search shows every friend again.
                    adapter.addAll(adapter.listAllUsers);
                }
            }
        });
    }
    /**
     * Delivered on the main thread because it may update the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(List<LoginResponse.UserData> event) {
        Debug.e("MyFriends", "Contacts=" + event.size());
        listPhoneContacts = (ArrayList<LoginResponse.UserData>) event;
        // If friends are not loaded yet, the contacts are only stored, and getMyFriends runs the
        // comparison after its response.
        if (isAllRecordFetch)
            comapareUsersWithPhoneBook();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so contact lists posted while the
        // activity is stopped do not reach onMessage.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }



    private void getMyFriends(){
        // Dismissed in comapareUsersWithPhoneBook after a successful load, or in either failure
        // path below.
        progressHelper.show();
        RetrofitClient.getInstance().getApi().getUserFriends(userData.getId()).enqueue(new Callback<MyFriendsResp>() {
            @Override
            public void onResponse(Call<MyFriendsResp> call, Response<MyFriendsResp> response) {
                if (response.isSuccessful()){
                    MyFriendsResp resp =    response.body();
                    ArrayList<LoginResponse.UserData> lists = new ArrayList<>();

                    // Blank and duplicate entries are dropped before the isFriend flag is
                    // set. A null body or message would throw here.
                    ArrayList<LoginResponse.UserData> userDatas = removeDuplicates((ArrayList<LoginResponse.UserData>) resp.getMessage());
                    for (LoginResponse.UserData user : userDatas) {
                        if(AppUtils.isEmpty(user.getFirstName()) && AppUtils.isEmpty(user.getUsername())){

                        }
                        else {
                            // Each kept entry is marked as a friend before being added to
                            // listMyFriends.
                            user.isFriend = true;
                            listMyFriends.add(user);
                        }
                    }

                    // The flag is set before comparing so that a later onMessage call also runs
                    // the comparison; the adapter is then refreshed a second time, with contacts.
                    isAllRecordFetch =true;
                    comapareUsersWithPhoneBook();
                }
                else {
                    progressHelper.dismiss();
                    Toast.makeText(BroadcastSelectFriendsActivity.this, "fail", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<MyFriendsResp> call, Throwable t) {
                progressHelper.dismiss();
                t.printStackTrace();

            }
        });
    }
    /**
     * Keeps the first entry per id (or, when the id is null, per display name: first name, or
     * username when the first name is empty). Null entries and entries with both empty are
     * skipped. Comparison is case-sensitive.
     */
    private ArrayList<LoginResponse.UserData> removeDuplicates(ArrayList<LoginResponse.UserData> list
    ) {

        ArrayList<LoginResponse.UserData> newList = new ArrayList<LoginResponse.UserData>();
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null ||(AppUtils.isEmpty(list.get(i).getFirstName())&&AppUtils.isEmpty(list.get(i).getUsername()))  ) {

            } else {
                String key;
                // The id takes priority, so two entries with different ids but the same first name
                // are both kept.
                if (list.get(i).getId() != null)
                    key = list.get(i).getId();
                else if (AppUtils.isNotEmpty(list.get(i).getFirstName()))
                    key = list.get(i).getFirstName();
                else
                    key = list.get(i).getUsername();

                // Example: entries with ids "7", "7", null with first name "Sam", and null with
                // username "Sam" give keys "7", "7", "Sam", "Sam", so only the first and third are
                // kept.
                if (!keys.contains(key)) {
                    keys.add(key);
                    newList.add(list.get(i));
                }
            }
        }

        return newList;
    }
    /**
     * Shows the friend list through setFilterData, which also removes the current user and makes
     * the list the one searched and picked from, with or without contacts.
     */
    public void comapareUsersWithPhoneBook() {

        if (listPhoneContacts==null){
          adapter.setFilterData(listMyFriends);
            progressHelper.dismiss();
        }
        else {
            for (LoginResponse.UserData data:listMyFriends){
                for (int i =0 ;i<listPhoneContacts.size();i++){
                    if (
                            (AppUtils.isNotEmpty(data.getPhone())&&PhoneNumberUtils.compare(data.getPhone(),listPhoneContacts.get(i).getPhone()))){
                        boolean isExist = (AppUtils.isNotEmpty(data.getPhone())&&PhoneNumberUtils.compare(data.getPhone(),listPhoneContacts.get(i).getPhone()));
                        if (!isExist){
                            listMyFriends.add(data);
                            addFriend(data);
                        }
                    }
                }
            }
            // The friend list is handed over whole; setFilterData removes the current user from it
            // and shows it.
            adapter.setFilterData(listMyFriends);
            progressHelper.dismiss();
        }

    }


    private void sendBroadcast() {

        AppUtils.hideSoftKeyword(this);
        // getSelected reads the full list, so users checked earlier but hidden by the current
        // search are still included.
        ArrayList<LoginResponse.UserData> selectedFriendList = adapter.getSelected();
        // With nothing checked, only a toast is shown and no request is made.
        if (selectedFriendList.size()<=0){
            Toast.makeText(BroadcastSelectFriendsActivity.this, "Please select contact for send Broadcast", Toast.LENGTH_SHORT).show();
            return;
        }
        progressHelper.show();
        List<String> listID = new ArrayList<>();
        for (int i=0;i<selectedFriendList.size();i++){
            // Ids are collected in full-list order and sent as the "friends_id" array.
            listID.add(selectedFriendList.get(i).getId());
        }
        String[]arrayID = listID.toArray(new String[listID.size()]);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id",userData.getId());

        // The message text comes from the intent that opened this screen; it is null when the
        // caller did not set the extra.
        hashMap.put("message",getIntent().getStringExtra("message"));

        hashMap.put("friends_id",arrayID);
        RetrofitClient.getInstance().getApi().sendBroadcastMessage(hashMap).enqueue(new Callback<ErrorData>() {
            @Override
            public void onResponse(Call<ErrorData> call, Response<ErrorData> response) {
                progressHelper.dismiss();
                if (response.isSuccessful()){
                    AppDialog.showAlertDialog(BroadcastSelectFriendsActivity.this,getString(R.string.app_name),"Broadcast sent successfully",null);
                    // On success, check flags on the rows shown are cleared first, then the search
                    // is cleared, which shows the full list again.
                    adapter.reset();
                    binding.ivCancel.performClick();
                }
                else {
                    String errorMessage = AppUtils.getRetrofitErrorMessage(response.code(),response.errorBody());
                    Toast.makeText(BroadcastSelectFriendsActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ErrorData> call, Throwable t) {
                progressHelper.dismiss();
                t.printStackTrace();
            }
        });
    }



    private void initPermission() {
        // The listener is set before any request so that a grant reported through
        // onRequestPermissionsResult starts the contact service.
        permissionHelper = new PermissionHelper(this).setListener(new PermissionHelper.PermissionsListener() {
            @Override
            public void onPermissionGranted(int request_code) {
                Intent intent = new Intent(BroadcastSelectFriendsActivity.this, ContactWatchService.class);
                startService(intent);
            }



            // On repeated rejection nothing is started, so listPhoneContacts stays null and only
            // friends are shown.
            @Override
            public void onPermissionRejectedManyTimes(List<String> rejectedPerms, int request_code) {
            }
        });

        String[] permission = {Manifest.permission.READ_CONTACTS};
        // When READ_CONTACTS is already granted, the service starts without a prompt; otherwise
        // the permission is requested with code 100.
        if ((getPackageManager().checkPermission(Manifest.permission.READ_CONTACTS, getPackageName()))== PackageManager.PERMISSION_GRANTED){
            Intent intent = new Intent(BroadcastSelectFriendsActivity.this, ContactWatchService.class);

            startService(intent);
        }
        else {
            permissionHelper.requestPermission(permission, 100);
        }
    }



    public void addFriend(LoginResponse.UserData user) {
        // The current user is read again from a new TinyDB instance rather than from the userData
        // field.
        TinyDB tinyDB = new TinyDB(BroadcastSelectFriendsActivity.this);
        AppUtils.hideKeyboard(BroadcastSelectFriendsActivity.this);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", tinyDB.getUser(BroadcastSelectFriendsActivity.this).getId());
        hashMap.put("friend_id", user.getId());

        progressHelper.show();
        RetrofitClient.getInstance().getApi().addFriend(hashMap).enqueue(new Callback<ErrorData>() {
            @Override
            public void onResponse(Call<ErrorData> call, Response<ErrorData> response) {
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    // On success, any entry with the same username is taken out and the returned
                    // user is appended, marked as a friend.
                    user.isFriend = true;
                    for (int i = 0; i < listMyFriends.size(); i++) {
                        if (listMyFriends.get(i).getUsername().equals(user.getUsername())) {
                            listMyFriends.remove(i);
                        }
                    }
                    listMyFriends.add(user);

                    adapter.notifyDataSetChanged();
                    // The adapter shows a copy of the list, so clicking the clear icon, which
                    // calls addAll(listAllUsers), is what makes the changed listMyFriends visible.
                    binding.ivCancel.performClick();

                } else {
                    String message = AppUtils.getRetrofitErrorMessage(response.code(),response.errorBody());
                    Toast.makeText(BroadcastSelectFriendsActivity.this, message, Toast.LENGTH_SHORT).show();
                    binding.ivCancel.performClick();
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
     * Holds two lists: listAllUsers, the full list object given to setFilterData and used by
     * search and getSelected, and list, the copy that is displayed.
     */
    public class MultiAdapter extends RecyclerView.Adapter<MultiAdapter.MultiViewHolder> {
        private final Context context;
        List<LoginResponse.UserData>list;
        public List<LoginResponse.UserData>listAllUsers = new ArrayList<>();

        public MultiAdapter(Context context, ArrayList<LoginResponse.UserData> countries) {
            this.context = context;
            this.list =new ArrayList<>();
        }

        /**
         * Removes the signed-in user, matched by id without regard to case, or by friend_id when
         * the entry has no id; then stores the list and shows a copy of it.
         */
        public void setFilterData(List<LoginResponse.UserData>listAllUsers) {
            for (int x=0;x<listAllUsers.size();x++){
                if (listAllUsers.get(x).getId() != null) {
                    if (listAllUsers.get(x).getId().equalsIgnoreCase(userData.getId())) {
                        listAllUsers.remove(x);
                    }

                }else{
                    if (listAllUsers.get(x).getFriend_id().equalsIgnoreCase(userData.getId())) {
                        listAllUsers.remove(x);
                    }
                }
            }
            this.listAllUsers=listAllUsers;
            addAll(listAllUsers);
        }


        /**
         * The displayed list is replaced, not extended; null data leaves it empty.
         */
        public void addAll(List<LoginResponse.UserData> data) {
            list.clear();
            if (data != null) {
                list.addAll(data);
                this.notifyDataSetChanged();
            }
        }

        @Override public int getItemCount() {
            return list.size();
        }


        /**
         * Always filters from listAllUsers, so each new search text starts from the full list
         * rather than narrowing the previous result.
         */
        public void filter(String text) {

            List<LoginResponse.UserData> data = new ArrayList<>();

            for (LoginResponse.UserData user : listAllUsers) {
                if(user.getFirstName()!=null && user.getFirstName().toLowerCase().contains(text.toLowerCase())){
                    data.add(user);
                }
                else if (user.getUsername()!=null && user.getUsername().toLowerCase().contains(text.toLowerCase())) {
                    data.add(user);
                }
            }

            addAll(data);
        }


        @Override
        public MultiViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_friends, viewGroup, false);
            return new MultiViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MultiViewHolder multiViewHolder, final int position) {
            multiViewHolder.bind(list.get(position));
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        class MultiViewHolder extends RecyclerView.ViewHolder {
            private final TextView textView;
            private final ImageView ivCheck;
            private final CircleImageView ivUser;
            private final ProgressBar progressbar;


            MultiViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.f_name);
                ivCheck = itemView.findViewById(R.id.ivCheck);
                ivUser = itemView.findViewById(R.id.ivUser);
                progressbar = itemView.findViewById(R.id.progress_bar);

            }

            /**
             * The row shows the username, while search also matches the first name, so a matched
             * row may not show the typed text.
             */
            void bind(final LoginResponse.UserData item) {

                textView.setText(item.getUsername());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row and the radio icon both toggle the same flag on the user object;
                        // the whole list is redrawn so the icon follows the flag.
                        item.setCheck(!item.isCheck());
                        notifyDataSetChanged();
                    }
                });
                ivCheck.setImageResource(item.isCheck?R.drawable.ic_radio_button_checked:R.drawable.ic_radio_button_unchecked);
                ivCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.isCheck = !item.isCheck;
                        notifyDataSetChanged();
                    }
                });

                // Loads image_url when it is non-empty, otherwise the result of
                // AppUtils.getUserImage; the listener hides the spinner on success or failure, and
                // returning false lets Glide apply the image or its error placeholder as usual.
                Glide.with(context).load(AppUtils.isNotEmpty(item.getImage_url())?item.getImage_url():AppUtils.getUserImage(item.getImage_url())).apply(AppUtils.noImage()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressbar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressbar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(ivUser);
            }


        }

        /**
         * Clears check flags only on entries currently displayed.
         */
        public void reset() {
            for (LoginResponse.UserData country:list){
                country.setCheck(false);
            }
            notifyDataSetChanged();
        }

        /**
         * Returns checked users from the full list in its order, regardless of the search filter.
         */
        public ArrayList<LoginResponse.UserData> getSelected() {
            ArrayList<LoginResponse.UserData> selected = new ArrayList<>();
            for (int i = 0; i < listAllUsers.size(); i++) {
                if (listAllUsers.get(i).isCheck()) {
                    selected.add(listAllUsers.get(i));
                }
            }
            return selected;
        }


    }
}
