package compat

import androidx.core.view.WindowInsetsCompat

/** Which window insets pad a screen's sides, as WindowInsetsCompat.Type masks for WindowInsetsBuilder. */
object WindowInsetsSource {

    /** The system bars at the top; the system bars and the keyboard at the bottom. */
    object Default {
        fun top(): Int = WindowInsetsCompat.Type.systemBars()

        fun bottom(): Int = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
    }
}
