package markers

/**
 * Marks a serialized property of a vault model that the SDK keeps only for older servers and
 * readers (a chamber's sharing level, the plan id of the open-vault details). It carries nothing
 * at run time.
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class PropertyMarker
