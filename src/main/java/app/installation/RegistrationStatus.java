/*
 * Registration states held by PersistedInstallationEntry; its static block uses ATTEMPT_MIGRATION.
 */
package app.installation;

public enum RegistrationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
