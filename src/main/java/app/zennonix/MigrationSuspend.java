/*
 * Holds the resume state for ZennonixRepository.process. invokeSuspend saves the resumed value,
 * sets the sign bit of label, and calls process again with a null argument and this as the
 * continuation.
 */
package app.zennonix;

public final class MigrationSuspend extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ZennonixRepository repository;

    public MigrationSuspend(ZennonixRepository zennonixRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = zennonixRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ZennonixRepository.process(this.repository, null, this);
    }
}
