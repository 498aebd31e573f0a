/*
 * Loads a typeface from a list of font entries and reports the outcome to a FontRequestCallback
 * through a MainThreadExecutor built on the given handler. Blocking mode accepts one entry, serves
 * the FontProvider cache first, and otherwise fetches either inline, when the timeout is -1, or on
 * FontProvider.executor with a bounded wait. Non-blocking mode also checks the cache, then groups
 * concurrent requests by key in FontProvider.pendingRequests under pendingLock, so only the first
 * request for a key starts a fetch job while later ones just register a listener. currentThreadId
 * is an independent helper.
 */
package app.paywall;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import app.dispatch5.ResumeCallback;
import async.MainThreadExecutor;
import cache.PendingMap;
import cache.TypefaceCache;
import callbacks.SuccessRunnable;
import fonts.FontEntry;
import fonts.FontFetcher;
import fonts.FontProvider;
import fonts.FontResult;
import signals.FailedRunnable;
import waiters.ReplyListener;
import wearable.parcel.FontLoadJob;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TypefaceLoader {
    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    public static Typeface loadTypeface(Context context, List files, int weight,
                                        boolean blocking, int timeoutMs,
                                        Handler handler, FontRequestCallback callback) {
        MainThreadExecutor executor = new MainThreadExecutor(handler);
        // callbackWrapper pairs the callback with the executor; it receives fetch results and
        // supplies both for failure reports.
        ResumeCallback callbackWrapper = new ResumeCallback(25, callback, executor);
        if (blocking) {
            // Blocking mode rejects more than one entry; an empty list fails at files.get(0) with
            // IndexOutOfBoundsException.
            if (files.size() > 1) {
                throw new IllegalArgumentException("Fallbacks with blocking fetches are not supported for performance reasons");
            }
            FontEntry entry = (FontEntry) files.get(0);
            Object[] singleArray = {entry};
            ArrayList singleItemList = new ArrayList(1);
            Object item1 = singleArray[0];
            Objects.requireNonNull(item1);
            singleItemList.add(item1);
            List singleFontList = Collections.unmodifiableList(singleItemList);
            // The cache key is built from the weight and a one-entry unmodifiable list holding the
            // single entry.
            String key = FontProvider.buildKey(weight, singleFontList);
            TypefaceCache cache = FontProvider.cache;
            Typeface typeface = (Typeface) FontProvider.cache.get(key);
            if (typeface != null) {
                // A cache hit still notifies the callback asynchronously through the executor, and
                // it also returns the typeface directly.
                SuccessRunnable success = new SuccessRunnable(1, callback, typeface, false);
                executor.execute(success);
                return typeface;
            }
            // A timeout of -1 fetches on the calling thread with no time limit; the result passes
            // through callbackWrapper before its typeface is returned.
            if (timeoutMs == -1) {
                Object[] fetchArray = {entry};
                ArrayList fetchItemList = new ArrayList(1);
                Object item2 = fetchArray[0];
                Objects.requireNonNull(item2);
                fetchItemList.add(item2);
                FontResult result = FontProvider.fetchFonts(key, context, Collections.unmodifiableList(fetchItemList), weight);
                callbackWrapper.dispatchResult(result);
                return result.typeface;
            }
            FontFetcher task = new FontFetcher(key, context, entry, weight, 0);
            try {
                Future future = FontProvider.executor.submit(task);
                try {
                    // Blocks the caller for at most timeoutMs milliseconds.
                    Object rawResult = future.get(timeoutMs, TimeUnit.MILLISECONDS);
                    FontResult result = (FontResult) rawResult;
                    callbackWrapper.dispatchResult(result);
                    return result.typeface;
                } catch (ExecutionException e1) {
                    // A failure inside the fetch task is rethrown as an unchecked exception rather
                    // than reported through the callback.
                    throw new RuntimeException(e1);
                } catch (InterruptedException interruptedException1) {
                    throw interruptedException1;
                } catch (TimeoutException timeoutException) {
                    // A timeout becomes InterruptedException, so the outer handler treats it like
                    // an interruption.
                    throw new InterruptedException("timeout");
                }
            } catch (InterruptedException interruptedException) {
                // On interruption or timeout, the callback stored in callbackWrapper receives a
                // failure with code -3, posted through the executor in callbackWrapper.extra, and
                // the method returns null.
                FailedRunnable failed = new FailedRunnable((FontRequestCallback) callbackWrapper.target, -3, 4);
                MainThreadExecutor executor2 = (MainThreadExecutor) callbackWrapper.extra;
                executor2.execute(failed);
                return null;
            }
        }
        String key2 = FontProvider.buildKey(weight, files);
        Typeface typeface2 = (Typeface) FontProvider.cache.get(key2);
        if (typeface2 != null) {
            SuccessRunnable success2 = new SuccessRunnable(1, callback, typeface2, false);
            executor.execute(success2);
            return typeface2;
        }
        ReplyListener replyListener = new ReplyListener(callbackWrapper, 1);
        // Under pendingLock, an existing list for key2 means a fetch for that key is already
        // running, so the new listener joins it and no second job starts.
        synchronized (FontProvider.pendingLock) {
            PendingMap pendingMap = FontProvider.pendingRequests;
            ArrayList pendingCallbacks = (ArrayList) pendingMap.get(key2);
            if (pendingCallbacks != null) {
                pendingCallbacks.add(replyListener);
                return null;
            }
            ArrayList newCallbacks = new ArrayList();
            newCallbacks.add(replyListener);
            // The first requester registers its list before releasing the lock, so concurrent
            // callers with the same key find it and wait on the same fetch.
            pendingMap.put(key2, newCallbacks);
        }
        FontFetcher task2 = new FontFetcher(key2, context, files, weight, 1);
        ThreadPoolExecutor pool = FontProvider.executor;
        ReplyListener inner = new ReplyListener(key2, 2);
        Looper looper = Looper.myLooper();
        // Results are delivered on the calling thread's looper when it has one, otherwise on the
        // main looper.
        Handler loopHandler = looper == null ? new Handler(Looper.getMainLooper()) : new Handler();
        FontLoadJob job = new FontLoadJob();
        job.task = task2;
        job.listener = inner;
        job.handler = loopHandler;
        pool.execute(job);
        // The non-blocking path returns null unless the cache already held the typeface; the
        // typeface then arrives through the callback.
        return null;
    }
}
