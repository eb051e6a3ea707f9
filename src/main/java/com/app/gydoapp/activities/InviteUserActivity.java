/*
 * Lets the user pick phone contacts and invite them. Contacts gathered by ContactWatchService are
 * copied into a list shown by InviteUserAdapter; typing in the search field filters the adapter,
 * and clearing it restores the full list. The adapter's selection drives the Invite button through
 * setInviteCount. inviteUsers normalises each selected number, adding the SIM country's dialling
 * code where needed, and sends them with the user's name in one request.
 */
package com.app.gydoapp.activities;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityInviteUserBinding;
import com.app.gydoapp.adapter.InviteUserAdapter;
import com.app.gydoapp.custom.ContactWatchService;
import com.app.gydoapp.model.InviteUserResp;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteUserActivity extends AppBaseActivity {
    ActivityInviteUserBinding binding;
    InviteUserAdapter adapter;
    LoginResponse.UserData userData;
    List<LoginResponse.UserData> listPhoneContacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_invite_user);

        if(tinyDB.isLogin(this))
            userData = tinyDB.getUser( this);

        // Copies the shared contact list as it stands now, so later changes to it do not reach
        // this screen.
        listPhoneContacts.addAll(ContactWatchService.array_contacts);

        binding.tvCancelHeader.setOnClickListener(v -> finish());

        LinearLayoutManager linearLayoutManager  =  new LinearLayoutManager( getApplicationContext());
        binding.rvContacts.setLayoutManager(linearLayoutManager);
        adapter = new InviteUserAdapter(this, listPhoneContacts);
        binding.rvContacts.setAdapter(adapter);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String aroundSearch = binding.etSearch.getText().toString();

                // Any text filters; an empty field hands the full copied list back to the adapter.
                if (aroundSearch.length() > 0) {
                    adapter.filter(aroundSearch);
                } else {
                    adapter.addAll(listPhoneContacts);
                }
            }
        });

        binding.tvCancel.setOnClickListener(v -> {
            binding.etSearch.setText("");
        });


        // Clearing the text fires afterTextChanged, which restores the full list.
        binding.tvCancel.setOnClickListener(v -> binding.etSearch.setText(""));

        binding.tvInvite.setOnClickListener(v -> {
            inviteUsers();
        });
    }

    private void inviteUsers() {

        AppUtils.hideSoftKeyword(this);

        // The cast needs getSelectedCount to return an ArrayList of the selected contacts.
        ArrayList<LoginResponse.UserData> phoneList = (ArrayList<LoginResponse.UserData>) adapter.getSelectedCount();

        if (phoneList.size() <= 0) {
            Toast.makeText(this, "Please select contact for invite", Toast.LENGTH_SHORT).show();
        } else {
            progressHelper.show();
            ArrayList<String> phoneNumList = new ArrayList<>();

            for (int i = 0; i < phoneList.size(); i++) {
                // Parentheses, whitespace and hyphens are removed, so "(555) 123-4567" becomes
                // "5551234567".
                String number = phoneList.get(i).getPhone().replaceAll("[()\\s-]+", "");

                // Numbers without a country code get the SIM country's dialling code
                if (number.length() <= 10) {
                    // That 10-character value gets "+" and the code, while "+15551234567" (12
                    // characters) is kept as is; with no code found the result is just "+" and the
                    // digits.
                    number = "+" + GetCountryZipCode() + number;
                }

                phoneNumList.add(number);

            }

            String[] phoneNumArray = new String[phoneNumList.size()];
            phoneNumArray = phoneNumList.toArray(phoneNumArray);


            HashMap<String, Object> param = new HashMap<>();
            param.put("user_name", userData.getUsername());
            // Numbers go as an array under "phone", next to the inviting user's name.
            param.put("phone", phoneNumArray);


            RetrofitClient.getInstance().getApi().inviteUsers(param).enqueue(new Callback<InviteUserResp>() {
                @Override
                public void onResponse(Call<InviteUserResp> call, Response<InviteUserResp> response) {
                    progressHelper.dismiss();
                    if (response.isSuccessful()) {
                        AppDialog.showAlertDialog(InviteUserActivity.this, getString(R.string.app_name), "Invitation sent successfully", null);
                        // Clearing the search brings back the full list before the adapter is
                        // reset.
                        binding.tvCancel.performClick();
                        adapter.reset();
                    } else {
                        String message = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                        Toast.makeText(InviteUserActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<InviteUserResp> call, Throwable t) {
                    progressHelper.dismiss();
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Looks up the SIM's country ISO code, upper-cased, in the CountryCodes resource, where each
     * entry is split at commas into the code (first part) and the ISO code (second part); the
     * first match's code is returned, or an empty string if none matches.
     */
    public String GetCountryZipCode(){
        String zipCode="";
        String CountryID="";

        TelephonyManager manager = (TelephonyManager)   getSystemService(Context.TELEPHONY_SERVICE);
        CountryID= manager.getSimCountryIso().toUpperCase();
        String[] rl=this.getResources().getStringArray(R.array.CountryCodes);

        for(int i=0;i<rl.length;i++){

            String[] g=rl[i].split(",");

            if(g[1].trim().equals(CountryID.trim())){

                zipCode=g[0];break;

            }

        }
        return   zipCode;
    }

    /**
     * Mirrors the selection on the Invite button: three selected contacts give an enabled "Invite
     * (3)", none gives a disabled plain "Invite".
     */
    public void setInviteCount() {
        int count = adapter.getSelectedCount().size();
        if (count > 0) {
            binding.tvInvite.setEnabled(true);
            binding.tvInvite.setText("Invite (" + count + ")");
        }else {
            binding.tvInvite.setEnabled(false);
            binding.tvInvite.setText("Invite");
        }
    }
}
