package app.alvanex;

import java.util.List;

import lv.Unit;

import app.db.model.LocalDeviceBoundKeyDbModel;

import qv.Continuation;

/**
 * Data access for locally bound device keys; all calls suspend on the given continuation.
 */
public interface DeviceKeyDao {
    Object count(Continuation<? super Integer> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<LocalDeviceBoundKeyDbModel>> continuation);

    /**
     * The result is the id of the inserted row.
     */
    Object insert(LocalDeviceBoundKeyDbModel localDeviceBoundKeyDbModel, Continuation<? super Long> continuation);
}
