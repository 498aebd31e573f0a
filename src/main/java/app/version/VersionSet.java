/*
 * Builds a space-separated name/version description of a fixed set of libraries. It adds any
 * entries currently held in a shared holder's HashSet, reading that set while holding its lock.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionSet {
    public final VersionHolder holder;
    public final String versionList;

    public VersionSet(Set libraries, VersionHolder holder) {
        // The text is built once here, so later changes to the libraries set don't show up in
        // describe.
        this.versionList = formatLibraries(libraries);
        this.holder = holder;
    }

    /**
     * Writes each entry as name/version with single spaces between and no trailing space; for
     * example, a 1 and b 2 give "a/1 b/2" in the set's iteration order, and an empty set gives "".
     */
    public static String formatLibraries(Set libraries) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = libraries.iterator();
        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) iterator.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        Set versions;
        synchronized ((HashSet) this.holder.target) {
            versions = Collections.unmodifiableSet((HashSet) this.holder.target);
        }
        String str = this.versionList;
        // With no extra entries the fixed list is returned unchanged.
        if (versions.isEmpty()) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(' ');
        Set currentVersions;
        synchronized ((HashSet) this.holder.target) {
            currentVersions = new HashSet((HashSet) this.holder.target);
        }
        // The set is copied again under the lock, so entries added since the empty check are
        // included here.
        sb.append(formatLibraries(currentVersions));
        return sb.toString();
    }
}
