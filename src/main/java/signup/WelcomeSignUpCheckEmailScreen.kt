package signup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.welcome.WelcomeFlowFormContainer
import buttons.BlueButton
import colors.TextPrimary
import colors.TextSecondary
import com.server.auditor.ssh.client.R
import components.FormTextField
import theme.AppTheme

/**
 * The sign-up's check-email step: the code the account service emailed to [email] goes on to the
 * password step, which sends it with the sign-up. Continue is on once six digits are entered.
 */
@Composable
fun WelcomeSignUpCheckEmailScreen(
    email: String,
    onCodeEntered: (String) -> Unit,
    onNavigateBack: () -> Unit
) {
    var code by remember { mutableStateOf(TextFieldValue("")) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
            .windowInsetsPadding(WindowInsets.ime)
    ) {
        WelcomeFlowFormContainer(isTablet = false) {
            Text(
                text = stringResource(R.string.welcome_sign_up_check_email),
                color = TextPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(R.string.welcome_sign_up_check_email_message, email),
                color = TextSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
            Spacer(modifier = Modifier.height(30.dp))
            FormTextField(
                value = code,
                onValueChange = { code = it },
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.welcome_sign_up_code_label),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true
            )
            Spacer(modifier = Modifier.height(20.dp))
            BlueButton(
                onClick = { onCodeEntered(code.text.trim()) },
                modifier = Modifier.fillMaxWidth(),
                enabled = code.text.trim().let { it.length == 6 && it.all(Char::isDigit) }
            ) {
                Text(text = stringResource(R.string.continue_title), style = AppTheme.typography.button)
            }
            Spacer(modifier = Modifier.height(15.dp))
        }
        IconButton(onClick = onNavigateBack) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }
}
