/*
 * Mutable settings holder in which only variant is fixed at construction. tag, strategy, date and
 * dateFormat start null and are assigned directly as public fields.
 */
package app.messaging;

import java.text.SimpleDateFormat;
import java.util.Date;

import storage.FileStrategy;

/**
 * Settings of a LogStrategy: the tag written in each line, where the lines go, and the clock and
 * format of their time column. Fields left null are filled in by the caller (LogUtil.init).
 */
public class LogConfigBuilder {

    /** The variant number the code passes; every variant builds the same settings. */
    public final int variant;

    public String tag;

    public FileStrategy strategy;

    public Date date;

    public SimpleDateFormat dateFormat;

    public LogConfigBuilder(int variant) {
        this.variant = variant;
    }
}
