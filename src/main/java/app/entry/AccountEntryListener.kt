package app.entry

/**
 * Hears a tap on an account row (DispatchingClickListener action 26): the row's adapter position
 * and the passphrase typed in the row at the moment of the tap.
 */
interface AccountEntryListener {
    fun onAccountEntry(position: Int, passphrase: String)
}
