/*
 * Gathers stateless static helpers that the screens call independently of each other. Most string
 * checks go through isEmpty, which the image URL, error message, version and date helpers build
 * on. Every server time passes through parseServerDate, so the display formatter and the age
 * checks read the same formats. Error texts come from an OkHttp error body, with fixed messages
 * per HTTP code as a fallback. The other helpers wrap the input method, connectivity and package
 * managers, Glide request options, external storage and the device's build fields.
 */
package com.app.gydoapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.app.gydo.BuildConfig;
import com.app.gydo.R;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.ResponseBody;

/**
 * Static helpers shared by the screens: string checks, server image URLs and error messages,
 * keyboard, network and version checks, Glide placeholders and dates.
 */
public class AppUtils {

    /**
     * Folder under BASE_URL where the server keeps uploaded images; a bare image name from the
     * server is looked up there.
     */
    private static final String IMAGE_PATH = "uploads/";

    // Server times are epoch seconds; a text date in this pattern (UTC) is read as well.
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    // Same display pattern as the card transaction list.
    private static final String DISPLAY_DATE_FORMAT = "MMM dd hh:mm a,yyyy";

    /**
     * Both spans are in milliseconds, to match System.currentTimeMillis in isWithin.
     */
    private static final long THIRTY_MINUTES = 30L * 60 * 1000;
    private static final long FOURTEEN_DAYS = 14L * 24 * 60 * 60 * 1000;

    /**
     * Null, "" and whitespace-only strings are empty.
     */
    public static boolean isEmpty(String str) {
        // trim strips every leading and trailing character up to the space character, so a string
        // of only tabs or newlines is empty too.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Full URLs (and local content/file URIs) are returned unchanged, so applying this twice is
     * harmless; a bare image name becomes BASE_URL + "uploads/" + name. Null or blank gives "".
     */
    public static String getUserImage(String image) {
        if (isEmpty(image)) return "";
        String value = image.trim();
        String lower = value.toLowerCase(Locale.ENGLISH);
        if (lower.startsWith("http://") || lower.startsWith("https://")
                || lower.startsWith("content:") || lower.startsWith("file:")) {
            return value;
        }
        // Leading slashes are dropped, so "/uploads/a.jpg", "uploads/a.jpg" and "a.jpg" all end as
        // BASE_URL + "uploads/a.jpg".
        while (value.startsWith("/")) {
            value = value.substring(1);
        }
        if (value.startsWith(IMAGE_PATH)) {
            return BuildConfig.BASE_URL + value;
        }
        return BuildConfig.BASE_URL + IMAGE_PATH + value;
    }

    /**
     * The "message" of the server's JSON error body. Without a readable one, a text for the HTTP
     * code is returned, so the result is never null.
     */
    public static String getRetrofitErrorMessage(int code, ResponseBody errorBody) {
        if (errorBody != null) {
            try {
                // string() reads the whole body and consumes it, so the caller cannot read this
                // body again afterwards.
                String body = errorBody.string();
                if (isNotEmpty(body)) {
                    JsonElement element = JsonParser.parseString(body);
                    if (element != null && element.isJsonObject()) {
                        JsonObject object = element.getAsJsonObject();
                        JsonElement message = object.get("message");
                        if (message != null && !message.isJsonNull()) {
                            // A message that is an object or array is returned as its JSON text
                            // instead of being dropped.
                            String text = message.isJsonPrimitive() ? message.getAsString() : message.toString();
                            if (isNotEmpty(text)) return text;
                        }
                    }
                }
            } catch (Exception e) {
                // A read failure or unparseable JSON is only logged, and control falls through to
                // the message for the code.
                Debug.e("RetrofitError", "code=" + code + "," + e.getMessage());
            }
        }
        return getDefaultErrorMessage(code);
    }

    private static String getDefaultErrorMessage(int code) {
        switch (code) {
            case 400:
                return "Bad request. Please check the details and try again.";
            case 401:
            case 403:
                return "You are not authorised to do this. Please log in again.";
            case 404:
                return "The requested item was not found.";
            case 408:
            case 504:
                return "The server took too long to respond. Please try again.";
            default:
                // Any other 5xx, such as 502, gets the server text; any other code below 500, such
                // as 409, gets the generic one.
                if (code >= 500) return "Server error. Please try again later.";
                return "Something went wrong. Please try again.";
        }
    }

    /**
     * Hides the keyboard of the focused view; with nothing focused the window's own token is used.
     */
    public static void hideSoftKeyword(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    public static void showSoftKeyword(View view, Activity activity) {
        if (view == null || activity == null) return;
        // showSoftInput acts on a focused view, which is why focus is requested first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Like hideSoftKeyword, and the focused view also loses its focus.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        // The focused view is taken before hiding, so it can still be cleared afterwards;
        // hideSoftKeyword uses the same focus to pick its window token.
        View view = activity.getCurrentFocus();
        hideSoftKeyword(activity);
        if (view != null) {
            view.clearFocus();
        }
    }

    public static boolean isInternetConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Also false when a network is active but still connecting.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * True when the server's version is newer than the installed versionName, compared number by
     * number ("11.0.10" is newer than "11.0.9"). An empty server version never asks for an update.
     */
    public static boolean CheckAppVersion(Context context, String serverVersion) {
        if (isEmpty(serverVersion)) return false;
        String appVersion = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // When the package lookup fails or gives no versionName, the build's own version name is
        // compared instead.
        if (isEmpty(appVersion)) appVersion = BuildConfig.VERSION_NAME;
        return compareVersions(serverVersion, appVersion) > 0;
    }

    private static int compareVersions(String first, String second) {
        String[] a = first.trim().split("\\.");
        String[] b = second.trim().split("\\.");
        // Missing parts count as 0, so "2.1" equals "2.1.0", and "2.1.1" is newer than "2.1"
        // because its third part compares 1 with 0.
        int length = Math.max(a.length, b.length);
        for (int i = 0; i < length; i++) {
            long x = i < a.length ? versionPart(a[i]) : 0;
            long y = i < b.length ? versionPart(b[i]) : 0;
            // The first differing part decides: "3.0" against "2.9.9" compares 3 with 2 and
            // returns 1 without looking further.
            if (x != y) return x > y ? 1 : -1;
        }
        return 0;
    }

    // Only the leading digits of a part count, so "2-beta" reads as 2.
    private static long versionPart(String part) {
        int end = 0;
        while (end < part.length() && end < 18 && Character.isDigit(part.charAt(end))) end++;
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }

    /**
     * Placeholder, error and null image: the default user picture.
     */
    public static RequestOptions noImage() {
        return new RequestOptions()
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .fallback(R.drawable.ic_user);
    }

    /**
     * The same three cases as noImage, with the app icon.
     */
    public static RequestOptions noImageGydo() {
        return new RequestOptions()
                .placeholder(R.drawable.gydo_icon)
                .error(R.drawable.gydo_icon)
                .fallback(R.drawable.gydo_icon);
    }

    /**
     * The same three cases again, with the location icon.
     */
    public static RequestOptions noImageLocation() {
        return new RequestOptions()
                .placeholder(R.drawable.blue_location_icon)
                .error(R.drawable.blue_location_icon)
                .fallback(R.drawable.blue_location_icon);
    }

    /**
     * A server time as "MMM dd hh:mm a,yyyy" in the device's zone, e.g. "Nov 14 10:13 PM,2023".
     * Text that is not a time is returned as it is; null gives "".
     */
    public static String getFormattedDate(String date) {
        if (isEmpty(date)) return "";
        Date parsed = parseServerDate(date);
        if (parsed == null) return date;
        // SimpleDateFormat is not thread-safe, and each call here builds its own instance.
        return new SimpleDateFormat(DISPLAY_DATE_FORMAT, Locale.ENGLISH).format(parsed);
    }

    /**
     * True when the time is not more than 30 minutes ago; false when it cannot be read.
     */
    public static boolean isWithin30Mins(String date) {
        return isWithin(date, THIRTY_MINUTES);
    }

    public static boolean isWithin14Days(String date) {
        return isWithin(date, FOURTEEN_DAYS);
    }

    private static boolean isWithin(String date, long millis) {
        Date parsed = parseServerDate(date);
        if (parsed == null) return false;
        // A time in the future gives a negative difference, so it also counts as within.
        return System.currentTimeMillis() - parsed.getTime() <= millis;
    }

    /**
     * Epoch seconds (or milliseconds, for values too large to be seconds) or "yyyy-MM-dd HH:mm:ss"
     * in UTC; null when neither.
     */
    private static Date parseServerDate(String date) {
        if (isEmpty(date)) return null;
        String value = date.trim();
        try {
            // Numeric text is tried first. "1700000000" is below 10^11, so it is multiplied by
            // 1000, while "1700000000000" is used as milliseconds.
            long time = Long.parseLong(value);
            // Seconds stay below 10^11 until the year 5138.
            return new Date(time < 100000000000L ? time * 1000L : time);
        } catch (NumberFormatException ignored) {
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH);
            // Text dates carry no zone, so they are read as UTC; getFormattedDate then shows them
            // in local time.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // parse needs only a matching start, so text after the seconds is ignored; text that
            // does not match throws and gives null.
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Writes the bitmap as JPEG to Pictures/Gydo/<fileName>.jpg on external storage (the folder
     * the FileProvider paths cover). Null when it cannot be written.
     */
    public static File saveBitmap(Bitmap bitmap, String fileName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Gydo");
        // An existing folder is reused; the method fails here only when the folder is missing and
        // cannot be made.
        if (!dir.exists() && !dir.mkdirs()) {
            Debug.e("saveBitmap", "cannot create " + dir.getAbsolutePath());
            return null;
        }
        // A file with the same name is overwritten.
        File file = new File(dir, fileName + ".jpg");
        // try-with-resources closes the stream even when writing throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            Debug.e("saveBitmap", e.getMessage() + "");
            return null;
        }
    }

    /**
     * An id for this device that needs no permission: a name-based UUID of the build fields, the
     * same on every call on one device.
     */
    public static String getUniqueID() {
        String deviceInfo = Build.BOARD + "/" + Build.BRAND + "/" + Build.DEVICE + "/" + Build.HARDWARE
                + "/" + Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.PRODUCT + "/" + Build.FINGERPRINT;
        // nameUUIDFromBytes gives an MD5-based UUID, so the same build fields always map to the
        // same id.
        return UUID.nameUUIDFromBytes(deviceInfo.getBytes()).toString();
    }

    /**
     * A random six-digit number, zero-padded, e.g. "004217".
     */
    public static String getRandomNumberString() {
        // nextInt(1000000) gives 0 to 999999, and %06d pads it, so 37 becomes "000037".
        int number = new Random().nextInt(1000000);
        return String.format(Locale.ENGLISH, "%06d", number);
    }
}
