package vault.access

/**
 * What a trash request did: move secrets to the trash, restore them from it, delete them for good,
 * or empty the whole trash.
 */
enum class TrashOperation {
    MOVE_TO_TRASH,
    RESTORE_FROM_TRASH,
    DELETE,
    EMPTY_TRASH
}
