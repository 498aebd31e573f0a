package app.handler

/**
 * The push-notification id registration NotificationRegistrar keeps under "nf_status": the id, how
 * it is registered ([type]), and whether the record still has to reach the server ([isDirty]).
 */
data class ClickHandler(
    val nfId: String,
    val type: NotificationIdType,
    val isDirty: Boolean
)
