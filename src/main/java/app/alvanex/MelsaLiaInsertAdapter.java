/*
 * Provides the INSERT statement for ssh_id and binds the six fields of a MelsaLiaDbModel in column
 * order for MelsaLiaDaoImpl's shared adapter. Room calls createQuery for the SQL and bind for each
 * entity, and bind hands off to bindEntity.
 */
package app.alvanex;

import androidx.room.EntityInsertAdapter;

import app.db.model.MelsaLiaDbModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.SQLiteStatement;

public final class MelsaLiaInsertAdapter extends EntityInsertAdapter {
    MelsaLiaInsertAdapter() {
    }

    @Override // androidx.room.EntityInsertAdapter
    protected String createQuery() {
        // nullif(?, 0) writes NULL for id when the local id is 0 and keeps any other id, such as
        // 3; OR ABORT fails the statement on a constraint clash such as a repeated id.
        return "INSERT OR ABORT INTO `ssh_id` (`id`,`username`,`default_passkey_type`,`is_setup_completed`,`all_devices_biometric`,`sk_passkeys_enabled`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertAdapter
    public void bind(SQLiteStatement statement, Object entity) {
        // An entity of any other type throws ClassCastException here.
        bindEntity(statement, (MelsaLiaDbModel) entity);
    }

    protected void bindEntity(SQLiteStatement statement, MelsaLiaDbModel melsaLiaDbModel) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(melsaLiaDbModel, "entity");
        // Placeholders 1 to 6 follow the createQuery column list. The readers resolve columns by
        // name, so only this binding order and the SQL column list have to agree.
        statement.bindLong(1, melsaLiaDbModel.getLocalId());
        statement.bindText(2, melsaLiaDbModel.getUsername());
        statement.bindText(3, melsaLiaDbModel.getDefaultPasskeyType());
        // Each flag is stored as 1 or 0, and the readers in MelsaLiaDaoImpl treat any nonzero
        // value as true.
        statement.bindLong(4, melsaLiaDbModel.isSetupCompleted() ? 1L : 0L);
        statement.bindLong(5, melsaLiaDbModel.isAllDevicesBiometric() ? 1L : 0L);
        statement.bindLong(6, melsaLiaDbModel.isSkPasskeysEnabled() ? 1L : 0L);
    }
}
