/*
 * Turns a received broadcast into a notification that opens the game when tapped. onReceive reads
 * the channel, title and text extras, keeping an empty string for any extra that is missing, and
 * passes them to showNotification. showNotification builds a notification that launches
 * CerberusGame in a fresh task and removes itself once tapped.
 */
package com.ixdero.english_hangman;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class AlarmReceiver extends BroadcastReceiver 
{

	private void showNotification(String channelID, String title, String content, Context context)
	{
		Intent intent = new Intent(context, CerberusGame.class);
		
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// FLAG_UPDATE_CURRENT makes an existing PendingIntent with request code 0 take this
		// intent's extras, and FLAG_IMMUTABLE states the mutability that recent Android versions
		// require to be given.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelID)
				.setSmallIcon(ResourceIds.logoId)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), ResourceIds.iconId))
				.setContentTitle(title)
				.setContentText(content)
				.setPriority(NotificationCompat.PRIORITY_DEFAULT)
				.setContentIntent(pendingIntent)
				.setAutoCancel(true);
				
		NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
		// The current time, truncated to an int, is used as the notification id, so each alarm
		// adds its own notification rather than replacing the previous one.
		notificationManagerCompat.notify((int)System.currentTimeMillis(), builder.build());
	}
	
	/**
	 * Static so that other code can log under the same tag and prefix.
	 */
	public static void logMessage(String message)
	{
		String tag = "MagicNotification";
		Log.i("[Cerberus]", tag + " - " + message);
	}
	
	@Override
    public void onReceive(Context context, Intent intent) 
    {
		logMessage("signal get");
		String channelID = "";
		String title = "";
		String content = "";
		
		BaseBundle bundle = intent.getExtras();
		if (bundle.getString("NotificationChannel") != null)
		{
		   channelID = bundle.getString("NotificationChannel");
		}

		if (bundle.getString("NotificationTitle") != null)
		{
		   title = bundle.getString("NotificationTitle");
		}

		if (bundle.getString("NotificationText") != null)
		{
		   content = bundle.getString("NotificationText");
		}
		
		logMessage("create notification here: " + channelID + "," + title + "," + content);
		showNotification(channelID, title, content, context);
    }
}
