/*
 * Lists two power modes, low power and high speed, as enum constants.
 */
package app.power;

public enum PowerMode {
    LOW_POWER,
    HIGH_SPEED
}
