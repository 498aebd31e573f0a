package flags

/**
 * The SDK's feature-flag provider (ServiceLocator's logger holder), handed to the token generator
 * and the token repository.
 */
internal class FeatureFlag
