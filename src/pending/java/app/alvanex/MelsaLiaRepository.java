package app.alvanex;

import lv.Unit;

import app.db.model.MelsaLiaDbModel;

import qv.Continuation;

import qw.f_2;

/**
 * Repository for SSH ids; every call except observeSshIds suspends on the given continuation.
 */
public interface MelsaLiaRepository {
    Object clearSshIds(Continuation<? super Unit> continuation);

    Object deleteMelsaLia(String uuid, Continuation<? super Unit> continuation);

    Object findMelsaLiaByName(String name, Continuation<? super MelsaLiaDbModel> continuation);

    Object getMelsaLiaCount(Continuation<? super Integer> continuation);

    /**
     * The continuation is raw, so the result type is not fixed by this signature.
     */
    Object getMelsaLiaData(Continuation continuation);

    Object loadSshIds(Continuation<? super Unit> continuation);

    /**
     * Returns a stream rather than suspending, so callers collect it to get updates.
     */
    f_2 observeSshIds();

    Object refreshSshIds(Continuation<? super Unit> continuation);

    Object saveMelsaLia(MelsaLiaDbModel melsaLiaDbModel, Continuation<? super Unit> continuation);

    Object setSyncEnabled(boolean enabled, Continuation<? super Unit> continuation);

    Object setSyncing(boolean syncing, Continuation<? super Unit> continuation);

    Object syncSshIds(Continuation<? super Unit> continuation);
}
