package app.constraints2

import androidx.work.Constraints
import app.constraints.ConstraintState
import kotlinx.coroutines.flow.Flow

/** Observes one kind of constraint of a work request as a flow of its states. */
interface ConstraintObserver {

    fun observe(constraints: Constraints): Flow<ConstraintState>
}
