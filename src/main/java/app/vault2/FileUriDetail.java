/*
 * Value object holding a content URI, a MIME type and a file name, with equality, hashing and text
 * form built from all three.
 */
package app.vault2;


import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;


public final class FileUriDetail {
    public final Uri uri;
    public final String mimeType;
    public final String fileName;

    public FileUriDetail(Uri uri, String mimeType, String fileName) {
        // Only fileName is null-checked; uri and mimeType may be null.
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.uri = uri;
        this.mimeType = mimeType;
        this.fileName = fileName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileUriDetail)) {
            return false;
        }
        FileUriDetail fileUriDetail = (FileUriDetail) obj;
        // Compares field by field and treats two nulls as equal, which agrees with hashCode, so
        // equal values hash alike.
        return Intrinsics.areEqual(this.uri, fileUriDetail.uri) && Intrinsics.areEqual(this.mimeType, fileUriDetail.mimeType) && Intrinsics.areEqual(this.fileName, fileUriDetail.fileName);
    }

    @Override
    public final int hashCode() {
        // Combines uri, mimeType and fileName with multiplier 31; a null uri or mimeType hashes
        // as 0.
        return this.fileName.hashCode() + ((this.uri == null ? 0 : this.uri.hashCode()) * 31 + (this.mimeType == null ? 0 : this.mimeType.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        // With null uri and mimeType this gives e.g. FileUriDetail(uri=null, mimeType=null,
        // fileName=a.png).
        StringBuilder sb = new StringBuilder("FileUriDetail(uri=");
        sb.append(this.uri);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", fileName=");
        return sb.append(this.fileName).append(")").toString();
    }
}
