package app.cache.sync;

/*
 * First-commit lines that were taken out of UserInfoDao with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// UserInfoDao.java, first-commit lines 5-7
import room.QueryStatement;

import app.account.AccountLogger;
// UserInfoDao.java, first-commit line 11
import app.migration.FailureListener;
// UserInfoDao.java, first-commit line 20
import androidx.camera.core.impl.L_2;
// UserInfoDao.java, first-commit line 25
import java.util.List;
// UserInfoDao.java, first-commit lines 55-96
    /**
     * Required arguments are checked for null; extras may be null. callback holds a description
     * built from clazz.
     */
    public UserInfoDao(AccountLogger logger, ScopeFactory scope, ResponseHolder clazz, FactoryRequest extras) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        this.database = logger;
        this.insertAdapter = scope;
        this.deleteAdapter = clazz;
        this.updateAdapter = extras;
        this.callback = "t:'" + ResultMapper.describe(clazz) + "' - q:'null'";
    }

    /**
     * Collects the name of every missing property so one exception lists them all, e.g. " surface
     * dynamicRange" when database and callback are null.
     */
    public androidx.camera.core.impl.e_2 build() {
        String str = this.database == null ? " surface" : "";
        if (((List) this.insertAdapter) == null) {
            str = str.concat(" sharedSurfaces");
        }
        if (((Integer) this.deleteAdapter) == null) {
            str = HashUtils.concat(str, " mirrorMode");
        }
        if (((Integer) this.updateAdapter) == null) {
            str = HashUtils.concat(str, " surfaceGroupId");
        }
        if (((A.A_2) this.callback) == null) {
            str = HashUtils.concat(str, " dynamicRange");
        }
        // An empty string means every property was set.
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        L_2 l_2 = (L_2) this.database;
        List list = (List) this.insertAdapter;
        Integer num = (Integer) this.deleteAdapter;
        return new androidx.camera.core.impl.e_2(l_2, list, num, (Integer) this.updateAdapter, (A.A_2) this.callback);
    }
