/*
 * Turns callbacks from a WorkManager constraint tracker into a Flow of ConstraintState. Each
 * collection registers its own listener on the shared tracker and maps every reported value to
 * Satisfied or NotMet through the two abstract hooks. The listener is removed when the collector
 * goes away.
 */
package app.constraints2

import androidx.work.Constraints
import app.constraints.ConstraintState
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

abstract class BaseConstraintObserver(
    private val tracker: ConstraintTracker<Any?>
) : ConstraintObserver {

    override fun observe(constraints: Constraints): Flow<ConstraintState> {
        return channelFlow {
            // One callback per collection, so each collector adds and later removes its own
            // listener object.
            val callback = ConstraintStateCallback(this)

            tracker.addListener(callback)

            // Suspends the producer until the flow is cancelled or closed. Without it, the
            // channelFlow block would finish right after registering and the listener would stay
            // attached.
            awaitClose {
                tracker.removeListener(callback)
            }
        }
    }

    private inner class ConstraintStateCallback(
        private val scope: ProducerScope<ConstraintState>
    ) : ConstraintListener<Any?> {

        override fun onConstraintChanged(value: Any?) {
            // A constrained value means the constraint is not met
            val state = if (isConstrained(value)) {
                ConstraintState.NotMet(getConstraintLimit())
            } else {
                ConstraintState.Satisfied.INSTANCE
            }

            // trySend never suspends, so the tracker callback is not blocked; a value the channel
            // cannot take is dropped.
            scope.channel.trySend(state)
        }
    }

    protected abstract fun getConstraintLimit(): Int
    protected abstract fun isConstrained(value: Any?): Boolean
}
