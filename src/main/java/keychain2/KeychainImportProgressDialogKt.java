/*
 * Shows a dialog that cannot be dismissed while `present` is true, and shows nothing otherwise.
 * The function first records in its flags whether `present` changed. It returns early when
 * `present` is false; otherwise it opens a Dialog whose body comes from
 * KeychainImportProgressComposables. Both exits hand the scope a lambda that calls the function
 * again with the same `present`.
 */
package keychain2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public abstract class KeychainImportProgressDialogKt {
	public static final void KeychainImportProgressDialog(boolean present, Composer composer, int composerSkippingValue) {
		Composer composer2 = composer.g(129940927);
		int i = composerSkippingValue;
		// The caller did not say whether `present` changed, so check it here
		if ((composerSkippingValue & 6) == 0) {
			// 4 is ORed in when a(present) returns true and 2 otherwise. For example, a caller
			// passing 0 ends up with 4 or 2 in the low bits.
			i |= composer2.a(present) ? 4 : 2;
		}
		if (composer2.p((i & 3) != 2, i & 1)) {
			if (ComposerKt.k()) {
				ComposerKt.p(129940927, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainImportProgressDialog (KeychainImportProgressDialog.kt:20)");
			}
			if (!present) {
				if (ComposerKt.k()) {
					ComposerKt.o();
				}
				// The early return still hands a restart lambda to the scope, matching the normal
				// exit at the end.
				ScopeUpdateScope scope = composer2.k();
				if (scope != null) {
					scope.a((composer3, recomposeId) -> KeychainImportProgressDialog$lambda$0(present, composerSkippingValue, (Composer) composer3, ((Integer) recomposeId).intValue()));
				}
				return;
			}
			// The dialog cannot be dismissed, so the dismiss callback does nothing
			Object value = composer2.C();
			// The callback is built only when C returns Composer.Companion.a(), and it is then
			// stored with t, so later calls reuse the same object.
			if (value == Composer.Companion.a()) {
				value = (Function0) () -> dismiss$lambda$0();
				composer2.t(value);
			}
			Function0 function0 = (Function0) value;
			// The first two flags are false, which in Compose's DialogProperties turns off
			// dismissal by back press and by a tap outside the dialog.
			DialogProperties properties = new DialogProperties(false, false, false, 4, null);
			AndroidDialog_androidKt.Dialog(function0, properties, KeychainImportProgressComposables.instance.getDialogBodyLambda(), composer2, 438, 0);
			if (ComposerKt.k()) {
				ComposerKt.o();
			}
		} else {
			composer2.K();
		}
		ScopeUpdateScope scope = composer2.k();
		if (scope == null) {
			return;
		}
		scope.a((composer3, recomposeId) -> KeychainImportProgressDialog$lambda$1(present, composerSkippingValue, (Composer) composer3, ((Integer) recomposeId).intValue()));
	}

	private static Unit KeychainImportProgressDialog$lambda$0(boolean z, int i, Composer composer, int i2) {
		// Both restart lambdas pass the captured `present` and the original flags with bit 0 set
		// through updateChangedFlags.
		KeychainImportProgressDialog(z, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
		return Unit.INSTANCE;
	}

	private static final Unit dismiss$lambda$0() {
		return Unit.INSTANCE;
	}

	private static Unit KeychainImportProgressDialog$lambda$1(boolean z, int i, Composer composer, int i2) {
		KeychainImportProgressDialog(z, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
		return Unit.INSTANCE;
	}
}
