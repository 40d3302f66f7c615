/*
 * Callback that receives a work spec together with the constraint state just evaluated for it.
 */
package app.constraints;

import androidx.work.impl.model.WorkSpec;

public interface ConstraintListener {

    void onConstraintsChanged(WorkSpec workSpec, ConstraintState state);
}
