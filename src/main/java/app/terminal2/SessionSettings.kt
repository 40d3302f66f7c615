package app.terminal2

/**
 * A terminal colour scheme, as the renderer and the escape sequences use it. Colour indexes: 0 to
 * 15 are the ANSI palette of the scheme, 16 to 255 the xterm colour cube and grey ramp, -1 the
 * default background, -2 the default foreground and -3 the cursor. OSC colour sequences change
 * the colours of a copy through [setValue]; [clone] makes that copy.
 */
class SessionSettings(
    val name: String,
    backgroundColor: Int,
    private val selectionColor: Int,
    cursorColor: Int,
    color0: Int,
    color8: Int,
    color1: Int,
    color9: Int,
    color2: Int,
    color10: Int,
    color3: Int,
    color11: Int,
    color4: Int,
    color12: Int,
    color5: Int,
    color13: Int,
    color6: Int,
    color14: Int,
    color7: Int,
    color15: Int,
    defaulForegroundColor: Int,
    private val defaultBoldColor: Int,
    val terminalUIColor: Int,
) : Cloneable {

    private var palette = IntArray(256)
    private var background = backgroundColor
    private var foreground = defaulForegroundColor
    private var cursor = cursorColor

    init {
        intArrayOf(
            color0, color1, color2, color3, color4, color5, color6, color7,
            color8, color9, color10, color11, color12, color13, color14, color15,
        ).copyInto(palette)
        val levels = intArrayOf(0, 95, 135, 175, 215, 255)
        for (i in 0 until 216) {
            palette[16 + i] = rgb(levels[i / 36], levels[i / 6 % 6], levels[i % 6])
        }
        for (i in 0 until 24) {
            val grey = 8 + 10 * i
            palette[232 + i] = rgb(grey, grey, grey)
        }
    }

    private fun rgb(red: Int, green: Int, blue: Int): Int =
        (0xFF shl 24) or (red shl 16) or (green shl 8) or blue

    fun getValue(index: Int): Int = when (index) {
        -1 -> background
        -2 -> foreground
        -3 -> cursor
        in 0..255 -> palette[index]
        else -> foreground
    }

    fun setValue(index: Int, color: Int) {
        when (index) {
            -1 -> background = color
            -2 -> foreground = color
            -3 -> cursor = color
            in 0..255 -> palette[index] = color
        }
    }

    /**
     * Bold text of the eight normal colours is drawn in their bright variants.
     */
    fun getForegroundColor(index: Int, bold: Boolean): Int = when {
        index == -1 -> getDefaultForegroundColor(bold)
        bold && index in 0..7 -> palette[index + 8]
        else -> getValue(index)
    }

    @JvmOverloads
    fun getBackgroundColor(index: Int = -1): Int = if (index == -1) background else getValue(index)

    fun getDefaultForegroundColor(bold: Boolean): Int = if (bold) defaultBoldColor else foreground

    fun getDefaultBackgroundColor(): Int = background

    fun getCursorColor(): Int = cursor

    /** A colour by its index, as the session tabs read it. */
    fun getColor(index: Int): Int = getValue(index)

    /** The bright variant (8 to 15) of one of the eight normal ANSI colours. */
    fun getBrightColor(index: Int): Int = getValue(index + 8)

    fun getHighlightColor(): Int = selectionColor

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): SessionSettings {
        val copy = super.clone() as SessionSettings
        copy.palette = palette.copyOf()
        return copy
    }
}
