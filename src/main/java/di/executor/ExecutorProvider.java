/*
 * One e_2 implementation whose four shared instances differ only by index. h looks up the Executor
 * bound under a qualifier in the given PassphraseComponent: Background for 0, Lightweight for 1,
 * Blocking for 2 and UI for any other index. It returns the result of CoroutineBuilders.p for that
 * executor.
 */
package di.executor;


import runtime.CoroutineBuilders;

import app.injection.DependencyKey;
import app.security.PassphraseComponent;

import java.util.concurrent.Executor;

import qualifiers.BackgroundQualifier;
import qualifiers.BlockingQualifier;
import qualifiers.LightweightQualifier;
import qualifiers.UiQualifier;

import app.injection.e_2;
import kotlin.jvm.internal.Intrinsics;

public final class ExecutorProvider implements e_2 {

  public static final ExecutorProvider backgroundExecutor;
  public static final ExecutorProvider lightweightExecutor;
  public static final ExecutorProvider blockingExecutor;
  public static final ExecutorProvider uiExecutor;

  /**
   * Chooses the qualifier in h; 0 to 2 map to fixed qualifiers and every other value to
   * UiQualifier.
   */
  public final int index;

  public ExecutorProvider(int i) {
    this.index = i;
  }

  @Override
  public final Object h(PassphraseComponent passphraseComponent) {
    // Each branch fetches the Executor bound to its qualifier, passes it to Intrinsics.checkNotNullExpressionValue with the lookup
    // text and wraps it with CoroutineBuilders.p.
    switch (index) {
      case 0:
        {
          Object d =
              passphraseComponent.getValue(
                  new DependencyKey(BackgroundQualifier.class, Executor.class));
          // Throws with the given text in its message if the lookup returned null, before the cast
          // below runs.
          Intrinsics.checkNotNullExpressionValue(d, "c.get(Qualified.qualifie…a, Executor::class.java))");
          return CoroutineBuilders.p((Executor) d);
        }
      case 1:
        {
          Object d =
              passphraseComponent.getValue(
                  new DependencyKey(LightweightQualifier.class, Executor.class));
          Intrinsics.checkNotNullExpressionValue(d, "c.get(Qualified.qualifie…a, Executor::class.java))");
          return CoroutineBuilders.p((Executor) d);
        }
      case 2:
        {
          Object d =
              passphraseComponent.getValue(
                  new DependencyKey(BlockingQualifier.class, Executor.class));
          Intrinsics.checkNotNullExpressionValue(d, "c.get(Qualified.qualifie…a, Executor::class.java))");
          return CoroutineBuilders.p((Executor) d);
        }
      // Reached for index 3 and for any value outside 0 to 2.
      default:
        {
          Object d =
              passphraseComponent.getValue(new DependencyKey(UiQualifier.class, Executor.class));
          Intrinsics.checkNotNullExpressionValue(d, "c.get(Qualified.qualifie…a, Executor::class.java))");
          return CoroutineBuilders.p((Executor) d);
        }
    }
  }

  static {
    // Indices match the switch in h; uiExecutor's 3 falls to the default branch.
    backgroundExecutor = new ExecutorProvider(0);
    lightweightExecutor = new ExecutorProvider(1);
    blockingExecutor = new ExecutorProvider(2);
    uiExecutor = new ExecutorProvider(3);
  }
}
