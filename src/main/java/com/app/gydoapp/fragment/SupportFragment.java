/*
 * Support screen where the user chooses a topic from a spinner, enters a subject and a question,
 * and sends them through an email app, with a button that opens the FAQ screen. The spinner is
 * filled from R.array.list, tapping the supportValue view opens it, and every selection after the
 * first is copied into supportValue. Sending builds a mailto intent only when both subject and
 * question are non-blank after trimming.
 */
package com.app.gydoapp.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.gydo.R;
import com.app.gydo.databinding.FragmentSupportBinding;
import com.app.gydoapp.activities.FAQActivity;
import com.app.gydoapp.utils.AppUtils;

public class SupportFragment extends Fragment implements View.OnClickListener {

    FragmentSupportBinding binding;
    /**
     * Holds the text of the latest spinner selection, including the automatic first one.
     */
    private String topicValue = null;
    /**
     * The spinner reports its initial selection once after the adapter is set. This flag keeps
     * that first callback from overwriting supportValue before the user chooses.
     */
    private boolean isFirstTime = true;

    public static Fragment newInstance() {
        return new SupportFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_support, container, false);
        View view = binding.getRoot();

        initToolbar();
        ArrayAdapter adapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_item, getActivity().getResources().getStringArray(R.array.list));

        // Dropdown rows use a layout from the resources of the com.hbb20 library.
        adapter.setDropDownViewResource(com.hbb20.R.layout.support_simple_spinner_dropdown_item);
        binding.supportValueSpinner.setAdapter(adapter);

        binding.browserFAQBtn.setOnClickListener(browserFAQClick);
        binding.sendBtn.setOnClickListener(sendClick);
        binding.supportValue.setOnClickListener(spinnerClick);
        binding.supportValueSpinner.setOnItemSelectedListener(onSupportValueSpinnerClick);

        return view;
    }

    private void initToolbar() {

        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.nav_support));

        // key back Btn
        binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);
        binding.layoutToolbar.ivBack.setOnClickListener(this);
    }

    public void sendData() {

        // Both fields are trimmed, so whitespace alone counts as empty and the "Fill Data" toast
        // appears.
        String subject = binding.etRequiredSubject.getText().toString().trim();
        String question = binding.typeQuestion.getText().toString().trim();

        if (!AppUtils.isEmpty(subject) && !AppUtils.isEmpty(question)) {

            // ACTION_SENDTO with a bare "mailto:" restricts handlers to email apps. If none is
            // installed, the toast below replaces the crash.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setType("message/rfc822");
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, question);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "No email app found", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "Fill Data", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // The toolbar back icon is the only view wired to this listener.
        if (v == binding.layoutToolbar.ivBack) getActivity().onBackPressed();
    }

    View.OnClickListener browserFAQClick = view -> {
        Intent i = new Intent(getActivity(), FAQActivity.class);
        startActivity(i);
    };

    View.OnClickListener sendClick = view -> {
        sendData();
    };

    View.OnClickListener spinnerClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // supportValue is the visible field. Clicking it opens the hidden spinner's dropdown.
            binding.supportValueSpinner.performClick();
        }
    };

    AdapterView.OnItemSelectedListener onSupportValueSpinnerClick = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            topicValue = adapterView.getItemAtPosition(i).toString();

            if (!isFirstTime) {
                if (AppUtils.isNotEmpty(topicValue)) {
                    binding.supportValue.setText(topicValue);
                }
            }
            isFirstTime = false;

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
}
