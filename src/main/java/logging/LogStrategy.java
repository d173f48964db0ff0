/*
 * Formats entries for the log files. log stamps the current time, adds the level and tag, flattens
 * line breaks, and passes the line with its own line ending to the builder's FileStrategy. The
 * Date and SimpleDateFormat are reused across calls and SimpleDateFormat is not thread-safe, so
 * log is synchronized.
 */
package logging;

import app.messaging.LogConfigBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

import storage.FileStrategy;

/**
 * Turns each entry into one comma-separated line (time, level, tag, message) and hands it to the
 * builder's FileStrategy. Line breaks inside a message become " <br> " so an entry stays one line.
 */
public class LogStrategy {

    public static final String SEPARATOR = ",";

    private static final String NEW_LINE = System.getProperty("line.separator");

    private final Date date;
    private final SimpleDateFormat dateFormat;
    private final FileStrategy strategy;
    private final String tag;

    public LogStrategy(LogConfigBuilder builder) {
        this.date = builder.date;
        this.dateFormat = builder.dateFormat;
        this.strategy = builder.strategy;
        this.tag = builder.tag;
    }

    public synchronized void log(int priority, String onceOnlyTag, String message) {
        // A tag given with the entry applies to that line only; otherwise the builder's tag is
        // used.
        String lineTag = onceOnlyTag == null ? tag : onceOnlyTag;
        date.setTime(System.currentTimeMillis());

        StringBuilder line = new StringBuilder();
        line.append(dateFormat.format(date));
        line.append(SEPARATOR).append(levelName(priority));
        line.append(SEPARATOR).append(lineTag);
        // The platform separator is replaced first, so a CRLF pair becomes a single marker; "a\nb"
        // becomes "a <br> b". message must not be null, and LogDispatcher.log makes sure of that.
        line.append(SEPARATOR).append(message.replace(NEW_LINE, " <br> ").replace("\n", " <br> "));
        line.append(NEW_LINE);

        strategy.log(priority, lineTag, line.toString());
    }

    private static String levelName(int priority) {
        switch (priority) {
            case 2:
                return "VERBOSE";
            case 3:
                return "DEBUG";
            case 4:
                return "INFO";
            case 5:
                return "WARN";
            case 6:
                return "ERROR";
            case 7:
                return "ASSERT";
            default:
                return "UNKNOWN";
        }
    }
}
