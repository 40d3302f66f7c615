/*
 * Turns each (progress, stage) pair from a flow into callbacks: a stage change once progress
 * reaches the next stage's threshold, then the progress clamped to 0..1.
 */
package app.ui.welcome

import com.server.auditor.ssh.client.ui.auth.welcome.data.WelcomeIntroStages
import kotlinx.coroutines.flow.FlowCollector

internal class WelcomeIntroProgressCollector(
    private val onProgress: (Float) -> Unit,
    private val onStageChanged: (WelcomeIntroStages) -> Unit
) : FlowCollector<Pair<Float, WelcomeIntroStages>> {
    override suspend fun emit(value: Pair<Float, WelcomeIntroStages>) {
        val (progress, stage) = value
        // A stage with no next stage never triggers a change, and while the incoming stage stays
        // behind, every emission past the threshold fires the callback again.
        stage.next?.let { nextStage ->
            if (progress >= nextStage.since) {
                onStageChanged(nextStage)
            }
        }
        // Clamping happens after the stage check, so the threshold is compared against the raw
        // progress.
        onProgress(progress.coerceIn(0f, 1f))
    }
}
