/*
 * Writes the log to one set of files per day and removes old days. WriteHandler runs on the looper
 * passed in and names the file by today's date. Before handling the first message of a new day, it
 * deletes dated files older than the retention window and records that day in shared preferences,
 * so the clean-up runs at most once a day.
 */
package com.dordeza.tuwa.basic.utils.log;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import logging.FileWriteHandler;

/**
 * The app's log files: one set per day, named by the date (2026-12-15_0.csv, 2026-12-15_1.csv...).
 */
public class MyLogStrategy {

    /**
     * Writes into the day's file, and once a day deletes the files of days older than the last
     * maxDaySaved days (today counts as one). The day of the last clean-up is kept in "sp_log".
     */
    public static class WriteHandler extends FileWriteHandler {

        private static final String KEY_CLEAN_DAY = "log_clean_day";

        private final Context context;
        private final int maxDaySaved;
        private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        public WriteHandler(Looper looper, Context context, String folder, int maxFileSize, int maxDaySaved) {
            super(looper, folder, maxFileSize);
            this.context = context;
            this.maxDaySaved = maxDaySaved;
        }

        @Override
        protected String fileName() {
            return dayFormat.format(new Date());
        }

        @Override
        public void handleMessage(Message msg) {
            // today is worked out for every message, so the clean-up runs again once the date
            // changes while the app is running.
            String today = fileName();
            ShareLogUtil sp = ShareLogUtil.create(context);
            // With no stored day the check fails, so the very first message also triggers a
            // clean-up.
            if (!today.equals(sp.getString(KEY_CLEAN_DAY, ""))) {
                deleteOldFiles();
                // The day is saved only after the deletion returns, so if deleteOldFiles throws,
                // the next message tries again.
                sp.putString(KEY_CLEAN_DAY, today);
            }
            super.handleMessage(msg);
        }

        private void deleteOldFiles() {
            Calendar oldest = Calendar.getInstance();
            // With maxDaySaved set to 7, the cut-off is six days back, so today and the six days
            // before it are kept. With maxDaySaved set to 1, only today is kept.
            oldest.add(Calendar.DAY_OF_YEAR, 1 - maxDaySaved);
            String oldestDay = dayFormat.format(oldest.getTime());
            File[] files = new File(folder).listFiles();
            if (files == null) {
                return;
            }
            for (File file : files) {
                String name = file.getName();
                // Only names with an underscore are considered, and the text before the first
                // underscore must parse as a date.
                int end = name.indexOf('_');
                if (end < 0) {
                    continue;
                }
                String day = name.substring(0, end);
                try {
                    dayFormat.parse(day);
                } catch (ParseException e) {
                    // Not one of the dated log files: left alone.
                    continue;
                }
                // yyyy-MM-dd is zero-padded, so comparing the strings orders the days correctly.
                if (day.compareTo(oldestDay) < 0) {
                    file.delete();
                }
            }
        }
    }
}
