/*
 * Shows a FAQ list fetched through FAQsController as soon as the view is created, with a search
 * box that queries the same controller. Typing is debounced: each edit restarts a delayed
 * input_finish_checker, and the Enter key searches at once. Both requests show the one shared
 * progress dialog, and the answers come back through the ResponseInterface callbacks, which hide
 * it and fill FAQsAdapter or show a snackbar. The pending search is removed when the view is
 * destroyed.
 */
package com.app.gydoapp.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.gydo.R;
import com.app.gydo.databinding.FragmentFaqBinding;
import com.app.gydoapp.Other.ResponseInterface;
import com.app.gydoapp.activities.SupportActivity;
import com.app.gydoapp.adapter.FAQsAdapter;
import com.app.gydoapp.controller.FAQsController;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.FAQs.CommonFAQsResponce;
import com.app.gydoapp.model.FAQs.FAQsDataResponce;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.CommonUtils;
import com.app.gydoapp.utils.Constants;
import com.app.gydoapp.utils.Debug;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import retrofit2.Response;

public class FAQFragment extends Fragment implements ResponseInterface, View.OnClickListener {
    FragmentFaqBinding binding;
    FAQsAdapter faQsAdapter;
    FAQsController faQsController;
    private ProgressDialog progressDialog;
    TinyDB tinyDB;
    boolean isLastKeyboardHidden = true;
    /**
     * Debounce window used both as the post delay and in input_finish_checker's time check.
     */
    long delay = 1000; //delay milliseconds after last character typed and web srvices is called
    /**
     * Time in milliseconds of the latest edit, set in afterTextChanged and read by
     * input_finish_checker.
     */
    long last_text_edit = 0;

    Handler handler = new Handler();

    public static Fragment newInstance() {
        FAQFragment faqFragment = new FAQFragment();
        return faqFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs here in order: TinyDB before initToolbar and inIt, and the controller and
        // adapter from inIt before the first FAQ request.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq, container, false);
        View rootView = binding.getRoot();
        tinyDB = new TinyDB(getActivity());
        initToolbar();
        inIt();
        getAns_qustionListAPI();
        return rootView;
    }

    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.nav_faq));
        binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);
        binding.layoutToolbar.ivBack.setOnClickListener(this);
    }

    private void inIt() {
        faQsController = new FAQsController(this);
        faQsAdapter = new FAQsAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvAnsQus.setLayoutManager(linearLayoutManager);
        binding.rvAnsQus.setAdapter(faQsAdapter);

        binding.contectBtn.setOnClickListener(view ->
                startActivity(new Intent(getActivity(), SupportActivity.class)));

        binding.edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes any search still pending, so only the delay after the latest edit is
                // counted.
                handler.removeCallbacks(input_finish_checker);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() >= 0) {
                    last_text_edit = System.currentTimeMillis();
                    // Schedules a search one delay after this edit; another edit within that time
                    // removes it again.
                    handler.postDelayed(input_finish_checker, delay);
                }
            }
        });
        // Enter on key down searches at once with the trimmed text and consumes the key; every
        // other key passes through.
        binding.edtSearch.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        getSearch(binding.edtSearch.getText().toString().trim());
                        Debug.e("", "setOnKeyListener");
                        return true;
                    default:
                        break;
                }
            }
            return false;
        });

        binding.tvCancel.setOnClickListener(view -> {
            binding.edtSearch.setText("");
            AppUtils.hideSoftKeyword(getActivity());
        });

        // Whenever the keyboard opens while isLastKeyboardHidden is true, an empty list is passed
        // to the adapter.
        KeyboardVisibilityEvent.setEventListener(getActivity(), isOpen -> {
            if (isLastKeyboardHidden && isOpen) {
                // it will do on keyboard open
                faQsAdapter.addAll(new ArrayList<>());
            }
        });
    }

    private void getAns_qustionListAPI() {
        // Without a connection a snackbar styled with the header colour is shown and no request is
        // made.
        if (!AppUtils.isInternetConnected(getActivity())) {
            final Snackbar snackbar = Snackbar.make(
                    getActivity().findViewById(android.R.id.content), "No Internet Connection ", Snackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.headerColor));
            TextView tv = snackbarView.findViewById(R.id.snackbar_text);
            tv.setTextColor(Color.WHITE);
            snackbar.show();
        } else {
            showProgress();
            // The first argument is true only when the stored "UT" value equals "User"; getSearch
            // sends the same flag.
            faQsController.getFAQsApi(tinyDB.getString("UT").equals("User"), Constants.API_TYPE.FAQs);
        }
    }

    private void getSearch(String search) {
        if (!AppUtils.isInternetConnected(getActivity())) {
            CommonUtils.showSnackbar(getActivity(), binding.rvAnsQus, getResources().getString(R.string.no_internet));
        } else {
            showProgress();
            HashMap<String, String> stringHashMap = new HashMap<>();
            stringHashMap.put("search", search);
            faQsController.getSearchApi(tinyDB.getString("UT").equals("User"), Constants.API_TYPE.FAQs, stringHashMap);
        }
    }

    private void showProgress() {
        // The dialog is built once and reused; if it is already showing it is dismissed and shown
        // again, so repeated calls do not stack dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog.show();
    }

    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void successResponse(Constants.API_TYPE apiType, Object object, int code) {
        hideProgress();
        if (apiType == Constants.API_TYPE.FAQs) {
            // The controller's object is expected to be a Retrofit Response whose body is a
            // CommonFAQsResponce; anything else makes this cast throw.
            CommonFAQsResponce commonResponse = (CommonFAQsResponce) ((Response) object).body();
            Log.e("successResponse: ", "===========================>>>" + commonResponse);
            if (commonResponse != null) {
                if (commonResponse.getSuccess()) {
                    hideProgress();
                    if (commonResponse.getData() != null && commonResponse.getData().size() > 0) {
                        for (FAQsDataResponce faQsDataResponce : commonResponse.getData()) {
                            // For any question that contains "digital wallet", each answer line
                            // has one fixed word replaced by another before display.
                            if (faQsDataResponce.getQuestion().contains("digital wallet")) {
                                for (int idx = 0; idx < faQsDataResponce.getAnswer().size(); idx++) {
                                    faQsDataResponce.getAnswer().set(idx, faQsDataResponce.getAnswer().get(idx).replace("Apple", "Google"));
                                }
                            }
                        }
                        faQsAdapter.addAll(commonResponse.getData());
                    } else {
                        // An empty list is passed to the adapter before the "No Data Found"
                        // snackbar when the request succeeded but returned no entries.
                        faQsAdapter.addAll(new ArrayList<>());
                        CommonUtils.showSnackbar(getActivity(), binding.rvAnsQus, "No Data Found");
                    }
                } else {
                    CommonUtils.showSnackbar(getActivity(), binding.rvAnsQus, "No Data Found");
                }
            } else {
                CommonUtils.showSnackbar(getActivity(), binding.rvAnsQus, "No Data Found");
            }
        }
    }

    @Override
    public void failureResponse(Constants.API_TYPE apiType, String Message) {
        // The catch keeps this callback from throwing, for example when getString runs after the
        // fragment is detached.
        try {
            hideProgress();
            CommonUtils.showSnackbar(getActivity(), binding.rvAnsQus, getString(R.string.something_wrong));
        } catch (Exception e) {
            Debug.e("Open match Activity", " ----------------- > Exception fail " + e.getMessage());
        }
    }

    private final Runnable input_finish_checker = new Runnable() {
        public void run() {
            // Searches only when at least delay − 500 = 500 ms have passed since the last edit; an
            // edit at 10000 ms runs at about 11000, which is greater than 10500.
            if (System.currentTimeMillis() > (last_text_edit + delay - 500)) {
                getSearch(binding.edtSearch.getText().toString().trim());
                Debug.e("Search", "false");
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Removing the pending checker stops it from reading binding.edtSearch after the view is
        // gone.
        handler.removeCallbacks(input_finish_checker);
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.layoutToolbar.ivBack) getActivity().onBackPressed();
    }
}
