package callbacks;

import app.wrapped.WrapViewModel;
import app.wrapped.YearEndWrappedResponse;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import kotlinx.coroutines.flow.MutableStateFlow;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.StatsHolder;

/**
 * Replies of the accounts server that land in a view model; kind picks the call:
 * 23: the year-end stats (WrapSyncCallback, target the WrapViewModel): the reply's status and
 *     stats are posted as the view model's StatsHolder (the landing screen's wrapped observer and
 *     the wrapped screens read it), a failed call as status "fail"; either way the loading flag
 *     is cleared.
 */
public final class UserCallback implements Callback {
    public final Object target;
    public final int kind;

    public UserCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        if (this.kind == 23) {
            WrapViewModel viewModel = (WrapViewModel) this.target;
            YearEndWrappedResponse reply = (YearEndWrappedResponse) response.body();
            StatsHolder holder = reply != null && response.isSuccessful()
                    ? new StatsHolder(reply.getStatus(), reply.getStats())
                    : new StatsHolder("fail", null);
            viewModel.errorMessage.postValue(holder);
            clearLoading(viewModel);
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable t) {
        if (this.kind == 23) {
            ZennonixNonFatals.a(t, null);
            WrapViewModel viewModel = (WrapViewModel) this.target;
            viewModel.errorMessage.postValue(new StatsHolder("fail", null));
            clearLoading(viewModel);
        }
    }

    private static void clearLoading(WrapViewModel viewModel) {
        MutableStateFlow loadingFlow = viewModel.loadingFlow;
        Object current;
        // As WrapSyncCallback clears it: retried until the flag is set atomically.
        do {
            current = loadingFlow.getValue();
        } while (!loadingFlow.compareAndSet(current, Boolean.FALSE));
    }
}
