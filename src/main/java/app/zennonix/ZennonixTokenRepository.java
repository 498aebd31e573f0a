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
}
