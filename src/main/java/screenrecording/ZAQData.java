/*
 * Immutable value of three strings that can be read from JSON with parse. Equality, hashing and
 * toString all cover the three fields in the same order.
 */
package screenrecording;

import kotlin.jvm.internal.Intrinsics;

public final class ZAQData {

    public final String workspaceName;

    public final String deptName;

    public final String transformUrl;

    public ZAQData(String workspaceName, String deptName, String transformUrl) {

        this.workspaceName = workspaceName;
        this.deptName = deptName;
        this.transformUrl = transformUrl;
    }

    /**
     * Reads back the JSON ModuleUpdates saves under "zaqData" (workspaceName, deptName,
     * transformUrl); a missing key throws.
     */
    public static ZAQData parse(String json) throws org.json.JSONException {
        org.json.JSONObject object = new org.json.JSONObject(json);
        // Keys are read in order, so the first missing key raises the JSONException and no object
        // is built.
        return new ZAQData(object.getString("workspaceName"), object.getString("deptName"), object.getString("transformUrl"));
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZAQData)) {
            return false;
        }

        ZAQData other = (ZAQData) obj;
        // areEqual accepts null, so null fields compare equal to null fields without throwing.
        if (!Intrinsics.areEqual(this.workspaceName, other.workspaceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deptName, other.deptName)) {
            return false;
        }
        return Intrinsics.areEqual(this.transformUrl, other.transformUrl);
    }

    @Override
    public final int hashCode() {

        // Equals ((workspaceName * 31) + deptName) * 31 + transformUrl over the field hashes; any
        // null field throws here even though equals tolerates nulls.
        return this.transformUrl.hashCode() + (this.workspaceName.hashCode() * 31 + this.deptName.hashCode()) * 31;
    }

    public final String toString() {

        StringBuilder sb = new StringBuilder("ZAQData(workspaceName=");
        sb.append(this.workspaceName);
        sb.append(", deptName=");
        sb.append(this.deptName);
        sb.append(", transformUrl=");
        sb.append(this.transformUrl);
        sb.append(")");
        return sb.toString();
    }
}
