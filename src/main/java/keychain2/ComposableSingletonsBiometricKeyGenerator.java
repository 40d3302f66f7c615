/*
 * Provides two shared composable lambdas for the biometric key generator screen: a title text in
 * header style and a filled Save icon. Each lambda is built once when the class loads.
 * composableLambdaInstance wraps each one, untracked, with its own key. A getter hands each one
 * out, so every caller gets the same instance.
 */
package keychain2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.filled.SaveKt;

import androidx.compose.material.icons.Icons;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsBiometricKeyGenerator {
	public static final ComposableSingletonsBiometricKeyGenerator INSTANCE = new ComposableSingletonsBiometricKeyGenerator();
	/**
	 * The key passed here is the same number each body passes to its trace call, which pairs each
	 * lambda with its trace entry.
	 */
	private static Function2 lambda$1586705890 = ComposableLambdaKt.composableLambdaInstance(1586705890, false, (Function2) (composer, i) -> lambda$1586705890$lambda$0((Composer) composer, ((Integer) i).intValue()));
	private static Function2 lambda$933509904 = ComposableLambdaKt.composableLambdaInstance(933509904, false, (Function2) (composer, i) -> lambda$933509904$lambda$1((Composer) composer, ((Integer) i).intValue()));

	private static Unit lambda$1586705890$lambda$0(Composer composer, int i) {
		// Bits 0 and 1 of the incoming flags feed this check. When the check fails, the text is
		// not built and only K runs.
		if (composer.p((i & 3) != 2, i & 1)) {
			if (ComposerKt.k()) {
				ComposerKt.p(1586705890, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeBiometricKeyGeneratorScreenKt.lambda$1586705890.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:140)");
			}
			// The title text comes from the create_biometric_ssh_key_screen_title resource and is
			// styled with Header1 from ExtendedMaterialTheme.
			TextKt.Text(StringResources_androidKt.stringResource(R.string.create_biometric_ssh_key_screen_title, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getHeader1(), composer, 0, 0, 131070);
			if (ComposerKt.k()) {
				ComposerKt.o();
			}
		} else {
			composer.K();
		}
		return Unit.INSTANCE;
	}

	private static Unit lambda$933509904$lambda$1(Composer composer, int i) {
		if (composer.p((i & 3) != 2, i & 1)) {
			if (ComposerKt.k()) {
				ComposerKt.p(933509904, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeBiometricKeyGeneratorScreenKt.lambda$933509904.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:162)");
			}
			// The icon's content description is the literal "Save" rather than a string resource,
			// so it does not follow the app's translations.
			IconKt.Icon(SaveKt.getSave(Icons.Filled.INSTANCE), "Save", null, 0L, composer, 48, 12);
			if (ComposerKt.k()) {
				ComposerKt.o();
			}
		} else {
			composer.K();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Both getters return the static field as it is and never build a new lambda.
	 */
	public final Function2 getTitleLambda() {
		return lambda$1586705890;
	}

	public final Function2 getSaveLambda() {
		return lambda$933509904;
	}
}
