package app.model2;

/**
 * A browser that offers a custom-tabs service; isDefault marks the user's default browser. Two
 * candidates are equal when their package names are.
 */
public final class ChromeServiceCandidate {
    public String packageName;
    public boolean isDefault;

    public ChromeServiceCandidate() {
    }

    public ChromeServiceCandidate(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChromeServiceCandidate)) {
            return false;
        }
        String otherName = ((ChromeServiceCandidate) other).packageName;
        return packageName == null ? otherName == null : packageName.equals(otherName);
    }

    @Override
    public int hashCode() {
        return packageName == null ? 0 : packageName.hashCode();
    }
}
