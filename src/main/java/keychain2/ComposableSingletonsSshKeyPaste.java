/*
 * Provides one shared composable lambda that draws the new-key screen title as header-styled text
 * from the new_key_title resource. The lambda is created once when the class loads and is
 * untracked. It uses the same key that its body passes to the trace call, and the getter hands
 * back that single instance.
 */
package keychain2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsSshKeyPaste {
	public static final ComposableSingletonsSshKeyPaste INSTANCE = new ComposableSingletonsSshKeyPaste();
	private static Function2 lambda$1498538584 = ComposableLambdaKt.composableLambdaInstance(1498538584, false, (Function2) (composer, i) -> lambda$1498538584$lambda$0((Composer) composer, ((Integer) i).intValue()));

	private static Unit lambda$1498538584$lambda$0(Composer composer, int i) {
		// When the check on bits 0 and 1 of the flags fails, the title is not drawn and K is
		// called instead.
		if (composer.p((i & 3) != 2, i & 1)) {
			if (ComposerKt.k()) {
				ComposerKt.p(1498538584, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyPasteScreenKt.lambda$1498538584.<anonymous> (ComposeSshKeyPasteScreen.kt:114)");
			}
			TextKt.Text(StringResources_androidKt.stringResource(R.string.new_key_title, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getHeader1(), composer, 0, 0, 131070);
			if (ComposerKt.k()) {
				ComposerKt.o();
			}
		} else {
			composer.K();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Returns the static instance, so every caller shares the same lambda.
	 */
	public final Function2 getLambda$1498538584$impl_releaseRelease() {
		return lambda$1498538584;
	}
}
