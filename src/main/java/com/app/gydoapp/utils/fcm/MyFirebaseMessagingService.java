/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open
 * HomeActivity when tapped. onMessageReceived shows a message with a notification payload
 * directly. For a data-only message it parses the JSON string under "data", picks a branch by its
 * "type" field and uses Gson to map the same object onto the matching model. Every branch calls
 * sendNotification, which uses getNotificationBuilder to pack the extras into an intent, store the
 * payloads through TinyDB and choose the sound and channel, then posts under a random id. Chat
 * messages are also posted on the default EventBus, and onTaskRemoved sets an alarm that starts
 * the service again.
 */
package com.app.gydoapp.utils.fcm;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleObserver;

import com.app.gydoapp.activities.AppBaseActivity;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.ConversationInfo;
import com.app.gydoapp.model.MessageInfo;
import com.app.gydoapp.model.NotificationOnOff.DrinkPayNotificationInfo;
import com.app.gydoapp.model.PurchaseInfo;
import com.app.gydoapp.model.RequestDrinkNotificationInfo;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Constants;
import com.app.gydoapp.utils.Debug;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.hbb20.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Firebase calls this service for each delivered message; the fields are fixed values read while
 * building notifications, so no state carries over from one message to the next.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService implements LifecycleObserver {
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Every posted notification is put in this group and also marked as its summary.
     */
    String GROUP_KEY_WORK_EMAIL = "com.app.gydoapp.Notification";
    /**
     * This sound is used only for type "1111" notifications, which get their own channel so that
     * the sound can differ.
     */
    final Uri NOTIFICATION_SOUND_URI = Uri.parse("android.resource://com.app.getyourdrinkon/2131755034");
    final long[] VIBRATE_PATTERN = {0, 500};

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Debug.e(TAG, "From: " + remoteMessage);

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Debug.e(TAG, "Data data payload: " + remoteMessage.getData());
            scheduleJob();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Debug.e(TAG, "Data Notification Body: " + remoteMessage.getNotification().getBody());
            // prefer the custom "text" data, fall back to the notification body
            String originalBody = (String) remoteMessage.getData().get("text");
            String text = (AppUtils.isEmpty(originalBody)) ? remoteMessage.getNotification().getBody() : originalBody;
            sendNotification(this.getString(R.string.app_name), text, "", "", "", "", null, null, null, null, "", "");
            Debug.e(TAG, "Get Body Data" + text);

        } else if (remoteMessage.getData() != null) {
            Debug.e(TAG, "Data Notification getData: " + remoteMessage.getData());
            MessageInfo messageInfo;
            String msgBody = remoteMessage.getData().get("body");
            JSONObject object = null;
            String stringData = remoteMessage.getData().get("data");

            try {
                object = new JSONObject(stringData);
                // optString returns "" for a missing key, so order_id and venue_id are empty
                // strings rather than null when absent.
                String order_id = object.optString("order_id");
                String venue_id = object.optString("venue_id");
                String notificationType = object.optString("type");
                // "101" and "102" pass the whole data object, parsed as a typed payload, through
                // to the intent extras. "103" and "1111" pass the type itself as
                // notification_type. A type that matches no branch shows nothing.
                if (AppUtils.isNotEmpty(notificationType) && notificationType.equals("101")) {

                    sendNotification(this.getString(R.string.app_name), msgBody, "", "", "", "", null, getCheckInInfo(object), null, null, order_id, venue_id);
                } else if (AppUtils.isNotEmpty(notificationType) && notificationType.equals("102")) {
                    sendNotification(this.getString(R.string.app_name), msgBody, "", "", "", "", null, null, getDrinkPayNotifictionInfo(object), null, order_id, venue_id);
                } else if (AppUtils.isNotEmpty(notificationType) && notificationType.equals("103")) {
                    sendNotification(this.getString(R.string.app_name), msgBody, "", notificationType, "", "", null, null, null, null, order_id, venue_id);
                } else if (AppUtils.isNotEmpty(notificationType) && notificationType.equals("1001")) {

                    // Chat messages go out on EventBus to any subscriber, whether or not a
                    // notification follows; one is shown only when AppBaseActivity.isAppRunning is
                    // false.
                    messageInfo = getMessageInfo(object);
                    if (messageInfo != null) {
                        EventBus.getDefault().post(messageInfo);
                    }
                    if (!AppBaseActivity.isAppRunning) {
                        // The conversation is built from the Gson-parsed message plus extra keys
                        // read straight from the raw JSON, and the message is nested inside it for
                        // the tapped screen.
                        ConversationInfo conversationInfo = new ConversationInfo();
                        conversationInfo.setConversation_id(messageInfo.getConversation_id());
                        conversationInfo.setFriend_id(messageInfo.getFriend_id());
                        conversationInfo.setFriend_name(object.optString("friend_name"));
                        conversationInfo.setCreated_at(messageInfo.getCreated_at());
                        conversationInfo.setCreated_by(object.optString("created_by"));
                        conversationInfo.setFriend_image(object.optString("friend_image"));
                        conversationInfo.setMsg_type(object.optString("msg_type"));
                        conversationInfo.setMime(object.optString("mime"));
                        conversationInfo.setMessage(messageInfo);
                        // For image and video messages the message field holds a media address
                        // that sendNotification loads as a picture, so the text shown is replaced
                        // by a short label.
                        if (conversationInfo.getMessage().getMsg_type().equals(Constants.MSG_TYPE.IMAGE.name()))
                            msgBody = "Image";
                        if (conversationInfo.getMessage().getMsg_type().equals(Constants.MSG_TYPE.VIDEO.name()))
                            msgBody = "Video";
                        sendNotification(this.getString(R.string.app_name), msgBody, "", "", "", "", null, null, null,
                                conversationInfo, order_id, venue_id);
                    }
                } else if (AppUtils.isNotEmpty(notificationType) && notificationType.equals("1111")) {
                    sendNotification(this.getString(R.string.app_name), msgBody, "", notificationType, "", "", null, null, null,
                            null, order_id, venue_id);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d(TAG, "Get Data Data" + msgBody);
        }

    }

    /**
     * Downloads and decodes the image on the calling thread. Any exception is logged and gives
     * null, and the caller passes the result to setLargeIcon as is.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);

        } catch (Exception e) {
            Log.e("awesome", "Error in getting notification image: " + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Gson fills the fields of the given type from matching JSON keys; the two parsers below work
     * the same way on the same data object.
     */
    MessageInfo getMessageInfo(JSONObject object) {
        MessageInfo messageInfo = new Gson().fromJson(object.toString(), MessageInfo.class);
        return messageInfo;
    }

    RequestDrinkNotificationInfo getCheckInInfo(JSONObject object) {
        RequestDrinkNotificationInfo requestDrinkNotificationInfo = new Gson().fromJson(object.toString(), RequestDrinkNotificationInfo.class);
        return requestDrinkNotificationInfo;
    }

    DrinkPayNotificationInfo getDrinkPayNotifictionInfo(JSONObject object) {
        DrinkPayNotificationInfo drinkPayNotificationInfo = new Gson().fromJson(object.toString(), DrinkPayNotificationInfo.class);
        return drinkPayNotificationInfo;
    }

    /**
     * Logs that a short task has finished.
     */
    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Does nothing.
     */
    private void scheduleJob() {
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    public void sendNotification(String title, String messageBody, final String notification_id, String notification_type,
                                 String conversation_id, String user_id, PurchaseInfo purchaseInfo, RequestDrinkNotificationInfo requestDrinkNotificationInfo,
                                 DrinkPayNotificationInfo drinkPayNotificationInfo, ConversationInfo conversationInfo, String orderId,
                                 String venueId) {

        // Returns a value from 1000 to 9998, used as both the notification id and the
        // PendingIntent request code. Each new notification therefore normally gets its own entry
        // and extras instead of replacing the last, unless two draws happen to match.
        final int NOTIFICATION_ID = generateRandom();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = null;
        notificationBuilder = getNotificationBuilder(notificationManager, NOTIFICATION_ID, title, messageBody,
                conversation_id, notification_id, user_id, notification_type, purchaseInfo, requestDrinkNotificationInfo,
                drinkPayNotificationInfo, conversationInfo, orderId, venueId);
        notificationBuilder.setGroup(GROUP_KEY_WORK_EMAIL);
        notificationBuilder.setGroupSummary(true);
        if (conversationInfo != null) {
            // For image and video chats the large icon is set twice. It first comes from a direct
            // download, and Glide's 100×100 bitmap then replaces it. futureTarget.get() blocks
            // until Glide finishes; if it throws, the stack trace is printed and the downloaded
            // bitmap stays.
            if (conversationInfo.getMessage().getMsg_type().equals(Constants.MSG_TYPE.IMAGE.name()) || conversationInfo.getMessage().getMsg_type().equals(Constants.MSG_TYPE.VIDEO.name())) {
                notificationBuilder.setLargeIcon(getBitmapfromUrl(conversationInfo.getMessage().getMessage()));
                FutureTarget<Bitmap> futureTarget =
                        Glide.with(getApplicationContext())
                                .asBitmap()
                                .load(conversationInfo.getMessage().getMessage())
                                .placeholder(com.app.gydo.R.drawable.gydo_icon)
                                .error(com.app.gydo.R.drawable.gydo_icon)
                                .submit(100, 100); // width and height of the bitmap

                try {
                    notificationBuilder.setLargeIcon(futureTarget.get());
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

            } else {
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
            }
        } else {
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }
    }

    public int generateRandom() {
        final int MIN = 1000;
        final int MAX = 9999;
        Random random = new Random();
        // nextInt(MAX - MIN) returns 0 to 8998, and adding MIN gives 1000 to 9998, so MAX itself
        // is never returned.
        return random.nextInt(MAX - MIN) + MIN;
    }

    private int getIcon() {

        // From API 21 the dedicated push drawable is used as the small icon; older versions fall
        // back to the launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return com.app.gydo.R.drawable.ic_push;
        } else {
            return com.app.gydo.R.mipmap.ic_launcher;
        }
    }

    private NotificationCompat.Builder getNotificationBuilder(NotificationManager mNotificationManager, int NOTIFICATION_ID,
                                                              String title, String messageBody, String conversation_id,
                                                              String notification_id, String user_id, String notificationType,
                                                              PurchaseInfo purchaseInfo, RequestDrinkNotificationInfo requestDrinkNotificationInfo,
                                                              DrinkPayNotificationInfo drinkPayNotificationInfo, ConversationInfo conversationInfo,
                                                              String order_id, String venue_id) {
        // HomeActivity gets every value inside one Bundle under the extra "data". Callers pass ""
        // for unused strings, so those keys are present but empty.
        Intent intent = new Intent(this, HomeActivity.class);
        String mTitle = (AppUtils.isEmpty(title)) ? this.getString(R.string.app_name) : title;
        Bundle bundle = new Bundle();
        bundle.putString("message", messageBody);
        bundle.putString("conversation_id", conversation_id);
        bundle.putString("task_id", notification_id);
        bundle.putString("user_id", user_id);
        bundle.putString("notification_type", notificationType);
        bundle.putString("order_id", order_id);
        bundle.putString("venue_id", venue_id);
        // Runs on every call with whichever of the three payloads are set, before the same
        // payloads are added to the bundle below.
        new TinyDB(getApplicationContext()).setNotificationData(purchaseInfo, requestDrinkNotificationInfo, drinkPayNotificationInfo);
        if (purchaseInfo != null) {
            bundle.putSerializable("purchaseInfo", purchaseInfo);
        }
        if (requestDrinkNotificationInfo != null) {
            bundle.putSerializable("checkInInfo", requestDrinkNotificationInfo);
        }
        if (drinkPayNotificationInfo != null) {
            bundle.putSerializable("drinkPayNotificationInfo", drinkPayNotificationInfo);
        }
        if (conversationInfo != null) {
            bundle.putSerializable("conversationInfo", conversationInfo);
        }
        intent.putExtra("data", bundle);
        // CLEAR_TASK together with the new-task flag that Android adds for PendingIntent starts
        // makes HomeActivity the new root of its task when tapped.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // NOTIFICATION_ID as the request code keeps the PendingIntent of each notification
        // separate. UPDATE_CURRENT swaps in the new extras if a code repeats, ONE_SHOT lets the
        // intent fire only once, and IMMUTABLE satisfies the mutability flag that Android 12 and
        // later require.
        PendingIntent contentIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = null;
        // notificationType must not be null here; every caller in this class passes either "" or
        // the type string.
        if (notificationType.equals("1111")) {
            defaultSoundUri = this.NOTIFICATION_SOUND_URI;
        } else
            defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Specifying audio attributes is only available in API 21+
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            // A channel keeps the sound it had when first created, so type "1111" needs its own id
            // ("SnapTask1111") to play its custom sound. Every other type shares "SnapTask" with
            // the default ringtone.
            String CHANNEL_ID = notificationType.equals("1111") ? "SnapTask1111" : "SnapTask";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "SnapTask", importance);
            notificationChannel.setDescription(messageBody);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setSound(defaultSoundUri, audioAttributes);
            if (mNotificationManager != null) {
                //===  Delete all other existing channels, then create this one ==//
                if (mNotificationManager != null) {
                    // Removes every channel whose id lacks the "SnapTask" prefix, which keeps both
                    // channels this method creates. Creating a channel that already exists leaves
                    // its earlier settings in place.
                    List<NotificationChannel> channels = mNotificationManager.getNotificationChannels();
                    if (channels != null) {
                        for (int i = 0; i < channels.size(); i++) {
                            if (!channels.get(i).getId().startsWith("SnapTask")) {
                                mNotificationManager.deleteNotificationChannel(channels.get(i).getId());
                            }
                        }
                    }
                }
                mNotificationManager.createNotificationChannel(notificationChannel);
            }

            // The "Gydo" id passed here is replaced by setChannelId below, so the notification is
            // posted on CHANNEL_ID.
            mBuilder = new NotificationCompat.Builder(getApplicationContext(), "Gydo")
                    .setSmallIcon(getIcon())
                    .setColor(getColor(com.app.gydo.R.color.colorPrimary))
                    .setChannelId(CHANNEL_ID)
                    .setContentTitle(mTitle)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setNumber(1)
                    .setContentText(messageBody)
                    .setWhen(System.currentTimeMillis());
        } else {
            // Versions before Android O have no channels, so the sound is set on the builder
            // itself.
            mBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(getIcon())
                    .setContentTitle(mTitle)
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(contentIntent);
        }
        return mBuilder;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Builds an intent for this same service class, limited to this package, so that the alarm
        // below can start it again.
        Intent restartServiceIntent = new Intent(getApplicationContext(),
                this.getClass());
        restartServiceIntent.setPackage(getPackageName());

        PendingIntent restartServicePendingIntent = PendingIntent.getService(
                getApplicationContext(),
                1,
                restartServiceIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME does not wake the device, so the restart fires one second after the
        // task is removed, or when the device next wakes.
        alarmService.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 1000,
                restartServicePendingIntent);

        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    /**
     * Android O and later need startForegroundService to start a service from the background,
     * while older versions use startService. Any exception while starting is printed and not
     * rethrown.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, FirebaseMessagingService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }
}
