/*
 * Runs a once-per-second clock on a java.util.Timer thread and posts the elapsed time to a Handler
 * as an "HH:mm:ss" string in a Message whose what is 7. StartTimer counts from zero, while
 * StartTimerFrom counts on from the time of day elapsed since a given start. StopTimer and
 * cancelTimer both end the count, but only StopTimer accepts a timer that was never started.
 */
package com.garnovex.zhibo.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class Timers {

    private Timer timer = null;
    private int timev = 0;
    Handler handler;

    public Timers(Handler handler) {
        this.handler = handler;
    }

    public Timer getTimer() {
        return timer;
    }

    /**
     * timer must have been started first; before any start, or after StopTimer, it is null.
     */
    public void cancelTimer() {
        timer.cancel();
        timer = null;
    }

    public void StartTimer() {
        timer = new Timer();
        timev = 0;
        final long baseTimer = SystemClock.elapsedRealtime();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // passTime, measured from elapsedRealtime, appears only in the log tag; the
                // displayed time comes from timev.
                timev++;
                int passTime = (int) ((SystemClock.elapsedRealtime() - baseTimer) / 1000);
                Log.d("数据跳转" + passTime, new DecimalFormat("00").format(timev % 60));

                // Hours are not wrapped at 24, so 3725 seconds shows as 01:02:05 and 360000 as
                // 100:00:00.
                @SuppressLint("DefaultLocale") String hh = new DecimalFormat("00").format(timev / 3600);
                @SuppressLint("DefaultLocale") String mm = new DecimalFormat("00").format(timev % 3600 / 60);
                @SuppressLint("DefaultLocale") String ss = new DecimalFormat("00").format(timev % 60);
                String timestr = hh + ":" + mm + ":" + ss;
                Message message = new Message();
                message.what = 7;
                message.obj = timestr;
                // The Handler delivers the message on its own looper thread, so the string can be
                // shown there rather than on the timer thread.
                handler.sendMessage(message);
            }
        };
        // The first tick comes after one second and the rest every second, so the first value
        // posted is 00:00:01.
        timer.schedule(task, 1000, 1000);
    }

    /**
     * Starts from the seconds since midnight minus secondv, taken modulo a day so that a class
     * begun before midnight counts on past it. secondv is the time-of-day part of the instant
     * startTime seconds after the epoch, in the default time zone, so it wraps after a day.
     */
    public void StartTimerFrom(int startTime) {
        timer = new Timer();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // 1000L keeps the multiplication in long; in int, any startTime above 2147483 seconds
        // would overflow.
        String timeStr = sdf.format(new Date(startTime * 1000L));
        String timev1[] = timeStr.split(":");
        // Converts the formatted time into seconds of the day; for example, 08:30:15 becomes
        // 30615.
        int secondv = Integer.parseInt(timev1[0]) * 3600 + Integer.parseInt(timev1[1]) * 60 + Integer.parseInt(timev1[2]);

        // Across midnight, a clock at 00:10:00 gives 600 and a secondv of 23:50:00 gives 85800, so
        // (600 - 85800 + 86400) % 86400 is 1200, shown as 00:20:01 at the first tick.
        Calendar calendar = Calendar.getInstance();
        // In UTC, with the clock at 10:00:00 and startTime 3600, timev is 36000 - 3600 = 32400.
        timev = (calendar.get(Calendar.HOUR_OF_DAY) * 3600 +
                calendar.get(Calendar.MINUTE) * 60 +
                calendar.get(Calendar.SECOND) - secondv + 86400) % 86400;

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                timev++;

                @SuppressLint("DefaultLocale") String hh = new DecimalFormat("00").format(timev / 3600);
                @SuppressLint("DefaultLocale") String mm = new DecimalFormat("00").format(timev % 3600 / 60);
                @SuppressLint("DefaultLocale") String ss = new DecimalFormat("00").format(timev % 60);
                String timestr = hh + ":" + mm + ":" + ss;
                Message message = new Message();
                message.what = 7;
                message.obj = timestr;
                handler.sendMessage(message);
            }
        };
        timer.schedule(task, 1000, 1000);
    }

    public void StopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
