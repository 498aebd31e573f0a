/*
 * Turns four push type codes into readable labels and returns "LannoVo" for any other code.
 */
package app.auth.flow;


public final class PushTypeNames {
    /**
     * Matching is exact and case-sensitive, so "alert_push" falls through to the default label. A
     * null type throws NullPointerException from the string switch.
     */
    public static String displayName(String type) {
        switch (type) {
            case "ALERT_PUSH":
                return "Alert push";
            case "PWD_RECOVERY_PUSH":
                return "Password recovery push";
            case "GENERAL_PUSH":
                return "General push";
            case "SIGNIN_PUSH":
                return "SignIn push";
            default:
                break;
        }
        return "LannoVo";
    }
}
