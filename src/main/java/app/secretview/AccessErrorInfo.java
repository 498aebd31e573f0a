/*
 * Immutable value pairing an error message with a flag that tells whether the failure was an
 * access denial. Equality and hashing use both fields, so two instances with the same message and
 * flag are interchangeable.
 */
package app.secretview;


public final class AccessErrorInfo {
    public final boolean isAccessDenied;
    public final String errorMessage;

    public AccessErrorInfo(String errorMessage, boolean isAccessDenied) {
        this.isAccessDenied = isAccessDenied;
        this.errorMessage = errorMessage;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("VaultAccessErrorInfo(isAccessDenied=");
        sb.append(this.isAccessDenied);
        sb.append(", errorMessage=");
        return sb.append(this.errorMessage).append(")").toString();
    }

    public int hashCode() {
        // Adds the message hash to the flag hash times 31. errorMessage must be non-null here and
        // in equals, or both throw NullPointerException.
        return this.errorMessage.hashCode() + (Boolean.hashCode(this.isAccessDenied) * 31);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccessErrorInfo)) {
            return false;
        }
        AccessErrorInfo accessErrorInfo = (AccessErrorInfo) other;
        return this.isAccessDenied == accessErrorInfo.isAccessDenied && this.errorMessage.equals(accessErrorInfo.errorMessage);
    }
}
