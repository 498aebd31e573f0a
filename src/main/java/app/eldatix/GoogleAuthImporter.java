/*
 * Turns an otpauth-migration export URI into a GoogleAuthImportData batch. parseMigrationUri
 * checks the scheme and host, Base64-decodes the data query parameter into a protobuf
 * MigrationPayload, then walks its OTP entries in order. Each time-based entry with a short enough
 * secret becomes one TPASecrets holding the caller's group and user ids, a Base32 secret, cleaned
 * and length-capped names, a digit count and a hash algorithm. The batch fields and the full entry
 * count are copied from the payload into the result.
 */
package app.eldatix;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import kotlin.jvm.internal.Intrinsics;

import org.apache.commons.codec.binary.Base32;
import org.apache.commons.codec.binary.BaseNCodec;

import app.db.query.Strings;

import app.paywall.CollectionOverflowThrower;

import android.net.Uri;
import android.util.Base64;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.zoho.accounts.lannovo.GoogleAuthProto;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class GoogleAuthImporter {
    public static GoogleAuthImportData parseMigrationUri(final String uri, final String groupId, final String zuid)
            throws Exception {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(zuid, "zuid");

        Uri parsedUri = Uri.parse(uri);
        Intrinsics.checkNotNullParameter(parsedUri, "uri");
        if (!Intrinsics.areEqual(parsedUri.getScheme(), "otpauth-migration") ||
                !Intrinsics.areEqual(parsedUri.getHost(), "offline")) {
            return null;
        }

        String data = parsedUri.getQueryParameter("data");
        if (data == null) {
            return null;
        }

        GoogleAuthProto.MigrationPayload pl =
                GoogleAuthProto.MigrationPayload.parseFrom(Base64.decode(data, Base64.NO_WRAP));

        ArrayList<TPASecrets> secretList = new ArrayList<>();
        // Read once, so every uid in a call is this timestamp plus the entry's position; with 1000
        // as the time, entries 0 and 2 get "1000" and "1002".
        long iteratorSupplier = System.currentTimeMillis();

        // Passed as the second TPASecrets argument: "-1" for the first kept entry, then the uid of
        // the previous kept entry, so skipped entries never appear there.
        String message = "-1";
        Iterable<GoogleAuthProto.MigrationPayload.OtpParameters> iterable = pl.getOtpParametersList();
        if (iterable != null) {
            int i = 0;
            for (GoogleAuthProto.MigrationPayload.OtpParameters parameters : iterable) {
                // Guards against the position counter wrapping negative after int overflow.
                if (i < 0) CollectionOverflowThrower.throwIndexOverflow();

                String uid = String.valueOf(i + iteratorSupplier);
                TPASecrets tpaSecrets = new TPASecrets(uid, message);

                GoogleAuthProto.MigrationPayload.DigitCount digitCount = parameters.getDigits();
                if (digitCount == null) {
                    tpaSecrets.setDigits(6);
                } else {
                    // Seven and eight digits map directly; any other value, or null, gives six.
                    switch (digitCount) {
                        case DIGIT_COUNT_EIGHT:
                            tpaSecrets.setDigits(8);
                            break;
                        case DIGIT_COUNT_SEVEN:
                            tpaSecrets.setDigits(7);
                            break;
                        default:
                            tpaSecrets.setDigits(6);
                    }
                }

                BaseNCodec encoder = new Base32();
                // copy the raw secret bytes out of the protobuf field before encoding
                ByteString secretData = parameters.getSecret();
                byte[] secretBytes;
                if (secretData != null) {
                    int size = secretData.size();
                    if (size == 0) {
                        secretBytes = Internal.EMPTY_BYTE_ARRAY;
                    } else {
                        secretBytes = new byte[size];
                        secretData.copyTo(secretBytes, 0);
                    }
                } else {
                    secretBytes = null;
                }
                // With the padding of commons-codec Base32 the length is ceil(bytes/5)*8, so a
                // 90-byte secret gives 144 characters and is kept, while 91 bytes give 152 and the
                // entry is skipped below.
                String secret = encoder.encodeAsString(secretBytes);
                // HOTP entries are dropped too; i is still advanced before continue, so uids stay
                // tied to each entry's position and can have gaps.
                if (parameters.getType() == GoogleAuthProto.MigrationPayload.OtpType.OTP_TYPE_HOTP || secret.length() > 150) {
                    i++;
                    continue;
                }
                // Every kept entry gets a fixed 30-second duration and cloud sync set to 1, plus
                // the caller's group and user ids.
                tpaSecrets.setGroupId(groupId);
                tpaSecrets.setDurations(30);
                tpaSecrets.setCloudSync(1);
                tpaSecrets.setZuid(zuid);
                tpaSecrets.setAppSecret(secret);

                // The issuer is the first choice for the app name, with an empty string standing
                // in for null.
                String name = parameters.getIssuer();
                if (name == null) name = "";
                tpaSecrets.setAppName(name);

                name = parameters.getName();
                if (name == null) name = "";
                tpaSecrets.setLabel(name);

                int colonIndex = Strings.indexOf(tpaSecrets.getLabel(), ':', 0, 6);
                if (colonIndex != -1) {
                    String substring = tpaSecrets.getLabel().substring(0, colonIndex);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    tpaSecrets.setAppName(substring);

                    substring = tpaSecrets.getLabel().substring(colonIndex + 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    tpaSecrets.setLabel(substring);
                }

                // With no issuer, the last parenthesised text in the label becomes the app name.
                // The parenthesised text is then removed from the label.
                if (Strings.isBlank(tpaSecrets.getAppName())) {
                    Pattern compile = Pattern.compile("\\((.*?)\\)");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                    Matcher matcher = compile.matcher(tpaSecrets.getLabel());
                    Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                    while (matcher.find()) {
                        String group = matcher.group(1);
                        Intrinsics.checkNotNull(group);
                        tpaSecrets.setAppName(group);
                    }
                    // replaceAll resets the matcher, so running it after the find loop still
                    // strips every parenthesised group; "alice (Example)" becomes "alice " with
                    // app name Example.
                    tpaSecrets.setLabel(matcher.replaceAll(""));
                }

                // Deletes every character outside the allowed set; \p{Alnum} covers ASCII only
                // here, so "Bücher" becomes "Bcher". Inside the class, +-. is a range from plus to
                // full stop, which also admits the comma and hyphen.
                Pattern compile2 = Pattern.compile("[^\\p{Alnum}_+-.$@?,:'/\\\\!|& ]*");
                Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
                String label = tpaSecrets.getLabel();
                Intrinsics.checkNotNullParameter(label, "input");
                String replaceAll = compile2.matcher(label).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                tpaSecrets.setLabel(replaceAll);

                // The same filter is applied to the app name, which may have come from the issuer,
                // the colon split or the parentheses.
                compile2 = Pattern.compile("[^\\p{Alnum}_+-.$@?,:'/\\\\!|& ]*");
                Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
                String appName = tpaSecrets.getAppName();
                Intrinsics.checkNotNullParameter(appName, "input");
                replaceAll = compile2.matcher(appName).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                tpaSecrets.setAppName(replaceAll);

                // Past 200 characters the text is cut to its first 199; a 250-character label ends
                // up with 199, while one of exactly 200 is kept as is.
                if (tpaSecrets.getLabel().length() > 200) {
                    String substring = tpaSecrets.getLabel().substring(0, 199);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    tpaSecrets.setLabel(substring);
                }
                if (tpaSecrets.getAppName().length() > 200) {
                    String substring = tpaSecrets.getAppName().substring(0, 199);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    tpaSecrets.setAppName(substring);
                }

                // SHA1 is the default; only the SHA256 and SHA512 constants change it, and null or
                // any other value keeps SHA1.
                GoogleAuthProto.MigrationPayload.Algorithm algorithm = parameters.getAlgorithm();
                String algo = "SHA1";
                if (algorithm != null) {
                    switch (algorithm) {
                        case ALGORITHM_SHA256:
                            algo = "SHA256";
                            break;
                        case ALGORITHM_SHA512:
                            algo = "SHA512";
                    }
                }
                tpaSecrets.setAlgorithm(algo);

                secretList.add(tpaSecrets);
                // Only now does this uid become the link passed to the next kept entry.
                message = uid;
                i++;
            }
        }

        // total is the payload's full entry count, so it exceeds the list size whenever HOTP or
        // over-long entries were skipped.
        return new GoogleAuthImportData(
                secretList,
                pl.getBatchId(),
                pl.getBatchSize(),
                pl.getBatchIndex(),
                pl.getOtpParametersCount()
        );
    }
}
