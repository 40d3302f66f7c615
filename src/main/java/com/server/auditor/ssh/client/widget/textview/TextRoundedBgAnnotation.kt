package com.server.auditor.ssh.client.widget.textview

import android.graphics.drawable.Drawable
import android.text.Annotation

/**
 * A span that marks text to be drawn on a rounded background (its value is "rounded"). Drawables
 * left null fall back to the text view's defaults; a null colour keeps the drawables' own colour.
 */
class TextRoundedBgAnnotation(
    var drawable: Drawable? = null,
    var drawableLeft: Drawable? = null,
    var drawableMid: Drawable? = null,
    var drawableRight: Drawable? = null,
    var backgroundColor: Int? = null
) : Annotation("key", "rounded")
