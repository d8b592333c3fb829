package com.fenvobex.commonlib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The pickup time picker: "立即", then today's times from now on in steps of the given minutes
 * ("HH:mm"). The choice goes into the TextView, then the "TimeSelectUtil" broadcast is sent.
 */
public class TimeSelectUtil {
    private final Activity activity;
    private final TextView target;
    private final int minutes;

    /**
     * @param isTomorrow whether tomorrow's times are offered too; this picker offers today's only
     */
    public TimeSelectUtil(Activity activity, TextView target, int minutes, boolean isTomorrow) {
        this.activity = activity;
        this.target = target;
        this.minutes = minutes;
    }

    public void ShowToday() {
        List<String> times = new ArrayList<>();
        times.add("立即");
        Calendar now = Calendar.getInstance();
        int from = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        for (int m = (from / minutes + 1) * minutes; m < 24 * 60; m += minutes) {
            times.add(String.format(Locale.US, "%02d:%02d", m / 60, m % 60));
        }
        new AlertDialog.Builder(activity)
                .setTitle("取件时间")
                .setItems(times.toArray(new String[0]), (dialog, which) -> {
                    target.setText(times.get(which));
                    activity.sendBroadcast(new Intent("TimeSelectUtil"));
                })
                .show();
    }
}
