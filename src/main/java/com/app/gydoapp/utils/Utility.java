/*
 * Static helpers with no shared state; each call builds what it needs, such as a fresh Gson per
 * conversion.
 */
package com.app.gydoapp.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.google.gson.Gson;

import java.util.Locale;

/**
 * Small helpers: the tap sound, keyboard hiding, analytics key names and Gson round trips.
 */
public class Utility {

    /**
     * Plays the system key-click sound; it follows the device's touch-sound setting, so it is
     * silent when touch sounds are off.
     */
    public static void playBeep(Activity activity) {
        if (activity == null) return;
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Returns quietly when the audio service is unavailable.
        if (audioManager != null) {
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Delegates to AppUtils.hideSoftKeyword and keeps that method's behavior.
        AppUtils.hideSoftKeyword(activity);
    }

    /**
     * "drink_waiting_alert_show" becomes "Drink Waiting Alert Show": underscores turn into spaces
     * and each word starts with a capital letter. Null gives "".
     */
    public static String removeUnderscoreAndConvertToCamelLetter(String text) {
        if (text == null) return "";
        StringBuilder builder = new StringBuilder();
        // Empty pieces from leading, trailing or doubled underscores are skipped, so "__a__b"
        // gives "A B" with single spaces.
        for (String word : text.split("_")) {
            if (word.isEmpty()) continue;
            if (builder.length() > 0) builder.append(' ');
            // Locale.ENGLISH keeps case mapping independent of the device locale; the rest of each
            // word is lowercased, so "dRINK" becomes "Drink".
            builder.append(word.substring(0, 1).toUpperCase(Locale.ENGLISH));
            builder.append(word.substring(1).toLowerCase(Locale.ENGLISH));
        }
        return builder.toString();
    }

    /**
     * Returns an untyped Object; callers cast it to the class they passed.
     */
    public static Object jsonToPojo(String json, Class<?> type) {
        return new Gson().fromJson(json, type);
    }

    public static String pojoToJson(Object object) {
        return new Gson().toJson(object);
    }
}
