/*
 * Runs a one-shot announcement animation that moves the view model's animation stage from 1 to 3.
 * Between stages it springs the shared Animatable to 0.8 and then to 1.2, and it clears the slide
 * color.
 */
package app.announcement.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.server.auditor.ssh.client.navigation.ui.compose.announcement.AnnouncementScreenViewModel
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.delay

internal suspend fun announcementAnimationSequence(
    model: AnnouncementScreenViewModel,
    animatable: Animatable<Float, AnimationVector1D>,
    stage: State<Int>,
    slideColor: MutableState<Color>
) {
    // The sequence runs only while the stage is still 0; once the view model has moved past it, a
    // new call returns at once.
    if (stage.value != 0) return
    delay(250L)
    model.updateAnimationStage(1)
    delay(850L)
    // animateTo suspends until the spring settles, so stage 2 is set only after about 1.1 s plus
    // the spring's duration.
    animatable.animateTo(0.8f, spring(Spring.DampingRatioMediumBouncy, Spring.StiffnessLow))
    model.updateAnimationStage(2)
    slideColor.value = Color.Unspecified
    delay(100L)
    animatable.animateTo(1.2f, spring(Spring.DampingRatioMediumBouncy, Spring.StiffnessLow))
    model.updateAnimationStage(3)
}
