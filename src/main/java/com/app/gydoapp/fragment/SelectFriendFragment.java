/*
 * Builds a list of people the current user can buy a drink for, then hands the chosen one on.
 * Loading is a chain of callbacks started in onViewCreated: getMyFriends fills listFriends,
 * getAllUsers fills listAllUsers from a shared cache or the server, and setAllUsers picks the
 * source. From there the chain ends in setContacts, the server's untapped list or buildList. Every
 * branch finishes in setList, which resets the selection, stores the rows in listShown and hands
 * them to the one adapter made for the source before applying the search text again. The adapters
 * report taps through getUser, and Next reads the selection back through getSelectedFriend.
 */
package com.app.gydoapp.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.gydo.R;
import com.app.gydo.databinding.FragmentSelectFriendBinding;
import com.app.gydoapp.activities.BuyDrinkForFriendActivity;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.adapter.My_Friends_Adapter2;
import com.app.gydoapp.adapter.My_Friends_Adapter3;
import com.app.gydoapp.custom.ContactWatchService;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.AllUserResp;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.MyFriendsResp;
import com.app.gydoapp.model.UntappedFriendResp;
import com.app.gydoapp.utils.AppConstatns;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.PermissionHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Friend picker for buying a drink. The source chosen on SelectFriendOptionFragment decides the
 * list: phone contacts (GYDO users found by number, the rest as guests), GYDO friends and users,
 * or the GYDO users linked to Facebook, Twitter or Untappd (with an Untappd code, the friends the
 * server finds through Untappd). A tapped row becomes the selection; Next goes on to buying
 * for it: with a price straight to BuyDrinkForFriendActivity, without one to User_Home_Fragment
 * to choose the amount.
 */
public class SelectFriendFragment extends Fragment implements View.OnClickListener {
    /**
     * The "type" argument value that selects the untapped source, as an alternative to the
     * isUntapped flag.
     */
    public static final int TYPE_UNTAPPED = 5;

    /**
     * Request code that PermissionHelper uses for the contacts permission.
     */
    private static final int REQUEST_CONTACTS = 301;

    private FragmentSelectFriendBinding binding;
    private Activity mActivity;
    private HomeActivity parentActivity;
    private TinyDB tinyDB;
    private ProgressHelper progressHelper;
    private LoginResponse.UserData userData;
    private PermissionHelper permissionHelper;

    /**
     * Only one of the two adapters is ever created, chosen by isContact in initList; the other
     * stays null, which every list method checks.
     */
    private My_Friends_Adapter2 contactAdapter;
    private My_Friends_Adapter3 friendAdapter;

    /**
     * Friends as returned by the server, with duplicates removed and each one flagged isFriend.
     */
    private final List<LoginResponse.UserData> listFriends = new ArrayList<>();
    /**
     * Other users, excluding the current user and anyone matched in listFriends, so a friend is
     * not listed twice.
     */
    private final List<LoginResponse.UserData> listAllUsers = new ArrayList<>();
    /**
     * The rows of the current source; they are handed to the adapter as the data to search and are
     * shown whole when the search box is empty.
     */
    private final List<LoginResponse.UserData> listShown = new ArrayList<>();

    private boolean isContact, isGydo, isFacebook, isTwitter, isUntapped;
    private boolean isFromBirthday, isCustomAmount;
    private double price;
    private String notificationId;
    private String untappedCode;
    /**
     * Set once setAllUsers has run; onMessage ignores contact lists posted before that, because
     * matching them needs the user lists.
     */
    private boolean isUsersLoaded = false;
    /**
     * Last row reported through getUser; setList clears it whenever the rows are replaced.
     */
    private LoginResponse.UserData selectedFriend;

    public static Fragment newInstance(Bundle bundle) {
        SelectFriendFragment fragment = new SelectFriendFragment();
        // A null bundle becomes an empty one, so readArguments always has arguments to read and
        // falls back to its defaults.
        fragment.setArguments(bundle != null ? bundle : new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // parentActivity stays null outside HomeActivity; the footer is then left alone, and Next
        // does nothing when no price was given.
        if (getActivity() instanceof HomeActivity) {
            parentActivity = (HomeActivity) getActivity();
        }
        readArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_friend, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (parentActivity != null) {
            parentActivity.visibleFooter(true);
        }
        tinyDB = new TinyDB(mActivity);
        progressHelper = new ProgressHelper(mActivity);
        // Without a logged-in user, userData stays null and nothing is loaded, since every request
        // needs the user's id.
        if (tinyDB.isLogin(mActivity)) {
            userData = tinyDB.getUser(mActivity);
        }

        initToolbar();
        initList();
        initListener();
        // Next starts disabled because no row is selected yet.
        updateNextButton();

        if (userData == null) {
            showEmptyView();
            return;
        }
        getMyFriends();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the contacts source listens for ContactWatchService posts. isRegistered is checked
        // first because EventBus refuses to register the same subscriber twice.
        if (isContact && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters whichever way registration happened, here or in startContactService, so
        // posts stop arriving while the fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionHelper exists only after loadContacts has asked for the contacts permission;
        // other results are not forwarded.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.layoutToolbar.ivBack) {
            AppUtils.hideSoftKeyword(mActivity);
            mActivity.onBackPressed();
        } else if (v == binding.ivCancel) {
            // Clearing the text fires afterTextChanged, so the full list comes back through
            // applySearch.
            binding.etSearch.setText("");
            AppUtils.hideSoftKeyword(mActivity);
        } else if (v == binding.btnNext) {
            navigateToBuyDrink();
        }
    }

    /**
     * Called by the list adapters when a row is picked; Next is enabled for the selection.
     */
    public void getUser(LoginResponse.UserData friend) {
        // Kept as the fallback that getSelectedFriend reads when neither adapter reports a
        // selection.
        selectedFriend = friend;
        updateNextButton();
    }

    private LoginResponse.UserData getSelectedFriend() {
        LoginResponse.UserData friend = null;
        // The contact adapter is asked first, but only one adapter exists for any source, so at
        // most one of these lookups has an effect.
        if (contactAdapter != null) friend = contactAdapter.getSelectedFriend();
        if (friend == null && friendAdapter != null) friend = friendAdapter.getSelectedFriend();
        // The adapters forget a selection that a search filtered out; the last pick still counts.
        return friend != null ? friend : selectedFriend;
    }

    private void updateNextButton() {
        // Either the adapter's selection or selectedFriend enables Next.
        binding.btnNext.setEnabled(getSelectedFriend() != null);
    }

    /**
     * With a price the purchase screen opens for the friend; without one the amount screen opens
     * with the friend already picked.
     */
    private void navigateToBuyDrink() {
        LoginResponse.UserData friend = getSelectedFriend();
        if (friend == null) {
            Toast.makeText(mActivity, "Please select a friend", Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtils.hideSoftKeyword(mActivity);
        // price defaults to 0.0 when the argument is missing, so only a positive price skips the
        // amount screen; for example, 12.5 opens BuyDrinkForFriendActivity with that price.
        if (price > 0) {
            Intent intent = new Intent(mActivity, BuyDrinkForFriendActivity.class);
            intent.putExtra("friendInfo", friend);
            intent.putExtra("price", price);
            intent.putExtra("isCustomAmount", isCustomAmount);
            // The notification id is passed on only when one came in with the arguments.
            if (AppUtils.isNotEmpty(notificationId)) {
                intent.putExtra("notification_id", notificationId);
            }
            startActivity(intent);
        } else if (parentActivity != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", friend);
            bundle.putBoolean("isFromBirthday", isFromBirthday);
            bundle.putBoolean("isCustomAmount", isCustomAmount);
            if (AppUtils.isNotEmpty(notificationId)) {
                bundle.putString("notification_id", notificationId);
            }
            parentActivity.pushFragment(User_Home_Fragment.newInstance(bundle));
        }
    }

    private void readArguments() {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        isContact = args.getBoolean("isContact", false);
        isGydo = args.getBoolean("isGydo", false);
        isFacebook = args.getBoolean("isFacebook", false);
        isTwitter = args.getBoolean("isTwitter", false);
        // Either form selects the untapped source: the boolean flag, or a type equal to
        // TYPE_UNTAPPED.
        isUntapped = args.getBoolean("isUntapped", false) || args.getInt("type", 0) == TYPE_UNTAPPED;
        isFromBirthday = args.getBoolean("isFromBirthday", false);
        isCustomAmount = args.getBoolean("isCustomAmount", false);
        price = args.getDouble("price", 0.0);
        notificationId = args.getString("notification_id");
        // For the untapped source, a code here triggers the server lookup in getUntappedFriends;
        // without one, buildList filters users by their untapped id.
        untappedCode = args.getString("untapped_code");
        // With no source chosen (birthday, notification and sign-up paths) the GYDO list is used.
        if (!isContact && !isFacebook && !isTwitter && !isUntapped) {
            isGydo = true;
        }
    }

    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.select_friends));
        binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);
        binding.layoutToolbar.ivBack.setOnClickListener(this);
    }

    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Contacts get My_Friends_Adapter2; every other source shares My_Friends_Adapter3 with
        // setGydoFriends(true).
        if (isContact) {
            contactAdapter = new My_Friends_Adapter2(mActivity, this);
            binding.recyclerView.setAdapter(contactAdapter);
        } else {
            friendAdapter = new My_Friends_Adapter3(mActivity, this);
            friendAdapter.setGydoFriends(true);
            binding.recyclerView.setAdapter(friendAdapter);
        }
    }

    private void initListener() {
        binding.ivCancel.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so the list is filtered as the user types.
                applySearch();
            }
        });
    }

    // ===========================================================
    // Loading
    // ===========================================================

    private void getMyFriends() {
        // Shown here and dismissed at whichever step ends the chain, or at once if the fragment is
        // no longer added when a reply arrives.
        progressHelper.show();
        RetrofitClient.getInstance().getApi().getUserFriends(userData.getId()).enqueue(new Callback<MyFriendsResp>() {
            @Override
            public void onResponse(@NonNull Call<MyFriendsResp> call, @NonNull Response<MyFriendsResp> response) {
                // A reply that comes after the fragment has left its activity only hides the
                // dialog and ends the chain.
                if (!isAdded()) {
                    progressHelper.dismiss();
                    return;
                }
                listFriends.clear();
                if (response.isSuccessful() && response.body() != null && response.body().getMessage() != null) {
                    List<String> friendIds = new ArrayList<>();
                    for (LoginResponse.UserData friend : response.body().getMessage()) {
                        // Rows with neither a first name nor a username are dropped, here and in
                        // every other list this screen loads.
                        if (friend == null || (AppUtils.isEmpty(friend.getFirstName()) && AppUtils.isEmpty(friend.getUsername()))) {
                            continue;
                        }
                        // Duplicates are keyed by friend_id, falling back to id; of two rows with
                        // friend_id "12", only the first is kept.
                        String key = AppUtils.isNotEmpty(friend.getFriend_id()) ? friend.getFriend_id() : friend.getId();
                        if (key != null && friendIds.contains(key)) {
                            continue;
                        }
                        friendIds.add(key);
                        // Marked as a friend; setAllUsers marks every other user false.
                        friend.isFriend = true;
                        listFriends.add(friend);
                    }
                }
                // The next request waits for this reply because setAllUsers needs listFriends to
                // leave friends out.
                getAllUsers();
            }

            @Override
            public void onFailure(@NonNull Call<MyFriendsResp> call, @NonNull Throwable t) {
                t.printStackTrace();
                if (isAdded()) {
                    // A failed friends request still goes on to load the other users, so the list
                    // appears without friends.
                    getAllUsers();
                } else {
                    progressHelper.dismiss();
                }
            }
        });
    }

    /**
     * Uses the users other screens already loaded into AppConstatns.listAllUsers when there are
     * any; otherwise loads them and fills that cache.
     */
    private void getAllUsers() {
        // The cache is a static list shared with other screens. When it holds any users no request
        // is made and it is not refreshed here.
        if (AppConstatns.listAllUsers != null && AppConstatns.listAllUsers.size() > 0) {
            setAllUsers(AppConstatns.listAllUsers);
            return;
        }
        RetrofitClient.getInstance().getApi().getAllUser().enqueue(new Callback<AllUserResp>() {
            @Override
            public void onResponse(@NonNull Call<AllUserResp> call, @NonNull Response<AllUserResp> response) {
                if (!isAdded()) {
                    progressHelper.dismiss();
                    return;
                }
                if (response.isSuccessful() && response.body() != null && response.body().getMessage() != null) {
                    List<LoginResponse.UserData> users = new ArrayList<>();
                    for (LoginResponse.UserData user : response.body().getMessage()) {
                        if (user == null || (AppUtils.isEmpty(user.getFirstName()) && AppUtils.isEmpty(user.getUsername()))) {
                            continue;
                        }
                        // The current user is left out before caching, so the cache holds only
                        // other people.
                        if (AppUtils.isNotEmpty(user.getId()) && user.getId().equals(userData.getId())) {
                            continue;
                        }
                        users.add(user);
                    }
                    // Refills the shared list in place, so AppConstatns.listAllUsers keeps
                    // pointing at the same list object.
                    AppConstatns.listAllUsers.clear();
                    AppConstatns.listAllUsers.addAll(users);
                    setAllUsers(users);
                } else {
                    String msg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    if (AppUtils.isNotEmpty(msg)) {
                        Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
                    }
                    // On an error the chain still continues with no other users, which leaves only
                    // friends.
                    setAllUsers(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(@NonNull Call<AllUserResp> call, @NonNull Throwable t) {
                t.printStackTrace();
                if (isAdded()) {
                    Toast.makeText(mActivity, "Connection Not Found", Toast.LENGTH_SHORT).show();
                    // A network failure is handled like an error reply: a toast, then the list
                    // continues with friends only.
                    setAllUsers(new ArrayList<>());
                } else {
                    progressHelper.dismiss();
                }
            }
        });
    }

    /**
     * Everyone else on GYDO after the friends: users that are neither the current user nor
     * already a friend.
     */
    private void setAllUsers(List<LoginResponse.UserData> users) {
        listAllUsers.clear();
        // The list may be the cache another screen filled, so the current user is excluded again
        // here.
        for (LoginResponse.UserData user : users) {
            if (user == null) {
                continue;
            }
            if (AppUtils.isNotEmpty(user.getId()) && user.getId().equals(userData.getId())) {
                continue;
            }
            // Friends are skipped because they already come first from listFriends. The flag is
            // reset because, when the cache is passed in, these are the cache's own objects.
            if (!isFriend(user)) {
                user.isFriend = false;
                listAllUsers.add(user);
            }
        }
        // Set before the branch, so contact posts arriving from now on are processed by onMessage.
        isUsersLoaded = true;

        // The contacts and plain branches dismiss progress here; with an untapped code it stays up
        // until getUntappedFriends gets its reply.
        if (isContact) {
            progressHelper.dismiss();
            loadContacts();
        } else if (isUntapped && AppUtils.isNotEmpty(untappedCode)) {
            getUntappedFriends();
        } else {
            progressHelper.dismiss();
            buildList();
        }
    }

    private boolean isFriend(LoginResponse.UserData user) {
        for (LoginResponse.UserData friend : listFriends) {
            // A user counts as a friend when their id equals either the friend_id or the id of
            // some friend row.
            if (AppUtils.isNotEmpty(user.getId())
                    && (user.getId().equals(friend.getFriend_id()) || user.getId().equals(friend.getId()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Friends first, then other users; for the Facebook, Twitter and Untappd sources only users
     * linked to that network. Birthday lists put today's birthdays first.
     */
    private void buildList() {
        List<LoginResponse.UserData> result = new ArrayList<>();
        // Friends come first because they are copied in before the other users, and the filters
        // below keep that order.
        List<LoginResponse.UserData> all = new ArrayList<>(listFriends);
        all.addAll(listAllUsers);
        for (LoginResponse.UserData user : all) {
            // Each social source keeps only users with that network's id: with isFacebook, a user
            // whose facebook_id is empty is skipped, friend or not. With no social flag set, every
            // row is kept.
            if (isFacebook && AppUtils.isEmpty(user.getFacebook_id())) continue;
            if (isTwitter && AppUtils.isEmpty(user.getTwitter_id())) continue;
            if (isUntapped && AppUtils.isEmpty(user.getUntapped_id())) continue;
            result.add(user);
        }
        if (isFromBirthday) {
            sortByBirthday(result);
        }
        setList(result);
    }

    private void sortByBirthday(List<LoginResponse.UserData> list) {
        // A stable sort, so friends stay ahead of other users with the same birthday flag.
        Collections.sort(list, (first, second) -> birthday(second).compareTo(birthday(first)));
    }

    /**
     * A missing flag counts as "0". The comparison is on strings in descending order, so "1" sorts
     * ahead of "0".
     */
    private String birthday(LoginResponse.UserData user) {
        return user.getIs_birthday() != null ? user.getIs_birthday() : "0";
    }

    private void getUntappedFriends() {
        HashMap<String, Object> map = new HashMap<>();
        // The request carries the current user's id and the code from the arguments.
        map.put("user_id", userData.getId());
        map.put("code", untappedCode);
        RetrofitClient.getInstance().getApi().getUntappedContact(map).enqueue(new Callback<UntappedFriendResp>() {
            @Override
            public void onResponse(@NonNull Call<UntappedFriendResp> call, @NonNull Response<UntappedFriendResp> response) {
                // Dismissed before the isAdded check, so the dialog closes even when the reply
                // arrives after the fragment has left.
                progressHelper.dismiss();
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    List<LoginResponse.UserData> result = new ArrayList<>();
                    for (LoginResponse.UserData user : response.body().getData()) {
                        if (user == null || (AppUtils.isEmpty(user.getFirstName()) && AppUtils.isEmpty(user.getUsername()))) {
                            continue;
                        }
                        // The server's rows keep the server's order, each marked friend or not by
                        // the same id match isFriend uses elsewhere; friends are not moved to the
                        // front here.
                        user.isFriend = isFriend(user);
                        result.add(user);
                    }
                    setList(result);
                } else {
                    String msg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    if (AppUtils.isNotEmpty(msg)) {
                        Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
                    }
                    // Without the server's answer the GYDO users linked to Untappd are offered.
                    buildList();
                }
            }

            @Override
            public void onFailure(@NonNull Call<UntappedFriendResp> call, @NonNull Throwable t) {
                progressHelper.dismiss();
                t.printStackTrace();
                if (isAdded()) {
                    // On failure the list falls back to the untapped-linked users without a
                    // message; a detached fragment does nothing more.
                    buildList();
                }
            }
        });
    }

    // ===========================================================
    // Contacts
    // ===========================================================

    /**
     * Uses the contacts ContactWatchService already read; otherwise starts it (asking for the
     * contacts permission first) and waits for its EventBus post.
     */
    private void loadContacts() {
        // When the service's static list already holds contacts it is used directly and nothing is
        // started.
        if (ContactWatchService.array_contacts.size() > 0) {
            setContacts(ContactWatchService.array_contacts);
            return;
        }
        // Clears the rows first, so the empty state shows while contacts are read or permission is
        // awaited.
        setList(new ArrayList<>());
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            startContactService();
        } else {
            permissionHelper = new PermissionHelper(this).setListener(new PermissionHelper.PermissionsListener() {
                @Override
                public void onPermissionGranted(int request_code) {
                    startContactService();
                }

                @Override
                public void onPermissionRejectedManyTimes(List<String> rejectedPerms, int request_code) {
                    // After repeated refusals the list stays empty and only this toast is shown.
                    Toast.makeText(mActivity, "Allow access to contacts to pick a friend from them", Toast.LENGTH_LONG).show();
                }
            });
            permissionHelper.requestPermission(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
        }
    }

    private void startContactService() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The service's result arrives through onMessage on the main thread.
        mActivity.startService(new Intent(mActivity, ContactWatchService.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(List<LoginResponse.UserData> contacts) {
        // Posts are ignored outside the contacts source, before the user lists are loaded, and
        // after the fragment has left its activity.
        if (isContact && isUsersLoaded && isAdded()) {
            setContacts(contacts);
        }
    }

    /**
     * Contacts whose number belongs to a GYDO user are shown as that user, ahead of the others;
     * the others stay guests, identified by name and number.
     */
    private void setContacts(List<LoginResponse.UserData> contacts) {
        List<LoginResponse.UserData> gydoUsers = new ArrayList<>();
        List<LoginResponse.UserData> guests = new ArrayList<>();
        List<LoginResponse.UserData> all = new ArrayList<>(listFriends);
        all.addAll(listAllUsers);
        // Iterates a snapshot of the passed list, which can be ContactWatchService's shared
        // array_contacts.
        for (LoginResponse.UserData contact : new ArrayList<>(contacts)) {
            // Contacts without a number cannot be matched and are dropped.
            if (contact == null || AppUtils.isEmpty(contact.getPhone())) {
                continue;
            }
            LoginResponse.UserData match = null;
            for (LoginResponse.UserData user : all) {
                // PhoneNumberUtils.compare matches numbers loosely, ignoring formatting. The first
                // matching user wins, and friends are searched before other users.
                if (AppUtils.isNotEmpty(user.getPhone()) && PhoneNumberUtils.compare(user.getPhone(), contact.getPhone())) {
                    match = user;
                    break;
                }
            }
            if (match != null) {
                // When several contacts share one user's number, that user is added only once.
                if (!gydoUsers.contains(match)) {
                    gydoUsers.add(match);
                }
            } else {
                // Unmatched contacts are flagged as non-friends and listed after all matched
                // users, in the contacts' own order.
                contact.isFriend = false;
                guests.add(contact);
            }
        }
        List<LoginResponse.UserData> result = new ArrayList<>(gydoUsers);
        result.addAll(guests);
        setList(result);
    }

    // ===========================================================
    // List
    // ===========================================================

    private void setList(List<LoginResponse.UserData> list) {
        // Clears the check flag on every new row and forgets the remembered pick, since the old
        // selection need not be among the new rows; Next stays disabled until a new tap.
        for (LoginResponse.UserData user : list) {
            user.isCheck = false;
        }
        selectedFriend = null;
        updateNextButton();
        // listShown is refilled in place, and the adapters are given this same list as the data to
        // filter.
        listShown.clear();
        listShown.addAll(list);
        if (contactAdapter != null) contactAdapter.setFilterData(listShown);
        if (friendAdapter != null) friendAdapter.setFilterData(listShown);
        // Applies any search already typed, so the new rows arrive filtered.
        applySearch();
    }

    /**
     * Shows the rows that match the search text, or all rows when it is empty.
     */
    private void applySearch() {
        // Text that is only whitespace counts as empty and shows every row.
        String search = binding.etSearch.getText().toString().trim();
        if (search.length() > 0) {
            if (contactAdapter != null) contactAdapter.filter(search);
            if (friendAdapter != null) friendAdapter.filter(search);
        } else {
            showList();
        }
        updateEmptyView();
    }

    private void showList() {
        if (contactAdapter != null) contactAdapter.addAll(listShown);
        if (friendAdapter != null) friendAdapter.addAll(listShown);
    }

    private void updateEmptyView() {
        // Uses the contact adapter's count when it exists, otherwise the friend adapter's, and 0
        // when neither exists.
        int count = contactAdapter != null ? contactAdapter.getItemCount() : friendAdapter != null ? friendAdapter.getItemCount() : 0;
        binding.tvNoData.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    private void showEmptyView() {
        // Used only when no user is logged in, in which case the list is never loaded.
        binding.tvNoData.setVisibility(View.VISIBLE);
    }
}
