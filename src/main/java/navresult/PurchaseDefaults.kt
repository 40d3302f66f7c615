package navresult

import app.navresult.ResultKey

/** The result key on which other screens of the flow hand purchase actions back to the plan screen. */
class PurchaseDefaults {
    val resultKey = ResultKey()
}
