package com.server.auditor.ssh.client.widget.textview

import android.graphics.drawable.Drawable
import android.text.Annotation

/**
 * A span that marks text to be drawn on a rounded background (its value is "rounded"). Drawables
 * left null fall back to the text view's defaults; a null colour keeps the drawables' own colour.
 * Its callers, Kotlin too, set each part through its setter.
 */
class TextRoundedBgAnnotation(
    private var drawable: Drawable? = null,
    private var drawableLeft: Drawable? = null,
    private var drawableMid: Drawable? = null,
    private var drawableRight: Drawable? = null,
    private var backgroundColor: Int? = null
) : Annotation("key", "rounded") {

    fun getDrawable(): Drawable? = drawable

    fun setDrawable(drawable: Drawable?) { this.drawable = drawable }

    fun getDrawableLeft(): Drawable? = drawableLeft

    fun setDrawableLeft(drawable: Drawable?) { drawableLeft = drawable }

    fun getDrawableMid(): Drawable? = drawableMid

    fun setDrawableMid(drawable: Drawable?) { drawableMid = drawable }

    fun getDrawableRight(): Drawable? = drawableRight

    fun setDrawableRight(drawable: Drawable?) { drawableRight = drawable }

    fun getBackgroundColor(): Int? = backgroundColor

    fun setBackgroundColor(color: Int?) { backgroundColor = color }
}
