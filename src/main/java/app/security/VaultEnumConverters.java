/*
 * Maps vault model enums to their stored codes and back. Encoders return the enum's own code and,
 * apart from accessLevelCode, reject null through Kotlin's parameter checks. Decoders look the
 * code up: an unknown field type falls back to TEXT and an unknown sharing direction to UNSHARED,
 * while an unknown classification throws.
 */
package app.security;

import com.zoho.sdk.vault.model.AccessLevel;
import com.zoho.sdk.vault.model.Classification;
import com.zoho.sdk.vault.model.FieldType;
import com.zoho.sdk.vault.model.RequestStatus;
import com.zoho.sdk.vault.model.SharingDirection;
import com.zoho.sdk.vault.model.SharingLevel;
import com.zoho.sdk.vault.model.TimeInMinutes;

import kotlin.jvm.internal.Intrinsics;


import java.util.concurrent.TimeUnit;

public final class VaultEnumConverters {

    /**
     * A null access level maps to null instead of throwing, so a missing level stays missing.
     */
    public static Integer accessLevelCode(AccessLevel accessLevel) {
        if (accessLevel != null) {
            return accessLevel.getCode();
        }
        return null;
    }

    public static String fieldTypeCode(FieldType someObject) {
        Intrinsics.checkNotNullParameter(someObject, "someObject");
        return someObject.getCode();
    }

    /**
     * Like the other encoders, throws on a null argument before reaching getCode.
     */
    public static int requestStatusCode(RequestStatus requestStatus) {
        Intrinsics.checkNotNullParameter(requestStatus, "requestStatus");
        return requestStatus.getCode();
    }

    public static String sharingDirectionCode(SharingDirection sharingDirection) {
        Intrinsics.checkNotNullParameter(sharingDirection, "sharingDirection");
        return sharingDirection.getCode();
    }

    public static int sharingLevelCode(SharingLevel sharingLevel) {
        Intrinsics.checkNotNullParameter(sharingLevel, "sharingLevel");
        return sharingLevel.getCode();
    }

    // The codes under the names the secrets update adapter calls them on the DAO's converter
    // (ZennonixUpdateAdapter).
    public String fromSharingDirection(SharingDirection sharingDirection) {
        return sharingDirectionCode(sharingDirection);
    }

    public int fromSharingLevel(SharingLevel sharingLevel) {
        return sharingLevelCode(sharingLevel);
    }

    public int fromRequestStatus(RequestStatus requestStatus) {
        return requestStatusCode(requestStatus);
    }

    public String fromFieldType(FieldType fieldType) {
        return fieldTypeCode(fieldType);
    }

    /**
     * checkNotNull throws when getFromCode finds no match, so a bad stored code fails instead of
     * yielding a default.
     */
    public static Classification classificationOf(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        Classification classification = Classification.getFromCode(code);
        Intrinsics.checkNotNull(classification);
        return classification;
    }

    /**
     * Any unknown code reads as TEXT, so this lookup never fails on content.
     */
    public static FieldType fieldTypeOf(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        FieldType fieldType = FieldType.getFromCode(string);
        if (fieldType != null) {
            return fieldType;
        }
        return FieldType.TEXT;
    }

    /**
     * Any unknown code reads as UNSHARED.
     */
    public static SharingDirection sharingDirectionOf(String sharingDirectionString) {
        Intrinsics.checkNotNullParameter(sharingDirectionString, "sharingDirectionString");
        SharingDirection sd = SharingDirection.getFromCode(sharingDirectionString);
        if (sd != null) {
            return sd;
        }
        return SharingDirection.UNSHARED;
    }

    /**
     * Milliseconds are truncated to whole minutes: 150000 ms gives 2, 59999 ms gives 0.
     */
    public static TimeInMinutes timeInMinutesOf(Long l) {
        if (l == null) {
            return null;
        }
        return new TimeInMinutes(TimeUnit.MILLISECONDS.toMinutes(l.longValue()));
    }
}
