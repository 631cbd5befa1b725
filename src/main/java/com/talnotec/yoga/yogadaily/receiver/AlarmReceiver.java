/*
 * Schedules and cancels one daily repeating alarm per reminder, then decides on each delivery
 * whether to post a notification. scheduleAlarm and cancelAlarm both get their PendingIntent from
 * pendingIntent, which is keyed by the reminder id, so a cancel matches the alarm that
 * scheduleAlarm registered. The alarm Intent carries the reminder id and its weekday mask as
 * extras. onReceive reads the mask to skip days that aren't chosen, and it uses the id as the
 * notification id.
 */
package com.talnotec.yoga.yogadaily.receiver;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.SplashActivity;
import com.talnotec.yoga.yogadaily.model.PlanSummary;

import java.util.Calendar;

/**
 * Schedules each reminder as a daily alarm at its time and, when the alarm fires on one of the
 * reminder's days (bit 0 = Monday ... bit 6 = Sunday), shows a notification that opens the app.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "reminder";
    /**
     * FLAG_UPDATE_CURRENT makes a reschedule with the same request code replace the extras of the
     * existing PendingIntent. On API 23 and later FLAG_IMMUTABLE is added, and Android 12 requires
     * an explicit mutability flag.
     */
    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT
            | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);

    public static void scheduleAlarm(Context context, PlanSummary reminder) {
        // The time must have two colon-separated numeric parts. "7" alone throws
        // ArrayIndexOutOfBoundsException on time[1], and "7:xx" throws NumberFormatException.
        String[] time = reminder.time.split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(time[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // If today's time is now or already past, the first trigger moves to tomorrow. At 08:30, a
        // 07:00 reminder first fires at 07:00 the next day; a trigger time in the past would fire
        // at once.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // From API 19, repeating alarms are inexact, so delivery can drift from the set minute.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent(context, reminder));
    }

    public static void cancelAlarm(Context context, PlanSummary reminder) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent(context, reminder));
    }

    /**
     * Extras play no part in PendingIntent matching, so the request code reminder.id is what keeps
     * reminders apart; two reminders with the same id share one alarm.
     */
    private static PendingIntent pendingIntent(Context context, PlanSummary reminder) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("ID", reminder.id);
        intent.putExtra("REPEAT_DAYS", reminder.repeatDays);
        return PendingIntent.getBroadcast(context, reminder.id, intent,
                FLAGS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 127 sets all seven bits, so an Intent without the extra notifies on every day.
        int repeatDays = intent.getIntExtra("REPEAT_DAYS", 127);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Adding 5 mod 7 gives Monday (2) 0,
        // Saturday (7) 12 % 7 = 5 and Sunday (1) 6, matching the mask's bit order.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // With the weekday mask 31 (bits 0-4) on a Saturday: (31 >> 5) & 1 = 0, so no
        // notification.
        if (((repeatDays >> today) & 1) == 0) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel with an existing id doesn't add a second one, so this can run on
            // every delivery.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.menu_reminder), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, SplashActivity.class);
        // NEW_TASK is required to start an activity from a receiver's context; CLEAR_TASK with it
        // drops any existing task, so the app opens fresh at the splash screen.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open,
                FLAGS);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_menu_reminder)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_notification_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // A reminder's later firing replaces its own earlier notification; if the extra is
        // missing, the id is 0.
        manager.notify(intent.getIntExtra("ID", 0), builder.build());
    }
}
