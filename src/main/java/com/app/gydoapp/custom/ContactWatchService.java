/*
 * Reads the device's phone contacts once and posts them to the default EventBus as a list of
 * LoginResponse.UserData. onStartCommand calls syncContacts directly rather than through the
 * background handler built in onCreate, whose messages only show a toast. The list is kept in a
 * static field, so later starts in the same process repost it without querying again. Two static
 * helpers also test whether two dates fall on the same calendar day.
 */
package com.app.gydoapp.custom;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.widget.Toast;

import com.app.gydoapp.model.LoginResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ContactWatchService extends Service {
    public ContactWatchService() {
    }

    /**
     * Bound in onCreate to the background HandlerThread's looper.
     */
    private ServiceHandler mServiceHandler;
    private Looper mServiceLooper;
    /**
     * Only read here, for logging.
     */
    String userId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            try {

                startContactObserver();

            } catch (Exception e) {
            }
        }
    }

    private final int CONTACT_LIMIT = 500;

    private void startContactObserver() {
        try {
            Toast.makeText(getApplicationContext(), "ContactWatchService Started", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }


    @Override
    public void onCreate() {
        // Background-priority worker thread for the service handler.
        HandlerThread thread = new HandlerThread("ServiceStartArguments",
                Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        // Get the HandlerThread's Looper and use it for our Handler
        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("Service OnCreate", "===>");
        // Runs on the thread delivering onStartCommand, the main thread, so the contact query
        // blocks it until done.
        syncContacts();


        // Do not restart the service if it gets killed
        return START_NOT_STICKY;
    }

    private static final String[] PROJECTION = new String[]{
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER};


    /**
     * Static, so it outlives the service for the life of the process and doubles as the cache
     * checked in syncContacts; clearing it forces a fresh query on the next start.
     */
    public static List<LoginResponse.UserData> array_contacts = new ArrayList<>();


    private void syncContacts() {
        try {
            // A non-empty list means contacts were already read, so it is reposted as is.
            if (array_contacts.size() > 0) {
                EventBus.getDefault().post(array_contacts);
                return;
            }

            JSONObject jsonArray = new JSONObject();
            Log.e("Service uId", "===>" + userId);


            Cursor cursor = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null,
                    ContactsContract.Contacts.DISPLAY_NAME + " ASC");


            int IDIDX = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID);
            int IDDISPLAYNAME = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int IDNUMBER = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            // When the query returns no rows, nothing is posted on this path.
            if (cursor != null && cursor.getCount() > 0) {
                // Counts every phone row, including ones skipped below as duplicates.
                TOTAL_COUNT = cursor.getCount();
                String previousNo = "";
                while (cursor.moveToNext()) {

                    // UserData is an inner class, so each entry needs a fresh LoginResponse
                    // instance to belong to.
                    LoginResponse.UserData temp_contact_model = new LoginResponse().new UserData();
                    // Skip empty numbers and consecutive duplicates of the previous number
                    if (cursor.getString(IDNUMBER) != null && !PhoneNumberUtils.compare(cursor.getString(IDNUMBER), previousNo)) {
                        // Rows come sorted by display name, so only a repeat of the row right
                        // before is skipped; PhoneNumberUtils.compare ignores formatting, so one
                        // contact's number saved with and without spaces counts once.
                        previousNo = cursor.getString(IDNUMBER);
                        temp_contact_model.setFirstName(cursor.getString(IDDISPLAYNAME));
                        // The display name fills both the first name and the username.
                        temp_contact_model.setUsername(cursor.getString(IDDISPLAYNAME));
                        temp_contact_model.setPhone(cursor.getString(IDNUMBER));

                        array_contacts.add(temp_contact_model);
                    }
                }

                // The posted object is the shared static list itself, not a snapshot.
                EventBus.getDefault().post(array_contacts);

                cursor.close();


            }

            Log.e("Contact current Size", "===>" + array_contacts.size());


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Contacts exception", "====>" + e.getMessage());
            // On any exception the rows gathered so far, possibly none, are still posted so
            // subscribers get a reply.
            EventBus.getDefault().post(array_contacts);
        }
    }

    private int TOTAL_COUNT;


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("Service", "on destroy called....");
    }


    /**
     * Unlike the Calendar overload, a null argument yields false instead of an exception.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }

        final Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        final Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return isSameDay(cal1, cal2);
    }


    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        // Both calendars use the default time zone; day 365 of one year and day 1 of the next
        // differ on YEAR even though DAY_OF_YEAR alone would not match either.
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }
}
