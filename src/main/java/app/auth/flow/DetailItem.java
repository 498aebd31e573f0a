package app.auth.flow;

/** One row of a sign-in request's details: its icon and its text (email, time, IP, location). */
public final class DetailItem {
    public final int iconRes;
    public final String text;

    public DetailItem(int iconRes, String text) {
        this.iconRes = iconRes;
        this.text = text;
    }
}
