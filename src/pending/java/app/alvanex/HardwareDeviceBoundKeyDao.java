package app.alvanex;

import java.util.List;

import lv.Unit;

import qv.Continuation;

import app.db.model.HardwareDeviceBoundKeyDbModel;

/**
 * Data access for hardware-bound keys; all calls suspend on the given continuation.
 */
public interface HardwareDeviceBoundKeyDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<HardwareDeviceBoundKeyDbModel>> continuation);

    Object getByRemoteId(long remoteId, Continuation<? super HardwareDeviceBoundKeyDbModel> continuation);

    /**
     * The result is the rowid SQLite assigns or keeps for the inserted row.
     */
    Object insert(HardwareDeviceBoundKeyDbModel hardwareDeviceBoundKeyDbModel, Continuation<? super Long> continuation);

    Object insertAll(List<HardwareDeviceBoundKeyDbModel> list, Continuation<? super Unit> continuation);
}
