/*
 * Builds a download notification whose body is a custom RemoteViews layout with an icon, a title,
 * an optional info row, a 0–100 progress bar and an action button. build picks a channel-aware or
 * plain NotificationCompat.Builder by API level. It fills the layout through setTextOrHide so
 * empty strings collapse their views, then returns the built Notification.
 */
package com.baidu.mobads.sdk.api;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.baidu.mobads.sdk.internal.DeviceUtils;
import com.baidu.mobads.tools.R;

public class DownloadNotificationBuilder {
    private NotificationCompat.Style style;

    public DownloadNotificationBuilder() {
        style = new NotificationCompat.DecoratedCustomViewStyle();
    }

    /**
     * Empty or null text hides the view with GONE so it takes no space; a null views does nothing.
     */
    private void setTextOrHide(RemoteViews views, int viewId, String text) {
        if (views == null) return;
        if (!TextUtils.isEmpty(text)) {
            views.setTextViewText(viewId, text);
            views.setViewVisibility(viewId, View.VISIBLE);
        } else {
            views.setViewVisibility(viewId, View.GONE);
        }
    }

    @TargetApi(16)
    public Notification build(Context context, String channelId, String contentTickerText, Bitmap iconBitmap,
                          String contentTitle, String contentDesc, String contentProgress, boolean isOnGoing,
                          int progress, int smallIconId, String buttonTextInfo, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder;
        // Notification channels exist only from API 26, so below that the builder is made without
        // a channel id.
        if (DeviceUtils.getInstance(context).getApiLevel() < 26) {
            builder = new NotificationCompat.Builder(context);
        } else {
            // A null or empty channel id falls back to "down"; the channel itself is not created
            // here.
            String channel = TextUtils.isEmpty(channelId) ? "down" : channelId;
            try {
                builder = new NotificationCompat.Builder(context, channel);
            } catch (NoSuchMethodError error) {
                // Older support libraries lack the channel constructor
                builder = new NotificationCompat.Builder(context);
            }
        }

        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.download_notification);
        if (iconBitmap != null) {
            contentView.setImageViewBitmap(R.id.notification_icon, iconBitmap);
        } else {
            contentView.setImageViewResource(R.id.notification_icon, R.drawable.ic_download);
        }
        setTextOrHide(contentView, R.id.notification_title, contentTitle);
        // The info row is hidden only when both description and progress text are empty; otherwise
        // each child shows or hides on its own.
        if (TextUtils.isEmpty(contentDesc) && TextUtils.isEmpty(contentProgress)) {
            contentView.setViewVisibility(R.id.notification_info, View.GONE);
        } else {
            contentView.setViewVisibility(R.id.notification_info, View.VISIBLE);
            setTextOrHide(contentView, R.id.notification_desc, contentDesc);
            setTextOrHide(contentView, R.id.notification_progress_text, contentProgress);
        }
        // Progress outside 0..100, such as -1, hides the bar; 42 draws a determinate bar at 42 of
        // max 100.
        if (progress >= 0 && progress <= 100) {
            contentView.setProgressBar(R.id.notification_progress, 100, progress, false);
            contentView.setViewVisibility(R.id.notification_progress, View.VISIBLE);
        } else {
            contentView.setViewVisibility(R.id.notification_progress, View.GONE);
        }
        // Button text and click intent are set as passed, without checks.
        contentView.setTextViewText(R.id.notification_button, buttonTextInfo);
        contentView.setOnClickPendingIntent(R.id.notification_button, pendingIntent);
        // Auto-cancel is off so a tap does not dismiss the notification; the timestamp is taken at
        // build time.
        return builder.setSmallIcon(smallIconId)
                .setOngoing(isOnGoing)
                .setTicker(contentTickerText)
                .setAutoCancel(false)
                .setWhen(System.currentTimeMillis())
                .setCustomContentView(contentView)
                .build();
    }
}
