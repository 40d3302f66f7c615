package app.alvanex;

import androidx.room.f_2;

import aw.Intrinsics;

import app.db.model.HardwareDeviceBoundKeyDbModel;

import i7.d_2;

/**
 * Binds a hardware-bound key to the INSERT statement; parameter positions follow the column list
 * in the SQL.
 */
public final class HardwareDeviceBoundKeyInsertionAdapter extends f_2<HardwareDeviceBoundKeyDbModel> {
    HardwareDeviceBoundKeyInsertionAdapter() {}

    @Override
    protected String b() {
        // OR ABORT fails on a conflicting id, and nullif(?, 0) makes an id of 0 take a generated
        // rowid.
        return "INSERT OR ABORT INTO `hardware_device_bound_keys` (`id`,`remote_id`,`public_key`,`encrypted_metadata`,`label`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void a(d_2 statement, HardwareDeviceBoundKeyDbModel entity) {
        Intrinsics.g(statement, "statement");
        Intrinsics.g(entity, "entity");
        // Positions 1 to 6 must match the column order in b(); reordering one without the other
        // writes values into the wrong columns.
        statement.C(1, entity.getLocalId());
        statement.C(2, entity.getRemoteId());
        statement.j0(3, entity.getPublicKey());
        statement.j0(4, entity.getEncryptedMetadata());
        statement.j0(5, entity.getLabel());
        statement.j0(6, entity.getCreatedAt());
    }
}
