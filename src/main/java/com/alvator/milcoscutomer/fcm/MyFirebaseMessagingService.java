/*
 * Turns incoming Firebase data messages into system notifications, and passes refreshed
 * registration tokens to the Singleton helper. onMessageReceived reads the title, message,
 * notify_id and type from the data map. Only a type of text, after quotes are stripped, builds a
 * NotificationListData with an empty attachment list and hands it to sendNotification.
 * sendNotification wraps that data in an intent for MainActivity and uses the numeric notification
 * code as both the PendingIntent request code and the notification id. It then posts either a
 * picture notification, whose first attachment is downloaded by getBitmapfromUrl, or a big-text
 * notification, both on the notify_001 channel.
 */
package com.alvator.milcoscutomer.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.interfaces.Constants;
import com.alvator.milcoscutomer.model.notificationmodel.NotificationListData;
import com.alvator.milcoscutomer.receiver.FcmBroadcastReceiver;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.activity.MainActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Builder for the picture branch only; the text branch declares a local builder of the same
     * name that hides this field.
     */
    NotificationCompat.Builder notificationBuilder;
    Uri defaultSoundUri;
    /**
     * Bitmap last downloaded for the picture branch; it is null when getBitmapfromUrl fails.
     */
    Bitmap image;
    private NotificationManager mNotificationManager;
    SharedPreferences sharedPreference;
    SharedPreferences secondaryPreferences;
    private SharedPreferences.Editor editor;
    private SharedPreferences.Editor secondaryEditor;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Log.i(TAG, "onNewToken: " +token);
        // Passes the new token together with this service as the Context to Singleton.saveToken.
        Singleton.getInstance().saveToken(this, token);

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i(TAG, "onMessageReceived: " + remoteMessage.getData());
        // Values may arrive wrapped in double quotes, so the code below strips them before
        // comparing or parsing.
        String title = remoteMessage.getData().get("title");
        String message = remoteMessage.getData().get("message");
        String notify_id = remoteMessage.getData().get("notify_id");
        String type = remoteMessage.getData().get("type");

        Log.i("NEWWWWWW", "onMessageReceived: " + type);

        // Only text-type messages produce a notification: a type of "text", quotes included,
        // compares equal once the quotes are removed, and any other type is ignored.
        if (type.replaceAll("\"","").equals("text")) {
            NotificationListData notificationListData = new NotificationListData();
            notificationListData.setSubject(title);
            notificationListData.setNotificationCode(notify_id.replaceAll("\"",""));
            notificationListData.setMessage(message);
                // The empty attachment list sends sendNotification down the big-text branch, so
                // the picture branch is never reached from this path.
                notificationListData.setAttachments(new ArrayList<>());


            sendNotification(notificationListData);

        }
    }

    private void sendNotification( NotificationListData message) {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(Constants.INTENT_NOTIFICATION_DATA, message);
        Log.e("dgasjkgdksa ","djksagdkjsag "+message.getNotificationCode());
        // The code must be a decimal integer once quotes are removed, for example "42" becomes 42.
        // As the request code it gives each code its own PendingIntent, whose extras
        // FLAG_UPDATE_CURRENT refreshes. As the notification id it makes a repeated code replace
        // the earlier notification.
        Integer id = Integer.parseInt(message.getNotificationCode().replaceAll("\"",""));
        // The activity is launched from outside any activity, so it must start in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        // Non-empty attachments select the picture style. The first URL is fetched synchronously,
        // which is possible because onMessageReceived runs off the main thread.
        if (message.getAttachments().size()>0){
            Log.i(TAG, "sendNotification3: "+message.getMessage());

            image = getBitmapfromUrl(message.getAttachments().get(0));
            notificationBuilder = new NotificationCompat.Builder(this, "notify_001")
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentTitle(message.getSubject())
                    .setContentText(message.getMessage())
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
            // On Android O and later the channel's importance decides how the notification is
            // shown; this priority matters only on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH);
            } else {
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            }
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not add a second one, so calling
                // this for every message still leaves a single notify_001 channel.
                NotificationChannel channel = new NotificationChannel(
                        "notify_001",
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_HIGH
                );
                mNotificationManager.createNotificationChannel(channel);
            }
            mNotificationManager.notify(id, notificationBuilder.build());
            FcmBroadcastReceiver.completeWakefulIntent(intent);
        }else {
            // The text branch builds its own intent and PendingIntent and parses the code without
            // stripping quotes; codes arriving from onMessageReceived are already unquoted.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(),
                    "notify_001");
            Intent intent1 = new Intent(getApplicationContext(), MainActivity.class);
            intent1.putExtra(Constants.INTENT_NOTIFICATION_DATA, message);
            int id1 = Integer.parseInt(message.getNotificationCode());
            PendingIntent pintent = PendingIntent.getActivity(getApplicationContext(),  id1, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();
            notificationStyle.bigText(message.getMessage());
            notificationStyle.setBigContentTitle(message.getSubject());
            // The summary line shows under the expanded big text.
            notificationStyle.setSummaryText("Notification");
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),
                    R.drawable.app_icon))
                    .setSmallIcon(R.drawable.app_icon).setColor(getResources().getColor(R.color.colorPrimary)).setContentTitle(message.getSubject())
                    .setContentIntent(pintent).setContentText(message.getMessage()).setAutoCancel(false)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE).setStyle(notificationStyle);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH);
            } else {
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            }
            mNotificationManager = (NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                        "notify_001",
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_HIGH
                );
                mNotificationManager.createNotificationChannel(channel);
            }
            mNotificationManager.notify(id1, notificationBuilder.build());
            FcmBroadcastReceiver.completeWakefulIntent(intent);
        }

    }

    /**
     * Downloads and decodes an image in one blocking call. Any failure, whether a malformed URL, a
     * network error or a stream that will not decode, is printed and yields null, and
     * BigPictureStyle then receives that null as its picture.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            Log.i(TAG, "getBitmapfromUrl: "+imageUrl);
            // Removes quotes and backslashes and percent-encodes spaces, so a value such as "a
            // b.jpg" with its quotes becomes a%20b.jpg.
            imageUrl = imageUrl.replace("\"", "").replace("\\", "").replaceAll(" ", "%20");
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }
}
