/*
 * Runs one of several unrelated jobs, chosen by disc: kind 0 records one input's outcome for a
 * FutureCombiner, kind 1 checks permissions and reports them to an activity, kind 2 passes a
 * status to a StatusListener, kind 3 calls a() or b() on a list of callbacks, kind 4 re-posts
 * itself to a view until some conditions hold, kind 5 calls H on a BottomSheetBehavior, and any
 * other kind applies a folder choice in ImageSelectFragment. The first constructor fixes kind 1,
 * the callback-list constructors fix kind 3, and the rest take disc explicitly. What target, arg
 * and arg1 hold differs per kind.
 */
package app.util2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.g3_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.c0_2;
import androidx.recyclerview.widget.x_2;
import androidx.recyclerview.widget.z0_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import adapter.ImageGridAdapter;
import base.Guards;
import concurrent.ObservableFuture;
import loadermanager.LoaderController;
import loadermanager.LoaderEntry;
import loadermanager.LoaderManagers;
import loadermanager.LoaderStore;
import me.nereo.multi_image_selector.R;
import model.FolderItem;
import permissions.PermissionResultCallback;
import selector.ImageSelectFragment;
import status.StatusListener;

// Runnable that runs one of several small tasks, chosen by its kind (disc)
public final class TaskRunnable implements Runnable {
    public final int arg;
    public final Object target, arg1;
    /**
     * Selects the branch in run(); values outside 0 to 5 reach the folder-selection branch.
     */
    public int disc;

    /**
     * Kind 1: arg is the request code, arg1 the permission names, target the activity.
     */
    public TaskRunnable(Activity act, String[] perm, int code) {
        disc = 1;
        arg = code;
        arg1 = perm;
        target = act;
    }

    /**
     * Same fields as the constructor taking the Object before the int; only the parameter order
     * differs.
     */
    public TaskRunnable(Object target, int arg, Object arg1, int disc) {
        this.disc = disc;
        this.target = target;
        this.arg = arg;
        this.arg1 = arg1;
    }

    @Override
    public void run() {
        switch(disc) {
            case 0:
                FutureCombiner obj0 = (FutureCombiner) target;
                ObservableFuture future = (ObservableFuture) arg1;
                final AtomicInteger remaining = obj0.remaining;
                final ArrayList results = obj0.results;
                final ObservableFuture delegate = obj0.delegate;
                final boolean allMustSucceed = obj0.allMustSucceed;

                // When the combined future is already done, this input's outcome is dropped and
                // remaining is not decremented; the check requires allMustSucceed, since only that
                // mode ends the combined future early.
                if (delegate.isDone() || results == null) {
                    Guards.checkState("Future was done before all dependencies completed", allMustSucceed);
                }
                else {
                    try {
                        Guards.checkState("Tried to set value from future which is not done", future.isDone());
                        // arg is this input's index, so the value lands in the slot FutureCombiner
                        // reserved for it; a failure leaves the pre-filled null there.
                        results.set(arg, FutureResults.getDone(future));
                    }
                    // Propagate cancellation eagerly if it is needed
                    catch (CancellationException t) {
                        // Without allMustSucceed a cancelled input only leaves null in its slot.
                        if (allMustSucceed) {
                            // Must call cancel() instead of setCancelled() so that cancellation propagates to
                            // other futures
                            obj0.cancel(false);
                        }
                    }
                    catch (ExecutionException e) {
                        if (allMustSucceed) {
                            // The cause is passed on, not the ExecutionException wrapper.
                            obj0.callback.setException(e.getCause());
                        }
                    }
                    catch (RuntimeException e) {
                        if (allMustSucceed) {
                            obj0.callback.setException(e);
                        }
                    }
                    catch (Error e) {
                        // Errors fail the combined future whatever allMustSucceed is.
                        obj0.callback.setException(e);
                    }
                    finally {
                        // If all values have been set (i.e. this is the last future to complete), call
                        // the callback
                        final int remainingCount = remaining.decrementAndGet();
                        Guards.checkState("Less than 0 remaining futures", remainingCount >= 0);
                        if (remainingCount == 0) {
                            ArrayList completedResults = obj0.results;
                            if (completedResults != null) {
                                // A copy is handed over so the delivered list is separate from
                                // results.
                                obj0.callback.set((Object)(new ArrayList<>(completedResults)));
                            } else {
                                Guards.checkState(null, delegate.isDone());
                            }
                        }
                    }
                }
                break;

            case 1:
                String[] perm = (String[]) arg1;
                // One result per permission, same order; an empty permission array still reaches
                // the callback with empty arrays.
                final int[] r = new int[perm.length];
                Activity act = (Activity) target;
                PackageManager pm = act.getPackageManager();
                String packageName = act.getPackageName();
                final int permCount = perm.length;

                for (int i = 0; i < permCount; i++) {
                    // Each entry is PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for
                    // this app's package.
                    r[i] = pm.checkPermission(perm[i], packageName);
                }

                ((PermissionResultCallback) act).onRequestPermissionsResult(arg, perm, r);
                break;

            case 2:
                // The listener is read from arg1's field b at run time; arg is the status passed
                // on.
                StatusListener listener = (StatusListener) ((androidx.appcompat.app.x_2) arg1).b;
                if (listener != null) {
                    listener.onStatus(arg);
                }
                break;

            case 3:
                final List callbacks = (List) arg1;
                final int count = callbacks.size();
                // Load state 1 calls b() on every callback; any other value calls a().
                if (arg != 1) {
                    for(int i = 0; i < count; ++i) {
                        ((androidx.emoji2.text.j_2) callbacks.get(i)).a();
                    }
                } else {
                    for(int i = 0; i < count; ++i) {
                        ((androidx.emoji2.text.j_2) callbacks.get(i)).b();
                    }
                }
                break;

            case 4:
                c0_2 obj = (c0_2) target;
                // Stops without re-posting if the view is detached, vh.k is set, or vh.e has no
                // adapter position (-1).
                if (obj.r == null || !obj.r.isAttachedToWindow()) {
                    break;
                }
                x_2 vh = (x_2) arg1;
                if (vh.k) {
                    break;
                }
                if (vh.e.getAbsoluteAdapterPosition() == -1) {
                    break;
                }

                z0_2 ani = obj.r.getItemAnimator();
                // While the animator's f() is true, the same runnable is posted again to retry
                // later.
                if (ani != null && ani.f()) {
                    obj.r.post(this);
                    break;
                }

                ArrayList<x_2> list = obj.p;
                int listSize = list.size();
                // Any entry in obj.p whose l is false also causes a re-post; return is used since
                // the loop sits inside the switch.
                for (int k = 0; k < listSize; k++) {
                    if (!list.get(k).l) {
                        obj.r.post(this);
                        return;
                    }
                }
                // getClass() throws NullPointerException if m is null and otherwise has no effect.
                obj.m.getClass();

                break;

            case 5:
                BottomSheetBehavior obj2 = (BottomSheetBehavior) target;
                View child = (View) arg1;
                int ignored = BottomSheetBehavior.f0;
                // arg is passed as the second argument of H, with child from arg1.
                obj2.H(child, arg, false);
                break;

            default:
                g3_2 obj4 = (g3_2) target;
                // arg is the clicked folder position and arg1 the AdapterView holding the folders.
                ImageSelectFragment fragment = (ImageSelectFragment) obj4.b;

                // Close the folder list; position 0 means all images, so the loader is restarted
                fragment.folderPopup.dismiss();
                if (arg == 0) {
                    FragmentActivity act2 = fragment.getActivity();

                    LoaderController loaderManager = LoaderManagers.of(act2);
                    LoaderStore store = loaderManager.store;
                    // Both checks run before any loader is touched, so a call during loader
                    // creation or off the main thread changes nothing.
                    if (store.creatingLoader) {
                        throw new IllegalStateException("Called while creating a loader");
                    }
                    if (Looper.getMainLooper() != Looper.myLooper()) {
                        throw new IllegalStateException("restartLoader must be called on the main thread");
                    }
                    // The existing loader with id 0, if any, is destroyed and its result passed
                    // on, so the grid reloads all images from scratch.
                    LoaderEntry entry = (LoaderEntry) store.loaders.get(0, null);
                    loaderManager.createAndInstallLoader(fragment.loaderCallbacks, entry != null ? entry.destroy(false) : null);
                    fragment.categoryText.setText(R.string.mis_folder_all);
                    // Show the camera item only when the arguments allow it
                    if(fragment.getArguments() != null && !fragment.getArguments().getBoolean("show_camera", true)) {
                        ImageGridAdapter adapter = fragment.imageAdapter;
                        if (adapter.showCamera) {
                            adapter.showCamera = false;
                            adapter.notifyDataSetChanged();
                        }
                    }
                    else {
                        ImageGridAdapter adapter = fragment.imageAdapter;
                        if (!adapter.showCamera) {
                            adapter.showCamera = true;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                else {
                    // Positions other than 0 take the FolderItem from the AdapterView's adapter; a
                    // null item leaves the grid contents unchanged.
                    FolderItem folder = (FolderItem) ((AdapterView) arg1).getAdapter().getItem(arg);
                    if (folder != null) {
                        ImageGridAdapter adapter = fragment.imageAdapter;
                        ArrayList images = folder.images;
                        // Selection is cleared before swapping images, then restored from
                        // resultList so earlier picks stay marked in the new folder.
                        adapter.selectedImages.clear();
                        if (images != null && images.size() > 0) {
                            // The adapter holds the folder's own list, not a copy.
                            adapter.images = images;
                        } else {
                            adapter.images.clear();
                        }
                        adapter.notifyDataSetChanged();

                        fragment.categoryText.setText(folder.name);
                        if(fragment.resultList != null && fragment.resultList.size()>0)
                        {
                            fragment.imageAdapter.setDefaultSelected(fragment.resultList);
                        }
                    }
                    // A single folder never shows the camera item
                    ImageGridAdapter adapter = fragment.imageAdapter;
                    if (adapter.showCamera) {
                        adapter.showCamera = false;
                        adapter.notifyDataSetChanged();
                    }
                }
                // Both branches end scrolled to the top of the grid.
                fragment.imageGrid.smoothScrollToPosition(0);
        }
    }

    public TaskRunnable(Object target, Object arg1, int arg, int disc) {
        this.disc = disc;
        this.target = target;
        this.arg1 = arg1;
        this.arg = arg;
    }

    public TaskRunnable(androidx.emoji2.text.j_2 callback, int loadState) {
        // A single callback goes through requireCallback, so a null one fails before the list is
        // built.
        this((List) Arrays.asList(requireCallback(callback)), loadState, null);
    }

    public TaskRunnable(ArrayList callbacks, int loadState) {
        this(callbacks, loadState, null);
    }

    public TaskRunnable(List callbacks, int loadState, Throwable throwable) {
        disc = 3;
        Guards.checkNotNull(callbacks, "initCallbacks cannot be null");
        // Copied so that later changes to the caller's list do not change which callbacks run; arg
        // holds the load state and target the throwable.
        arg1 = new ArrayList<>(callbacks);
        arg = loadState;
        target = throwable;
    }

    // Checks the single callback and wraps it in an array
    private static androidx.emoji2.text.j_2[] requireCallback(androidx.emoji2.text.j_2 callback) {
        androidx.emoji2.text.j_2[] callbacks = new androidx.emoji2.text.j_2[1];
        Guards.checkNotNull(callback, "initCallback cannot be null");
        callbacks[0] = callback;
        return callbacks;
    }
}
