package app.zennonix;

import app.zennonix.init.ZennonixDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Groups the database, the fresh token generator and the refresher behind one mutex owned by this
 * repository.
 */
public final class ZennonixTokenRepository {
   public final ZennonixDatabase zennonixDatabase;
   public final FreshTokenGenerator freshTokenGenerator;
   public final ZennonixRepository tokenRefresher;
   public final kotlinx.coroutines.sync.Mutex mutex;

   public ZennonixTokenRepository(ZennonixDatabase zennonixDB, FreshTokenGenerator freshTokenGenerator, ZennonixRepository tokenRefresher) {
      Intrinsics.checkNotNullParameter(zennonixDB, "zennonixDB");
      Intrinsics.checkNotNullParameter(freshTokenGenerator, "freshTokenGenerator");
      Intrinsics.checkNotNullParameter(tokenRefresher, "tokenRefresher");
      this.zennonixDatabase = zennonixDB;
      this.freshTokenGenerator = freshTokenGenerator;
      this.tokenRefresher = tokenRefresher;
      // One mutex per repository instance, created here and never replaced.
      this.mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);
   }

   /**
    * The token for appKey (a device id or a mapped device id): the cached one while it is under an
    * hour old, else a refreshed or freshly fetched one; null when none can be had.
    */
   public final Object getToken(String appKey, kotlin.coroutines.Continuation<? super String> continuation) {
      return getToken(appKey, false, continuation);
   }

   /**
    * With refresh set, a cached token is refreshed even while it is fresh.
    */
   public final Object getToken(String appKey, boolean refresh, kotlin.coroutines.Continuation<? super String> continuation) {
      return new ResolveToken(this, false, refresh, appKey).invoke(continuation);
   }
}
