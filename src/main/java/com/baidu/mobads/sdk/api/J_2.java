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

public class J_2 {
    private NotificationCompat.Style a;

    public J_2() {
        a = new NotificationCompat.DecoratedCustomViewStyle();
    }

    /**
     * Shows the view with the text, or hides it with GONE when the text is null or empty; a null
     * RemoteViews is ignored.
     */
    private void b(RemoteViews views, int viewId, String text) {
        if (views == null) return;
        if (!TextUtils.isEmpty(text)) {
            views.setTextViewText(viewId, text);
            views.setViewVisibility(viewId, View.VISIBLE);
        } else {
            views.setViewVisibility(viewId, View.GONE);
        }
    }

    @TargetApi(16)
    public Notification a(Context context, String channelId, String contentTickerText, Bitmap iconBitmap,
                          String contentTitle, String contentDesc, String contentProgress, boolean isOnGoing,
                          int progress, int smallIconId, String buttonTextInfo, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder;
        // Below 26 the builder is created without a channel; otherwise a channel id is passed,
        // falling back to "down" when none is given.
        if (DeviceUtils.getInstance(context).getApiLevel() < 26) {
            builder = new NotificationCompat.Builder(context);
        } else {
            String channel = TextUtils.isEmpty(channelId) ? "down" : channelId;
            try {
                builder = new NotificationCompat.Builder(context, channel);
            } catch (NoSuchMethodError error) {
                // Older support libraries lack the channel constructor
                builder = new NotificationCompat.Builder(context);
            }
        }

        RemoteViews contentView = new RemoteViews(context.getPackageName(), d.b_2.c.a);
        if (iconBitmap != null) {
            contentView.setImageViewBitmap(d.b_2.b_3.e, iconBitmap);
        } else {
            contentView.setImageViewResource(d.b_2.b_3.e, d.b_2.a_2.h);
        }
        b(contentView, d.b_2.b_3.g, contentTitle);
        // The container view is hidden only when both description and progress text are empty.
        if (TextUtils.isEmpty(contentDesc) && TextUtils.isEmpty(contentProgress)) {
            contentView.setViewVisibility(d.b_2.b_3.b, View.GONE);
        } else {
            contentView.setViewVisibility(d.b_2.b_3.b, View.VISIBLE);
            b(contentView, d.b_2.b_3.d, contentDesc);
            b(contentView, d.b_2.b_3.c, contentProgress);
        }
        // Out-of-range progress hides the bar, so -1 hides it while 40 shows 40 of 100.
        if (progress >= 0 && progress <= 100) {
            contentView.setProgressBar(d.b_2.b_3.h, 100, progress, false);
            contentView.setViewVisibility(d.b_2.b_3.h, View.VISIBLE);
        } else {
            contentView.setViewVisibility(d.b_2.b_3.h, View.GONE);
        }
        contentView.setTextViewText(d.b_2.b_3.a, buttonTextInfo);
        contentView.setOnClickPendingIntent(d.b_2.b_3.a, pendingIntent);
        return builder.setSmallIcon(smallIconId)
                .setOngoing(isOnGoing)
                .setTicker(contentTickerText)
                .setAutoCancel(false)
                .setWhen(System.currentTimeMillis())
                .setCustomContentView(contentView)
                .build();
    }
}
