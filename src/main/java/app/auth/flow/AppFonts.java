package app.auth.flow;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Fonts are resolved once, when the class loads.
 */
public abstract class AppFonts {
    public static final FontFamily fontSmall;
    public static final FontFamily fontMedium;
    public static final FontFamily fontLarge;
    public static final FontFamily bodyFont;
    public static final FontFamily fontXLarge;
    public static final FontFamily fontXXLarge;
    // The password generator's fonts by role (PasswordPolicyUi): its title and the labels take the
    // font the other screens' titles use, the generated password and the counts the two below it.
    public static final FontFamily titleFont;
    public static final FontFamily passwordFont;
    public static final FontFamily valueFont;
    // The wrapped popup's headline: the display font the wrapped badges use (BadgeViewsKt).
    public static final FontFamily display = FontFamilyKt.FontFamily(L6.V_2.a(2131296268));

    static {
        C1.a_2 provider = new C1.a_2();
        bodyFont = FontFamilyKt.FontFamily(new C1.b_2("Nunito Sans", provider, FontWeight.Companion.getNormal()));
        // These two results are not stored; only the first family is kept, as bodyFont.
        FontFamilyKt.FontFamily(new C1.b_2("Nunito Sans", provider, FontWeight.Companion.getMedium()));
        FontFamilyKt.FontFamily(new C1.b_2("Nunito Sans&amp", provider, FontWeight.Companion.getSemiBold()));
        fontSmall = FontFamilyKt.FontFamily(L6.V_2.a(2131296266));
        fontMedium = FontFamilyKt.FontFamily(L6.V_2.a(2131296269));
        fontLarge = FontFamilyKt.FontFamily(L6.V_2.a(2131296270));
        fontXLarge = FontFamilyKt.FontFamily(L6.V_2.a(2131296267));
        fontXXLarge = FontFamilyKt.FontFamily(L6.V_2.a(2131296271));
        titleFont = fontXLarge;
        passwordFont = fontLarge;
        valueFont = fontMedium;
    }

    public static final FontFamily getBodyFont() {
        return bodyFont;
    }
}
