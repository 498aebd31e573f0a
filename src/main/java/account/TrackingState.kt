package account

/**
 * Whether the device can reach the network now, as NetworkMonitor reads it.
 */
enum class TrackingState {
    ONLINE,
    OFFLINE
}
