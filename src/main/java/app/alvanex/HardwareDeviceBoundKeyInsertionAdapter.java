/*
 * Supplies the INSERT statement and the value binding that turn one HardwareDeviceBoundKeyDbModel
 * into a row of hardware_device_bound_keys, for HardwareDeviceBoundKeyDaoImpl's insert methods.
 */
package app.alvanex;

import androidx.room.EntityInsertAdapter;


import kotlin.jvm.internal.Intrinsics;

import app.db.model.HardwareDeviceBoundKeyDbModel;

import androidx.sqlite.SQLiteStatement;

public final class HardwareDeviceBoundKeyInsertionAdapter extends EntityInsertAdapter<HardwareDeviceBoundKeyDbModel> {
    HardwareDeviceBoundKeyInsertionAdapter() {}

    @Override
    protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an error. nullif(?, 0)
        // stores NULL in id when localId is 0, while a localId of 7 is stored as 7.
        return "INSERT OR ABORT INTO `hardware_device_bound_keys` (`id`,`remote_id`,`public_key`,`encrypted_metadata`,`label`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, HardwareDeviceBoundKeyDbModel entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Positions 1 to 6 must match the column order in createQuery(); reordering one without the other
        // writes values into the wrong columns.
        statement.C(1, entity.getLocalId());
        statement.C(2, entity.getRemoteId());
        statement.j0(3, entity.getPublicKey());
        statement.j0(4, entity.getEncryptedMetadata());
        statement.j0(5, entity.getLabel());
        statement.j0(6, entity.getCreatedAt());
    }
}
