/*
 * Continuation for UserInfoStore.insert that keeps a DAO, a UserInfo, the last result and the
 * resume state across a suspension, and on resume re-enters insert with itself as the
 * continuation.
 */
package app.cache.sync;

import app.paywall.UserInfoStore;

public final class InsertUserInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public UserInfoDao dao;
    public UserInfo userInfo;
    public Object result;
    public int resumeState;

    public InsertUserInfoContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the resumed value and re-enter the suspend function
        this.result = obj;
        // The sign bit marks the state as a resumption.
        this.resumeState |= Integer.MIN_VALUE;
        return UserInfoStore.insert(null, null, this);
    }
}
