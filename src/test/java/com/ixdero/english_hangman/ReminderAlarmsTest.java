/*
 * Follows the reminder cycle through Robolectric's shadow alarm and notification managers. Losing
 * focus schedules three alarms, and firing the first posts a notification whose tap opens
 * CerberusGame. Regaining focus clears the alarms, and so does a fresh start after the static
 * alarm counter is reset. The local hour is set by moving the default time zone, which finally
 * puts back.
 */
package com.ixdero.english_hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Looper;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Reminders: suspending schedules them, an alarm posts a notification that opens the game, resuming or the next
 * start cancels them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmsTest {
    /** Moves the default time zone so that the local hour is now `hour`. */
    private static void localHour(int hour) {
        // The offset that makes the UTC hour read as the wanted hour, folded into -12..+11. At 09
        // UTC, hour 12 gives ((12 - 9) % 24 + 36) % 24 - 12 = 3, that is GMT+03:00. The +36 keeps
        // the modulo positive.
        int offset = ((hour - ZonedDateTime.now(ZoneOffset.UTC).getHour()) % 24 + 36) % 24 - 12;
        // %+03d writes a signed two-digit hour such as +03 or -11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    /** The scheduled alarms' delays from now, in seconds, shortest first. */
    private static List<Long> delays(ShadowAlarmManager alarms) {
        long now = System.currentTimeMillis();
        List<Long> delays = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Rounding to whole seconds absorbs the time between scheduling and this read.
            delays.add(Math.round((alarm.getTriggerAtMs() - now) / 1000.0));
        }
        Collections.sort(delays);
        return delays;
    }

    @Test
    public void suspendSchedulesRemindersThatOpenTheGameAndResumeCancelsThem() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        try {
            GameRun run = GameRun.started();
            ShadowAlarmManager alarms = shadowOf(run.activity.getSystemService(AlarmManager.class));
            localHour(12);
            run.focus(false);
            // At local noon the reminders come 5 h, 23 h and 71 h after suspend.
            assertEquals(Arrays.asList(18000L, 82800L, 255600L), delays(alarms));

            // Sending the first alarm's PendingIntent and idling the main looper delivers it the
            // way the system would, which posts the notification.
            alarms.getScheduledAlarms().get(0).operation.send();
            shadowOf(Looper.getMainLooper()).idle();
            List<Notification> posted = shadowOf(run.activity.getSystemService(NotificationManager.class))
                    .getAllNotifications();
            assertEquals(1, posted.size());
            // The title is entry 94 of the default strings.
            assertEquals(LocaleStrings.defaultStrings[94], posted.get(0).extras.getString(Notification.EXTRA_TITLE));
            PendingIntent open = posted.get(0).contentIntent;
            assertTrue(shadowOf(open).isActivityIntent());
            assertEquals(CerberusGame.class.getName(), shadowOf(open).getSavedIntent().getComponent().getClassName());

            run.focus(true);
            assertTrue(alarms.getScheduledAlarms().isEmpty());

            // At night the first reminder waits 10 h instead of 5 h.
            localHour(22);
            run.focus(false);
            assertEquals(Arrays.asList(36000L, 82800L, 255600L), delays(alarms));

            // The process dies while away (its counter is 0 again); the next start cancels those reminders.
            ReflectionHelpers.setStaticField(NotificationHelper.class, "alarmCount", 0);
            GameRun.started();
            assertTrue(alarms.getScheduledAlarms().isEmpty());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
