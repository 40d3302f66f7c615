/*
 * Renders one row of the device list for a given index. It takes the DeviceStatusData at that
 * index, works out whether the row is last, and remembers a DeviceLogoutAction for it. It then
 * hands these, with the passkey state and the retry callback, to deviceStatusInfoItem. invoke
 * unpacks the four untyped Function4 arguments for renderItem. ListOfDevicesAndStatusesKt passes
 * one list as both items and devices.
 */
package melsalia.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.server.auditor.ssh.client.ui.sshid.data.DeviceStatusData;
import com.server.auditor.ssh.client.ui.sshid.data.enums.StateOfGenerationPasskeys;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class DeviceStatusItemContent implements Function4 {

    final List items;
    final List devices;
    final StateOfGenerationPasskeys passkeys;
    final Function2 onDeviceLogout;
    final Function0 onRetryAction;

    public DeviceStatusItemContent(List items, List devices, StateOfGenerationPasskeys passkeys, Function2 onDeviceLogout, Function0 onRetryAction) {
        this.items = items;
        this.devices = devices;
        this.passkeys = passkeys;
        this.onDeviceLogout = onDeviceLogout;
        this.onRetryAction = onRetryAction;
    }

    public final void renderItem(LazyItemScope item, int index, Composer composer, int flags) {
        // flags keep a slot per parameter. When the caller left the item slot (mask 6) or the
        // index slot (mask 48) empty, it is filled with 4 or 32 on a true answer from the
        // composer, otherwise with 2 or 16, before the combined test on mask 147.
        if ((flags & 6) == 0) {
            flags |= composer.V(item) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= composer.c(index) ? 32 : 16;
        }
        if (composer.p((flags & 147) != 146, flags & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(802480018, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // items.get throws for an index outside the list. The lazy list was sized from this
            // same list, so indexes stay in range.
            Object element = this.items.get(index);
            DeviceStatusData data = (DeviceStatusData) element;
            composer.W(-1032232246);
            // isLast is true only for the last index. The row index is compared directly, so
            // equal devices elsewhere in the list are not flagged as last. On an empty list, q
            // gives -1 and no row is drawn at all.
            boolean isLast = CollectionsKt.getLastIndex(this.devices) == index;

            // Reuse the remembered logout action unless the callback or the device changed.
            boolean invalidate = composer.V(this.onDeviceLogout) | composer.E(data);
            Object action = composer.C();
            if (invalidate || action == Composer.Companion.a()) {
                action = new DeviceLogoutAction(this.onDeviceLogout, data);
                composer.t(action);
            }

            // action is cast back to Function0 because the remembered slot is typed Object. Every
            // row shares the same retry callback.
            DeviceStatusInfoItemKt.deviceStatusInfoItem(null, data.getType(), data.getName(), data.getStatus(), isLast, this.passkeys, (Function0) action, this.onRetryAction, composer, 0, 1);
            composer.Q();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        renderItem((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
