/*
 * Handles Android notification work for the activity from ActivityProvider: the POST_NOTIFICATIONS
 * permission, notification channels, and one-shot alarms that broadcast to AlarmReceiver with
 * channel, title and text extras. Alarms get request codes 1, 2, 3 and so on from the static
 * alarmCount, which is also written to shared preferences. cancelAllAlarms reads that count back
 * and rebuilds each matching PendingIntent to cancel it. Permission and channel steps are posted
 * to the UI thread.
 */
package com.ixdero.english_hangman;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

class NotificationHelper {
 /**
  * Highest alarm request code handed out so far; 0 means none are scheduled.
  */
 private static int alarmCount;

 public void requestPermission() {
  final Activity activity = ActivityProvider.getInstance().getActivity();
  // When the platform says a rationale should be shown, as after an earlier refusal, the app's
  // notification settings screen is opened instead of asking again.
  if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS"))
   activity.runOnUiThread(new Runnable() {
    @Override
    public void run() {
     NotificationHelper.log("Manual allow needed");
     Intent intent = new Intent();
     intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
     intent.putExtra("app_package", activity.getPackageName());
     intent.putExtra("app_uid", activity.getApplicationInfo().uid);
     intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
     activity.startActivity(intent);
    }
   });
  else
   activity.runOnUiThread(new Runnable() {
    @Override
    public void run() {
     NotificationHelper.log("Allow by ask");
     // Request code 123 identifies this request when the permission result comes back to the
     // activity.
     androidx.core.app.ActivityCompat.requestPermissions(activity, (new String[]{"android.permission.POST_NOTIFICATIONS"}), 123);
    }
   });
 }

 public void createChannel(final String name) {
  final Activity activity = ActivityProvider.getInstance().getActivity();
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    // Channels exist only from API 26; on older versions nothing is created. The name serves as
    // both the channel id and its display name.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
     com.google.android.gms.ads.internal.util.h_2.a();
     NotificationChannel channel = new NotificationChannel(name, name, NotificationManager.IMPORTANCE_DEFAULT);
     NotificationManager manager = activity.getSystemService(NotificationManager.class);
     manager.createNotificationChannel(channel);
    }
   }
  });
 }

 public static void createDefaultChannel() {
  final Activity activity = ActivityProvider.getInstance().getActivity();
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
     // The fixed "General" channel uses low importance, unlike createChannel's default importance.
     NotificationChannel channel = new NotificationChannel("General", "General", NotificationManager.IMPORTANCE_LOW);
     NotificationManager manager = activity.getSystemService(NotificationManager.class);
     manager.createNotificationChannel(channel);
    }
   }
  });
 }

 public void cancelAllAlarms() {
  Activity activity = ActivityProvider.getInstance().getActivity();
  activity.getApplicationContext();
  // Alarm request codes run from 1 to the number of scheduled alarms, which the preferences keep
  // so that alarms scheduled before the process was restarted are cancelled too.
  alarmCount = activity.getSharedPreferences("CerberusGame", Context.MODE_PRIVATE).getInt("alarmCount", alarmCount);
  for (int requestCode = 1; requestCode <= alarmCount; requestCode++) {
   log((new StringBuilder()).append("AlarmManager Cancel: ").append(Integer.toString(requestCode)).toString());
   Intent intent = new Intent(activity, AlarmReceiver.class);
   // The Intent and flags match those used in scheduleAlarm; extras do not affect PendingIntent
   // matching, so this rebuilds the scheduled PendingIntent for each code.
   PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
   AlarmManager alarmManager = (AlarmManager) activity.getSystemService("alarm");
   alarmManager.cancel(pendingIntent);
  }
  NotificationManager notificationManager = (NotificationManager) activity.getSystemService("notification");
  // This also removes notifications that are already on screen, not only pending alarms.
  notificationManager.cancelAll();
  alarmCount = 0;
  // The zero count is stored, so the next scheduled alarm reuses code 1.
  activity.getSharedPreferences("CerberusGame", Context.MODE_PRIVATE).edit().putInt("alarmCount", alarmCount).apply();
 }

 public void scheduleAlarm(String title, String text, int delaySeconds, String channel) {
  // The count is raised before use, so the first alarm gets request code 1, and each new alarm
  // gets a new code instead of replacing the last one.
  alarmCount++;
  Activity activity = ActivityProvider.getInstance().getActivity();
  activity.getApplicationContext();
  activity.getSharedPreferences("CerberusGame", Context.MODE_PRIVATE).edit().putInt("alarmCount", alarmCount).apply();
  Intent intent = new Intent(activity, AlarmReceiver.class);
  intent.putExtra("NotificationChannel", channel);
  intent.putExtra("NotificationTitle", title);
  intent.putExtra("NotificationText", text);
  PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, alarmCount, intent,
    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
  // The seconds are multiplied as int; e.g. 3600 gives 3,600,000 ms. delaySeconds must stay at or
  // below 2,147,483 for the product to fit.
  long triggerTime = System.currentTimeMillis() + delaySeconds * 1000;
  AlarmManager alarmManager = (AlarmManager) activity.getSystemService("alarm");
  // RTC_WAKEUP takes a wall-clock time, which matches System.currentTimeMillis.
  alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
  log
   ((new StringBuilder()).append("Notification ID:").append(Integer.toString(alarmCount)).append(", Time:")
    .append(Integer.toString(delaySeconds)).append(" = ").append(text).toString());
 }

 /**
  * Returns true when the permission is not granted. Below API 33, where notifications need no
  * runtime permission, this always reports false.
  */
 public boolean isPermissionDenied() {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
   return androidx.core.content.ContextCompat.checkSelfPermission(ActivityProvider.getInstance().getActivity(),
     "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED;
  }
  return false;
 }

 private static void log(String message) {
 }
}
