/*
 * Shows the sign-up step that warns the user about their vault password and starts vault setup
 * once they confirm. WelcomeSignUpInitPersonalVaultScreen builds a view model from the
 * authentication model and password and collects its status. It passes that status to
 * WelcomeSignUpInitPersonalVaultContent, which only draws the UI and reports taps. A confirm tap
 * goes back up as onDismiss into viewModel.initProcess(). Each new status redraws the button and
 * back arrow, and a keyed effect turns Success, Error and EmailVerificationError into the caller's
 * callbacks. While the status is not Idle, both back presses and the confirm button are blocked.
 */
package signup

import androidx.compose.runtime.currentComposer
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.navigation.ui.compose.ConfigureSystemBars as SetupWindowLayout
import com.server.auditor.ssh.client.ui.auth.signup.data.SignUpProgressStatus
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpInitPersonalVaultViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import attrs.colorFromAttr as themeAttr
import app.welcome.AccentButton as ComposeButton
import colors.iconAccent
import colors.textPrimary
import theme.AppTheme as ExtendedMaterialTheme
import app.welcome.WelcomeAccentCard
import app.welcome.WelcomeFlowFormContainer

/**
 * Keeps no state of its own, so the same status always draws the same UI, and isTablet only
 * switches the logo drawable and a few vertical gaps. onDismiss defaults to an empty lambda, so a
 * caller that leaves it out gets a confirm button that does nothing.
 */
@Composable
internal fun WelcomeSignUpInitPersonalVaultContent(
    isTablet: Boolean = false,
    status: SignUpProgressStatus,
    onNavigateBack: () -> Unit,
    onDismiss: () -> Unit = {}
) {
    // Padding by the system bar insets keeps both the form and the back row on top of it clear of
    // the status and navigation bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        WelcomeFlowFormContainer(
            isTablet = isTablet
        ) {
            // The logo has a null content description, so accessibility services skip it, and
            // tablets get a separate drawable.
            Image(
                imageVector = ImageVector.vectorResource(
                    id = if (isTablet) {
                        R.drawable.welcome_vault_logo_tablet
                    } else {
                        R.drawable.welcome_vault_logo
                    }
                ),
                contentDescription = null,
                modifier = Modifier.wrapContentSize()
            )
            // The gap below the logo is 50dp on a phone and 40dp on a tablet; the gaps after the
            // card use 30dp and 25dp in the same way.
            Spacer(modifier = Modifier.height(if (isTablet) 40.dp else 50.dp))
            Text(
                text = stringResource(id = R.string.welcome_init_personal_vault),
                color = textPrimary,
                textAlign = TextAlign.Center,
                style = ExtendedMaterialTheme.typography.titleStyle
            )
            Spacer(modifier = Modifier.height(if (isTablet) 25.dp else 30.dp))
            // The accent card is drawn first and the Column second inside this Box, so the card
            // lies underneath the three rows, and the Column's 50dp and 40dp padding insets the
            // text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                WelcomeAccentCard()
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 50.dp, vertical = 40.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        // The 2dp top padding on each 16dp icon moves it down against the first
                        // line of its text. All three rows share this icon, spacer and text layout
                        // and differ only in drawable and string.
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_bottom_sheet_vault),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 2.dp)
                                .size(16.dp),
                            tint = iconAccent
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(id = R.string.welcome_your_vaults_are_encrypted_with_password),
                            color = textPrimary,
                            style = ExtendedMaterialTheme.typography.bodyStyle
                        )
                    }

                    Spacer(modifier = Modifier.height(20.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_vaults_warning),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 2.dp)
                                .size(16.dp),
                            tint = iconAccent
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(id = R.string.welcome_cannot_recover_data_if_lose_your_password),
                            color = textPrimary,
                            style = ExtendedMaterialTheme.typography.bodyStyle
                        )
                    }

                    Spacer(modifier = Modifier.height(20.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_protection),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 2.dp)
                                .size(16.dp),
                            tint = iconAccent
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(id = R.string.welcome_save_password_in_safe_place),
                            color = textPrimary,
                            style = ExtendedMaterialTheme.typography.bodyStyle
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(if (isTablet) 25.dp else 30.dp))
            // The button is enabled only while the status is Idle, and any other status swaps the
            // label for a 14dp spinner, so taps cannot reach onDismiss until the status is Idle
            // again.
            ComposeButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onDismiss,
                enabled = status is SignUpProgressStatus.Idle
            ) {
                if (status is SignUpProgressStatus.Idle) {
                    Text(
                        text = stringResource(R.string.welcome_i_saved_my_password),
                        style = ExtendedMaterialTheme.typography.button
                    )
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        color = themeAttr(R.attr.colorInactive),
                        strokeWidth = 2.dp
                    )
                }
            }
            // The extra bottom space is added only on phones.
            if (!isTablet) {
                Spacer(modifier = Modifier.height(15.dp))
            }
        }

        // This row comes after the form in the same Box, so it lies over the top 48dp of the
        // screen. It is removed while the status is not Idle, which matches the back press being
        // swallowed in the screen composable.
        if (status is SignUpProgressStatus.Idle) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                IconButton(
                    onClick = onNavigateBack,
                    content = {
                        WelcomeSignUpInitVaultComposables.INSTANCE.topBarLambda.invoke(currentComposer, 0)
                    }
                )
            }
        }
    }
}

/**
 * Connects the view model to the layout and turns status changes into navigation callbacks. The
 * default viewModel() call uses the factory only when no instance is stored yet for the current
 * owner. After recreation the stored view model is reused, so new authenticationModel or password
 * values passed here do not reach it.
 */
@Composable
internal fun WelcomeSignUpInitPersonalVaultScreen(
    authenticationModel: AuthenticationModel,
    password: ByteArray,
    onNavigateBack: () -> Unit,
    onError: (String) -> Unit,
    onEmailVerificationError: (String) -> Unit,
    onSuccess: () -> Unit,
    viewModel: WelcomeSignUpInitPersonalVaultViewModel = viewModel(
        factory = WelcomeSignUpInitPersonalVaultViewModel.ViewModelFactory(
            authenticationModel,
            password
        )
    )
) {
    val isTablet = LocalWelcomeFlowMetrics.current.isTablet
    // The status is collected only while the lifecycle is at least STARTED, and the delegate makes
    // each new status value cause a recomposition.
    val status by viewModel.status.collectAsStateWithLifecycle()

    // Back navigation is swallowed while the vault is being initialized
    BackHandler(enabled = status !is SignUpProgressStatus.Idle, onBack = {})

    // Because the effect is keyed on status, it restarts only when status changes to a value that
    // is not equal to the previous one. Each outcome's callback therefore fires once per change,
    // not on every recomposition, and Idle or any unmatched status does nothing.
    LaunchedEffect(key1 = status) {
        // The delegated property is copied into a local val so that the is-checks below can
        // smart-cast to Error and EmailVerificationError, which Kotlin does not allow on a
        // delegated property.
        val currentStatus = status
        when {
            // Success is matched by equality, while the two error cases are matched by type so
            // that their error string can be read.
            currentStatus == SignUpProgressStatus.Success -> {
                onSuccess()
            }

            currentStatus is SignUpProgressStatus.Error -> {
                onError(currentStatus.error)
            }

            currentStatus is SignUpProgressStatus.EmailVerificationError -> {
                onEmailVerificationError(currentStatus.error)
            }
        }
    }

    SetupWindowLayout(true)

    // A confirm tap in the layout starts initProcess, and any non-Idle status the view model then
    // emits disables the button and back navigation through this same status value.
    WelcomeSignUpInitPersonalVaultContent(
        isTablet = isTablet,
        status = status,
        onNavigateBack = onNavigateBack,
        onDismiss = {
            viewModel.initProcess()
        }
    )
}
