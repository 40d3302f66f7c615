package common

import app.utils.checkConnectivity

/** Runs [block] on the main thread with whether the device has a network. */
fun runOnMainThread(block: (Boolean) -> Unit) = checkConnectivity { block(this) }
