/*
 * Subclasses FolderAddWorker, starting each instance with a fresh, unset finishRequested flag.
 */
package com.zoho.sdk.vault.services

import app.dispatch4.FolderAddWorker
import java.util.concurrent.atomic.AtomicBoolean

class FolderAddService : FolderAddWorker() {
    init {
        finishRequested = AtomicBoolean(false)
    }
}
