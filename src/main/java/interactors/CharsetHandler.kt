package interactors

/**
 * Checks a typed local port for the port forwarding wizard: a number from 1 to 65535 is accepted,
 * anything else is refused. The answer goes to [Listener] in the callbacks the wizard's presenter
 * implements: an accepted port calls [Listener.onCheckStarted] then [Listener.onPortRejected], a
 * refused one [Listener.onPortInvalid] then [Listener.onCheckFinished].
 */
class CharsetHandler(private val listener: Listener) {

    interface Listener {
        fun onCheckStarted()

        fun onPortRejected()

        fun onPortInvalid()

        fun onCheckFinished()
    }

    fun checkPortAvailability(port: CharSequence) {
        val number = port.toString().toIntOrNull()
        if (number != null && number in 1..65535) {
            listener.onCheckStarted()
            listener.onPortRejected()
        } else {
            listener.onPortInvalid()
            listener.onCheckFinished()
        }
    }
}
