package plans

import app.billing.plan.PlanChangeEvent

/** The selected plan offers no action: no bottom buttons. */
data object NoChange : PlanChangeEvent
