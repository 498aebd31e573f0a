/*
 * Holds one immutable, serializable audit record of thirteen values: account and device flags,
 * client and network details, timing, session, version strings, and an event with its group. One
 * constructor takes every value directly. The other takes a presence mask from decoding, rejects
 * records missing any of the first eleven values, and fills defaults for the last two. equals,
 * hashCode and toString all cover the same thirteen fields in constructor order, so equal records
 * hash alike.
 */
package app.session;



import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class ArmAuditData {

    /**
     * The static Companion slot holds a SessionParamsBuilder, the type whose suspended
     * buildRequestParams call ArmLogsContinuation resumes.
     */
    public static final SessionParamsBuilder Companion = new SessionParamsBuilder();

    public final String appVersionCode;

    public final String appVersionName;
    public final long appSession;
    public final long auditedTime;

    public final String clientId;

    public final String event;

    public final String eventGroup;

    public final String exceptionTrace;

    public final String ipAddress;
    public final boolean isSSOAccount;
    public final int model;

    public final String ssoVersionName;

    public final String userAgent;

    /**
     * Stores every value exactly as given, with no presence check or default, so callers must
     * supply all thirteen themselves.
     */
    public ArmAuditData(boolean isSSOAccount, int model, String clientId, String userAgent, long auditedTime, String ipAddress, long appSession, String exceptionTrace, String ssoVersionName, String appVersionName, String appVersionCode, String event, String eventGroup) {
        this.isSSOAccount = isSSOAccount;
        this.model = model;
        this.clientId = clientId;
        this.userAgent = userAgent;
        this.auditedTime = auditedTime;
        this.ipAddress = ipAddress;
        this.appSession = appSession;
        this.exceptionTrace = exceptionTrace;
        this.ssoVersionName = ssoVersionName;
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;
        this.event = event;
        this.eventGroup = eventGroup;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArmAuditData)) {
            return false;
        }
        ArmAuditData armAuditData = (ArmAuditData) obj;
        // Primitives are compared with != and strings with Intrinsics.areEqual, which treats two
        // nulls as equal. The first mismatch short-circuits the whole check to false.
        if (this.isSSOAccount != armAuditData.isSSOAccount || this.model != armAuditData.model || !Intrinsics.areEqual(this.clientId, armAuditData.clientId) || !Intrinsics.areEqual(this.userAgent, armAuditData.userAgent) || this.auditedTime != armAuditData.auditedTime || !Intrinsics.areEqual(this.ipAddress, armAuditData.ipAddress) || this.appSession != armAuditData.appSession || !Intrinsics.areEqual(this.exceptionTrace, armAuditData.exceptionTrace) || !Intrinsics.areEqual(this.ssoVersionName, armAuditData.ssoVersionName) || !Intrinsics.areEqual(this.appVersionName, armAuditData.appVersionName) || !Intrinsics.areEqual(this.appVersionCode, armAuditData.appVersionCode) || !Intrinsics.areEqual(this.event, armAuditData.event) || !Intrinsics.areEqual(this.eventGroup, armAuditData.eventGroup)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard fold in constructor order, multiplying by 31 between fields and starting from
        // the isSSOAccount hash. event goes in just before the final multiply and eventGroup's
        // hash is added last. String fields are dereferenced directly here.
        return this.eventGroup.hashCode() + (((((((((((Boolean.hashCode(this.isSSOAccount) * 31 + Integer.hashCode(this.model)) * 31 + this.clientId.hashCode()) * 31 + this.userAgent.hashCode()) * 31 + Long.hashCode(this.auditedTime)) * 31 + this.ipAddress.hashCode()) * 31 + Long.hashCode(this.appSession)) * 31 + this.exceptionTrace.hashCode()) * 31 + this.ssoVersionName.hashCode()) * 31 + this.appVersionName.hashCode()) * 31 + this.appVersionCode.hashCode()) * 31 + this.event.hashCode()) * 31;
    }

    @Override
    public String toString() {
        // Values are appended unquoted in constructor order, so a null string field shows as the
        // text null.
        StringBuilder builder = new StringBuilder("ArmAuditData(isSSOAccount=");
        builder.append(this.isSSOAccount);
        builder.append(", model=");
        builder.append(this.model);
        builder.append(", clientId=");
        builder.append(this.clientId);
        builder.append(", userAgent=");
        builder.append(this.userAgent);
        builder.append(", auditedTime=");
        builder.append(this.auditedTime);
        builder.append(", ipAddress=");
        builder.append(this.ipAddress);
        builder.append(", appSession=");
        builder.append(this.appSession);
        builder.append(", exceptionTrace=");
        builder.append(this.exceptionTrace);
        builder.append(", ssoVersionName=");
        builder.append(this.ssoVersionName);
        builder.append(", appVersionName=");
        builder.append(this.appVersionName);
        builder.append(", appVersionCode=");
        builder.append(this.appVersionCode);
        builder.append(", event=");
        builder.append(this.event);
        builder.append(", eventGroup=");
        return builder.append(this.eventGroup).append(")").toString();
    }

    /**
     * Decoding constructor. Bit i of mask is set when element i was read, from isSSOAccount (bit
     * 0) through appVersionCode (bit 10), then event (2048) and eventGroup (4096).
     */
    public ArmAuditData(int mask, boolean isSSOAccount, int model, String clientId, String userAgent, long auditedTime, String ipAddress, long appSession, String exceptionTrace, String ssoVersionName, String appVersionName, String appVersionCode, String event, String eventGroup) {
        // The first eleven fields are required; event and eventGroup fall back to ""
        if (2047 != (mask & 2047)) {
            // throwMissingFieldException compares mask with 2047, reports the absent bits and
            // throws. The throw null after it only marks that this branch never continues.
            // Example: mask 1023 lacks bit 10, so appVersionCode is reported missing.
            PluginExceptionsKt.throwMissingFieldException(mask, 2047, ArmAuditDataSerializer.instance.getDescriptor());
            throw null;
        }
        this.isSSOAccount = isSSOAccount;
        this.model = model;
        this.clientId = clientId;
        this.userAgent = userAgent;
        this.auditedTime = auditedTime;
        this.ipAddress = ipAddress;
        this.appSession = appSession;
        this.exceptionTrace = exceptionTrace;
        this.ssoVersionName = ssoVersionName;
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;
        // Example: mask 4095 has bit 2048 but not 4096, so event keeps its decoded value and
        // eventGroup becomes the empty string.
        if ((mask & 2048) == 0) {
            this.event = "";
        } else {
            this.event = event;
        }
        if ((mask & 4096) == 0) {
            this.eventGroup = "";
        } else {
            this.eventGroup = eventGroup;
        }
    }
}
