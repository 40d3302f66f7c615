package app.softkeyboard

/**
 * The screen configuration that a remembered keyboard height belongs to (the snapshot's memory is
 * keyed by it): orientation 1 portrait, 2 landscape, and the width in dp.
 */
data class ConfigKey(val orientation: Int, val width: Int)
