/*
 * Shows the signed-in user's friends list alongside a map of friends who share their live
 * location. On view creation it chains three network calls: all users, then the user's friends,
 * then friends of those friends. Each step sets isFriend or isFriendOfFriend on shared UserData
 * objects in the three list fields before the combined list goes to the adapter. Phone contacts
 * arrive separately over EventBus and are matched by number against the fetched users. refreshList
 * sorts friends first, rebuilds the section headers and redraws map markers. A switch saves the
 * user's show_me_live setting to the server.
 */
package com.app.gydoapp.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydo.databinding.MyFriendsFragmentBinding;
import com.app.gydo.databinding.ViewAlertMarkerUserBinding;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.InviteUserActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.adapter.My_Friends_Adapter;
import com.app.gydoapp.custom.ContactWatchService;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.RecyclerSectionItemDecoration;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.AllUserResp;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.MyFriendsResp;
import com.app.gydoapp.model.UserProfile_Model;
import com.app.gydoapp.utils.AppConstatns;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppListner;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Debug;
import com.app.gydoapp.utils.FirebaseEventHelper;
import com.app.gydoapp.utils.PermissionHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider;
import io.nlopez.smartlocation.utils.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the adapter's click listener, so add, open, profile and refresh callbacks
 * from the rows come back here; the toolbar buttons wired in initToolbar also route through
 * onClick.
 */
public class My_Friends_Fragment extends Fragment implements View.OnClickListener, My_Friends_Adapter.OnMyFriendClickListener {

    private final String TAG = getClass().getSimpleName();
    boolean isEventRecorded = false;
    Activity mActivity;
    private HomeActivity parentActivity;
    private MyFriendsFragmentBinding binding;
    private TinyDB tinyDB;

    private My_Friends_Adapter adapter;
    private My_Friends_Adapter.OnMyFriendClickListener onMyFriendClickListener;
    private ProgressHelper progressHelper;
    private RecyclerView.LayoutManager manager;

    private RecyclerSectionItemDecoration sectionItemDecoration;
    private FirebaseEventHelper firebaseEventHelper;
    /**
     * Contacts delivered by onMessage; null until the first EventBus event, and
     * comapareUsersWithPhoneBook returns early while it is null.
     */
    private ArrayList<LoginResponse.UserData> listPhoneContacts;
    private LoginResponse.UserData userData;
    GoogleMap googleMap;
    private LocationGooglePlayServicesProvider provider;
    private Location mCurrentLocation;
    private PermissionHelper permissionHelper;
    /**
     * Camera centre for the map, 0,0 until set. initMap copies it from AppConstatns when either
     * stored coordinate is non-zero; otherwise the first location fix in initMapData fills it.
     */
    private double LATITUDE = 0;
    private double LONGITUDE = 0;
    /**
     * Set to true only after the friend-of-friend call succeeds while the fragment is added;
     * onMessage checks it so contacts are not matched against half-built lists.
     */
    private boolean isAllRecordFetch = false;

    /**
     * Chooses which toolbar initToolbar shows. It is set only by newInstance and is not stored in
     * the fragment arguments.
     */
    private boolean isBack;
    /**
     * Entries copied in from listAllUsers are the same objects in both lists, so a flag set
     * through one list is seen through the other. listMyFriends can also gain objects taken
     * straight from the friend-of-friend response or from contact matching.
     */
    private ArrayList<LoginResponse.UserData> listMyFriends = new ArrayList<>();
    private ArrayList<LoginResponse.UserData> listFriendOfFriends = new ArrayList<>();
    private ArrayList<LoginResponse.UserData> listAllUsers = new ArrayList<>();

    /**
     * isBack true gives the toolbar with a back arrow and invite; false gives the menu toolbar
     * that opens the drawer.
     */
    public static Fragment newInstance(boolean isBack) {
        My_Friends_Fragment fragment = new My_Friends_Fragment();
        fragment.isBack = isBack;

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // The host must be a HomeActivity; any other activity makes this cast throw.
        parentActivity = (HomeActivity) getActivity();
        onMyFriendClickListener = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.my_friends_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        parentActivity.lockDrawer(false);
        parentActivity.visibleFooter(false);
        // init has to run first, because getAllUsers and updateProfile rely on tinyDB and
        // progressHelper.
        init();
        initToolbar();
        initListener();

        // setup recycler view
        manager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        // The adapter exists before the fetch and the search listener are set up, because both
        // call into it.
        adapter = new My_Friends_Adapter(mActivity, onMyFriendClickListener);
        binding.recyclerView.setAdapter(adapter);

        // setup the map
        binding.map.onCreate(savedInstanceState);
        // initMap calls initPermission again when both stored coordinates are 0, so the permission
        // path can run twice during setup.
        initPermission();
        initMap();

        // Only a signed-in user triggers the fetch. Otherwise userData stays null and the live
        // switch keeps its layout default.
        if (tinyDB.isLogin(mActivity)) {
            userData = tinyDB.getUser(mActivity);
            isAllRecordFetch = false;
            getAllUsers();
        }

        // search listener
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty query filters the adapter and hides the map. Clearing the query
                // restores the list through refreshList, which re-sorts it and rebuilds the
                // section headers, then shows the map again.
                String query = binding.etSearch.getText().toString();
                if (query.length() > 0) {
                    adapter.filter(query);
                    binding.llMapContainer.setVisibility(View.GONE);
                    if (isEventRecorded == false) {
                        isEventRecorded = true;
                    }
                } else {
                    // The list passed here is the adapter's own listMyFriendsFiltered. The cast
                    // needs it to be an ArrayList, and refreshList sorts it in place.
                    refreshList((ArrayList<LoginResponse.UserData>) adapter.listMyFriendsFiltered);
                    binding.llMapContainer.setVisibility(View.VISIBLE);


                }
            }
        });

        // cancel listener
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text sends the search watcher into its empty-query branch.
                binding.etSearch.setText("");
                AppUtils.hideSoftKeyword(mActivity);
            }
        });

        // Runs the cancel handler once, so the search box starts empty and the keyboard is hidden.
        binding.tvCancel.performClick();


        // switch controller
        if (userData != null)
            binding.switchLive.setChecked(userData.getShow_me_live() == 1 ? true : false);
        // Turning the switch on asks for confirmation first; turning it off saves at once. Tapping
        // No calls setChecked(false), which re-enters this listener with isChecked false and so
        // sends show_me_live 0 through updateProfile.
        binding.switchLive.setOnCheckedChangeListener((switchView, isChecked) -> {
            if (isChecked) {
                AppDialog.showAlertDialog(mActivity,
                        getString(com.hbb20.R.string.app_name),
                        "Are you sure?\n\nYour location will be visible to your GYDO friends",
                        "Yes",
                        "No",
                        new AppListner.DialogCallback() {
                            @Override
                            public void onClickPositiveButton() {
                                updateProfile();
                            }

                            @Override
                            public void onClickNegativeButton() {
                                binding.switchLive.setChecked(false);
                            }
                        }
                );
            } else {
                updateProfile();
            }

        });


        // hide map
        binding.llHideMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hide and show controls swap visibility so that only one of them shows at a
                // time, with the map frame following the hide state.
                binding.llHideMap.setVisibility(View.GONE);
                binding.frameMapContainer.setVisibility(View.GONE);
                binding.llShowMap.setVisibility(View.VISIBLE);
            }
        });

        // show map
        binding.llShowMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llHideMap.setVisibility(View.VISIBLE);
                binding.frameMapContainer.setVisibility(View.VISIBLE);
                binding.llShowMap.setVisibility(View.GONE);
            }
        });

    }


    private void initMap() {
        // When both stored coordinates are 0 the permission path starts a location fix. LATITUDE
        // and LONGITUDE stay 0 until that fix arrives, so the first camera move targets 0,0 at
        // zoom 13.
        if (AppConstatns.LATITUDE == 0 && AppConstatns.LONGITUDE == 0) {
            initPermission();

        } else {
            LATITUDE = AppConstatns.LATITUDE;
            LONGITUDE = AppConstatns.LONGITUDE;
        }


        // The callback runs once the map is ready. The GoogleMap it receives is kept so that
        // refreshList and initMapData can draw on it later.
        binding.map.getMapAsync(googleMap -> {
            Log.i("Map Drink", "Map Ready");
            this.googleMap = googleMap;
            binding.llHideMap.setVisibility(View.VISIBLE);
            // Without either location permission the callback returns early. The my-location
            // layer, the camera move and the marker click listener are then never set on this map.
            if (ActivityCompat.checkSelfPermission(getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
            ) {
                return;
            }
            this.googleMap.setMyLocationEnabled(true);
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            this.googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(new LatLng(LATITUDE, LONGITUDE), 13));

            googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Marker tags are the UserData objects set in refreshList. Returning false
                    // lets the map also run its default marker-click behaviour after this camera
                    // move.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(marker.getPosition().latitude, marker.getPosition().longitude), 13));
                    showMarkerInfo(mActivity, (LoginResponse.UserData) marker.getTag());
                    return false;
                }
            });

        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The MapView must receive the fragment's lifecycle calls to work; this and the following
        // overrides forward resume, pause, destroy and low-memory.
        if (binding.map != null) {
            binding.map.onResume();
        }
    }

    @Override
    public void onPause() {
        if (binding.map != null) {
            binding.map.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop, so contacts posted while stopped
        // are not delivered to this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionHelper is created in initPermission during onViewCreated, so it exists before
        // any permission result can arrive.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        if (binding.map != null) {
            binding.map.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (binding.map != null) {
            binding.map.onLowMemory();
        }
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity. Only the toolbar that initToolbar made visible has
        // its buttons wired to this listener.
        if (v == binding.layoutToolbar.ivMenu) {
            parentActivity.visibleDrawer(true);
        } else if (v == binding.layoutToolbarInvite.ivBack) {
            mActivity.onBackPressed();
        } else if (v == binding.layoutToolbar.tvInvite ||
                v == binding.layoutToolbarInvite.tvInvite) {
            startActivity(new Intent(mActivity, InviteUserActivity.class));
        }
    }


    @Override
    public void onCancelClick() {
        // Reuses the cancel button's handler, so the query is cleared and the keyboard hidden.
        binding.tvCancel.performClick();
    }

    @Override
    public void onAddFriendClick(LoginResponse.UserData object) {
        // Passes 1 to the adapter while a search query is present, otherwise 0.
        if (binding.etSearch.getText().toString().length() > 0) {
            adapter.addFriend(object, 1);
        } else {
            adapter.addFriend(object, 0);
        }
    }

    @Override
    public void onFriendClick(LoginResponse.UserData object) {
        // Clears the search before opening User_Home_Fragment with the user under the key "user".
        binding.tvCancel.performClick();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", object);
        parentActivity.pushFragment(User_Home_Fragment.newInstance(bundle));
    }

    @Override
    public void onProfileClick(LoginResponse.UserData object) {

        BottomsheetUserProfileFragment.newInstance(object.getId()).show(getChildFragmentManager(), "BottomsheetUserProfileFragment");

    }


    @Override
    public void onRefresh(List<LoginResponse.UserData> temp) {
        refreshList(temp);
    }


    /*eventbus listener*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(List<LoginResponse.UserData> event) {
        Debug.e("MyFriends", "Contacts=" + event.size());

        listPhoneContacts = (ArrayList<LoginResponse.UserData>) event;
        if (isAllRecordFetch)
            comapareUsersWithPhoneBook();
    }


    /**
     * initialization
     */
    private void init() {
        tinyDB = new TinyDB(mActivity);
        progressHelper = new ProgressHelper(mActivity);
        firebaseEventHelper = new FirebaseEventHelper(mActivity);
    }

    /**
     * init toolbar
     */
    private void initToolbar() {
        // Shows exactly one of the two toolbar layouts and wires only that toolbar's buttons to
        // onClick.
        if (isBack) {
            binding.layoutToolbar.rlRoot.setVisibility(View.GONE);
            binding.layoutToolbarInvite.rlRoot.setVisibility(View.VISIBLE);
            binding.layoutToolbarInvite.tvHeaderTitle.setText(getString(R.string.my_friends));
            binding.layoutToolbarInvite.ivBack.setVisibility(View.VISIBLE);
            binding.layoutToolbarInvite.tvInvite.setVisibility(View.VISIBLE);
            binding.layoutToolbarInvite.ivBack.setOnClickListener(this);
            binding.layoutToolbarInvite.tvInvite.setOnClickListener(this);
        } else {
            binding.layoutToolbar.rlRoot.setVisibility(View.VISIBLE);
            binding.layoutToolbarInvite.rlRoot.setVisibility(View.GONE);
            binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.my_friends));
            binding.layoutToolbar.ivMenu.setVisibility(View.VISIBLE);
            binding.layoutToolbar.tvInvite.setVisibility(View.VISIBLE);
            binding.layoutToolbar.ivMenu.setOnClickListener(this);
            binding.layoutToolbar.tvInvite.setOnClickListener(this);
        }
    }

    /**
     * init all listener
     */
    private void initListener() {
    }

    /**
     * get section header of list
     */
    private RecyclerSectionItemDecoration.SectionCallback getSectionCallback(final List<LoginResponse.UserData> people) {
        // Both callbacks read the given list by reference at draw time. Headers stay correct only
        // because refreshList sorts that same list with friends first.
        return new RecyclerSectionItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                // A section starts at position 0 and wherever isFriend differs from the previous
                // item. For example, [friend, friend, other, other] gives sections at 0 and 2.
                return people.size() == 0 ? false
                        : position == 0 || (people.get(position).isFriend != people.get(position - 1).isFriend);
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                if (people.size() == 0)
                    return "";
                String query = binding.etSearch.getText().toString();
                // The header text reads the live search box. The "may know" label is used only
                // when the query is empty and the first item of that section is a friend of a
                // friend.
                return people.get(position).isFriend ? "Friends"
                        : query.length() == 0 && people.get(position).isFriendOfFriend ? "Friends on GYDO you may know" : "Other People on GYDO";
            }
        };
    }


    /**
     * remove duplicates data.
     *
     * @param list
     */
    private ArrayList<LoginResponse.UserData> removeDuplicates(ArrayList<LoginResponse.UserData> list) {
        // Keeps the first occurrence for each key and preserves input order. Null entries and
        // entries with neither first name nor username are dropped. The key is the id, or the
        // first name, or the username, in that order, so two entries without ids and both named
        // Ann collapse to one. The keys all share one list.
        ArrayList<LoginResponse.UserData> listUsers = new ArrayList<>();
        ArrayList<String> keys = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null)
                continue;
            if (AppUtils.isEmpty(list.get(i).getFirstName()) && AppUtils.isEmpty(list.get(i).getUsername()))
                continue;
            String key = AppUtils.isNotEmpty(list.get(i).getId()) ? list.get(i).getId()
                    : AppUtils.isNotEmpty(list.get(i).getFirstName()) ? list.get(i).getFirstName()
                    : list.get(i).getUsername();
            if (!keys.contains(key)) {
                keys.add(key);
                listUsers.add(list.get(i));
            }

        }
        return listUsers;
    }


    /*
     * get all users
     * */
    private void getAllUsers() {
        // The lists are reset at the start so that repeated calls do not pile up flags or entries
        // from an earlier run.
        listMyFriends = new ArrayList<>();
        listFriendOfFriends = new ArrayList<>();
        listAllUsers = new ArrayList<>();

        // The spinner stays up across all three chained calls. It is dismissed on each failure
        // path or when the last call answers.
        progressHelper.show();
        RetrofitClient.getInstance().getApi().getAllUser().enqueue(new Callback<AllUserResp>() {
            @Override
            public void onResponse(Call<AllUserResp> call, Response<AllUserResp> response) {
                if (response.isSuccessful()) {
                    AllUserResp resp = response.body();

                    // Removes only the first entry whose id equals the signed-in user's id before
                    // de-duplication.
                    for (int i = 0; i < resp.getMessage().size(); i++) {
                        if (AppUtils.isNotEmpty(resp.getMessage().get(i).getId())
                                && resp.getMessage().get(i).getId().equals(userData.getId())) {
                            resp.getMessage().remove(i);
                            break;
                        }
                    }

                    listAllUsers = new ArrayList<>();
                    listAllUsers = removeDuplicates((ArrayList<LoginResponse.UserData>) resp.getMessage());
                    // Friends are fetched only after all users are loaded, because getMyFriends
                    // looks each friend up in listAllUsers.
                    getMyFriends();

                } else {
                    Toast.makeText(mActivity, "success", Toast.LENGTH_LONG).show();
                    progressHelper.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AllUserResp> call, Throwable t) {
                progressHelper.dismiss();
                t.printStackTrace();
            }
        });
    }

    /*
    *  get logged in user friends
    * */
    private void getMyFriends() {
        RetrofitClient.getInstance().getApi().getUserFriends(userData.getId()).enqueue(new Callback<MyFriendsResp>() {
            @Override
            public void onResponse(Call<MyFriendsResp> call, Response<MyFriendsResp> response) {
                if (response.isSuccessful()) {
                    MyFriendsResp resp = response.body();

                    // The friends response is de-duplicated by id first. A friend is added only if
                    // some entry in listAllUsers has an id equal to its friend_id, ignoring case.
                    // The match marks that shared object with isFriend.
                    ArrayList<LoginResponse.UserData> listMyFriendsTemp = removeDuplicates((ArrayList<LoginResponse.UserData>) resp.getMessage());
                    for (LoginResponse.UserData data : listMyFriendsTemp) {
                        if (AppUtils.isEmpty(data.getFirstName()) && AppUtils.isEmpty(data.getUsername()))
                            continue;

                        for (int i = 0; i < listAllUsers.size(); i++) {
                            if (listAllUsers.get(i).getId().equalsIgnoreCase(data.getFriend_id())) {
                                listAllUsers.get(i).isFriend = true;
                                listMyFriends.add(listAllUsers.get(i));
                            }
                        }
                    }
                    getFriendOfFriends(listMyFriends);

                } else {
                    progressHelper.dismiss();
                    Toast.makeText(mActivity, "fail", Toast.LENGTH_LONG).show();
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
     * get all users who are friend of friend
     *
     * @param listFriends
     */
    private void getFriendOfFriends(ArrayList<LoginResponse.UserData> listFriends) {
        // Only non-empty ids go into the "users_id" body list. With no friends the list is sent
        // empty.
        ArrayList<String> arrayList = new ArrayList<>();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < listFriends.size(); i++) {
            if (AppUtils.isNotEmpty(listFriends.get(i).getId()))
                arrayList.add(listFriends.get(i).getId());
            jsonArray.put(listFriends.get(i).getId());
        }

        HashMap<String, Object> rawParameters = new HashMap<>();
        rawParameters.put("users_id", arrayList);
        RetrofitClient.getInstance().getApi().getFriendOfFriend(rawParameters).enqueue(new Callback<MyFriendsResp>() {
            @Override
            public void onResponse(Call<MyFriendsResp> call, Response<MyFriendsResp> response) {
                // The spinner is dismissed on every response, before the check that the fragment
                // is still attached.
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    // If the fragment has been detached, the results are dropped and
                    // isAllRecordFetch stays false.
                    if (!isAdded())
                        return;

                    MyFriendsResp resp = response.body();
                    // Walks backwards so that removing an entry does not skip the one after it.
                    // Every copy of the signed-in user is removed, not just the first.
                    for(int i=resp.getMessage().size() -1;i>=0;i--) {
                        if(resp.getMessage().get(i)!=null &&
                                AppUtils.isNotEmpty(resp.getMessage().get(i).getId())
                        && resp.getMessage().get(i).getId().equals(userData.getId())) {
                            resp.getMessage().remove(i);
                        }

                    }

                    for (LoginResponse.UserData data : resp.getMessage()) {

                        if (data == null || AppUtils.isEmpty(data.getFirstName()) && AppUtils.isEmpty(data.getUsername()))
                            continue;

                        // Friends of friends are matched by display name, meaning the first name
                        // or else the username, ignoring case, not by id. Every user in
                        // listAllUsers with that name gets flagged and added to
                        // listFriendOfFriends.
                        String name = AppUtils.isNotEmpty(data.getFirstName()) ? data.getFirstName()
                                : data.getUsername();

                        for (int i = 0; i < listAllUsers.size(); i++) {
                            String nameAll = AppUtils.isNotEmpty(listAllUsers.get(i).getFirstName()) ? listAllUsers.get(i).getFirstName()
                                    : listAllUsers.get(i).getUsername();
                            if (name.equalsIgnoreCase(nameAll)) {
                                listAllUsers.get(i).isFriendOfFriend = true;
                                listFriendOfFriends.add(listAllUsers.get(i));
                            }
                        }

                        // If no current friend has that name, the response object itself is
                        // appended to listMyFriends, flagged as a friend of a friend. For example,
                        // "sam" with no friend named Sam appears in the list as a suggestion.
                        boolean isPresentFriends = false;
                        for (int i = 0; i < listMyFriends.size(); i++) {
                            String nameFriend = AppUtils.isNotEmpty(listMyFriends.get(i).getFirstName()) ? listMyFriends.get(i).getFirstName()
                                    : listMyFriends.get(i).getUsername();
                            if (name.equalsIgnoreCase(nameFriend)) {
                                listMyFriends.get(i).isFriendOfFriend = true;
                                isPresentFriends = true;
                            }
                        }
                        if (!isPresentFriends) {
                            data.isFriendOfFriend = true;
                            listMyFriends.add(data);
                        }
                    }

                    // The order matters here: the flag is set first so later contact events are
                    // matched, then contacts already received are merged into listMyFriends, then
                    // the list is drawn, and then the adapter gets its filter sources.
                    // listPhoneContacts may still be null at this point.
                    isAllRecordFetch = true;
                    comapareUsersWithPhoneBook();
                    refreshList(listMyFriends);
                    adapter.setFilterData(listPhoneContacts, listAllUsers, listMyFriends);
                } else {
                    Toast.makeText(mActivity, "fail", Toast.LENGTH_LONG).show();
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
     * update adapter
     * @param allUser
     */
    public void refreshList(List<LoginResponse.UserData> allUser) {
        // Sorts the caller's list in place with isFriend true first. Collections.sort is stable,
        // so items keep their order within each group.
        Collections.sort(allUser, new Comparator<LoginResponse.UserData>() {
            @Override
            public int compare(LoginResponse.UserData abc1, LoginResponse.UserData abc2) {
                return Boolean.compare(abc2.isFriend, abc1.isFriend);
            }
        });

        // The old decoration is removed first so that only one set of section headers draws at a
        // time.
        if (sectionItemDecoration != null) {
            binding.recyclerView.removeItemDecoration(sectionItemDecoration);
        }
        sectionItemDecoration = new RecyclerSectionItemDecoration(getResources().getDimensionPixelSize(R.dimen._40sdp),
                true,
                getSectionCallback(allUser));
        binding.recyclerView.addItemDecoration(sectionItemDecoration);


        adapter.addAll(allUser);

        // Markers are rebuilt from listAllUsers whatever list was passed in. Only friends with
        // show_me_live 1 and both coordinates present get a marker, and those strings must parse
        // as doubles.
        if (googleMap != null) {
            googleMap.clear();
        }
        for (int i = 0; i < listAllUsers.size(); i++) {
            if (listAllUsers.get(i).isFriend && listAllUsers.get(i).getShow_me_live() == 1) {
                LoginResponse.UserData data = listAllUsers.get(i);

                if (AppUtils.isNotEmpty(data.getLatitude()) && AppUtils.isNotEmpty(data.getLongitude())) {
                    LatLng latLng = new LatLng(Double.parseDouble(data.getLatitude()),
                            Double.parseDouble(data.getLongitude()));
                    if (googleMap != null) {
                        googleMap.addMarker(new MarkerOptions()
                                .position(latLng)
                                .icon(
                                        BitmapDescriptorFactory
                                                .fromResource(R.drawable.blue_location_icon))
                        ).setTag(data);
                    }
                }
            }
        }
    }

    /*
     * initialze fused location
     * */
    public void initMapData() {
        // Requests a single location fix. The result updates the global AppConstatns coordinates,
        // so a later initMap skips the permission path, and it recentres the camera without
        // changing its zoom.
        provider = new LocationGooglePlayServicesProvider();
        provider.setCheckLocationSettings(true);

        SmartLocation smartLocation =
                new SmartLocation.Builder(mActivity).logging(true).build();

        provider.init(mActivity, LoggerFactory.buildLogger(true));

        smartLocation.location(provider).oneFix().start(mCurrentLocation -> {
            Debug.e("PostNewMainActivity",
                    "onLocationUpdated : " + mCurrentLocation.getLatitude()
                            + ", " + mCurrentLocation.getLongitude());
            this.mCurrentLocation = mCurrentLocation;

            AppConstatns.LATITUDE = mCurrentLocation.getLatitude();
            AppConstatns.LONGITUDE = mCurrentLocation.getLongitude();

            LATITUDE = mCurrentLocation.getLatitude();
            LONGITUDE = mCurrentLocation.getLongitude();


            LatLng latLng =
                    new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
            if (googleMap != null)
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

            if (ActivityCompat.checkSelfPermission(mActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(mActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
            ) {
                return;
            }
            // the map may not be ready yet when the first fix arrives
            if (googleMap != null) {
                googleMap.setMyLocationEnabled(true);
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            }
        });
    }

    /**
     * init permission
     */
    private void initPermission() {
        // When granted, the listener starts ContactWatchService and the location fix. Both checks
        // below request the same three permissions with code 100, so the request is made twice
        // when neither contacts nor fine location is granted.
        permissionHelper = new PermissionHelper(this)
                .setListener(new PermissionHelper.PermissionsListener() {
                    @Override
                    public void onPermissionGranted(int request_code) {
                        Intent contactWatcher = new Intent(mActivity, ContactWatchService.class);
                        mActivity.startService(contactWatcher);
                        initMapData();
                    }

                    @Override
                    public void onPermissionRejectedManyTimes(List<String> rejectedPerms, int request_code) {
                    }
                });

        String[] listPermission = new String[]{
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };

        PackageManager pm = mActivity.getPackageManager();
        int hasPerm = pm.checkPermission(Manifest.permission.READ_CONTACTS,
                mActivity.getPackageName());

        if (hasPerm == PackageManager.PERMISSION_GRANTED) {
            Intent contactWatcher = new Intent(mActivity, ContactWatchService.class);
            mActivity.startService(contactWatcher);
        } else {
            permissionHelper.requestPermission(listPermission, 100);
        }

        // Only ACCESS_FINE_LOCATION is checked here; coarse-only access goes down the request
        // branch.
        int hasLocationPerm = pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                mActivity.getPackageName());

        if (hasLocationPerm == PackageManager.PERMISSION_GRANTED) {
            initMapData();
        } else {
            permissionHelper.requestPermission(listPermission, 100);
        }
    }


    /**
     * compare phonbook data with list of users
     */
    public void comapareUsersWithPhoneBook() {
        // Adds a user to listMyFriends and the adapter when that user's phone matches a contact
        // number and no existing friend already matches that contact. After a user is added, later
        // copies of the same contact find that user and are skipped. The cost grows as users ×
        // contacts × friends.
        if (listPhoneContacts == null) {
            return;
        }

        ArrayList<String> listPhones = new ArrayList<>();
        for (LoginResponse.UserData data : listMyFriends) {

            if (AppUtils.isNotEmpty(data.getPhone())) {
                listPhones.add(data.getPhone());
            }
        }
        for (LoginResponse.UserData user : listAllUsers) {

            for (int i = 0; i < listPhoneContacts.size(); i++) {
                if (AppUtils.isNotEmpty(user.getPhone()) && PhoneNumberUtils.compare(user.getPhone(), listPhoneContacts.get(i).getPhone())) {
                    boolean isAlready = false;

                    for (LoginResponse.UserData data : listMyFriends) {
                        if (AppUtils.isNotEmpty(data.getPhone()) && PhoneNumberUtils.compare(data.getPhone(), listPhoneContacts.get(i).getPhone()))
                            isAlready = true;
                    }

                    if (!isAlready) {
                        listMyFriends.add(user);
                        adapter.addFriend(user, 0);
                    }

                }
            }
        }

        // Resets the adapter with the merged list without calling refreshList, so this path does
        // not re-sort the list or rebuild the headers.
        adapter.addAll(listMyFriends);
    }


    /**
     * Opens a full-screen, cancelable dialog over a translucent background. The name falls back to
     * the username, and the image falls back from image_url to the stored image name.
     */
    public void showMarkerInfo(final Activity activity, LoginResponse.UserData object) {

        Dialog dialog = new Dialog(activity, R.style.FullScreenDialog);

        ViewAlertMarkerUserBinding dialogBinding = DataBindingUtil
                .inflate(LayoutInflater.from(mActivity), R.layout.view_alert_marker_user
                        , null, false);

        dialog.setContentView(dialogBinding.getRoot());
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA000000")));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        dialogBinding.tvVenueName.setText(AppUtils.isNotEmpty(object.getFirstName()) ? object.getFirstName() : object.getUsername());
        Glide.with(activity).load(AppUtils.isNotEmpty(object.getImage_url()) ? object.getImage_url() : AppUtils.getUserImage(object.getImage()))
                .apply(RequestOptions.circleCropTransform())
                .error(R.drawable.ic_user)
                .placeholder(R.drawable.ic_user)
                .into(dialogBinding.venueProfile);
        // Only the label depends on isFriend; both labels open User_Home_Fragment with the user
        // under "user".
        dialogBinding.buyDrink.setText(object.isFriend ? "Buy Drink" : "Add Friend");
        dialogBinding.buyDrink.setOnClickListener(view -> {
            dialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", object);
            parentActivity.pushFragment(User_Home_Fragment.newInstance(bundle));
        });
        dialogBinding.ivClose.setOnClickListener(view -> {
            dialog.dismiss();
        });

    }


    /**
     * Sends the user id and the switch's current state as 1 or 0. On success the returned user
     * replaces userData and is saved to TinyDB as JSON under "User". An error status shows a
     * dialog. A network failure does nothing, so the switch keeps its toggled state.
     */
    private void updateProfile() {
        AppUtils.hideSoftKeyword(mActivity);

        UserProfile_Model userProfile_model = new UserProfile_Model();
        userProfile_model.setUser_id(userData.getId());
        int show =  binding.switchLive.isChecked() ? 1 : 0;
        userProfile_model.setShow_me_live(show);
        RetrofitClient.getInstance().getApi().saveUser(userData.getAccess_token(), userProfile_model)
                .enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    LoginResponse baseModel = response.body();
                    userData = baseModel.user;
                    tinyDB.putString("User", new Gson().toJson(userData));
                } else {
                    String error = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    AppDialog.showAlertDialog(mActivity, getString(com.hbb20.R.string.app_name), error, null);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {

            }
        });
    }

}
