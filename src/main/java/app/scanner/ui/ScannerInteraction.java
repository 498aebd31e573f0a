/*
 * Declares an empty interface with no methods or constants.
 */
package app.scanner.ui;

public interface ScannerInteraction {

}
