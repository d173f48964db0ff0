/*
 * Callable that runs FontProvider.loadTypeface with its stored key, context, request and style.
 * Its mode only chooses whether failures propagate.
 */
package workers;

import android.content.Context;

import androidx.appcompat.widget.x_2;

import java.util.concurrent.Callable;

public final class TypefaceCallable implements Callable {
    public final int mode;
    public final String cacheKey;
    public final Context context;
    public final x_2 request;
    public final int style;

    public TypefaceCallable(String cacheKey, Context context, x_2 request, int style, int mode) {
        this.mode = mode;
        this.cacheKey = cacheKey;
        this.context = context;
        this.request = request;
        this.style = style;
    }

    @Override
    public final Object call() {
        String key = this.cacheKey;
        Context context = this.context;
        x_2 fontRequest = this.request;
        int style = this.style;
        int mode = this.mode;
        // Both outer branches are identical and the inner switch tests the same mode, so only mode
        // 0 versus nonzero matters.
        switch (this.mode) {
            case 0:
                switch (mode) {
                    case 0:
                        // Mode 0 lets any exception or error from the load escape to whatever runs
                        // the callable.
                        return FontProvider.loadTypeface(key, context, fontRequest, style);
                    default:
                        // Nonzero modes turn any Throwable, errors included, into a -3 result, so
                        // the caller always receives a holder.
                        try {
                            return FontProvider.loadTypeface(key, context, fontRequest, style);
                        } catch (Throwable th) {
                            return new FontResultHolder(-3);
                        }
                }
            default:
                switch (mode) {
                    case 0:
                        return FontProvider.loadTypeface(key, context, fontRequest, style);
                    default:
                        try {
                            return FontProvider.loadTypeface(key, context, fontRequest, style);
                        } catch (Throwable th) {
                            return new FontResultHolder(-3);
                        }
                }
        }
    }
}
