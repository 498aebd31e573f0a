/*
 * Builds a table indexed by PopupType ordinal that gives SIGN_IN_POPUP through DENY_POPUP the case
 * numbers 1 to 5. The other four kinds stay 0 and fall to the default case. Each store catches
 * NoSuchFieldError, so a missing constant leaves its slot at 0 instead of failing class
 * initialization.
 */
package app.auth.flow;

/**
 * Maps popup types to the case indices of a switch over them.
 */
public abstract class PopupTypeMapping {
    public static final int[] $SwitchMap$app$auth$flow$PopupType;

    static {
        int[] ordinals = new int[PopupType.values().length];
        try {
            ordinals[PopupType.SIGN_IN_POPUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PopupType.RESET_PASSWORD_POPUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PopupType.GENERAL_POPUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PopupType.RE_AUTH_POPUP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PopupType.DENY_POPUP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$auth$flow$PopupType = ordinals;
    }
}
