/*
 * Receives one finished log line, with its level and tag, to store it.
 */
package storage;

/**
 * Where a formatted log line goes to be stored: AdapterHolder built around a Handler passes it to
 * that Handler's thread, which appends it to the log files.
 */
public interface FileStrategy {

    void log(int level, String tag, String msg);
}
