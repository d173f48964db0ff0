/*
 * Handler that writes log text to rolling files. Messages are handled one at a time on the
 * looper's thread, so within one handler the file lookup and the append never overlap. Subclasses
 * change the file name through fileName.
 */
package logging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends each message's text (msg.obj) to a file in folder, on the looper's thread. Files are
 * name_0.csv, name_1.csv...: a new one is started when the newest has reached maxFileSize bytes.
 */
public class FileWriteHandler extends Handler {

    private static final int DEFAULT_MAX_FILE_SIZE = 500 * 1024;

    protected final String folder;
    protected final int maxFileSize;

    public FileWriteHandler(Looper looper, String folder) {
        this(looper, folder, DEFAULT_MAX_FILE_SIZE);
    }

    public FileWriteHandler(Looper looper, String folder, int maxFileSize) {
        super(looper);
        this.folder = folder;
        this.maxFileSize = maxFileSize;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a String; the text is written as it is, so line endings come from the
        // sender.
        String content = (String) msg.obj;
        File logFile = getLogFile(folder, fileName());
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.append(content);
        } catch (IOException e) {
            // There is nowhere left to report a failed log write; the entry is dropped.
        }
    }

    /** The name of the files, before the count. */
    protected String fileName() {
        return "logs";
    }

    private File getLogFile(String folderName, String name) {
        File folder = new File(folderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Counts up from name_0.csv to the first missing number. With logs_0 and logs_1 present,
        // logs_1 is reused while it is under maxFileSize, otherwise logs_2 is started. The size is
        // checked before writing, so a file can end past the limit by one entry. A missing logs_0
        // stops the count there.
        int count = 0;
        File newest = null;
        File next = new File(folder, name + "_" + count + ".csv");
        while (next.exists()) {
            newest = next;
            count++;
            next = new File(folder, name + "_" + count + ".csv");
        }
        if (newest != null && newest.length() < maxFileSize) {
            return newest;
        }
        return next;
    }
}
