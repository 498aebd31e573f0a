/*
 * Converts exported authenticator records into TPASecrets, and turns TPASecrets into
 * WatchAuthenticator or SecretSummary objects for a device given by phoneId. createAccounts
 * cleans, numbers and validates each export, linking each built entry to the one before it through
 * a running previous id and giving it a falling priority. toTransferAccount maps a single secret.
 * flattenAccounts maps every secret of every group into one list, counting positions across
 * groups. inputTypeName is a separate lookup from an input-type code to its name.
 */
package app.paywall;

import kotlin.text.StringsKt;
import M6.Base64Encoder;
import app.secret.TpaSecretHelper;
import watch.auth.WatchAuthenticator;
import app.model2.SecretSummary;
import account.AuthenticatorExternalExport;
import account.TPAGroupWithSecrets;
import account.TPASecrets;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public abstract class AccountFactory {
    /**
     * Builds one TPASecrets per export, in input order, for each export whose secret is non-null
     * and that passes validation. An export with a null secret is skipped without using an index
     * or a priority. An export that is built and then rejected still uses both. Example: three
     * valid exports with initialIndex 5 get namespaces "5", "6" and "7" and priorities 100, 99 and
     * 98.
     */
    public static final ArrayList createAccounts(List exports, String zuid, String groupId, long initialIndex, String startPrevId) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        ArrayList result = new ArrayList();
        Iterator iterator = exports.iterator();
        // The first built entry receives startPrevId as its previous id.
        String prevId = startPrevId;
        int priority = 100;
        int index = 0;

        while (iterator.hasNext()) {
            AuthenticatorExternalExport it = (AuthenticatorExternalExport) iterator.next();
            TPASecrets tPASecrets = null;
            String rawSecret = it.getSecret();
            if (rawSecret != null) {
                // All whitespace is removed and trailing '=' characters are trimmed, so "ABCD
                // EFGH==" becomes "ABCDEFGH".
                Pattern pattern = Pattern.compile("\\s");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                String strippedSecret = pattern.matcher(rawSecret).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(strippedSecret, "replaceAll(...)");

                String cleanedSecret = StringsKt.trimEnd(strippedSecret, '=');
                if (cleanedSecret != null) {
                    String namespace = String.valueOf(initialIndex + index);
                    String issuerValue = it.getIssuer();
                    // A missing issuer or username becomes "_". A missing icon gives iconType 0
                    // and an empty iconPath, and any non-blank icon gives iconType 2.
                    String issuer = issuerValue != null ? issuerValue : "_";
                    String icon = it.getIcon();
                    int iconType = icon != null && !StringsKt.isBlank(icon) ? 2 : 0;
                    int period = Base64Encoder.parseInt(it.getPeriod());
                    String username = it.getUsername();
                    if (username == null) {
                        username = "_";
                    }

                    String label = username;
                    String iconValue = it.getIcon();
                    String iconPath = iconValue == null ? "" : iconValue;
                    int digits = it.getDigits();
                    String algorithm = it.getAlgorithm();

                    String algorithmName;

                    // Names match case-insensitively and come out in upper case. Null, blank,
                    // "SHA1" or any unrecognized name falls back to "SHA1", so "sha256" gives
                    // "SHA256" and "MD5" gives "SHA1".
                    if (algorithm != null &&
                            !StringsKt.isBlank(algorithm) &&
                            !StringsKt.equals(algorithm, "SHA1", true)) {
                        if (StringsKt.equals(algorithm, "SHA256", true)) {
                            algorithmName = "SHA256";
                        } else if (StringsKt.equals(algorithm, "SHA512", true)) {
                            algorithmName = "SHA512";
                        } else if (StringsKt.equals(algorithm, "SHA224", true)) {
                            algorithmName = "SHA224";
                        } else if (StringsKt.equals(algorithm, "SHA384", true)) {
                            algorithmName = "SHA384";
                        } else {
                            algorithmName = "SHA1";
                        }
                    } else {
                        algorithmName = "SHA1";
                    }

                    tPASecrets = (new TPASecrets(namespace, prevId, groupId, issuer, iconType, period, label, cleanedSecret, 1, zuid, priority, iconPath, digits, algorithmName, 16384));
                    --priority;
                    // prevId advances before validation, so an entry that is later rejected still
                    // becomes the previous id of the next one.
                    prevId = tPASecrets.getAppId();
                    // To be kept, an entry needs 6 to 8 digits, a duration from 15 to 90 inclusive
                    // and a secret that TpaSecretHelper.isValidSecret accepts. A duration of 30
                    // with 6 digits passes, and a duration of 10 fails.
                    boolean validDigits = tPASecrets.digits >= 6 && tPASecrets.digits <= 8;
                    boolean validPeriod = tPASecrets.getDurations() <= 90 && tPASecrets.getDurations() >= 15;
                    if (!(validDigits && validPeriod && TpaSecretHelper.isValidSecret(tPASecrets.getAppSecret()))) {
                        tPASecrets = null; // Secret is unusable: drop this entry
                    }

                    ++index;
                }
            }

            if (tPASecrets != null) {
                result.add(tPASecrets);
            }
        }
        return result;
    }

    /**
     * Converts the duration from seconds to milliseconds, so 30 becomes 30000, and keeps the
     * secret's own index.
     */
    public static final WatchAuthenticator toTransferAccount(TPASecrets secret, int phoneId) {
        Intrinsics.checkNotNullParameter(secret, "<this>");
        String appSecret = secret.getAppSecret();
        String appName = secret.getAppName();
        String label = secret.getLabel();
        int durationMillis = secret.getDurations() * 1000;
        int digits = secret.digits;
        int appLogo = secret.getAppLogo();

        String iconPath = secret.iconPath;

        String zuid = secret.zuid;

        String algorithm = secret.algorithm;

        int index = secret.index;

        String appId = secret.getAppId();

        return new WatchAuthenticator(appSecret, appName, label, durationMillis, digits, appLogo, iconPath, zuid, phoneId, algorithm, index, appId);
    }

    /**
     * Unlike toTransferAccount, the index passed to each WatchAuthenticator is its position in the
     * combined result. A first group of two secrets gets 0 and 1, and a second group of three gets
     * 2, 3 and 4.
     */
    public static final ArrayList flattenAccounts(int phoneId, List accounts) {
        ArrayList result = new ArrayList();
        Iterator iterator = accounts.iterator();

        while (iterator.hasNext()) {
            Iterable secrets = ((TPAGroupWithSecrets) iterator.next()).secrets;
            int nextZIndex = result.size();
            ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(secrets, 10));

            for (TPASecrets secret : (Iterable<TPASecrets>) secrets) {
                String appSecret = secret.getAppSecret();
                String appName = secret.getAppName();
                String label = secret.getLabel();
                int durationMillis = secret.getDurations() * 1000;
                int digits = secret.digits;
                int appLogo = secret.getAppLogo();
                String iconPath = secret.iconPath;
                String zuid = secret.zuid;
                String algorithm = secret.algorithm;
                String appId = secret.getAppId();
                mapped.add(new WatchAuthenticator(appSecret, appName, label, durationMillis, digits, appLogo, iconPath, zuid, phoneId, algorithm, nextZIndex, appId));
                nextZIndex++;
            }

            result.addAll(mapped);
        }
        return result;
    }

    public static final SecretSummary toSummary(TPASecrets secret, int phoneId) {
        Intrinsics.checkNotNullParameter(secret, "<this>");
        return new SecretSummary(secret.getLabel(), phoneId, secret.getAppName());
    }

    /**
     * Returns a name for codes 0 through 9 and "Invalid" for any other value, including negative
     * ones.
     */
    public static String inputTypeName(int inputType) {
        String name;
        switch (inputType) {
            case 0:
                name = "Unspecified";
                break;
            case 1:
                name = "Text";
                break;
            case 2:
                name = "Ascii";
                break;
            case 3:
                name = "Number";
                break;
            case 4:
                name = "Phone";
                break;
            case 5:
                name = "Uri";
                break;
            case 6:
                name = "Email";
                break;
            case 7:
                name = "Password";
                break;
            case 8:
                name = "NumberPassword";
                break;
            case 9:
                name = "Decimal";
                break;
            default:
                name = "Invalid";
        }

        return name;
    }
}
