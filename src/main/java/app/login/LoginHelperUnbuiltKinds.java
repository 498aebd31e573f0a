package app.login;

/*
 * First-commit lines that were taken out of LoginHelper with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// LoginHelper.java, first-commit line 7
import listeners.SecretDraftCallback;
// LoginHelper.java, first-commit line 23
import app.core.ExecutableTask;
// LoginHelper.java, first-commit line 36
import app.network.UserSyncCallback;
// LoginHelper.java, first-commit line 49
import firebase.FirebaseAppHolder;
// LoginHelper.java, first-commit line 51
import tasks.TaskCompletionSource;
// LoginHelper.java, first-commit line 57
import com.google.crypto.tink.shaded.protobuf.W_2;
