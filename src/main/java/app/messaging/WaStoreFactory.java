/*
 * An adapter whose behaviour is chosen by an integer type and a single data object. Each
 * constructor sets the type and stores a matching object, such as a quirk, an insets builder, a
 * content provider client, a content info, a view overlay or a list. Each interface method casts
 * data to the type that method expects, so callers must only use the methods that match how the
 * instance was built; a mismatched cast throws ClassCastException.
 */
package app.messaging;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CaptureRequest;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.service.media.MediaBrowserService;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.b4_2;
import androidx.appcompat.widget.c1_2;
import androidx.camera.core.impl.x0_2;
import androidx.camera.core.impl.z0_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import camera.CaptureOptions;
import checks.Preconditions;
import concurrent.CompleterResolver;
import concurrent.ErrorInfo;
import content.QueryClient;
import content.QueryFragment;
import events.EventCallback;
import format.Encoding;
import futures.ListFuture;
import futures.ResultCallback;
import guard.CriticalSection;
import inputcontent.PlatformContentInfo;
import layout.ChildLayoutParams;
import loader.AssetFetcherFactory;
import loader.AssetLoader;
import loader.ByteConverter;
import loader.FactoryLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.UriFetcherFactory;
import quirks.ConfigQuirk;
import quirks.QuirkRegistry;
import selection.Item;
import selection.ItemAttributes;
import store.EventStore;
import store.Producer;
import store.Store;
import time.Clock;
import util.StringFormatter;
import view.ContentInfoSource;
import view.InsetsBuilder;
import view.InsetsBuilder29;
import view.InsetsBuilder30;
import view.InsetsImpl;
import view.LegacyInsetsBuilder;
import view.OnInsetsListener;
import view.ViewCompat;
import view.WindowInsetsState;
import webview.bridge.DataHolder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import app.callbacks.ListenerDispatcher;
import app.callbacks.Session;
import app.callbacks.SessionRepository;

public class WaStoreFactory implements b4_2, c1_2, ResultCallback, androidx.camera.core.impl.n_2, CompleterResolver,
        OnInsetsListener, EventCallback, ItemAttributes, ContentInfoSource, LoaderFactory, AssetFetcherFactory,
        ByteConverter, UriFetcherFactory, QueryClient, CriticalSection, Producer {
    public final Object data;
    /**
     * type is set only by the constructors shown here; createLoader and toString switch on it.
     */
    public int type;

    /**
     * Types 8, 10, 16 and 25 build their own data; any other type gets the object from x0_2.c(),
     * which setCaptureRequestOption and getConfig later cast to x0_2.
     */
    public WaStoreFactory(int type) {
        this.type = type;
        if (type == 8) {
            this.data = (ConfigQuirk) QuirkRegistry.DEFAULT.get(ConfigQuirk.class);
        } else if (type == 10) {
            // Each type-10 instance passes c_2 its own new lock object, which no other instance
            // shares.
            Object lock = new Object();
            this.data = new androidx.camera.core.impl.c_2(lock);
        } else if (type == 16) {
            // The builder is picked by SDK level so that getSession later builds insets with the
            // matching implementation: 30 and up, 29, or the legacy builder below 29.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 30) {
                this.data = new InsetsBuilder30();
            } else if (sdk >= 29) {
                this.data = new InsetsBuilder29();
            } else {
                this.data = new LegacyInsetsBuilder();
            }
        } else if (type == 25) {
            this.data = new ArrayList<>();
        } else {
            this.data = x0_2.c();
        }
    }

    @Override
    public final void K(ListenerDispatcher dispatcher) {
        StringFormatter.findOptions(this, dispatcher);
    }

    /**
     * data must already match whatever the methods used with this type cast it to.
     */
    public WaStoreFactory(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public WaStoreFactory(ViewGroup group) {
        this.type = 20;
        // Type 20 keeps the group's overlay, not the group itself.
        this.data = group.getOverlay();
    }

    public WaStoreFactory(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.type = 17;
        // SDK 25 and up uses PlatformContentInfo; older versions fall back to DataHolder, with 16
        // passed as its last argument.
        if (Build.VERSION.SDK_INT >= 25) {
            this.data = new PlatformContentInfo(contentUri, description, linkUri);
            return;
        }
        this.data = new DataHolder(contentUri, description, linkUri, 16);
    }

    public WaStoreFactory(Context context, Uri uri) {
        this.type = 14;
        // An unstable client is null when no provider matches the uri; both query3 and close check
        // for that.
        this.data = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public WaStoreFactory(ContentInfo contentInfo) {
        this.type = 15;
        // requireNonNull fails at construction, so the ContentInfo getters never see null data.
        this.data = Objects.requireNonNull(contentInfo);
    }

    public WaStoreFactory(WindowInsetsState insets) {
        this.type = 16;
        // This uses the same SDK split as the type-16 int constructor, but seeds the builder with
        // existing insets.
        if (Build.VERSION.SDK_INT >= 30) {
            this.data = new InsetsBuilder30(insets);
            return;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            this.data = new InsetsBuilder29(insets);
            return;
        }
        this.data = new LegacyInsetsBuilder(insets);
    }

    @Override
    public final Object beginTransaction() {
        SQLiteDatabase database = (SQLiteDatabase) this.data;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        database.beginTransaction();
        return null;
    }

    @Override
    public final Cursor query3(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) this.data;
        if (client == null) {
            return null;
        }
        try {
            // The selection is fixed to "query = ?", so selectionArgs must hold exactly one value;
            // a missing client or a RemoteException gives null.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            return null;
        }
    }

    @Override
    public final void close() {
        ContentProviderClient client = (ContentProviderClient) this.data;
        if (client != null) {
            // Release is skipped when acquiring the client returned null.
            client.release();
        }
    }

    @Override
    public final int getCount(Object item) {
        // getCount and isEnabled read fields of the Item passed in and ignore data.
        return ((Item) item).count;
    }

    @Override
    public final boolean isEnabled(Object item) {
        return ((Item) item).enabled;
    }

    @Override
    public final WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        // data is the CoordinatorLayout that receives the insets; the work is skipped when the
        // insets equal the stored ones, so repeated identical insets cause no relayout.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.data;
        if (!Objects.equals(coordinatorLayout.n, insets)) {
            coordinatorLayout.n = insets;
            // A top inset of 0 gives false and one of 24 gives true; the result is stored in o and
            // drives setWillNotDraw below.
            boolean hasTopInset = insets.getTopInset() > 0;
            coordinatorLayout.o = hasTopInset;
            // Drawing is only needed for a top inset or a background.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = coordinatorLayout.getChildAt(i);
                    WeakHashMap cache = ViewCompat.cache;
                    if (child.getFitsSystemWindows() && ((ChildLayoutParams) child.getLayoutParams()).behavior != null
                            && impl.isConsumed()) {
                        break;
                    }
                }
            }
            // A layout is requested on every change, whether or not the insets were consumed.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.data;
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.data).getFlags();
    }

    @Override
    public final ClipData getClip2() {
        return ((ContentInfo) this.data).getClip();
    }

    @Override
    public final int getSource2() {
        return ((ContentInfo) this.data).getSource();
    }

    @Override
    public final Object assignSelectedCategoryIds() {
        EventStore eventStore = (EventStore) (Store) this.data;
        // Rows older than the store's maximum age are deleted; for example, a clock at 10,000 ms
        // with maxAgeMs of 3,000 deletes every row whose timestamp_ms is below 7,000.
        Long cutoff = ((Clock) eventStore.clock).getTime() - eventStore.config.maxAgeMs;
        SQLiteDatabase sQLiteDatabase = eventStore.getDatabase();
        sQLiteDatabase.beginTransaction();
        try {
            int intValue = Integer.valueOf(sQLiteDatabase.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff.longValue())})).intValue();
            // Marking success is what commits the delete; if delete throws, endTransaction in the
            // finally block rolls it back.
            sQLiteDatabase.setTransactionSuccessful();
            return Integer.valueOf(intValue);
        } finally {
            sQLiteDatabase.endTransaction();
        }
    }

    @Override
    public final String setFuture(ErrorInfo completer) {
        // A ListFuture accepts only one completer; a second call fails this check before callback
        // is overwritten.
        Preconditions.checkState("The result can only set once!", ((ListFuture) this.data).callback == null);
        ((ListFuture) this.data).callback = completer;
        // The label embeds this instance's own toString, which depends on type.
        return "ListFuture[" + this + "]";
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void onFailure(Throwable th) {
        ((Session) this.data).finishClose();
        // The failed session is closed first, then the sessions listed before it.
        Session registration = (Session) this.data;
        SessionRepository repository = registration.repository;
        // Close every session opened before this one, then drop this one.
        for (Session session : (ArrayList<Session>) repository.getSessions()) {
            // If the failed session is not in the list, every listed session gets closed.
            if (session == registration) {
                break;
            }
            session.finishClose();
        }
        synchronized (repository.lock) {
            // The failed session is removed from pendingSessions while holding repository.lock.
            repository.pendingSessions.remove(registration);
        }
    }

    @Override
    public final Object createStream(byte[] bytes) {
        // ByteArrayInputStream reads the given array directly, which matches the InputStream class
        // reported by getDataClass.
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final void onSuccess(Object obj) {
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createDataFetcher(Uri uri) {
        // data must be a ContentResolver for this fetcher.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.data, uri, 1);
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 createFetcher(AssetManager assetManager, String path) {
        // This fetcher ignores data and uses the asset manager and path it is given.
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 0);
    }

    @Override
    public final Loader createLoader(LoaderRegistry registry) {
        // Type 21 builds an AssetLoader from the AssetManager held in data; every other type gets
        // a FactoryLoader, and both receive this instance as their factory.
        switch (this.type) {
            case 21:
                return new AssetLoader((AssetManager) this.data, this);
            default:
                return new FactoryLoader(this);
        }
    }

    @Override
    public final String toString() {
        // Types 15 and 24 include data in the string; all other types use Object's default form.
        switch (this.type) {
            case 15:
                return "ContentInfoCompat{" + (ContentInfo) this.data + "}";
            case 24:
                return super.toString() + "{fragment=" + (QueryFragment) this.data + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void E(int level) {

    }

    @Override
    public void k(int level) {

    }

    @Override
    public final boolean f(androidx.camera.core.impl.b_2 option) {
        // Each camera option query here passes this instance to a StringFormatter helper, so the
        // answer depends on how that helper reads it.
        return StringFormatter.containsOption(this, option);
    }

    @Override
    public final Set A() {
        return StringFormatter.listOptions(this);
    }

    @Override
    public final androidx.camera.core.impl.e0_2 p() {
        return z0_2.c;
    }

    @Override
    public final Object x(androidx.camera.core.impl.b_2 option) {
        return StringFormatter.retrieveOption(this, option);
    }

    @Override
    public final Object j(androidx.camera.core.impl.b_2 option, androidx.camera.core.impl.d0_2 priority) {
        return StringFormatter.retrieveOptionWithPriority(this, option, priority);
    }

    @Override
    public final Set G(androidx.camera.core.impl.b_2 option) {
        return StringFormatter.getPriorities(this, option);
    }

    @Override
    public final androidx.camera.core.impl.d0_2 N(androidx.camera.core.impl.b_2 option) {
        return StringFormatter.getOptionPriority(this, option);
    }

    public final void setCaptureRequestOption(CaptureRequest.Key key, Object value) {
        androidx.camera.core.impl.b_2 baseOption = CaptureOptions.BASE_OPTION;
        final String optionId = "camera2.captureRequest.option." + key.getName();
        // Each capture request key becomes an option id with a "camera2.captureRequest.option."
        // prefix, for example "camera2.captureRequest.option.android.control.aeMode", and the key
        // itself is carried as the option's third argument.
        androidx.camera.core.impl.b_2 option = new androidx.camera.core.impl.b_2(optionId, Object.class, key);
        ((x0_2) data).k(option, value);
    }

    public final WindowInsetsState getSession() {
        // This is valid only for type-16 instances, where data is an InsetsBuilder.
        return ((InsetsBuilder) data).build();
    }

    public final CaptureOptions getConfig() {
        // Wraps the result of z0_2.a over the stored x0_2 in a new CaptureOptions.
        return new CaptureOptions(z0_2.a((x0_2) data));
    }

    @Override
    public final Object O(androidx.camera.core.impl.b_2 option, Object defaultValue) {
        return StringFormatter.retrieveOptionOrDefault(this, option, defaultValue);
    }

    public final void sendResult(Object result) {
        ArrayList<MediaBrowser.MediaItem> arrayList;
        // A list of parcels becomes a list of media items, a single parcel becomes one item, and
        // anything else, including null, sends null.
        if (result instanceof List) {
            MediaBrowserService.Result resultSink = (MediaBrowserService.Result) this.data;
            List<Parcel> parcels = (List<Parcel>) result;
            if (parcels != null) {
                arrayList = new ArrayList<>();
                for (Parcel parcel : parcels) {
                    // Rewinding to position 0 makes CREATOR read from the start, wherever the
                    // parcel was left; each parcel is recycled right after, so the caller must not
                    // use it again.
                    parcel.setDataPosition(0);
                    arrayList.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                }
            } else {
                arrayList = null;
            }
            resultSink.sendResult(arrayList);
        } else if (result instanceof Parcel) {
            Parcel parcel = (Parcel) result;
            // The single-parcel path follows the same rewind, read and recycle steps.
            parcel.setDataPosition(0);
            ((MediaBrowserService.Result) this.data).sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
            parcel.recycle();
        } else {
            ((MediaBrowserService.Result) this.data).sendResult(null);
        }
    }
}
