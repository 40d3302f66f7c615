package terminal.keys

/**
 * Mouse reports for a program on the server that asked for the mouse (xterm mouse tracking): a
 * wheel step, a button press or release, or a drag, at a 0-based cell, in the encoding the program
 * chose (the emulator's mouse encoding: 0 normal, 1 UTF-8, 2 urxvt, 3 SGR).
 */
class ArrowSequenceBuilder private constructor() {

    companion object {
        private const val WHEEL_UP = 64
        private const val WHEEL_DOWN = 65
        const val BUTTON_LEFT = 0
        const val BUTTON_DRAG = 32

        /** Wheel steps, up or down, at the cell: one report per step. */
        fun build(encoding: Int, isUp: Boolean, repeats: Int, col: Int, row: Int): String =
            report(encoding, if (isUp) WHEEL_UP else WHEEL_DOWN, col, row, false).repeat(repeats)

        fun report(encoding: Int, button: Int, col: Int, row: Int, release: Boolean): String {
            val x = col + 1
            val y = row + 1
            return when (encoding) {
                3 -> "\u001b[<$button;$x;${y}${if (release) 'm' else 'M'}"
                2 -> "\u001b[${(if (release) 3 else button) + 32};$x;${y}M"
                else -> {
                    val b = (if (release) 3 else button) + 32
                    val cx = x + 32
                    val cy = y + 32
                    // The normal encoding can't go past column or row 223; UTF-8 can.
                    if (encoding != 1 && (cx > 255 || cy > 255)) "" else "\u001b[M${b.toChar()}${cx.toChar()}${cy.toChar()}"
                }
            }
        }
    }
}
