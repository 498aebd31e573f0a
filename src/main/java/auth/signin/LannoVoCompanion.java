/*
 * Empty final class; LoginUrlProvider keeps an instance of it in its Companion field.
 */
package auth.signin;

public  final class LannoVoCompanion  {
    public LannoVoCompanion() {
    }
}
