/*
 * Static logging front end. init turns output on or off and adds two printers to AppLogger's
 * shared dispatcher: a plain one, and one whose strategy writes through a handler running on its
 * own background thread. Each public method does nothing unless init enabled logging; otherwise it
 * forwards to the dispatcher and also prints a one-line copy to standard output, tagged with the
 * caller's file and line. json and xml pretty-print their input before dispatching and log an
 * error message when parsing fails.
 */
package com.dordeza.tuwa.basic.utils.log;

import android.content.Context;
import android.os.Environment;
import android.os.HandlerThread;

import app.messaging.LogConfigBuilder;

import dispatch.LogDispatcher;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import logging.AppLogger;
import logging.FileWriteHandler;
import logging.LogPrinter;
import logging.LogStrategy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ui.adapter.AdapterHolder;

@SuppressWarnings("ALL")
public class LogUtil {
    /**
     * Stays false until init sets it, so every call made before init is dropped.
     */
    private static boolean isOpen = false;

    /**
     * Each call appends two more printers to the shared adapter list and starts another thread, so
     * after a second call every message goes out through both sets.
     */
    public static void init(Context context, String fileName, String folder, int maxFileLen, int maxDaySaved, boolean isOpen) {
        LogUtil.isOpen = isOpen;
        LogPrinter logPrinter = new LogPrinter();
        ((List) AppLogger.printer.logAdapters).add(logPrinter);

        File folderFile = new File(folder);
        // mkdir creates only the last folder level; if a parent folder is missing, nothing is
        // created.
        if (!folderFile.exists()) folderFile.mkdir();

        HandlerThread thread = new HandlerThread(
                "log." + folder);
        // The thread must be started first, since getLooper waits until the thread has made its
        // looper.
        thread.start();
        // maxFileLen is scaled by 1024 * 1000, so 5 becomes 5120000; values above 2097 overflow
        // int.
        MyLogStrategy.WriteHandler handler = new MyLogStrategy
                .WriteHandler(thread.getLooper(), context, folder, maxFileLen * 1024 * 1000, maxDaySaved);
        AdapterHolder adapterHolder = new AdapterHolder(handler);
        // reading a static field makes sure LogStrategy is initialized
        String separator = LogStrategy.SEPARATOR;

        LogConfigBuilder configBuilder = new LogConfigBuilder(12);
        configBuilder.tag = fileName;
        configBuilder.strategy = adapterHolder;
        // Defaults are filled only where the builder left a field null.
        if (configBuilder.date == null) {
            configBuilder.date = new Date();
        }
        if (configBuilder.dateFormat == null) {
            // Locale.UK keeps the digits and separators the same whatever the device locale is.
            configBuilder.dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.UK);
        }
        if (configBuilder.strategy == null) {
            // fall back to a "logger" folder on external storage
            String diskFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "logger";
            HandlerThread diskThread = new HandlerThread("AndroidFileLogger." + diskFolder);
            diskThread.start();
            FileWriteHandler diskHandler = new FileWriteHandler(diskThread.getLooper(), diskFolder);
            configBuilder.strategy = new AdapterHolder(diskHandler);
        }

        {
            // Only this printer gets the configured strategy, so output to the log folder goes
            // through it, while the printer added at the start uses its default setup.
            LogStrategy cSStrategy = new LogStrategy(configBuilder);
            LogPrinter cSPrinter = new LogPrinter(cSStrategy);
            ((List) AppLogger.printer.logAdapters).add(cSPrinter);
        }
    }

    public static void d(Object object) {
        if (isOpen) {
            // The object goes to the dispatcher as is, with no format string.
            AppLogger.printer.d(object);
            print(object);
        }
    }

    public static void d(String message, Object... args) {
        if (isOpen) {
            AppLogger.d(message, args);
            print(message, args);
        }
    }

    public static void e(String message, Object... args) {
        if (isOpen) {
            AppLogger.e(message, args);
            print(message, args);
        }
    }

    public static void e(Throwable throwable, String message, Object... args) {
        if (isOpen) {
            AppLogger.printer.e(throwable, message, args);
            print(throwable, message, args);
        }
    }

    public static void i(String message, Object... args) {
        if (isOpen) {
            // 4 is android.util.Log's INFO level.
            AppLogger.printer.logMessage(4, null, message, args);
            print(message, args);
        }
    }

    public static void json(String json) {
        if (isOpen) {
            LogDispatcher printer = AppLogger.printer;
            // For empty or null input only a notice is logged; print(json) below still runs and
            // prints "null" for null.
            if (android.text.TextUtils.isEmpty(json)) {
                printer.d("Empty/Null json content");
            } else {
                try {
                    String trimmed = json.trim();
                    // The first non-blank character picks object or array; toString(2) indents by
                    // two spaces, and text starting with anything else, such as "abc", is logged
                    // as invalid.
                    if (trimmed.startsWith("{")) {
                        printer.d(new JSONObject(trimmed).toString(2));
                    } else if (trimmed.startsWith("[")) {
                        printer.d(new JSONArray(trimmed).toString(2));
                    } else {
                        printer.e(null, "Invalid Json");
                    }
                } catch (JSONException e) {
                    printer.e(null, "Invalid Json");
                }
            }
            // A String argument matches print(Object) without varargs, so the raw text goes to
            // standard output as is, even when it was invalid.
            print(json);
        }
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        if (isOpen) {
            // Unlike the other methods, this one prints no copy to standard output.
            AppLogger.printer.log(priority, tag, message, throwable);
        }
    }

    private static void print(String message, Object... args) {
        // The fixed index 4 relies on the exact call depth: print must be called directly from a
        // public LogUtil method, or the file and line shown move to another stack frame.
        StackTraceElement thisMethodStack = Thread.currentThread().getStackTrace()[4];

        // Tabs and line breaks are stripped and every % is doubled, so the format treats the
        // message as literal text: "5% done" prints unchanged, and "%s" prints as "%s" with args
        // left out.
        System.out.println("Log>>>> [" + thisMethodStack.getFileName() + ":" +
                thisMethodStack.getLineNumber() + "]" + String.format(message.replaceAll("[\\t\\n\\r]",
                "").replace("%", "%%"), args));
    }

    private static void print(Object message) {
        StackTraceElement thisMethodStack = Thread.currentThread().getStackTrace()[4];

        System.out.println("Log>>>> [" + thisMethodStack.getFileName() + ":" +
                thisMethodStack.getLineNumber() + "]" + message);
    }


    private static void print(Throwable throwable, String message, Object... args) {
        StackTraceElement thisMethodStack = Thread.currentThread().getStackTrace()[4];

        // Appends throwable.getMessage(), so a throwable without a message shows "null".
        System.out.println("Log>>>> [" + thisMethodStack.getFileName() + ":" +
                thisMethodStack.getLineNumber() + "]" + String.format(message.replaceAll("[\\t\\n\\r]",
                "").replace("%", "%%"), args) + " throwable " + throwable.getMessage());
    }

    public static void v(String message, Object... args) {
        if (isOpen) {
            // 2 is android.util.Log's VERBOSE level.
            AppLogger.printer.logMessage(2, null, message, args);
            print(message, args);
        }
    }

    public static void w(String message, Object... args) {
        if (isOpen) {
            // 5 is android.util.Log's WARN level.
            AppLogger.printer.logMessage(5, null, message, args);
            print(message, args);
        }
    }

    public static void wtf(String message, Object... args) {
        if (isOpen) {
            // 7 is android.util.Log's ASSERT level.
            AppLogger.printer.logMessage(7, null, message, args);
            print(message, args);
        }
    }

    public static void xml(String xml) {
        if (isOpen) {
            LogDispatcher printer = AppLogger.printer;
            if (android.text.TextUtils.isEmpty(xml)) {
                printer.d("Empty/Null xml content");
            } else {
                try {
                    StreamSource xmlInput = new StreamSource(new StringReader(xml));
                    StreamResult xmlOutput = new StreamResult(new StringWriter());
                    Transformer transformer = TransformerFactory.newInstance().newTransformer();
                    transformer.setOutputProperty("indent", "yes");
                    // The standard indent property only turns indenting on; this Apache xslt
                    // property sets the step to two spaces.
                    transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
                    transformer.transform(xmlInput, xmlOutput);
                    // The first ">" closes the XML declaration the transformer writes by default,
                    // so the body starts on a new line.
                    printer.d(xmlOutput.getWriter().toString().replaceFirst(">", ">\n"));
                } catch (TransformerException e) {
                    printer.e(null, "Invalid xml");
                }
            }
            print(xml);
        }
    }
}
