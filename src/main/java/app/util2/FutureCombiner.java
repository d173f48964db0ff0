/*
 * Combines a list of ObservableFutures into one future whose value is a list of their results in
 * input order. The constructor pre-sizes results and registers a kind-0 TaskRunnable on every
 * input; each run stores one result at its input's index and decrements remaining, and the run
 * that reaches zero hands a copy of results to callback. Listeners, cancellation, get and done
 * state go through delegate. allMustSucceed decides whether a failed or cancelled input ends the
 * whole result or just leaves null in its slot.
 */
package app.util2;

import androidx.appcompat.app.v0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import base.TaskExecutor;
import completion.ErrorInfo;
import concurrent.ObservableFuture;
import executors.ExtraParser;
import app.messaging.TaggedHolder;

/**
 * Turns a list of futures into a single future holding all of their results.
 */
public final class FutureCombiner implements ObservableFuture {
    /**
     * Inputs not yet handled; starts at the input count, and zero triggers the final set.
     */
    public final AtomicInteger remaining;
    public List inputs;

    /**
     * One slot per input, at the same index as in inputs.
     */
    public ArrayList results;
    public ErrorInfo callback;
    public final ObservableFuture delegate;
    public final boolean allMustSucceed;

    public FutureCombiner(ArrayList<ObservableFuture> futures, boolean allMustSucceed, TaskExecutor executor) {
        inputs = futures;
        results = new ArrayList<>(futures.size());
        this.allMustSucceed = allMustSucceed;
        remaining = new AtomicInteger(futures.size());
        delegate = com.bumptech.glide.d_2.q(new TaggedHolder(11, this));
        this.addListener(new v0_2(7, this), ExtraParser.defaultExecutor());

        // Without inputs the result is complete right away
        if (inputs.isEmpty()) {
            // remaining starts at zero here, so no TaskRunnable would ever complete the result.
            callback.set(new ArrayList<>(results));
            return;
        }

        // Needed because the capacity given above creates no elements, so results.set in
        // TaskRunnable would throw on an empty list.
        for (int i = 0; i < inputs.size(); i++) {
            results.add(null);
        }

        final List l = inputs;
        final int len = l.size();
        for (int i = 0; i < len; i++) {
            final ObservableFuture input = (ObservableFuture) l.get(i);
            // Passing i keeps input order: if the second of three inputs finishes first, it still
            // writes slot 1.
            input.addListener(new TaskRunnable(this, i, input, 0), executor);
        }
    }

    @Override
    public void addListener(Runnable r, Executor e) {
        delegate.addListener(r, e);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        List<ObservableFuture> i = inputs;
        if (i != null) {
            for (ObservableFuture input : i) {
                input.cancel(mayInterruptIfRunning);
            }
        }

        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        List<ObservableFuture> ins = inputs;
        // Waits on each input before delegate; input failures are swallowed unless allMustSucceed,
        // where the first one stops the wait.
        if (ins != null && !delegate.isDone()) {
            outer:
            for (ObservableFuture input : ins) {
                while (!input.isDone()) {
                    try {
                        input.get();
                    } catch (InterruptedException e) {
                        throw e;
                    } catch (Error e) {
                        throw e;
                    } catch (Throwable t) {
                        if (allMustSucceed) {
                            break outer;
                        }
                    }
                }
            }
        }

        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // Skips the per-input wait and only waits on delegate.
        return delegate.get(timeout, unit);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }
}
