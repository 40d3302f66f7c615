package app.ui.components;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.layout.ContentScale;
import android.content.Context;
import android.net.Uri;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.d6_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t6_2;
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

/**
 * Two layers are stacked in one 40dp box: the image loaded from avatar, and the initials drawn
 * over it until a load succeeds.
 */
public abstract class UserAvatarKt {
    /**
     * Bit 16 of defaults means no modifier was passed, and bit 8 means textSize falls back to
     * 16sp. changed carries three bits per parameter in call order, so avatar is at bits 1-2,
     * fallbackPlaceholder at bits 4-5, avatarInitials at bits 7-8 and so on.
     */
    public static final void UserAvatar(final Uri avatar, final int fallbackPlaceholder, final String avatarInitials, long textSize, c2.m_2 modifier, r_2 composer, final int changed, final int defaults) {
        c2.m_2 avatarModifier;
        Intrinsics.checkNotNullParameter(avatarInitials, "avatarInitials");
        r_2 startedComposer = composer.g(266219261);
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

        // With textSize defaulted its slot is marked 3072 (static), so the passed value is never
        // compared with the last one.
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

        // 9363 keeps the low "changed" bit of each of the five slots plus bit 0. 9362 means all
        // five are marked unchanged, so the body can be skipped.
        if (startedComposer.p((dirty & 9363) != 9362, dirty & 1)) {
            startedComposer.F();
            if ((changed & 1) != 0 && !startedComposer.N()) {
                startedComposer.K();
                if ((16 & defaults) != 0) {
                    // -57345 clears bits 13-15, the modifier slot, so the defaulted modifier no
                    // longer reads as static.
                    dirty &= -57345;
                }
            } else {
                if (textSizeDefault != 0) {
                    textSize = TextUnitKt.f(16);
                }

                if ((16 & defaults) != 0) {
                    // The default modifier clips the box to a round-cornered shape with a 10dp
                    // radius.
                    avatarModifier = h2.h_2.a(c2.m_2.a_5, RoundedCornerShapeKt.c(y3.h_2.m(10)));
                    dirty &= -57345;
                }
            }

            startedComposer.w();
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.p(266219261, dirty, -1, "com.server.auditor.ssh.client.ui.components.UserAvatar (UserAvatar.kt:43)");
            }

            // The loaded flag is remembered across recompositions and starts false, so the
            // initials show until the first success callback fires.
            Object loadedState = startedComposer.C();
            r_2.a_2 composerCompanion = r_2.a;
            if (loadedState == composerCompanion.a()) {
                loadedState = d6_2.j(Boolean.FALSE, null, 2, null);
                startedComposer.t(loadedState);
            }

            e3_2 isImageLoaded$delegate = (e3_2) loadedState;
            // The 40dp size is applied on top of the caller's modifier, so a caller cannot pass a
            // different size through modifier.
            c2.m_2 sizedModifier = d_2.p(avatarModifier, y3.h_2.m(40));
            c2.c_2 alignment = c2.c_2.a.e();
            a3.s0_2 measurePolicy = a0.r_2.i(alignment, false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(startedComposer, 0));
            f0_2 localMap = startedComposer.r();
            c2.m_2 materializedModifier = ComposedModifierKt.e(startedComposer, sizedModifier);
            androidx.compose.ui.node.c_2.a_2 uiNode = androidx.compose.ui.node.c_2.i_4;
            Function0 nodeFactory = uiNode.b();
            if (startedComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }

            startedComposer.H();
            if (startedComposer.e()) {
                startedComposer.X(nodeFactory);
            } else {
                startedComposer.s();
            }

            r_2 updater = t6_2.c(startedComposer);
            t6_2.i(updater, measurePolicy, uiNode.d());
            t6_2.i(updater, localMap, uiNode.f());
            t6_2.i(updater, compositeKeyHash, uiNode.c());
            t6_2.g(updater, uiNode.a());
            t6_2.i(updater, materializedModifier, uiNode.e());
            a0.w_2 boxScope = BoxScopeInstance.INSTANCE;
            // fallbackPlaceholder is set as both the placeholder and the error image, so the same
            // drawable shows while loading and after a failure.
            w8.g_2 request = (new w8.g_2.a_2((Context) startedComposer.n(AndroidCompositionLocals_androidKt.c()))).b(avatar).e(fallbackPlaceholder).d(fallbackPlaceholder).a();
            ContentScale contentScale = ContentScale.a.a();
            c2.m_2 imageModifier = boxScope.a(c2.m_2.a_5);
            // Both callbacks are created once and cached. They only touch the remembered flag, so
            // capturing it in the first composition stays correct.
            Object onSuccess = startedComposer.C();
            if (onSuccess == composerCompanion.a()) {
                onSuccess = (zv.l_2) state -> onImageSuccess(isImageLoaded$delegate, (AsyncImagePainter.State.Success) state);
                startedComposer.t(onSuccess);
            }

            zv.l_2 successCallback = (zv.l_2) onSuccess;
            Object onError = startedComposer.C();
            if (onError == composerCompanion.a()) {
                // An error resets the flag to false, so the initials come back if a later request
                // for a new avatar fails.
                onError = (zv.l_2) state -> onImageError(isImageLoaded$delegate, (AsyncImagePainter.State.Error) state);
                startedComposer.t(onError);
            }

            SingletonAsyncImageKt.a(request, null, imageModifier, null, null, null, null, successCallback, (zv.l_2) onError, null, contentScale, 0.0F, null, 0, false, null, startedComposer, 113246256, 6, 64120);
            // The initials stay visible until the image has loaded
            if (!isLoaded(isImageLoaded$delegate)) {
                startedComposer.W(-206905339);
                TextKt.j(avatarInitials, null, Color.Companion.getWhite_0d7_KjU(), null, textSize, null, FontWeight.b.b(), null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(
                        0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927, null), startedComposer,
                        dirty >> 6 & 14 | 1573248 | dirty << 3 & 57344, 0, 130986);
            } else {
                startedComposer.W(-209200641);
            }

            startedComposer.Q();
            startedComposer.v();
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.o();
            }
        } else {
            startedComposer.K();
        }

        d5_2 scope = startedComposer.k();
        if (scope != null) {
            long finalTextSize = textSize;
            c2.m_2 finalModifier = avatarModifier;
            // The restart lambda captures the resolved textSize and modifier, so a recomposition
            // of this scope reuses the defaults chosen here.
            scope.a((nextComposer, force) -> restartUserAvatar(avatar, fallbackPlaceholder, avatarInitials, finalTextSize, finalModifier, changed, defaults, (r_2) nextComposer, (Integer) force));
        }

    }

    private static final boolean isLoaded(e3_2 isImageLoaded$delegate) {
        return (Boolean) isImageLoaded$delegate.getValue();
    }

    private static final void setLoaded(e3_2 isImageLoaded$delegate, boolean value) {
        isImageLoaded$delegate.setValue(value);
    }

    private static final Unit onImageSuccess(e3_2 isImageLoaded$delegate, AsyncImagePainter.State.Success it) {
        Intrinsics.checkNotNullParameter(it, "it");
        setLoaded(isImageLoaded$delegate, true);
        return Unit.INSTANCE;
    }

    private static final Unit onImageError(e3_2 isImageLoaded$delegate, AsyncImagePainter.State.Error it) {
        Intrinsics.checkNotNullParameter(it, "it");
        setLoaded(isImageLoaded$delegate, false);
        return Unit.INSTANCE;
    }

    private static final Unit restartUserAvatar(Uri avatar, int fallbackPlaceholder, String avatarInitials, long textSize, c2.m_2 modifier, int changed, int defaults, r_2 composer, int force) {
        // Setting bit 0 of changed marks the call as a forced recomposition, and the remaining
        // parameter bits are carried over as they are.
        UserAvatar(avatar, fallbackPlaceholder, avatarInitials, textSize, modifier, composer, g4_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
