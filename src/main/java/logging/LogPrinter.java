/*
 * Output end of the logging chain: LogDispatcher calls log on each printer, and the entry goes
 * either to logcat or to a LogStrategy for the files.
 */
package logging;

import android.util.Log;

/**
 * One output of AppLogger. Built without a strategy it prints each entry to logcat; built with one
 * it hands the entry to that strategy, which formats it for the log files.
 */
public class LogPrinter {

    private static final String DEFAULT_TAG = "AppLogger";

    private final LogStrategy strategy;

    public LogPrinter() {
        this(null);
    }

    public LogPrinter(LogStrategy strategy) {
        this.strategy = strategy;
    }

    public void log(int priority, String tag, String message) {
        if (strategy != null) {
            strategy.log(priority, tag, message);
        } else {
            // An entry without a tag is printed under AppLogger.
            Log.println(priority, tag == null ? DEFAULT_TAG : tag, message);
        }
    }
}
