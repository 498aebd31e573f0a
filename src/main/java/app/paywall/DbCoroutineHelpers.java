/*
 * Runs ZennonixTokenRepository work on the IO dispatcher by handing a coroutine lambda and the
 * caller's continuation to Ee.E_2.K. Inside, the lambda builds a SaveCacheEntry or ResolveToken
 * step and invokes it with the inner continuation. The suspended caller gets whatever Ee.E_2.K
 * returns. walkViewParents is a separate view helper.
 */
package app.paywall;

import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import app.zennonix.ZennonixTokenRepository;
import app.zennonix.ResolveToken;
import app.zennonix.SaveCacheEntry;

public abstract class DbCoroutineHelpers {
    public static Object insertRecord(ZennonixTokenRepository zennonixTokenRepository, String key, String value, long time, kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
        // getClass() throws NullPointerException for a null repository, so that failure happens
        // here, before any work is dispatched.
        zennonixTokenRepository.getClass();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        return Ee.E_2.K(kotlinx.coroutines.Dispatchers.getIO(), (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, cont) -> new SaveCacheEntry(zennonixTokenRepository, "", key, value, time, 0L).invoke((kotlin.coroutines.Continuation) cont), continuation);
    }

    public static void walkViewParents(InputConnection inputConnection, EditorInfo editorInfo, TextView view) {
        // Returns at once when there is no connection or when editorInfo already carries hint
        // text.
        if (inputConnection == null || editorInfo.hintText != null) {
            return;
        }
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
        }
    }

    public static Object updateFlag(ZennonixTokenRepository zennonixTokenRepository, String key, boolean flag, kotlin.coroutines.jvm.internal.SuspendLambda continuation, int mask) {
        // Bit 2 of mask forces flag to false, and extraFlag is true unless bit 4 is set. For mask
        // 6 both end up false; for mask 0 flag keeps the caller's value and extraFlag is true.
        boolean extraFlag = false;
        if ((mask & 2) != 0) {
            flag = false;
        }
        if ((mask & 4) == 0) {
            extraFlag = true;
        }
        zennonixTokenRepository.getClass();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // The resolve runs on the IO dispatcher with the flags as they stand now.
        final boolean allowCache = extraFlag;
        final boolean refreshAllowed = flag;
        return Ee.E_2.K(kotlinx.coroutines.Dispatchers.getIO(), (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, cont) -> new ResolveToken(zennonixTokenRepository, allowCache, refreshAllowed, key).invoke((kotlin.coroutines.Continuation) cont), continuation);
    }
}
