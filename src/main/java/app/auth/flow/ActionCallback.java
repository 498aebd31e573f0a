/*
 * Chains third-party account requests. As a ResponseCallback, it reads mActionType when the
 * previous request succeeds or fails. It then decides whether to fetch the TPA page, delete groups
 * or delete TPAs next. For each delete step it gives TpaManager a fresh ActionCallback with a new
 * action type, so the chain continues. For example, type 6 calls deleteTpas with type 5; success
 * there calls deleteGroups with type 4 and failure calls it with type 3, and both of those end in
 * fetchTpaPage. The chain stops at fetchTpaPage or, for unmatched failure types, at
 * callback.onFailure.
 */
package app.auth.flow;

import android.app.Activity;

import app.oauth.ActivityCallback;
import app.callbacks2.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ActionCallback implements ResponseCallback {
    /**
     * Selects the branch in onSuccess and onFailure. Values 0 to 5 have their own cases; any other
     * value takes the default branch.
     */
    public final int mActionType;
    public final TpaManager helper;
    public final Activity activity;
    public final String action;
    public final String message;
    public final ActivityCallback callback;

    public ActionCallback(TpaManager helper, Activity activity, String action, String message, ActivityCallback callback, int mActType) {
        this.mActionType = mActType;
        this.helper = helper;
        this.activity = activity;
        this.action = action;
        this.callback = callback;
        this.message = message;
    }

    /**
     * Takes the same values as the constructor above in a different order (action before activity,
     * callback before message). Each call site's argument order must match the overload it picks.
     */
    public ActionCallback(TpaManager helper, String action, Activity activity, ActivityCallback callback, String message, int mActType) {
        this.mActionType = mActType;
        this.helper = helper;
        this.action = action;
        this.activity = activity;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onSuccess() {
        TpaManager tpaManager;
        Activity activity;
        String str;

        // Types 0, 1, 3 and 4 end the chain by fetching the TPA page. Types 2 and 5 chain to
        // deleteGroups, and any other type starts with deleteTpas.
        switch (mActionType) {
            case 0:
                tpaManager = this.helper;
                ActivityCallback activityCallback = this.callback;
                String msg = this.message;

                TpaManager.fetchTpaPage(tpaManager, this.action, this.activity, activityCallback, false,
                        msg, null, 88);
                break;

            case 1:
                tpaManager = this.helper;
                ActivityCallback activityCallback1 = this.callback;
                String msg1 = this.message;

                TpaManager.fetchTpaPage(tpaManager, this.action, this.activity, activityCallback1, false,
                        msg1, null, 88);
                break;

            case 2:
                tpaManager = this.helper;
                activity = this.activity;
                String actionStr = this.action;
                String messageStr = this.message;
                // The follow-up callback is type 1, which fetches the TPA page on both success and
                // failure.
                ActionCallback callback = new ActionCallback(this.helper, messageStr, activity, this.callback, actionStr, 1);
        TpaManager.deleteGroups(tpaManager, activity, callback, actionStr);
                break;
            case 3:
                tpaManager = this.helper;
                ActivityCallback activityCallback2 = this.callback;
                String msg2 = this.message;
                TpaManager.fetchTpaPage(tpaManager, this.action, this.activity, activityCallback2, false,
                        msg2, null, 88);
                break;
            case 4:
                tpaManager = this.helper;
                ActivityCallback activityCallback3 = this.callback;
                String msg3 = this.message;
        TpaManager.fetchTpaPage(tpaManager, this.action, this.activity, activityCallback3, false,
                msg3, null, 88);
                break;
            case 5:
                tpaManager = this.helper;
                activity = this.activity;
                str = this.action;
                ActivityCallback activityCallback4 = this.callback;
                String msg4 = this.message;
                // Follow-up type 4 fetches the TPA page however deleteGroups completes.
                TpaManager.deleteGroups(tpaManager, activity, new ActionCallback(this.helper, msg4, activity, activityCallback4, str, 4), str);
                break;
            default :
                tpaManager = this.helper;
                activity = this.activity;
                str= this.action;
                // Uses the first constructor's argument order. The type 5 callback continues with
                // deleteGroups on both success and failure.
                TpaManager.deleteTpas(activity, new ActionCallback(tpaManager, activity, str, this.message, this.callback, 5) , str);
                break;
        }
    }


    @Override
    public void onFailure(String errorMessage) {
        TpaManager tpaManager;
        Activity activity;
        String str, messageStr;
        ActivityCallback activityCallback;
        // Throws if the error text is null, before any branch runs.
        Intrinsics.checkNotNullParameter(errorMessage, "message");
        switch (mActionType) {
            // A failed step of these types still fetches the page, the same call made on success.
            case 0, 1, 3, 4:
                tpaManager = this.helper;
                ActivityCallback activityCallback2 = this.callback;
                String msg = this.message;
                TpaManager.fetchTpaPage(tpaManager, this.action, this.activity, activityCallback2, false,
                        msg, null, 88);
                break;
            case 2:
                tpaManager = this.helper;
                activity = this.activity;
                str = this.action;
                activityCallback = this.callback;
                messageStr = this.message;
                // On failure, type 2 still deletes groups, but with follow-up type 0 instead of
                // the type 1 used on success. Both follow-ups then fetch the page.
                TpaManager.deleteGroups(tpaManager, activity, new ActionCallback(this.helper, messageStr, activity, activityCallback,str,0), str);
                break;
            case 5:
                tpaManager = this.helper;
                activity = this.activity;
                str= this.action;
                messageStr = this.message;
                activityCallback = this.callback;
                // Type 5 calls deleteGroups again, with follow-up type 3 rather than type 4. Both
                // lead to fetchTpaPage.
                TpaManager.deleteGroups(tpaManager, activity, new ActionCallback(tpaManager, messageStr, activity, activityCallback,str,3), str);
                break;
            default:
                // Only types outside 0 to 5, such as the type that began the chain with
                // deleteTpas, pass the error straight to the caller's callback.
                this.callback.onFailure(errorMessage);
                break;
        }
    }
}
