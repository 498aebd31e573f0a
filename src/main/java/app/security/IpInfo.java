/*
 * Abstract class with no members; subclasses take on the SecretLoader contract.
 */
package app.security;

public abstract class IpInfo implements SecretLoader {}
