/*
 * Loads typefaces by fetching font entries, turning fetch failures into numeric status codes, and
 * building a typeface only when every entry is usable. Typefaces that were built are kept in a
 * shared LRU cache under the caller's key, so a repeat request skips the fetch. The class also
 * holds a single-thread executor, plus a lock and a map of pending callbacks that ResultCallback
 * drains.
 */
package workers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.appcompat.widget.x_2;

import collections.LruCache;
import collections.SimpleArrayMap;
import results.FontRequester;
import typefaces.TypefaceBuilder;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontProvider {
    /**
     * Sized for 16 entries; only typefaces that were actually built get stored here.
     */
    public static final LruCache typefaceCache = new LruCache(16);
    public static final ThreadPoolExecutor executor;
    public static final Object lock = new Object();
    public static final SimpleArrayMap pendingCallbacks = new SimpleArrayMap();

    static {
        NamedThreadFactory threadFactory = new NamedThreadFactory();
        threadFactory.threadName = "fonts-androidx";
        threadFactory.priority = 10;
        // With core size 0, maximum 1 and an unbounded queue, one worker is created on demand and
        // later tasks queue behind it in order. The idle worker exits after 10 seconds.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque(), threadFactory);
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    public static FontResultHolder loadTypeface(String callbackKey, Context context, x_2 requestHolder, int style) {
        LruCache typefaceCache = FontProvider.typefaceCache;
        Typeface cachedTypeface = (Typeface) typefaceCache.get(callbackKey);
        if (cachedTypeface != null) {
            return new FontResultHolder(cachedTypeface);
        }

        FontRequester result;
        int request = 1;
        try {
            result = FontFetcher.fetchFonts(context, requestHolder);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResultHolder(-1);
        }

        // 0 when every font entry is usable, otherwise the failure code to report
        int statusCode = result.index;
        // Fetch status 1 maps to -2, and any other nonzero status maps to -3.
        if (statusCode != 0) {
            if (statusCode != 1) {
                request = -3;
            } else {
                request = -2;
            }
        } else {
            FontEntry[] fonts = (FontEntry[]) result.target;
            if (fonts != null && fonts.length != 0) {
                request = 0;

                // The first entry with a nonzero code decides the result: codes [0, 2, -1] yield
                // 2, while [0, -5] yields -3.
                for (int index = 0; index < fonts.length; ++index) {
                    int entryCode = fonts[index].resultCode;
                    if (entryCode != 0) {
                        if (entryCode < 0) {
                            request = -3;
                        } else {
                            request = entryCode;
                        }
                        break;
                    }
                }
            } else {
                // A null or empty entry array is reported as 1.
                request = 1;
            }
        }

        if (request != 0) {
            return new FontResultHolder(request);
        }

        Typeface typeface = TypefaceBuilder.instance.createTypeface(context, (FontEntry[]) result.target, style);
        if (typeface != null) {
            typefaceCache.put(callbackKey, typeface);
            return new FontResultHolder(typeface);
        }

        // The entries were usable but building the typeface failed; this is reported as -3 and
        // nothing is cached.
        return new FontResultHolder(-3);
    }
}
