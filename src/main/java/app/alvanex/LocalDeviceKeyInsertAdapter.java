/*
 * Provides the INSERT statement for local_device_bound_keys and binds the seven fields of a
 * LocalDeviceBoundKeyDbModel to its placeholders in column order. Room's EntityInsertAdapter asks
 * createQuery for the SQL and calls bind for each entity, and bind casts the entity and passes it
 * on to bindEntity.
 */
package app.alvanex;

import androidx.room.EntityInsertAdapter;

import app.db.model.LocalDeviceBoundKeyDbModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.SQLiteStatement;

public final class LocalDeviceKeyInsertAdapter extends EntityInsertAdapter {
    /**
     * Package-private, so only code in app.alvanex, such as LocalDeviceKeyDaoImpl, can create one.
     */
    LocalDeviceKeyInsertAdapter() {
    }

    @Override // androidx.room.EntityInsertAdapter
    protected String createQuery() {
        // nullif(?, 0) writes NULL for id when the model's local id is 0 and the value itself
        // otherwise, so 12 stays 12; OR ABORT makes a constraint clash, such as a repeated id,
        // fail the statement with an error.
        return "INSERT OR ABORT INTO `local_device_bound_keys` (`id`,`device`,`public_key`,`private_key`,`biometric_type`,`biometric_alias`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertAdapter
    public void bind(SQLiteStatement statement, Object entity) {
        // Any entity that is not a LocalDeviceBoundKeyDbModel throws ClassCastException here.
        bindEntity(statement, (LocalDeviceBoundKeyDbModel) entity);
    }

    protected void bindEntity(SQLiteStatement statement, LocalDeviceBoundKeyDbModel localDeviceBoundKeyDbModel) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(localDeviceBoundKeyDbModel, "entity");
        // Placeholder numbers 1 to 7 must follow the column list in createQuery; changing one
        // order without the other stores values in the wrong columns.
        statement.bindLong(1, localDeviceBoundKeyDbModel.getLocalId());
        statement.bindLong(2, localDeviceBoundKeyDbModel.getRemoteId());
        statement.bindText(3, localDeviceBoundKeyDbModel.getPublicKey());
        statement.bindText(4, localDeviceBoundKeyDbModel.getPrivateKey());
        String biometricType = localDeviceBoundKeyDbModel.getBiometricType();
        // A null biometric type takes the G branch instead of bindText; the reader in
        // LocalDeviceKeyDaoImpl turns a NULL column back into a null field.
        if (biometricType == null) {
            statement.G(5);
        } else {
            statement.bindText(5, biometricType);
        }
        String biometricAlias = localDeviceBoundKeyDbModel.getBiometricAlias();
        if (biometricAlias == null) {
            statement.G(6);
        } else {
            statement.bindText(6, biometricAlias);
        }
        statement.bindText(7, localDeviceBoundKeyDbModel.getType());
    }
}
