package app.model2

import S8.c_2

/**
 * Single flag sent under the "sync_tpsecret" key.
 */
data class SyncTpSecret(
    @c_2("sync_tpsecret")
    val syncTpSecret: Boolean
)
