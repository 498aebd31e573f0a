/*
 * Continuation for the repository's loadUserInfo suspend call; it keeps the resume label and last
 * result between suspensions, and when resumed it hands itself back to loadUserInfo.
 */
package app.cache.sync;

public final class ByZennonixUserIdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final UserRepository repository;

    public ByZennonixUserIdContinuation(UserRepository userRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the resumed value and re-enter the suspend function
        this.result = obj;
        // Setting the sign bit flags this call as a resumption rather than a fresh call, as Kotlin
        // coroutine state machines expect.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadUserInfo(this);
    }
}
