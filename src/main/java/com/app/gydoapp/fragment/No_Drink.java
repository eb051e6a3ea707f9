/*
 * Wires three share buttons to intents that hand the same promotional text or store link to a
 * messaging app or a web page. Each builder makes an ACTION_VIEW intent and passes it to
 * startShare, which turns a missing handler into a toast.
 */
package com.app.gydoapp.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.gydo.databinding.NoDrinksBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Shown in the drink wallet when the user holds no drinks: a card inviting them to tell friends
 * about GYDO by message, Facebook or Twitter, each sharing the app's store link.
 */
public class No_Drink extends Fragment {
    /**
     * Set in onCreateView and used by onViewCreated to attach the click listeners.
     */
    private NoDrinksBinding binding;

    public No_Drink() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NoDrinksBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivMessage.setOnClickListener(v -> shareBySms());
        binding.ivFacebook.setOnClickListener(v -> shareOnFacebook());
        binding.ivTwitter.setOnClickListener(v -> shareOnTwitter());
    }

    private String getStoreLink() {
        // Built from the running package name, so it always points at this app's own store page.
        return "https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName();
    }

    private String getShareText() {
        return "Ever wanted to buy your friend a drink at their favorite bar or winery from anywhere in the world? Well now you can with GYDO.\n\nDownload GYDO from " + getStoreLink();
    }

    private void shareBySms() {
        // An sms: URI with no number opens a messaging app and leaves the choice of recipient to
        // the user; the text travels in the sms_body extra.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setData(Uri.parse("sms:"));
        sendIntent.putExtra("sms_body", getShareText());
        startShare(sendIntent);
    }

    /**
     * Facebook takes a link rather than text, so its web sharer gets the store link.
     */
    private void shareOnFacebook() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + urlEncode(getStoreLink())));
        startShare(intent);
    }

    private void shareOnTwitter() {
        // The whole text, store link included, is encoded into the tweet's text parameter.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=" + urlEncode(getShareText())));
        startShare(intent);
    }

    private void startShare(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "No app found to share with", Toast.LENGTH_LONG).show();
        }
    }

    private String urlEncode(String content) {
        try {
            // Encodes for a URL query, so spaces become '+' and characters of the embedded store
            // URL such as ':', '/', '?' and '=' become percent escapes.
            return URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
