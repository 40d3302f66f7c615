package sessionstate

/**
 * Where the open terminal session is: connecting, connected, or closed.
 */
sealed class SessionStatus {
    object Connecting : SessionStatus()

    object Connected : SessionStatus()

    object Closed : SessionStatus()
}
