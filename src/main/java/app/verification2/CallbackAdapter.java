/*
 * Acts as one adapter whose kind selects a role, with target holding the object for that role;
 * each method casts target to the type its role expects, so calling a method meant for another
 * kind fails with ClassCastException. The String constructor builds a log prefix that logInfo and
 * logWarning pass through formatMessage. Other instances forward callbacks (vault errors, image
 * failures, form edits, activity results) to their target. Static helpers format messages, build
 * keys and sleep without giving up on interrupts.
 */
package app.verification2;


import app.paywall.TextBindingAdapter;

import app.timing.ElapsedTimer;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.databinding.LoginFormBaseBinding;
import app.databinding.LoginFormBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary;
import com.zoho.sdk.vault.providers.SecretRepository;

import app.security.FieldNode;

import app.callbacks2.IamAuthListener;
import app.callbacks2.ActivityResultListener;

import java.util.Objects;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.input.InsetsKeyboardController;
import app.security.ClickListener;

import app.vault2.SecretEditorViewModel;

import app.binding.ChangeListener;
import app.vault.ErrorHandler;
import errors.VaultError;
import coil.request.ImageRequest;
import coil.request.ErrorResult;
import app.oauth.OAuthAction;
import app.prefs.PreferenceStore;
import app.version.VersionHolder;
import app.text.TextViewHelper;
import app.accounts.AccountError;
import kotlin.ResultKt;
import androidx.lifecycle.MediatorLiveData;

public final class CallbackAdapter
implements ChangeListener,
ActivityResultListener,
ErrorHandler {
    public final int kind;
    public Object target;

    /**
     * Kind 4 starts a stopwatch at once, 9 holds an insertion-ordered map, 10 leaves target null,
     * 14 holds a new MediatorLiveData, and any other kind holds a VersionHolder built with 29.
     */
    public CallbackAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4: {
                ElapsedTimer timer = new ElapsedTimer(0);
                if (timer.running) {
                    throw new IllegalStateException("This stopwatch is already running.");
                }
                timer.running = true;
                // System.nanoTime is monotonic, so elapsed time read from startNanos is unaffected
                // by wall-clock changes.
                timer.startNanos = System.nanoTime();
                this.target = timer;
                return;
            }
            case 9: {
                this.target = new LinkedHashMap<>();
                return;
            }
            case 10: {
                return;
            }
            case 14: {
                this.target = new MediatorLiveData();
                return;
            }
            default: {
                this.target = new VersionHolder(29);
                return;
            }
        }
    }

    public CallbackAdapter(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    public CallbackAdapter(String tag) {
        this.kind = 0;
        // Gives a prefix such as "UID: [10123]  PID: [4567] tag"; logInfo and logWarning cast
        // target back to String, so only this constructor suits them.
        this.target = ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ").concat(tag);
    }

    public CallbackAdapter(Context context) {
        this.kind = 27;
        Context helper = context;
        this.target = helper;
    }

    public CallbackAdapter(SecretRepository secretProvider) {
        this.kind = 20;
        this.target = secretProvider;
    }

    public CallbackAdapter(View view) {
        this.kind = 26;
        // At API level 30 and above an InsetsKeyboardController is stored, and below it a
        // ClickListener; both get the view and 26.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsKeyboardController controller = new InsetsKeyboardController(view, 26);
            controller.view = view;
            this.target = controller;
        } else {
            this.target = new ClickListener(view, 26);
        }
    }

    public CallbackAdapter(TextView textView) {
        this.kind = 1;
        this.target = new TextViewHelper(textView);
    }

    /**
     * An empty list returns normally; otherwise the first element is null-checked
     * (NullPointerException if null) and ClassCastException is thrown.
     */
    public static void checkNoRemaining(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            Objects.requireNonNull(iterator.next());
            throw new ClassCastException();
        }
    }

    /**
     * With no args the message is used verbatim, so '%' is not interpreted; on a bad pattern the
     * args are appended, e.g. ("T", "x=%d", "a") gives "T : x=%d [a]". Locale.US keeps numbers
     * independent of device locale.
     */
    public static String formatMessage(String tag, String message, Object ... args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                "Unable to format ".concat(String.valueOf(message));
                message = message + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return (tag + " : " + message);
    }

    /**
     * Puts the numbers first, e.g. ("a", 3, 7) gives "3-7-a".
     */
    public static String joinKey(String name, int first, int second) {
        return first + "-" + second + "-" + name;
    }

    // Sleeps for the full duration even when interrupted, then restores the interrupt flag.
    public static void sleepMicros(long micros) {
        // Zero or negative durations return at once without touching the interrupt flag.
        if (micros <= 0L) return;
        TimeUnit timeUnit = TimeUnit.MICROSECONDS;
        boolean interrupted = false;
        try {
            long remaining = timeUnit.toNanos(micros);
            long deadline = System.nanoTime() + remaining;
            while (true) {
                try {
                    TimeUnit.NANOSECONDS.sleep(remaining);
                    break;
                }
                catch (InterruptedException interruptedException) {
                    interrupted = true;
                    // Recomputing from the fixed deadline keeps the total near the request; e.g.
                    // 1500 µs with an interrupt after 1000 µs sleeps about 500 µs more, and a past
                    // deadline gives a non-positive value that TimeUnit.sleep returns from
                    // immediately.
                    remaining = deadline - System.nanoTime();
                }
            }
        }
        finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * trySetResult completes the wrapped task with null, or returns false without throwing if it
     * was already completed.
     */
    public void clearCallback() {
        ((TaskCompletionSource)((VersionHolder)this.target).target).trySetResult(null);
    }

    /**
     * The index is ignored; every call returns the same target.
     */
    public Object get(int index) {
        return this.target;
    }

    public void logInfo(String message, Object ... args) {
        // Level 4 is Log.INFO; the check skips formatting when the tag is not loggable at that
        // level.
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", CallbackAdapter.formatMessage((String)this.target, message, args));
        }
    }

    public void logWarning(String message, Object ... args) {
        // Level 5 is Log.WARN.
        if (Log.isLoggable("PlayCore", 5)) {
            Log.w("PlayCore", CallbackAdapter.formatMessage((String)this.target, message, args));
        }
    }

    @Override
    public void onError(VaultError error) {
        // createFailure wraps the error so resumeWith makes the suspended caller throw it at its
        // suspension point.
        Object failure = ResultKt.createFailure(error);
        ((kotlin.coroutines.SafeContinuation)this.target).resumeWith(failure);
    }

    public void onError(ImageRequest request, ErrorResult result) {
        // The failure's throwable is attached as the trace, but only the error's code reaches the
        // callback.
        AccountError error = AccountError.PHOTO_FETCH_FAILED;
        error.setTrace(result.getThrowable());
        ((ImageLoadingLibrary.PhotoFetchCallback)this.target).photoFetchFailed(error.code);
    }

    @Override
    public void onChange() {
        // Copies the password field's text into the view model's selectedSecretType; it stops
        // silently when either is missing, and setValue must run on the main thread.
        LoginFormBaseBinding binding = (LoginFormBinding)this.target;
        String text = TextBindingAdapter.getTextString(binding.passwordInput);
        SecretEditorViewModel viewModel = binding.viewModel;
        if (viewModel == null) return;
        MutableLiveData liveData = viewModel.selectedSecretType;
        if (liveData == null) return;
        liveData.setValue(text);
    }

    @Override
    public void onActivityResult2(OAuthAction type, String value, Intent intent) {
        ((IamAuthListener)this.target).onStarted();
    }

    @Override
    public void onNewIntent2(OAuthAction type, Intent intent) {
        Context context = LannoVoApplication.appContext;
        // The migration flag is stored before the listener is told, so onStarted can already read
        // it.
        PreferenceStore.getInstance().putBoolean("vault_migration_needed", true);
        ((IamAuthListener)this.target).onStarted();
    }
}
