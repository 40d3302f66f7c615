/*
 * Draws a user avatar: Coil loads an image from a Uri, a drawable resource serves as both
 * placeholder and error image, and the initials are drawn over it until a load succeeds. A
 * remembered boolean MutableState is the only shared state. The success callback sets it true, the
 * error callback sets it false, and UserAvatar reads it through isLoaded to decide whether to emit
 * the Text. Image and initials share one Box, and restartUserAvatar re-enters with the resolved
 * text size and modifier.
 */
package app.ui.components;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.layout.ContentScale;
import android.content.Context;
import android.net.Uri;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.ComposedModifierKt;
import coil.compose.AsyncImagePainter;
import coil.compose.SingletonAsyncImageKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;

public abstract class UserAvatarKt {
    /**
     * Slots: avatar 14, fallbackPlaceholder 112, avatarInitials 896, textSize 7168, modifier
     * 57344. In defaults, bit 8 omits textSize and bit 16 omits modifier. avatarInitials must be
     * non-null.
     */
    public static final void UserAvatar(final Uri avatar, final int fallbackPlaceholder, final String avatarInitials, long textSize, androidx.compose.ui.Modifier modifier, Composer composer, final int changed, final int defaults) {
        androidx.compose.ui.Modifier avatarModifier;
        Intrinsics.checkNotNullParameter(avatarInitials, "avatarInitials");
        Composer startedComposer = composer.g(266219261);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = (startedComposer.E(avatar) ? 4 : 2) | changed;
        }

        if ((changed & 48) == 0) {
            dirty |= startedComposer.c(fallbackPlaceholder) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= startedComposer.V(avatarInitials) ? 256 : 128;
        }

        // An omitted textSize gets 3072, both bits of its slot, at once and skips the per-value
        // check. An omitted modifier instead records 8192.
        int textSizeDefault = defaults & 8;
        if (textSizeDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= startedComposer.d(textSize) ? 2048 : 1024;
        }

        if ((changed & 24576) == 0) {
            if ((16 & defaults) == 0) {
                avatarModifier = modifier;
                dirty |= startedComposer.V(avatarModifier) ? 16384 : 8192;
            } else {
                avatarModifier = modifier;
                dirty |= 8192;
            }
        } else {
            avatarModifier = modifier;
        }

        // 9363 against 9362 checks bit 0 and the low bit of all five slots, so one changed
        // argument is enough to run the body.
        if (startedComposer.p((dirty & 9363) != 9362, dirty & 1)) {
            startedComposer.F();
            if ((changed & 1) != 0 && !startedComposer.N()) {
                startedComposer.K();
                // On this pass only the modifier slot is cleared (-57345 is the complement of
                // 57344). textSize's slot was already fixed at 3072 above.
                if ((16 & defaults) != 0) {
                    dirty &= -57345;
                }
            } else {
                if (textSizeDefault != 0) {
                    // textSize falls back to a value built from 16 by TextUnitKt.f. The modifier
                    // falls back to a clip built with RoundedCornerShapeKt.
                    textSize = TextUnitKt.f(16);
                }

                if ((16 & defaults) != 0) {
                    avatarModifier = androidx.compose.ui.draw.ClipKt.a(androidx.compose.ui.Modifier.Companion, RoundedCornerShapeKt.c(androidx.compose.ui.unit.Dp.m(10)));
                    dirty &= -57345;
                }
            }

            startedComposer.w();
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.p(266219261, dirty, -1, "com.server.auditor.ssh.client.ui.components.UserAvatar (UserAvatar.kt:43)");
            }

            // The loaded flag is built as false only when the slot read returns the companion's
            // a() marker; otherwise the stored MutableState is used, so a finished load is not
            // reset by a later pass.
            Object loadedState = startedComposer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (loadedState == composerCompanion.a()) {
                loadedState = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
                startedComposer.t(loadedState);
            }

            MutableState isImageLoaded$delegate = (MutableState) loadedState;
            // Sizing is added on top of avatarModifier, so a caller-supplied modifier replaces the
            // default rounded clip entirely.
            androidx.compose.ui.Modifier sizedModifier = SizeKt.p(avatarModifier, androidx.compose.ui.unit.Dp.m(40));
            androidx.compose.ui.Alignment alignment = androidx.compose.ui.Alignment.Companion.e();
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.i(alignment, false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(startedComposer, 0));
            CompositionLocalMap localMap = startedComposer.r();
            androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.e(startedComposer, sizedModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion uiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 nodeFactory = uiNode.b();
            if (startedComposer.j() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }

            startedComposer.H();
            if (startedComposer.e()) {
                startedComposer.X(nodeFactory);
            } else {
                startedComposer.s();
            }

            Composer updater = Updater.c(startedComposer);
            Updater.i(updater, measurePolicy, uiNode.d());
            Updater.i(updater, localMap, uiNode.f());
            Updater.i(updater, compositeKeyHash, uiNode.c());
            Updater.g(updater, uiNode.a());
            Updater.i(updater, materializedModifier, uiNode.e());
            androidx.compose.foundation.layout.BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // Coil shows fallbackPlaceholder while loading and the same resource on error, so a
            // drawable sits under the initials whether the load is pending or has failed.
            coil.request.ImageRequest request = (new coil.request.ImageRequest.Builder((Context) startedComposer.n(AndroidCompositionLocals_androidKt.c()))).data(avatar).placeholder(fallbackPlaceholder).error(fallbackPlaceholder).build();
            ContentScale contentScale = ContentScale.Companion.getCrop();
            // matchParentSize lets the image take the Box's size without taking part in how the
            // Box measures itself.
            androidx.compose.ui.Modifier imageModifier = boxScope.matchParentSize(androidx.compose.ui.Modifier.Companion);
            // Both callbacks use the same cached-slot pattern as the flag, so AsyncImage receives
            // the same function objects on later passes.
            Object onSuccess = startedComposer.C();
            if (onSuccess == composerCompanion.a()) {
                onSuccess = (kotlin.jvm.functions.Function1) state -> onImageSuccess(isImageLoaded$delegate, (AsyncImagePainter.State.Success) state);
                startedComposer.t(onSuccess);
            }

            kotlin.jvm.functions.Function1 successCallback = (kotlin.jvm.functions.Function1) onSuccess;
            Object onError = startedComposer.C();
            if (onError == composerCompanion.a()) {
                onError = (kotlin.jvm.functions.Function1) state -> onImageError(isImageLoaded$delegate, (AsyncImagePainter.State.Error) state);
                startedComposer.t(onError);
            }

            SingletonAsyncImageKt.AsyncImage_Vb_qNX0(request, null, imageModifier, null, null, null, null, successCallback, (kotlin.jvm.functions.Function1) onError, null, contentScale, 0.0F, null, 0, false, null, startedComposer, 113246256, 6, 64120);
            // The initials stay visible until the image has loaded
            if (!isLoaded(isImageLoaded$delegate)) {
                startedComposer.W(-206905339);
                // The Text is emitted after the image in the Box, so the initials sit on top of
                // it, in white bold at textSize. dirty >> 6 & 14 moves avatarInitials' slot (896)
                // to the first argument's slot, and dirty << 3 & 57344 moves textSize's slot
                // (7168) to the fifth argument's.
                TextKt.j(avatarInitials, null, Color.Companion.getWhite_0d7_KjU(), null, textSize, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(
                        0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927, null), startedComposer,
                        dirty >> 6 & 14 | 1573248 | dirty << 3 & 57344, 0, 130986);
            } else {
                startedComposer.W(-209200641);
            }

            startedComposer.Q();
            startedComposer.v();
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.o();
            }
        } else {
            startedComposer.K();
        }

        ScopeUpdateScope scope = startedComposer.k();
        if (scope != null) {
            long finalTextSize = textSize;
            androidx.compose.ui.Modifier finalModifier = avatarModifier;
            scope.a((nextComposer, force) -> restartUserAvatar(avatar, fallbackPlaceholder, avatarInitials, finalTextSize, finalModifier, changed, defaults, (Composer) nextComposer, (Integer) force));
        }

    }

    /**
     * The stored Boolean is unboxed here. setLoaded only ever stores true or false, and the state
     * was created with Boolean.FALSE.
     */
    private static final boolean isLoaded(MutableState isImageLoaded$delegate) {
        return (Boolean) isImageLoaded$delegate.getValue();
    }

    private static final void setLoaded(MutableState isImageLoaded$delegate, boolean value) {
        isImageLoaded$delegate.setValue(value);
    }

    /**
     * Coil success callback: marks the image as loaded, so the next pass leaves out the initials.
     */
    private static final Unit onImageSuccess(MutableState isImageLoaded$delegate, AsyncImagePainter.State.Success it) {
        Intrinsics.checkNotNullParameter(it, "it");
        setLoaded(isImageLoaded$delegate, true);
        return Unit.INSTANCE;
    }

    /**
     * Coil error callback: clears the flag, so the initials show over the error drawable again,
     * even after an earlier success.
     */
    private static final Unit onImageError(MutableState isImageLoaded$delegate, AsyncImagePainter.State.Error it) {
        Intrinsics.checkNotNullParameter(it, "it");
        setLoaded(isImageLoaded$delegate, false);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: reruns UserAvatar with the resolved text size and modifier, and with bit 0 of
     * the original changed set.
     */
    private static final Unit restartUserAvatar(Uri avatar, int fallbackPlaceholder, String avatarInitials, long textSize, androidx.compose.ui.Modifier modifier, int changed, int defaults, Composer composer, int force) {
        UserAvatar(avatar, fallbackPlaceholder, avatarInitials, textSize, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
