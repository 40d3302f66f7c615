/*
 * Shows a popup menu with two SFTP upload options, one for a file and one for a folder, and
 * reports the chosen one to the caller. showActions opens a Popup whose content lambda builds a
 * 220 dp themed surface with rounded corners, which lays out uploadActionsContent as a column of
 * two option items. Each item's click passes a fixed string key to onActionClick and then calls
 * onDismissRequest, in that order. Each composable records in an int bit mask which parameters
 * changed, and registers a restart lambda that calls the same function again with the same
 * arguments.
 */
package sftp.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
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
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.SurfaceKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.SftpPopupOptionItemKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import app.theme.ExtendedMaterialTheme;

/**
 * Holds only static members, so it is used through its static entry points and never instantiated.
 */
public abstract class SftpUploadActions {

    /**
     * Public entry point for the popup; both callbacks must be non-null, and they are forwarded
     * unchanged to the surface lambda and to the restart lambda.
     */
    public static final void showActions(
        Function1 onActionClick,
        Function0 onDismissRequest,
        Composer composer,
        int changed
    ) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer composerImpl = composer.g(-683920965);
        // Bits 6 hold onActionClick's state and bits 48 hold onDismissRequest's; only a group the
        // caller left at zero is filled here, with 4 or 32 when E returns true and with 2 or 16
        // when it returns false.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.E(onActionClick) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.E(onDismissRequest) ? 32 : 16;
        }
        // Masking with 19 keeps bit 1 plus the low bit of each group, so the popup is built unless
        // both groups read as unchanged (2 and 16) and bit 1 is clear; otherwise K is called
        // instead.
        if (composerImpl.p((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(
                    -683920965,
                    dirty,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpUploadActions (SftpUploadActions.kt:34)"
                );
            }
            // The mask 4294967295L keeps the y value inside the low word, so its sign bits cannot
            // overwrite x; with values 60 and 90, the result is (-60 << 32) | 90, which places the
            // popup left of and below its anchor.
            Density density = (Density) composerImpl.n(CompositionLocalsKt.g());
            // x offset in the high 32 bits, y offset in the low 32 bits
            long popupOffset = IntOffset.f(((long) -((int) density.D1(Dp.m(30)))) << 32 | (4294967295L & ((int) density.D1(Dp.m(45)))));
            // Shifting dirty left by 3 moves the onDismissRequest group from bits 48 to bits 384,
            // which is the slot of Popup's third argument; for example, a group value of 32
            // becomes 256.
            AndroidPopup_androidKt.Popup_K5zGePQ(
                Alignment.Companion.n(),
                popupOffset,
                onDismissRequest,
                new PopupProperties(true, true, true, false, false, 24, null),
                ComposableLambdaKt.d(
                    2022781598,
                    true,
                    (Function2) (composer2, changedInt) -> actionsSurface(
                        onActionClick,
                        onDismissRequest,
                        (Composer) composer2,
                        (Integer) changedInt
                    ),
                    composerImpl,
                    54
                ),
                composerImpl,
                ((dirty << 3) & 896) | 27654,
                0
            );
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerImpl.K();
        }
        // When no restart scope is returned, nothing is registered and the call simply ends.
        ScopeUpdateScope scope = composerImpl.k();
        if (scope == null) {
            return;
        }
        // The restart lambda captures the original changed value, not dirty, so the bits are
        // worked out again on each re-entry.
        scope.a((composer2, changedInt) -> actionsWrapper(
            onActionClick,
            onDismissRequest,
            changed,
            (Composer) composer2,
            (Integer) changedInt
        ));
    }

    /**
     * Content of the popup; it draws the surface only when the changed check passes and otherwise
     * calls K, and it returns Unit to fit the lambda type.
     */
    private static final Unit actionsSurface(
        Function1 onActionClick,
        Function0 onDismissRequest,
        Composer composer,
        int changed
    ) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(
                    2022781598,
                    changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpUploadActions.<anonymous> (SftpUploadActions.kt:50)"
                );
            }
            // The surface is 220 dp wide with 20 dp corners and takes its colour from
            // ExtendedMaterialTheme; its child lambda is given the same two callbacks.
            SurfaceKt.c(
                SizeKt.u(Modifier.Companion, Dp.m(220)),
                RoundedCornerShapeKt.c(Dp.m(20)),
                ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getSurfaceColor(),
                0L,
                0.0f,
                Dp.m(3),
                null,
                ComposableLambdaKt.d(
                    -1076922439,
                    true,
                    (Function2) (composer2, changedInt) -> actionsColumn(
                        onActionClick,
                        onDismissRequest,
                        (Composer) composer2,
                        (Integer) changedInt
                    ),
                    composer,
                    54
                ),
                composer,
                12779526,
                88
            );
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Inner content of the surface; it forwards both callbacks to uploadActionsContent with a
     * modifier built from 10 dp values.
     */
    private static final Unit actionsColumn(
        Function1 onActionClick,
        Function0 onDismissRequest,
        Composer composer,
        int changed
    ) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(
                    -1076922439,
                    changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpUploadActions.<anonymous>.<anonymous> (SftpUploadActions.kt:56)"
                );
            }
            // Passing 6 marks the modifier group as already decided, and a defaultsMask of 0 means
            // all three arguments are taken as given.
            uploadActionsContent(
                PaddingKt.r(SizeKt.y(Modifier.Companion, null, false, 3, null), 0.0f, Dp.m(10), 0.0f, Dp.m(10), 5, null),
                onActionClick,
                onDismissRequest,
                composer,
                6,
                0
            );
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart target for showActions; it sets bit 1 on the stored changed value before calling
     * showActions again.
     */
    private static final Unit actionsWrapper(
        Function1 onActionClick,
        Function0 onDismissRequest,
        int changed,
        Composer composer,
        int changedInt
    ) {
        showActions(onActionClick, onDismissRequest, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Lays out the two upload options; bits 1, 2 and 4 of defaultsMask make the modifier,
     * onActionClick and onDismissRequest fall back to Modifier.Companion, a text consumer and a
     * no-op respectively.
     */
    public static final void uploadActionsContent(
        Modifier modifier,
        Function1 onActionClick,
        Function0 onDismissRequest,
        Composer composer,
        int changed,
        int defaultsMask
    ) {
        int dirty = changed;
        Modifier modifier2;
        Function1 onActionClick2;
        Function0 onDismissRequest2;
        Composer composerImpl = composer.g(1517036697);
        // A defaulted parameter fills its whole group (6, 48 or 384) in dirty, so its passed value
        // is never compared.
        if ((defaultsMask & 1) != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = (composerImpl.V(modifier2) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        if ((defaultsMask & 2) != 0) {
            dirty |= 48;
            onActionClick2 = onActionClick;
        } else if ((changed & 48) == 0) {
            onActionClick2 = onActionClick;
            dirty |= composerImpl.E(onActionClick2) ? 32 : 16;
        } else {
            onActionClick2 = onActionClick;
        }
        if ((defaultsMask & 4) != 0) {
            dirty |= 384;
            onDismissRequest2 = onDismissRequest;
        } else if ((changed & 384) == 0) {
            onDismissRequest2 = onDismissRequest;
            dirty |= composerImpl.E(onDismissRequest2) ? 256 : 128;
        } else {
            onDismissRequest2 = onDismissRequest;
        }
        // 147 keeps bit 1 and the low bit of each of the three groups; with all defaults and
        // changed = 0, dirty is 438 and 438 & 147 = 146, so K runs instead of the body.
        if (composerImpl.p((dirty & 147) != 146, dirty & 1)) {
            if ((defaultsMask & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            if ((defaultsMask & 2) != 0) {
                // The default lambdas are created once and stored with t; later passes reuse the
                // stored object unless C returns the Composer.Companion.a() value.
                Object remembered = composerImpl.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function1) text -> consumeText((String) text);
                    composerImpl.t(remembered);
                }
                onActionClick2 = (Function1) remembered;
            }
            if ((defaultsMask & 4) != 0) {
                Object remembered = composerImpl.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> noop();
                    composerImpl.t(remembered);
                }
                onDismissRequest2 = (Function0) remembered;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(
                    1517036697,
                    dirty,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpUploadActionsContent (SftpUploadActions.kt:72)"
                );
            }
            // The column's measure policy is built from a 10 dp Arrangement value and an Alignment
            // value before the node is set up.
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.p(Dp.m(10)), Alignment.Companion.k(), composerImpl, 6);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composerImpl, 0));
            CompositionLocalMap compositionLocalMap = composerImpl.r();
            Modifier materializedModifier = ComposedModifierKt.e(composerImpl, modifier2);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            if (composerImpl.j() == null) {
                ComposablesKt.d();
            }
            composerImpl.H();
            if (composerImpl.e()) {
                composerImpl.X(nodeFactory);
            } else {
                composerImpl.s();
            }
            // The measure policy, composition locals, key hash and modifier are all applied to the
            // node before any child item is emitted, and the node is closed by v once both items
            // are emitted.
            Composer nodeComposer = Updater.c(composerImpl);
            Updater.i(nodeComposer, measurePolicy, nodeCompanion.d());
            Updater.i(nodeComposer, compositionLocalMap, nodeCompanion.f());
            Updater.i(nodeComposer, compositeKeyHash, nodeCompanion.c());
            Updater.g(nodeComposer, nodeCompanion.a());
            Updater.i(nodeComposer, materializedModifier, nodeCompanion.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Titles come from string resources and icons from vector drawable resources, for the
            // file option here and the folder option below.
            String uploadFileTitle = StringResources_androidKt.b(R.string.sftp_option_title_upload_file, composerImpl, 6);
            ImageVector uploadFileIcon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_sftp_upload_file, composerImpl, 54);
            // These masks isolate the groups for onActionClick (112) and onDismissRequest (896); a
            // value of 32 or 256 means E returned true for that callback.
            int actionClickChanged = dirty & 112;
            int dismissChanged = dirty & 896;
            // Click handlers are remembered until either callback changes
            boolean uploadFileInvalid = actionClickChanged == 32 | dismissChanged == 256;
            Object uploadFileClick = composerImpl.C();
            // The click lambda is rebuilt when either callback changed or nothing usable is
            // stored, so it never calls stale callbacks.
            if (uploadFileInvalid || uploadFileClick == Composer.Companion.a()) {
                Function1 actionClick = onActionClick2;
                Function0 dismiss = onDismissRequest2;
                uploadFileClick = (Function0) () -> onUploadFileClick(actionClick, dismiss);
                composerImpl.t(uploadFileClick);
            }
            // The changed argument 0 leaves SftpPopupOptionItem to compare all of its inputs
            // itself.
            SftpPopupOptionItemKt.SftpPopupOptionItem(
                uploadFileTitle,
                uploadFileIcon,
                (Function0) uploadFileClick,
                composerImpl,
                0
            );
            String uploadFolderTitle = StringResources_androidKt.b(R.string.sftp_option_title_upload_folder, composerImpl, 6);
            ImageVector uploadFolderIcon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_sftp_upload_folder, composerImpl, 54);
            // Same rule as for the file option, and it reads its own stored slot so the two
            // lambdas are cached apart.
            boolean uploadFolderInvalid = actionClickChanged == 32 | dismissChanged == 256;
            Object uploadFolderClick = composerImpl.C();
            if (uploadFolderInvalid || uploadFolderClick == Composer.Companion.a()) {
                Function1 actionClick = onActionClick2;
                Function0 dismiss = onDismissRequest2;
                uploadFolderClick = (Function0) () -> onUploadFolderClick(actionClick, dismiss);
                composerImpl.t(uploadFolderClick);
            }
            SftpPopupOptionItemKt.SftpPopupOptionItem(
                uploadFolderTitle,
                uploadFolderIcon,
                (Function0) uploadFolderClick,
                composerImpl,
                0
            );
            composerImpl.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerImpl.K();
        }
        // The resolved values, which include any defaults, are captured so the restart lambda
        // passes the same arguments again.
        Function1 onActionClick3 = onActionClick2;
        Function0 onDismissRequest3 = onDismissRequest2;
        Modifier modifier3 = modifier2;
        ScopeUpdateScope scope = composerImpl.k();
        if (scope == null) {
            return;
        }
        scope.a((composer2, changedInt) -> uploadActionsContentWrapper(
            modifier3,
            onActionClick3,
            onDismissRequest3,
            changed,
            defaultsMask,
            (Composer) composer2,
            (Integer) changedInt
        ));
    }

    /**
     * Default action handler; it rejects a null key and ignores any other.
     */
    private static final Unit consumeText(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Default dismiss handler; it does nothing.
     */
    private static final Unit noop() {
        return Unit.INSTANCE;
    }

    /**
     * Reports the file option's key and then closes the popup; reversing the order would dismiss
     * the popup before the choice is passed on.
     */
    private static final Unit onUploadFileClick(Function1 onActionClick, Function0 onDismissRequest) {
        onActionClick.invoke("sftp_option_title_upload_file");
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same as the file handler, but reports the folder option's key.
     */
    private static final Unit onUploadFolderClick(Function1 onActionClick, Function0 onDismissRequest) {
        onActionClick.invoke("sftp_option_title_upload_folder");
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Restart target for uploadActionsContent; it sets bit 1 on changed and passes defaultsMask
     * through unchanged, so the same defaults apply again.
     */
    private static final Unit uploadActionsContentWrapper(
        Modifier modifier,
        Function1 onActionClick,
        Function0 onDismissRequest,
        int changed,
        int defaultsMask,
        Composer composer,
        int changedInt
    ) {
        uploadActionsContent(
            modifier,
            onActionClick,
            onDismissRequest,
            composer,
            RecomposeScopeImplKt.a(changed | 1),
            defaultsMask
        );
        return Unit.INSTANCE;
    }
}
