/*
 * Abstract base that declares SecretLoader but implements neither of its methods, leaving both to
 * subclasses.
 */
package app.security;

public abstract class SecretContentRenderer implements SecretLoader {

}
