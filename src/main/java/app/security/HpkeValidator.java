/*
 * Declares an abstract SecretLoader implementation that adds no members.
 */
package app.security;

public abstract class HpkeValidator implements SecretLoader {

}
