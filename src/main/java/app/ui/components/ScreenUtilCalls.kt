@file:JvmName("ScreenUtilCalls")

package app.ui.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** Whether the screen is a tablet's, as Kotlin composables read it ([ScreenUtilKt.isTablet]). */
val isTablet: Boolean
    @Composable get() = ScreenUtilKt.isTablet(currentComposer, 0)

/** Holds the activity in portrait while in composition ([ScreenUtilKt.LockScreenOrientation]'s default). */
@Composable
fun Context.lockScreenOrientation() = ScreenUtilKt.LockScreenOrientation(this, 1, currentComposer, 0, 0)
