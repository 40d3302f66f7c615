/*
 * Shows popup content inline on phone-sized windows and inside a dialog card on tablet-sized
 * windows, choosing by whether WindowSizeKt.isMedium accepts the current window size class.
 * PopUpWhenTablet takes one content lambda and hands it to PopUpWhenTabletMobile as both the phone
 * and the tablet content. PopUpWhenTabletMobile resolves any omitted colors, properties and tablet
 * content, then makes the SurfaceKt call whose body is surfaceContent. On tablets surfaceContent
 * opens a Dialog whose body, dialogContent, dims the window behind it and draws a Card whose body,
 * cardContent, finally invokes the tablet lambda. Each restart helper re-enters its composable
 * with the values resolved on the previous pass and the original masks.
 */
package app.ui.components;

import androidx.compose.foundation.layout.ColumnScope;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogWindowProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;
import kotlin.Unit;
import app.ssh.WindowSizeKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class PopUpWhenTabletKt {

    /**
     * Each parameter has a three-bit slot in changed and dirty, in declaration order:
     * backgroundColor 14, contentColor 112, properties 896, onDismissPopUpRequest 7168,
     * contentMobile 57344, contentTablet 458752, with bit 0 kept apart. In defaults, bits 1, 2, 4
     * and 32 mark the two colors, properties and contentTablet as omitted, and those values are
     * replaced below. onDismissPopUpRequest and contentMobile must be non-null.
     */
    public static final void PopUpWhenTabletMobile(
            long backgroundColor, long contentColor,
            final PopUpWhenTabletProperties properties,
            final Function0 onDismissPopUpRequest,
            final Function2 contentMobile,
            final Function2 contentTablet,
            Composer composer,
            final int changed,
            final int defaults) {
        int flag;
        Intrinsics.checkNotNullParameter(onDismissPopUpRequest, "onDismissPopUpRequest");
        Intrinsics.checkNotNullParameter(contentMobile, "contentMobile");
        Composer startedComposer = composer.g(637698782);
        int dirty = changed;
        // A slot is only filled in when the caller left it at zero. Flag 4 records the value as
        // differing and 2 as unchanged. An omitted color always records 2, because its value is
        // computed further down rather than taken from the caller.
        if ((changed & 6) == 0) {
            if ((defaults & 1) == 0 && startedComposer.d(backgroundColor)) {
                flag = 4;
            } else {
                flag = 2;
            }

            dirty = flag | changed;
        }

        if ((changed & 48) == 0) {
            if ((defaults & 2) == 0 && startedComposer.d(contentColor)) {
                flag = 32;
            } else {
                flag = 16;
            }

            dirty |= flag;
        }

        PopUpWhenTabletProperties popUpProperties;
        if ((changed & 384) == 0) {
            if ((defaults & 4) == 0) {
                popUpProperties = properties;
                if (startedComposer.V(properties)) {
                    flag = 256;
                } else {
                    flag = 128;
                }
            } else {
                popUpProperties = properties;
                flag = 128;
            }

            dirty |= flag;
        } else {
            popUpProperties = properties;
        }

        if ((changed & 3072) == 0) {
            if (startedComposer.E(onDismissPopUpRequest)) {
                flag = 2048;
            } else {
                flag = 1024;
            }

            dirty |= flag;
        }

        if ((changed & 24576) == 0) {
            if (startedComposer.E(contentMobile)) {
                flag = 16384;
            } else {
                flag = 8192;
            }

            dirty |= flag;
        }

        Function2 tabletContent;
        if ((changed & 196608) == 0) {
            if ((defaults & 32) == 0) {
                tabletContent = contentTablet;
                if (startedComposer.E(contentTablet)) {
                    flag = 131072;
                } else {
                    flag = 65536;
                }
            } else {
                tabletContent = contentTablet;
                flag = 65536;
            }

            dirty |= flag;
        } else {
            tabletContent = contentTablet;
        }

        // Worked check: 74899 keeps bit 0 plus the low bit of each of the six slots, and 74898 is
        // the same value without bit 0. The masked dirty equals 74898 only when bit 0 is clear and
        // every slot carries its low bit, as the flags 2, 16, 128, 1024, 8192 and 65536 do. A
        // single slot flagged 4, 32, 256, 2048, 16384 or 131072 makes the first argument true.
        if (startedComposer.p((74899 & dirty) != 74898, dirty & 1)) {
            startedComposer.F();
            // On a pass with bit 0 of changed set and N() false, the arguments already hold values
            // resolved on an earlier pass, because the restart lambda hands those back. Omitted
            // slots are therefore only cleared here, not recomputed.
            if ((changed & 1) != 0 && !startedComposer.N()) {
                startedComposer.K();
                if ((defaults & 1) != 0) {
                    // -15, -113, -897 and -458753 are the complements of 14, 112, 896 and 458752.
                    // Each clears one parameter's slot, so a value filled in by default is not
                    // reported under the caller's flags.
                    dirty &= -15;
                }

                if ((defaults & 2) != 0) {
                    dirty &= -113;
                }

                if ((defaults & 4) != 0) {
                    dirty &= -897;
                }

                if ((defaults & 32) != 0) {
                    dirty &= -458753;
                }
            } else {
                if ((defaults & 1) != 0) {
                    // backgroundColor falls back to the theme's surface color. contentColor is
                    // then computed from the already-resolved backgroundColor, so this step has to
                    // run first.
                    backgroundColor = MaterialTheme.INSTANCE.getColorScheme(startedComposer, MaterialTheme.$stable).getSurface_0d7_KjU();
                    dirty &= -15;
                }

                if ((defaults & 2) != 0) {
                    contentColor = ColorSchemeKt.g(backgroundColor, startedComposer, dirty & 14);
                    dirty &= -113;
                }

                if ((defaults & 4) != 0) {
                    // Omitted properties take PopUpWhenTabletProperties' own declared defaults; 63
                    // marks all six constructor arguments as defaulted.
                    popUpProperties = new PopUpWhenTabletProperties(0L, 0.0F, 0.0F, null, 0.0F, null, 63, null);
                    dirty &= -897;
                }

                if ((defaults & 32) != 0) {
                    dirty &= -458753;
                    // Without tablet content the mobile content is shown in the dialog too
                    tabletContent = contentMobile;
                }
            }

            startedComposer.w();
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.p(637698782, dirty, -1, "com.server.auditor.ssh.client.ui.components.PopUpWhenTablet (PopUpWhenTablet.kt:54)");
            }

            // isTablet is recomputed on every pass from the current window size class, so a resize
            // or rotation can move the content between the inline form and the dialog form.
            boolean isTablet = WindowSizeKt.isMedium(WindowAdaptiveInfoKt.a(false, startedComposer, 0, 1).getWindowSizeClass());
            long surfaceColor;
            // On tablets the full surface behind the dialog takes the properties' outside color.
            // On phones it takes backgroundColor, the same color the dialog card would otherwise
            // use.
            if (isTablet) {
                surfaceColor = popUpProperties.getOutsideColor();
            } else {
                surfaceColor = backgroundColor;
            }

            androidx.compose.ui.Modifier fillModifier = SizeKt.f(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null);
            // These final copies exist because Java lambdas can capture only effectively final
            // locals. backgroundColor, contentColor, popUpProperties and tabletContent may all
            // have been reassigned above.
            final long dialogBackground = backgroundColor;
            final PopUpWhenTabletProperties dialogProperties = popUpProperties;
            final long dialogContentColor = contentColor;
            final Function2 dialogContent = tabletContent;
            // dirty << 6 & 7168 moves contentColor's slot (mask 112) up two slots so it lines up
            // with the fourth argument, contentColor. The body lambda built here runs
            // surfaceContent with the resolved values.
            SurfaceKt.c(fillModifier, null, surfaceColor, contentColor, 0.0F, 0.0F, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.d(-1817596317, true,
                    (Function2) (nextComposer, nextChanged) -> surfaceContent(isTablet, contentMobile, onDismissPopUpRequest, dialogProperties, dialogBackground, dialogContentColor, dialogContent, (Composer) nextComposer, (Integer) nextChanged),
                    startedComposer, 54), startedComposer, dirty << 6 & 7168 | 12582918, 114);
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.o();
            }
        } else {
            startedComposer.K();
        }

        // Whether or not the body ran, a scope returned by k() is given a lambda. That lambda
        // reruns through restartPopUpWhenTabletMobile with the resolved values and the original
        // changed and defaults.
        ScopeUpdateScope scope = startedComposer.k();
        if (scope != null) {
            long finalBackground = backgroundColor;
            long finalContentColor = contentColor;
            PopUpWhenTabletProperties finalProperties = popUpProperties;
            Function2 finalTablet = tabletContent;
            scope.a((nextComposer, force) -> restartPopUpWhenTabletMobile(finalBackground, finalContentColor, finalProperties, onDismissPopUpRequest, contentMobile, finalTablet, changed, defaults, (Composer) nextComposer, (Integer) force));
        }

    }

    /**
     * Single-content form: content feeds both the phone path and the tablet path. Slots follow
     * this method's own order: backgroundColor 14, contentColor 112, onDismissPopUpRequest 896,
     * properties 7168, content 57344. In defaults, bit 8 marks properties as omitted.
     */
    public static final void PopUpWhenTablet(long backgroundColor, long contentColor,
                                             final Function0 onDismissPopUpRequest,
                                             final PopUpWhenTabletProperties properties,
                                             final Function2 content, Composer composer, final int changed, final int defaults) {
        int flag;
        Intrinsics.checkNotNullParameter(onDismissPopUpRequest, "onDismissPopUpRequest");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer startedComposer = composer.g(-1163228739);
        int dirty = changed;
        if ((changed & 6) == 0) {
            if ((defaults & 1) == 0 && startedComposer.d(backgroundColor)) {
                flag = 4;
            } else {
                flag = 2;
            }

            dirty = flag | changed;
        }

        if ((changed & 48) == 0) {
            dirty |= (defaults & 2) == 0 && startedComposer.d(contentColor) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= startedComposer.E(onDismissPopUpRequest) ? 256 : 128;
        }

        PopUpWhenTabletProperties popUpProperties;
        if ((changed & 3072) == 0) {
            if ((defaults & 8) == 0) {
                popUpProperties = properties;
                if (startedComposer.V(properties)) {
                    flag = 2048;
                } else {
                    flag = 1024;
                }
            } else {
                popUpProperties = properties;
                flag = 1024;
            }

            dirty |= flag;
        } else {
            popUpProperties = properties;
        }

        if ((changed & 24576) == 0) {
            dirty |= startedComposer.E(content) ? 16384 : 8192;
        }

        // 9363 keeps bit 0 and the low bit of the five slots, and 9362 is the same without bit 0.
        // The body is skipped only when every slot reads as unchanged and bit 0 is clear.
        if (startedComposer.p((dirty & 9363) != 9362, dirty & 1)) {
            startedComposer.F();
            if ((changed & 1) != 0 && !startedComposer.N()) {
                startedComposer.K();
                if ((defaults & 1) != 0) {
                    dirty &= -15;
                }

                if ((defaults & 2) != 0) {
                    dirty &= -113;
                }

                if ((defaults & 8) != 0) {
                    // -7169 is the complement of 7168 and clears the properties slot.
                    dirty &= -7169;
                }
            } else {
                if ((defaults & 1) != 0) {
                    backgroundColor = MaterialTheme.INSTANCE.getColorScheme(startedComposer, MaterialTheme.$stable).getSurface_0d7_KjU();
                    dirty &= -15;
                }

                if ((defaults & 2) != 0) {
                    contentColor = ColorSchemeKt.g(backgroundColor, startedComposer, dirty & 14);
                    dirty &= -113;
                }

                if ((defaults & 8) != 0) {
                    popUpProperties = new PopUpWhenTabletProperties(0L, 0.0F, 0.0F, null, 0.0F, null, 63, null);
                    dirty &= -7169;
                }
            }

            startedComposer.w();
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.p(-1163228739, dirty, -1, "com.server.auditor.ssh.client.ui.components.PopUpWhenTablet (PopUpWhenTablet.kt:35)");
            }

            // The mask is rebuilt for PopUpWhenTabletMobile's parameter order. dirty & 126 keeps
            // both color slots, and properties moves down from 7168 to 896 through dirty >> 3.
            // onDismissPopUpRequest moves up from 896 to 7168 through dirty << 3. content keeps
            // 57344 for contentMobile and, shifted, also fills 458752 for contentTablet. defaults
            // is 0 because every value was resolved above.
            int shiftedDirty = dirty << 3;
            PopUpWhenTabletMobile(backgroundColor, contentColor, popUpProperties, onDismissPopUpRequest, content, content, startedComposer, dirty & 126 | dirty >> 3 & 896 | shiftedDirty & 7168 | dirty & 57344 | 458752 & shiftedDirty, 0);
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.o();
            }
        } else {
            startedComposer.K();
        }

        ScopeUpdateScope scope = startedComposer.k();
        if (scope != null) {
            long finalBackground = backgroundColor;
            long finalContentColor = contentColor;
            PopUpWhenTabletProperties finalProperties = popUpProperties;
            scope.a((nextComposer, force) -> restartPopUpWhenTablet(finalBackground, finalContentColor, onDismissPopUpRequest, finalProperties, content, changed, defaults, (Composer) nextComposer, (Integer) force));
        }

    }

    // Phones show the content inline, tablets show it in a dialog
    private static final Unit surfaceContent(boolean isTablet, Function2 contentMobile, Function0 onDismissPopUpRequest, PopUpWhenTabletProperties properties, long backgroundColor, long contentColor, Function2 contentTablet, Composer composer, int changed) {
        // Body of the full-size surface. (changed & 3) != 2 is false only when bit 0 is clear and
        // bit 1 is set, for example changed 2, and then neither content nor dialog is emitted.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.p(-1817596317, changed, -1, "com.server.auditor.ssh.client.ui.components.PopUpWhenTablet.<anonymous> (PopUpWhenTablet.kt:64)");
            }

            if (!isTablet) {
                composer.W(-1359137192);
                contentMobile.invoke(composer, 0);
                composer.Q();
            } else {
                composer.W(-1359066481);
                // The dialog gets its dismissal callback from the caller and its DialogProperties
                // from properties. 384 sets both bits of the third argument's slot, and the dialog
                // body runs dialogContent.
                AndroidDialog_androidKt.Dialog(onDismissPopUpRequest, properties.getDialogProperties(),
                        (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.d(-41011938, true,
                        (Function2) (nextComposer, nextChanged) -> dialogContent(properties, backgroundColor, contentColor, contentTablet, (Composer) nextComposer, (Integer) nextChanged),
                        composer, 54), composer, 384, 0);
                composer.Q();
            }

            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.o();
            }
        } else {
            composer.K();
        }

        return Unit.INSTANCE;
    }

    private static final Unit dialogContent(PopUpWhenTabletProperties properties, long backgroundColor, long contentColor, Function2 contentTablet, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.p(-41011938, changed, -1, "com.server.auditor.ssh.client.ui.components.PopUpWhenTablet.<anonymous>.<anonymous> (PopUpWhenTablet.kt:71)");
            }

            // The View's parent is checked against DialogWindowProvider. When it is not one, or
            // getWindow returns null, no dim amount is set and the window keeps its own.
            ViewParent parent = ((View) composer.n(AndroidCompositionLocals_androidKt.g())).getParent();
            DialogWindowProvider windowProvider;
            if (parent instanceof DialogWindowProvider) {
                windowProvider = (DialogWindowProvider) parent;
            } else {
                windowProvider = null;
            }

            // Dim the area behind the dialog window
            if (windowProvider != null) {
                Window window = windowProvider.getWindow();
                if (window != null) {
                    // Android takes a dim amount from 0, meaning no dimming, to 1, meaning fully
                    // dimmed.
                    window.setDimAmount(properties.getOutsideDimAmount());
                }
            }

            // The card's modifier is built from properties' maxWidth and then maxHeight, and its
            // shape also comes from properties. copy_jRlVdoo$default replaces only the container
            // and content colors; 12 marks the third and fourth colors to keep their cardColors
            // defaults. The card body runs cardContent.
            androidx.compose.material3.CardKt.Card(SizeKt.k(SizeKt.w(androidx.compose.ui.Modifier.Companion, 0.0F, properties.getMaxWidth(), 1, null), 0.0F, properties.getMaxHeight(), 1, null), properties.getShape(),
                    androidx.compose.material3.CardColors.copy_jRlVdoo$default(CardDefaults.INSTANCE.cardColors(composer, CardDefaults.$stable), backgroundColor, contentColor, 0L, 0L, 12, null), null, null,
                    (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.d(-636458352, true,
                    (Function3) (cardScope, nextComposer, nextChanged) -> cardContent(contentTablet, (ColumnScope) cardScope, (Composer) nextComposer, (Integer) nextChanged),
                    composer, 54), composer, 196608, 24);
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.o();
            }
        } else {
            composer.K();
        }

        return Unit.INSTANCE;
    }

    /**
     * Innermost body. The ColumnScope receiver is null-checked but not otherwise read, and
     * (changed & 17) != 16 tests bit 0 together with the low bit of the second slot.
     */
    private static final Unit cardContent(Function2 contentTablet, ColumnScope $this$Card, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.p(-636458352, changed, -1, "com.server.auditor.ssh.client.ui.components.PopUpWhenTablet.<anonymous>.<anonymous>.<anonymous> (PopUpWhenTablet.kt:84)");
            }

            contentTablet.invoke(composer, 0);
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.o();
            }
        } else {
            composer.K();
        }

        return Unit.INSTANCE;
    }

    /**
     * Restart entry: the original changed is passed with bit 0 set, so the next pass can take the
     * branch that keeps the values handed in here instead of recomputing defaults.
     */
    private static final Unit restartPopUpWhenTabletMobile(long backgroundColor, long contentColor, PopUpWhenTabletProperties properties, Function0 onDismissPopUpRequest, Function2 contentMobile, Function2 contentTablet, int changed, int defaults, Composer composer, int force) {
        PopUpWhenTabletMobile(backgroundColor, contentColor, properties, onDismissPopUpRequest, contentMobile, contentTablet, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same restart path for the single-content form. The captured properties and colors are the
     * resolved ones, so omitted defaults are not rebuilt.
     */
    private static final Unit restartPopUpWhenTablet(long backgroundColor, long contentColor, Function0 onDismissPopUpRequest, PopUpWhenTabletProperties properties, Function2 content, int changed, int defaults, Composer composer, int force) {
        PopUpWhenTablet(backgroundColor, contentColor, onDismissPopUpRequest, properties, content, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

}
