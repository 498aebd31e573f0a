package app.model2

/**
 * Body of the device-key request (AccountsApi.createDeviceKey); no caller sets any field yet.
 */
class VaultRegistration
