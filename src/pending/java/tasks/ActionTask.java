package tasks;

import ft.n_2;

import kt.g_2;

import vt.o_2;

class ActionTask implements vt.d_2 {
    private final g_2 repository;
    private final boolean remove;
    private final n_2 value;

    /**
     * Every exception from the repository call is caught and becomes the vt.g_2.a result; a normal
     * return becomes vt.g_2.h.
     */
    @Override
    public vt.g_2 execute() {
        try {
            if (this.remove) {
                this.repository.b(this.value);
            } else {
                this.repository.a(this.value);
            }
        } catch (Exception e) {
            return vt.g_2.a(o_2.GENERIC_TASK);
        }
        return vt.g_2.h(o_2.GENERIC_TASK);
    }

    ActionTask(g_2 repository, n_2 value, boolean remove) {
        this.repository = repository;
        this.value = value;
        this.remove = remove;
    }
}
