/*
 * Turns incoming FCM messages into system notifications and registers new tokens.
 * onMessageReceived picks the tap target from the data payload and builds a notification with
 * title, body, sound, icons and a running count. It then creates the channel on API 26 and above,
 * and posts the notification. onNewToken stores the token and subscribes to the user_all topic.
 */
package com.peltator.cuckoo.utility

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.activity.MainHomeActivity
import com.peltator.cuckoo.ui.activity.NewsDetailsActivity
import app.ui.home.SelectionListener
import session.UserSessionHelper

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * A per-instance counter that is not persisted, so the number restarts at zero whenever a new
     * service object is created.
     */
    var notificationCount = 0

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // notify always uses id 0, so each new notification replaces the previous one instead of
        // stacking.
        val RequestCode = 0
        val notification = remoteMessage.notification
        val data = remoteMessage.data

        // PageName "notification" opens NewsDetailsActivity with PageID as an extra, and any other
        // or missing value opens MainHomeActivity. FLAG_UPDATE_CURRENT overwrites the extras of a
        // matching PendingIntent, so the latest PageID wins.
        val mPendingIntent = if (data["PageName"] == "notification") {
            val notificationIdExtras = data["PageID"]
            val intent = Intent(this, NewsDetailsActivity::class.java)
            intent.putExtra("notification_id_extras", notificationIdExtras)
            PendingIntent.getActivity(
                this, 1000, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this, 1000, Intent(this, MainHomeActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val builder = NotificationCompat.Builder(
            this,
            getString(R.string.notification_channel_id)
        )

        // A missing notification block, title or body becomes an empty string.
        builder.setContentTitle(if (notification?.title != null) notification.title else "")
        builder.setContentText(if (notification?.body != null) notification.body else "")
        // Dismiss the notification when it is tapped
        builder.setAutoCancel(true)
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        builder.setContentIntent(mPendingIntent)
        builder.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.img_app_icon_round))
        builder.setColor(getColor(R.color.cuckcoo_500))   //Accent Color
        builder.setDefaults(Notification.DEFAULT_VIBRATE)
        // The counter is incremented before setNumber, so the first notification shows 1.
        notificationCount++
        builder.setNumber(notificationCount)
        builder.setSmallIcon(R.drawable.ic_notification_24)

        // System service for alert
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        //This condition is required for oreo's push notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every message. Once the channel exists, Android keeps its importance,
            // lights and vibration and updates only the name and description.
            val notificationChannel = NotificationChannel(
                getString(R.string.notification_channel_id), "Notification",
                NotificationManager.IMPORTANCE_DEFAULT
            )

            notificationChannel.description = "Normal Notification"
            notificationChannel.setShowBadge(true)
            notificationChannel.canShowBadge()
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            // The values alternate off and on durations in milliseconds, starting with a 100 ms
            // wait.
            notificationChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500)
            // Set the color
            notificationChannel.lightColor = Color.RED
            notificationManager.createNotificationChannel(notificationChannel)

        }
        // Posting comes after the channel is created, because on API 26 and above a notification
        // for a missing channel is not shown.
        notificationManager.notify(RequestCode, builder.build())

    }

    override fun onNewToken(token: String) {
        // The token is saved before subscribing, so it is stored whatever the subscription's
        // result. SelectionListener receives the completion.
        UserSessionHelper.saveToken(token)

        FirebaseMessaging.getInstance().subscribeToTopic("user_all")
            .addOnCompleteListener(SelectionListener(token))
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
