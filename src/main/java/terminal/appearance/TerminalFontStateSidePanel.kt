package terminal.appearance

import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel

/** The font size, in sp, as the side panel reads it. */
val TerminalFontState.fontSize: Int get() = fontSizeSp

/** The selected font, as the side panel reads it. */
val TerminalFontState.typeface: TypefaceModel get() = selectedFont
