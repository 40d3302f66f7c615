package app.utils

import android.view.View

/** ViewOutlinesKt's outlines as the Kotlin extensions the Kotlin screens call. */
fun View.setOvalOutline(inset: Int = 0) = ViewOutlinesKt.setOvalOutline(this, inset)

fun View.setRoundedOutline(radius: Float) = ViewOutlinesKt.setRoundedOutline(this, radius)
