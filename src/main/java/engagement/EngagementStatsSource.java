/*
 * Declares a marker interface with no methods or constants.
 */
package engagement;

public interface EngagementStatsSource {}
