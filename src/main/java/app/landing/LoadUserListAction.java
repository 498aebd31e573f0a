/*
 * Coroutine body that reloads the list of other accounts. It reads the current user's zuid from
 * shared preferences, queries every stored user whose zuid differs, and posts the result into the
 * view model's userList. create passes the same view model into each new instance, and
 * invokeSuspend finishes without suspending.
 */
package app.landing;

import kotlin.ResultKt;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.AppDatabase;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.database.ZohoUserDao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class LoadUserListAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LandingViewModel viewModel;

    public LoadUserListAction(LandingViewModel landingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = landingViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation completion) {
        return new LoadUserListAction(this.viewModel, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LoadUserListAction action = (LoadUserListAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableLiveData userList = this.viewModel.userList;
        LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
        Context applicationContext = LannoVoApplication.appContext;
        String string = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
        // The parameter is never null; with an empty zuid only rows whose zuid is the empty string
        // are left out, and rows with a NULL zuid never satisfy != ? in SQL.
        String str = string != null ? string : "";
        AppDatabase appDatabase = LannoVoDbHelper.database;
        // The helper must already have opened the database; a null reference throws here.
        Intrinsics.checkNotNull(appDatabase);
        ZohoUserDao userDao = appDatabase.zohoUserDao();
        userDao.getClass();
        // postValue allows this to run off the main thread. LOWER(displayName) sorts
        // case-insensitively, so Bob, alice, Carol come out as alice, Bob, Carol.
        userList.postValue((List) userDao.runtimeQuery(new SimpleSQLiteQuery("SELECT * FROM ZohoUser WHERE zuid != ? ORDER BY LOWER(displayName) ASC", new Object[]{str})));
        return Unit.INSTANCE;
    }
}
