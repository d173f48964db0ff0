/*
 * Fans each log entry out to every printer in logAdapters. d and e turn their input into text; log
 * adds any stack trace, replaces empty text and passes the result to each printer in the order
 * they were added. log is synchronized, so one entry reaches every printer before the next begins.
 */
package dispatch;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logging.LogPrinter;

/**
 * Formats each entry once and sends it to every registered LogPrinter (logcat, log files).
 */
public class LogDispatcher {

    public final List<LogPrinter> logAdapters = new ArrayList<>();

    public void d(Object object) {
        log(Log.DEBUG, null, toText(object), null);
    }

    public void e(Throwable throwable, String message, Object... args) {
        logMessage(Log.ERROR, throwable, message, args);
    }

    /** message is a format string when args are given, else it is taken as it is. */
    public void logMessage(int priority, Throwable throwable, String message, Object... args) {
        // With no args the message is not formatted, so a literal percent sign needs no escaping;
        // ("%d items", 3) gives "3 items".
        String text = (message == null || args == null || args.length == 0) ? message : String.format(message, args);
        log(priority, null, text, throwable);
    }

    public synchronized void log(int priority, String tag, String message, Throwable throwable) {
        if (throwable != null) {
            String trace = Log.getStackTraceString(throwable);
            message = message == null || message.isEmpty() ? trace : message + " : " + trace;
        }
        if (message == null || message.isEmpty()) {
            message = "Empty/NULL log message";
        }
        for (LogPrinter adapter : logAdapters) {
            adapter.log(priority, tag, message);
        }
    }

    private static String toText(Object object) {
        if (object == null) {
            return "null";
        }
        if (object.getClass().isArray()) {
            // The array is wrapped so deepToString also prints primitive arrays; then the outer
            // brackets are cut. int[]{1, 2} gives "[[1, 2]]", then "[1, 2]".
            String text = Arrays.deepToString(new Object[]{object});
            return text.substring(1, text.length() - 1);
        }
        return object.toString();
    }
}
