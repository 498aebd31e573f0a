package app.dispatch;

import app.tpa.AccountViewHolder;
import app.tpa.FolderChooserDialog;
import app.auth.ActionCallback;
import host.ActivityHost;
import app.analytics.AnalyticsEventLogger;
import app.auth2.ZohoAuthFragment;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppShortcuts;
import app.auth.flow.ReminderPushHelper;
import androidx.core.content.ContextCompat;
import continuations.ResumeHandle;
import app.databinding.ItemBinding;
import app.databinding.SecretIconBinding;
import detection.MlResultHolder;
import app.lannovo.ui.ImportDialogs;
import androidx.compose.ui.draw.CacheDrawScope;
import app.wrapped.PictureDrawModifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import helpers.PaywallHelper;
import app.login.LoginHelper;
import kotlin.math.MathKt;
import app.migration.MigrationFragment;
import app.migration.MigrationStartedFragment;
import app.model2.IamNotification;
import com.zoho.accounts.lannovo.v2.model.LaunchSync;
import com.zoho.accounts.lannovo.v2.model.SyncDeviceDetails;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.prefs.PrefsHelper;
import kotlin.ranges.IntRange;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import scanner.MlResultReceiver;
import app.secretview.SecretViewKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import kotlin.text.StringsKt;
import app.secret.TpaSecretHelper;
import app.cache.sync.UserInfo;
import app.cache.sync.UserInfoDao;
import vaultdetail.PasswordlessLambda;
import vaultdetail.VaultActionLambda;
import app.vault.fields.VaultPasswordListAdapter;
import vaultdetail.VaultSecretFragment;
import vault.ui.VaultCallback;
import vault.ui.VaultPasswordListFragment;
import app.notification.ViewUtilsKt;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Q;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Picture;
import android.os.Bundle;
import android.util.ArraySet;
import android.widget.PopupWindow;
import android.widget.Toast;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.WearOsSettingsActivity;
import com.zoho.accounts.lannovo.v2.utils.qr.graphicview.GraphicOverlay;
import com.zoho.accounts.lannovo.v2.utils.receivers.ReminderWorker;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.db.SecretDatum;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Kinds of TaggedLambda that no code in the app builds, whose classes the commit lacks: 7 (the vault secret
 * detail screen vaultdetail.VaultSecretFragment and its lambdas), 10 (a user-info save through continuations.ResumeHandle
 * and helpers.PaywallHelper.save) and 19 (the ML Kit result hand-off detection.MlResultHolder/scanner.MlResultReceiver).
 * They stay out of the build (README).
 */
final class TaggedLambdaUnbuiltKinds {
    Object captured;
    Object target;

    Object invoke(int kind) {
        Object obj = null;
        switch (kind) {
                case 7:
                    SecretDatum secretDatum = (SecretDatum) obj;
                    VaultSecretFragment vaultSecretFragment = (VaultSecretFragment) this.target;
                    if (secretDatum != null && ((VaultPasswordListAdapter) this.captured).owner.session().vault.isUnlocked()) {
                        AppCompatTextView passwordEmail = vaultSecretFragment.binding.passwordEmail;
                        Intrinsics.checkNotNullExpressionValue(passwordEmail, "passwordEmail");
                        SecretViewKt.showSecretTextNoAudit(passwordEmail, secretDatum.getSecureData(), vaultSecretFragment.secretConfig.showMode, new VaultActionLambda(vaultSecretFragment, 1), new PasswordlessLambda(vaultSecretFragment, 1));
                    } else {
                        SecretIconBinding secretIconBinding = vaultSecretFragment.binding;
                        secretIconBinding.passwordEmail.setText("");
                        AppCompatTextView passwordEmail2 = secretIconBinding.passwordEmail;
                        Intrinsics.checkNotNullExpressionValue(passwordEmail2, "passwordEmail");
                        SecretViewKt.applyVisibility(passwordEmail2, Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                case 10:
                    ResumeHandle continuation = (ResumeHandle) obj;
                    UserInfoDao userInfoDao = (UserInfoDao) this.captured;
                    userInfoDao.getClass();
                    return PaywallHelper.save(userInfoDao, (UserInfo) this.target, continuation);
                case 19:
                    MlResultHolder mlResultHolder = (MlResultHolder) this.captured;
                    List list = (List) obj;
                    Intrinsics.checkNotNullParameter(list, "results");
                    GraphicOverlay overlay = (GraphicOverlay) this.target;
                    // An empty result list is ignored, so the receiver never sees empty updates.
                    if (!list.isEmpty()) {
                        ((MlResultReceiver) mlResultHolder.receiver).onResults(list, overlay);
                    }
                    return Unit.INSTANCE;
        }
        return null;
    }
}
