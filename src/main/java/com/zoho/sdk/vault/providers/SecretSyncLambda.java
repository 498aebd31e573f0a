package com.zoho.sdk.vault.providers;

import java.util.List;

import kotlin.jvm.functions.Function1;
import app.paywall.CollectionOverflowThrower;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.secretview.SecretViewKt;

/**
 * Kind 0 purges one secret, 1 fills a rect while a handle shows, other kinds clip drawing around
 * an outline cutout; ownerId holds an id, the value passed to fillRect, or a packed size
 * accordingly.
 * Kind 1 (Compose's text-field selection-handle drawing, library code that nothing builds) is
 * gone; the clip kind still waits for its library types.
 */
public final class SecretSyncLambda extends Lambda implements Function1 {
  public final int kind;
  public final Object target;
  public final long ownerId;

  public SecretSyncLambda(int kind, long ownerId, Object target) {
    super(1);
    this.kind = kind;
    this.target = target;
    this.ownerId = ownerId;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0: {
        // Wraps the single id so the same purge path as bulk trash applies.
        List secretSubList = CollectionOverflowThrower.listOf(this.ownerId);
        SecretRepository repo = (SecretRepository) this.target;
        repo.deleteCachedFiles(secretSubList);
        repo.fileStore.fileCache.evict(secretSubList);
        SecretViewKt.processInChunks(secretSubList, new SecretTrashLambda(repo, 1));
        return Unit.INSTANCE;
      }
      default:
        throw new IllegalArgumentException("kind " + this.kind);
    }
  }
}
