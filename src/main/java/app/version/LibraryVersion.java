/*
 * Holds an immutable library name and version string pair. It is compared and hashed on both
 * fields, so it can serve as a hash-set key. The version must be non-null, and the string form
 * shows both fields.
 */
package app.version;


public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is checked here; a null version ends construction with a
        // NullPointerException carrying the message "Null version".
        if (version != null) {
            this.version = version;
            return;
        }
        throw new NullPointerException("Null version");
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            String str = this.libraryName;
            String str2 = libraryVersion.libraryName;
            // Two instances are equal only when both their names and their versions match by
            // String.equals.
            return str.equals(str2) && this.version.equals(libraryVersion.version);
        }
        return false;
    }

    public final int hashCode() {
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return sb.append(this.version).append("}").toString();
    }
}
