package callbacks

/** The callbacks a screen hands to the one that hosts it. */
object ScreenCallbacks {

    /** A screen's listener; the proxy editor's holds its fragment. */
    interface Listener
}
