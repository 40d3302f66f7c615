package app.bus

import app.utils.SharedStateHolder

/**
 * Posts events on the process-wide event bus.
 */
class BusProvider {
    fun post(event: Any) {
        SharedStateHolder.getInstance().post(event)
    }
}
