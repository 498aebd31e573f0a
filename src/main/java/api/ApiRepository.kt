package api

/**
 * The owner a pending sign-in request check runs for. TaskAdapter's user-action role keeps it in
 * secondary and only requires that one is set before the request goes out.
 */
interface ApiRepository
