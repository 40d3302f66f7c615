package app.constraints;

import work.WorkSpec;

/**
 * Receives the constraint state computed for one work spec each time it changes.
 */
public interface ConstraintListener {

    void onConstraintsChanged(WorkSpec workSpec, ConstraintState state);
}
