/*
 * Builds the SSH key editor's overflow menu as a popup listing key actions, where each row closes
 * the menu before running its callback. moreActionsMenu records which arguments changed and fills
 * in the default alignment and offset. It then hands a popup a lambda that calls
 * moreActionsSurface, which wraps moreActionsContent in a rounded surface. moreActionsContent
 * builds a column and chooses its rows and dividers from isEditable, isReadOnly and isStored. Each
 * row's click goes through one of the dismissThen helpers, and restartMoreActionsMenu is the
 * lambda given to the restart scope to call moreActionsMenu again with the captured arguments.
 */
package keychain2;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.SurfaceKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetItemKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.ExtendedMaterialTheme;

/**
 * Holds only static members, and the abstract modifier keeps it from being instantiated.
 */
public abstract class SshKeyEditorMoreActions {
    /**
     * changed and changed1 carry two flag bits per argument from the caller. defaults marks
     * whether alignment (bit 8) and offset (bit 0x10) take default values. The eight callbacks
     * must be non-null, while alignment gets no such check.
     */
    public static final void moreActionsMenu(boolean isStored, boolean isReadOnly, boolean isEditable, Alignment alignment,
            long offset, Function0 dismissMoreMenu, Function0 onSendPublicKeyClick, Function0 onCopyKeyClick,
            Function0 onShareKeyClick, Function0 onSaveKeyAsFileClick, Function0 onAttachKeyClick,
            Function0 onExportKeyClick, Function0 onRemoveSshKeyClick, Composer composer, int changed, int changed1,
            int defaults) {
        // dirty starts as the caller's flags and gains a bit pair for each argument whose slot the
        // caller left at zero. dirty1 does the same for the last three callbacks.
        int dirty = changed;
        int dirty1 = changed1;
        Intrinsics.checkNotNullParameter(dismissMoreMenu, "dismissMoreMenu");
        Intrinsics.checkNotNullParameter(onSendPublicKeyClick, "onSendPublicKeyClick");
        Intrinsics.checkNotNullParameter(onCopyKeyClick, "onCopyKeyClick");
        Intrinsics.checkNotNullParameter(onShareKeyClick, "onShareKeyClick");
        Intrinsics.checkNotNullParameter(onSaveKeyAsFileClick, "onSaveKeyAsFileClick");
        Intrinsics.checkNotNullParameter(onAttachKeyClick, "onAttachKeyClick");
        Intrinsics.checkNotNullParameter(onExportKeyClick, "onExportKeyClick");
        Intrinsics.checkNotNullParameter(onRemoveSshKeyClick, "onRemoveSshKeyClick");
        // All later calls go through restartComposer, the value returned by g, rather than through
        // the composer argument.
        Composer restartComposer = composer.g(2098079904);
        // Collect per-argument change flags so the group can be skipped when nothing changed
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(isStored) ? 4 : 2) | changed;
        }
        // unchangedSecond and unchangedThird hold 16 and 128, which later mark the second and
        // third callbacks of changed1 as unchanged, because those slots sit at the same bit
        // positions as isReadOnly and isEditable in changed.
        int unchangedSecond = 16;
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.a(isReadOnly) ? 32 : 16;
        }
        int unchangedThird = 128;
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.a(isEditable) ? 256 : 128;
        }
        // With bit 8 of defaults set, both alignment bits are forced on (0xc00) and the argument
        // is never passed to V. Offset works the same way with bit 0x10 and 0x6000.
        int useDefaultAlignment = defaults & 8;
        if (useDefaultAlignment != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.V(alignment) ? 2048 : 1024;
        }
        int useDefaultOffset = defaults & 0x10;
        if (useDefaultOffset != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.d(offset) ? 16384 : 8192;
        }
        // Each callback in changed is tested with E in the next two-bit slot, from dismissMoreMenu
        // at 0x30000 up to onSaveKeyAsFileClick at 0x30000000.
        if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.E(dismissMoreMenu) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.E(onSendPublicKeyClick) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.E(onCopyKeyClick) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.E(onShareKeyClick) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.E(onSaveKeyAsFileClick) ? 536870912 : 268435456;
        }
        // changed1 only has room for the last three callbacks, packed from bit 1 upward in the
        // same way as changed.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.E(onAttachKeyClick) ? 4 : 2);
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= restartComposer.E(onExportKeyClick) ? 32 : unchangedSecond;
        }
        // dirty2 is dirty1 with the onRemoveSshKeyClick flag folded in, or dirty1 as is when the
        // caller already filled that slot.
        int dirty2 = (changed1 & 0x180) == 0 ? dirty1 | (restartComposer.E(onRemoveSshKeyClick) ? 256 : unchangedThird)
                : dirty1;
        Alignment resolvedAlignment;
        // Whether the body runs is decided by p from two tests, one over dirty with the 0x12492493
        // mask and one over dirty2 with 0x93, with bit 0 of dirty passed along. When p returns
        // false, only K is called.
        if (restartComposer.p((0x12492493 & dirty) != 306783378 || (dirty2 & 0x93) != 146, dirty & 1)) {
            // When the default bit is set, alignment comes from Alignment.Companion.n() whatever
            // value was passed.
            resolvedAlignment = useDefaultAlignment != 0 ? Alignment.Companion.n() : alignment;
            if (useDefaultOffset != 0) {
                // The default offset packs x into the high 32 bits and y into the low 32. With
                // origin 0 both halves are 0, so the packed value is 0.
                long origin = 0;
                offset = IntOffset.f(origin << 32 | origin & 0xffffffffL);
            }
            // Each p trace call guarded by ComposerKt.k() is paired with an o call guarded the
            // same way before the branch ends.
            if (ComposerKt.k()) {
                ComposerKt.p(2098079904, dirty, dirty2,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyEditorMoreActions (SshKeyEditorMoreActions.kt:42)");
            }
            PopupProperties popupProperties = new PopupProperties(true, true, true, false, false, 24, null);
            // The popup content forwards every flag and callback to moreActionsSurface with
            // isEditable and isReadOnly first, an order that differs from this method's own
            // parameter list.
            ComposableLambda surfaceContent = ComposableLambdaKt.d(1004679133, true,
                    (Function2) (given0, given1) -> moreActionsSurface(isEditable, isReadOnly, dismissMoreMenu,
                    onSendPublicKeyClick, onCopyKeyClick, onShareKeyClick, onSaveKeyAsFileClick, isStored,
                    onAttachKeyClick, onExportKeyClick, onRemoveSshKeyClick, (Composer) given0, (Integer) given1),
                    restartComposer, 54);
            // Shifting dirty right by 9 moves the flags of alignment, offset and dismissMoreMenu
            // into the popup's three lowest slots: 0xc00 >> 9 = 0x6 (mask 0xe), 0x6000 >> 9 = 0x30
            // (mask 0x70) and 0x30000 >> 9 = 0x180 (mask 0x380).
            int shiftedDirty = dirty >> 9;
            // dismissMoreMenu is passed to the popup itself as well as to every row.
            AndroidPopup_androidKt.Popup_K5zGePQ(resolvedAlignment, offset, dismissMoreMenu, popupProperties, surfaceContent,
                    restartComposer, shiftedDirty & 0xe | 0x6c00 | shiftedDirty & 0x70 | shiftedDirty & 0x380, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // On the skip path the raw alignment argument is kept and offset is not replaced, so
            // the restart lambda captures the caller's values.
            restartComposer.K();
            resolvedAlignment = alignment;
        }
        // When k returns a scope, the lambda handed to it reruns this method through
        // restartMoreActionsMenu.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            // These copies are needed because resolvedAlignment and offset are reassigned above,
            // and a lambda can only capture effectively final variables.
            Alignment finalAlignment = resolvedAlignment;
            long finalOffset = offset;
            scope.a((given0, given1) -> restartMoreActionsMenu(isStored, isReadOnly, isEditable, finalAlignment,
                    finalOffset, dismissMoreMenu, onSendPublicKeyClick, onCopyKeyClick, onShareKeyClick,
                    onSaveKeyAsFileClick, onAttachKeyClick, onExportKeyClick, onRemoveSshKeyClick, changed, changed1,
                    defaults, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Runs only when p allows, judged from bits 0 and 1 of changed; otherwise it calls K. The rows
     * come from a nested lambda that calls moreActionsContent with the arguments in the same
     * order.
     */
    private static final Unit moreActionsSurface(boolean isEditable, boolean isReadOnly, Function0 dismissMoreMenu,
            Function0 onSendPublicKeyClick, Function0 onCopyKeyClick, Function0 onShareKeyClick,
            Function0 onSaveKeyAsFileClick, boolean isStored, Function0 onAttachKeyClick, Function0 onExportKeyClick,
            Function0 onRemoveSshKeyClick, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1004679133, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyEditorMoreActions.<anonymous> (SshKeyEditorMoreActions.kt:53)");
            }
            // 260 dp goes to SizeKt.u and 20 dp to the rounded corner shape. The colour is the
            // theme's popup background, and 3 dp is passed further along.
            SurfaceKt.c(SizeKt.u(Modifier.Companion, Dp.m(260)), RoundedCornerShapeKt.c(Dp.m(20)),
                    ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getPopupBackground(), 0L, 0.0F, Dp.m(3), null,
                    ComposableLambdaKt.d(1278689250, true,
                    (Function2) (given0, given1) -> moreActionsContent(isEditable, isReadOnly, dismissMoreMenu,
                    onSendPublicKeyClick, onCopyKeyClick, onShareKeyClick, onSaveKeyAsFileClick, isStored,
                    onAttachKeyClick, onExportKeyClick, onRemoveSshKeyClick, (Composer) given0, (Integer) given1),
                    composer, 54), composer, 12779526, 88);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the column of rows. If isEditable is false, only a send row (when not read-only) and
     * the delete row (when stored) can appear. If it is true, the copy, email and save-as-file
     * rows always appear, read-only keys lose the attach and export rows, and stored keys gain the
     * delete row after a divider.
     */
    private static final Unit moreActionsContent(boolean isEditable, boolean isReadOnly, Function0 dismissMoreMenu,
            Function0 onSendPublicKeyClick, Function0 onCopyKeyClick, Function0 onShareKeyClick,
            Function0 onSaveKeyAsFileClick, boolean isStored, Function0 onAttachKeyClick, Function0 onExportKeyClick,
            Function0 onRemoveSshKeyClick, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, 1 & changed)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1278689250, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyEditorMoreActions.<anonymous>.<anonymous> (SshKeyEditorMoreActions.kt:59)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            // The single 10 dp spacing serves both as the gap between rows and as the column's top
            // and bottom padding.
            float spacing = 10;
            Arrangement.HorizontalOrVertical verticalArrangement = arrangement.p(Dp.m(spacing));
            Modifier wrappedModifier = SizeKt.y(Modifier.Companion, null, false, 3, null);
            float bottomPadding = Dp.m(spacing);
            Modifier paddedModifier = PaddingKt.r(wrappedModifier, 0.0F, Dp.m(spacing), 0.0F, bottomPadding, 5,
                    null);
            // The measure policy, locals map, composite key hash and materialized modifier are
            // computed before the node starts, because the Updater calls below pass each of them
            // along with a value from nodeFactory.
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, Alignment.Companion.k(), composer, 6);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, paddedModifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeFactory.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            // This H call pairs with the v call after the last row, and every row is emitted
            // between the two.
            composer.H();
            // nodeConstructor is handed to X only when e() returns true; otherwise s is called.
            if (composer.e()) {
                composer.X(nodeConstructor);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeFactory.d());
            Updater.i(updater, localMap, nodeFactory.f());
            Updater.i(updater, compositeKeyHash, nodeFactory.c());
            Updater.g(updater, nodeFactory.a());
            Updater.i(updater, materializedModifier, nodeFactory.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // On every path, each W call below is matched by exactly one Q, and every empty else
            // branch uses the same key -846499286. Adding or removing a row must keep that
            // pairing.
            if (!isEditable) {
                composer.W(-844070498);
                // A key that is neither editable nor read-only shows only the send row here, and a
                // read-only, non-editable key shows nothing in this branch.
                if (!isReadOnly) {
                    composer.W(-844031655);
                    Painter sendIcon = PainterResources_androidKt.c(R.drawable.ic_send_action, composer, 6);
                    String sendLabel = StringResources_androidKt.b(R.string.share_the_ssh_key, composer, 6);
                    // The click handler is rebuilt and passed to t only when V flags
                    // dismissMoreMenu or the send callback, or when C returns the value of
                    // Composer.Companion.a(); otherwise the object from C is reused. The bitwise |
                    // makes both V calls run every time.
                    boolean sendChanged = composer.V(dismissMoreMenu) | composer.V(onSendPublicKeyClick);
                    Object sendAction = composer.C();
                    if (sendChanged || sendAction == Composer.Companion.a()) {
                        sendAction = (Function0) () -> dismissThenSendPublicKey(dismissMoreMenu, onSendPublicKeyClick);
                        composer.t(sendAction);
                    }
                    BottomSheetItemKt.BottomSheetItem(sendIcon, null, sendLabel, (Function0) sendAction, composer, Painter.$stable, 2);
                } else {
                    composer.W(-846499286);
                }
                composer.Q();
                composer.Q();
            } else {
                // Editable keys always get the copy, email and save-as-file rows, each cached with
                // the same pattern as the send row.
                composer.W(-843520465);
                Painter copyIcon = PainterResources_androidKt.c(R.drawable.ic_bottom_actions_copy, composer, 6);
                String copyLabel = StringResources_androidKt.b(R.string.copy_to_clipboard_action, composer, 6);
                boolean copyChanged = composer.V(dismissMoreMenu) | composer.V(onCopyKeyClick);
                Object copyAction = composer.C();
                if (copyChanged || copyAction == Composer.Companion.a()) {
                    copyAction = (Function0) () -> dismissThenCopyKey(dismissMoreMenu, onCopyKeyClick);
                    composer.t(copyAction);
                }
                Function0 copyClick = (Function0) copyAction;
                // painterFlags is shared by every row in this branch.
                int painterFlags = Painter.$stable;
                BottomSheetItemKt.BottomSheetItem(copyIcon, null, copyLabel, copyClick, composer, painterFlags, 2);
                Painter shareIcon = PainterResources_androidKt.c(R.drawable.ic_share, composer, 6);
                String shareLabel = StringResources_androidKt.b(R.string.send_via_email_action, composer, 6);
                boolean shareChanged = composer.V(dismissMoreMenu) | composer.V(onShareKeyClick);
                Object shareAction = composer.C();
                if (shareChanged || shareAction == Composer.Companion.a()) {
                    shareAction = (Function0) () -> dismissThenShareKey(dismissMoreMenu, onShareKeyClick);
                    composer.t(shareAction);
                }
                BottomSheetItemKt.BottomSheetItem(shareIcon, null, shareLabel, (Function0) shareAction, composer, painterFlags, 2);
                Painter saveIcon = PainterResources_androidKt.c(R.drawable.ic_nav_drawer_sftp, composer, 6);
                String saveLabel = StringResources_androidKt.b(R.string.save_as_file_action, composer, 6);
                boolean saveChanged = composer.V(dismissMoreMenu) | composer.V(onSaveKeyAsFileClick);
                Object saveAction = composer.C();
                if (saveChanged || saveAction == Composer.Companion.a()) {
                    saveAction = (Function0) () -> dismissThenSaveKeyAsFile(dismissMoreMenu, onSaveKeyAsFileClick);
                    composer.t(saveAction);
                }
                BottomSheetItemKt.BottomSheetItem(saveIcon, null, saveLabel, (Function0) saveAction, composer, painterFlags, 2);
                // For writable keys a divider separates the three sharing rows from attach and
                // export. Attach appears only for stored keys, while export appears for every
                // writable key.
                if (!isReadOnly) {
                    composer.W(-842387632);
                    BottomSheetItemKt.BottomSheetDivider(composer, 0);
                    if (isStored) {
                        composer.W(-842310814);
                        Painter attachIcon = PainterResources_androidKt.c(R.drawable.ic_pin, composer, 6);
                        String attachLabel = StringResources_androidKt.b(R.string.attach_to_action, composer, 6);
                        boolean attachChanged = composer.V(dismissMoreMenu) | composer.V(onAttachKeyClick);
                        Object attachAction = composer.C();
                        if (attachChanged || attachAction == Composer.Companion.a()) {
                            attachAction = (Function0) () -> dismissThenAttachKey(dismissMoreMenu, onAttachKeyClick);
                            composer.t(attachAction);
                        }
                        BottomSheetItemKt.BottomSheetItem(attachIcon, null, attachLabel, (Function0) attachAction, composer,
                                painterFlags, 2);
                    } else {
                        composer.W(-846499286);
                    }
                    composer.Q();
                    Painter exportIcon = PainterResources_androidKt.c(R.drawable.ic_nav_drawer_host, composer, 6);
                    String exportLabel = StringResources_androidKt.b(R.string.export_to_host_action, composer, 6);
                    boolean exportChanged = composer.V(dismissMoreMenu) | composer.V(onExportKeyClick);
                    Object exportAction = composer.C();
                    if (exportChanged || exportAction == Composer.Companion.a()) {
                        exportAction = (Function0) () -> dismissThenExportKey(dismissMoreMenu, onExportKeyClick);
                        composer.t(exportAction);
                    }
                    BottomSheetItemKt.BottomSheetItem(exportIcon, null, exportLabel, (Function0) exportAction, composer,
                            painterFlags, 2);
                } else {
                    composer.W(-846499286);
                }
                composer.Q();
                // The divider before the delete row appears only for stored keys, which are the
                // only keys that get that row below.
                if (isStored) {
                    composer.W(-841403940);
                    BottomSheetItemKt.BottomSheetDivider(composer, 0);
                } else {
                    composer.W(-846499286);
                }
                composer.Q();
                composer.Q();
            }
            // Delete sits outside the isEditable branch, so a stored key gets it in both modes.
            // For example, editable, writable and stored gives copy, email, save, divider, attach,
            // export, divider, delete, while not editable, writable and not stored gives only
            // send.
            if (isStored) {
                composer.W(-841269586);
                Painter removeIcon = PainterResources_androidKt.c(R.drawable.ic_remove, composer, 6);
                String removeLabel = StringResources_androidKt.b(R.string.delete, composer, 6);
                boolean removeChanged = composer.V(dismissMoreMenu) | composer.V(onRemoveSshKeyClick);
                Object removeAction = composer.C();
                if (removeChanged || removeAction == Composer.Companion.a()) {
                    removeAction = (Function0) () -> dismissThenRemoveSshKey(dismissMoreMenu, onRemoveSshKeyClick);
                    composer.t(removeAction);
                }
                BottomSheetItemKt.BottomSheetItem(removeIcon, null, removeLabel, (Function0) removeAction, composer, Painter.$stable, 2);
            } else {
                composer.W(-846499286);
            }
            // This Q closes the delete-row group, and v then closes the column opened by H.
            composer.Q();
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Copy row handler. dismissMoreMenu runs before the copy callback, and if dismissMoreMenu
     * throws, the callback never runs.
     */
    private static final Unit dismissThenCopyKey(Function0 dismissMoreMenu, Function0 action) {
        dismissMoreMenu.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Save-as-file row handler, with the same order: the menu dismiss first, then the save
     * callback.
     */
    private static final Unit dismissThenSaveKeyAsFile(Function0 dismissMoreMenu, Function0 action) {
        dismissMoreMenu.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Attach row handler, which is reachable only for stored, writable, editable keys. It
     * dismisses first and then attaches.
     */
    private static final Unit dismissThenAttachKey(Function0 dismissMoreMenu, Function0 action) {
        dismissMoreMenu.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Export row handler. The dismiss callback runs before the export callback.
     */
    private static final Unit dismissThenExportKey(Function0 dismissMoreMenu, Function0 action) {
        dismissMoreMenu.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Email row handler, built from the onShareKeyClick callback. The dismiss runs first.
     */
    private static final Unit dismissThenShareKey(Function0 dismissMoreMenu, Function0 action) {
        dismissMoreMenu.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Delete row handler, which is reachable for any stored key. The menu is dismissed before the
     * removal callback runs.
     */
    private static final Unit dismissThenRemoveSshKey(Function0 dismissMoreMenu, Function0 action) {
        dismissMoreMenu.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Send row handler, which is reachable only for non-editable, writable keys. The dismiss runs
     * first.
     */
    private static final Unit dismissThenSendPublicKey(Function0 dismissMoreMenu, Function0 action) {
        dismissMoreMenu.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Rerun target for the restart scope, passing the captured arguments back to moreActionsMenu.
     * changed has bit 0 set before going through RecomposeScopeImplKt.a, while changed1 goes
     * through without it. defaults is passed unchanged so the default branches run again, and the
     * last int is ignored.
     */
    private static final Unit restartMoreActionsMenu(boolean isStored, boolean isReadOnly, boolean isEditable,
            Alignment alignment, long offset, Function0 dismissMoreMenu, Function0 onSendPublicKeyClick,
            Function0 onCopyKeyClick, Function0 onShareKeyClick, Function0 onSaveKeyAsFileClick,
            Function0 onAttachKeyClick, Function0 onExportKeyClick, Function0 onRemoveSshKeyClick, int changed,
            int changed1, int defaults, Composer composer, int unused) {
        moreActionsMenu(isStored, isReadOnly, isEditable, alignment, offset, dismissMoreMenu, onSendPublicKeyClick,
                onCopyKeyClick, onShareKeyClick, onSaveKeyAsFileClick, onAttachKeyClick, onExportKeyClick,
                onRemoveSshKeyClick, composer, RecomposeScopeImplKt.a(changed | 1), RecomposeScopeImplKt.a(changed1),
                defaults);
        return Unit.INSTANCE;
    }
}
