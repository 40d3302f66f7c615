/*
 * Shows a welcome-flow screen that invites the user to install a desktop app, and connects that
 * screen to a view model. WelcomeDesktopAppPromoContent holds no state of its own. It draws the
 * logo, headings, a tappable link row, an email button, an optional waiting row and a skip button
 * purely from its boolean flags, and reports taps through its lambdas. WelcomeDesktopAppPromo
 * collects the view model's flows, passes their values down, and routes the taps to the view
 * model's handlers. It marks the screen started on first composition and marks it stopped just
 * before calling onSuccess once hasDesktop becomes true; a skip-waiting event triggers onSkip, and
 * system back triggers onNotInitiatedFinish.
 */
package app.promo.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import buttons.TransparentTermiusButton
import colors.LinkTextColor
import colors.TextPrimary as PrimaryTextColor
import colors.TextSecondary as SecondaryTextColor
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.ConfigureSystemBars as SystemBarsStyleEffect
import com.server.auditor.ssh.client.ui.auth.promo.domain.WelcomeDesktopAppPromoViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalDeviceWindowInfo as LocalDeviceConfiguration
import app.ssh.ObserveAsEvents
import app.font.circularFontFamily as AppFontFamily
import theme.AppTheme
import welcomeflow.WelcomeFlowFormBackground
import app.welcome.WelcomeFlowFormContainer

/**
 * Fill colour of the rounded link row below, and used nowhere else in this file.
 */
private val borderColor = Color(0x1A2091F6)

/**
 * Every parameter has a default, so calling it with no arguments draws the waiting state with the
 * link already sent and not copied. JvmName only changes the name seen from the JVM; Kotlin
 * callers use the declared name. linkSent drives both the email button's label and its enabled
 * flag, so once it is true the button can no longer be pressed.
 */
@Composable
@JvmName("welcomePromoContent")
fun WelcomeDesktopAppPromoContent(
    isTablet: Boolean = false,
    isWaiting: Boolean = true,
    isCopied: Boolean = false,
    linkSent: Boolean = true,
    onSkip: () -> Unit = {},
    onCopy: () -> Unit = {},
    onGetEmail: () -> Unit = {}
) {
    // The form container and the skip row are both children of this Box and overlap at its
    // top-start corner, so the skip row is drawn on top of the form. Both sit inside the system
    // bar insets.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        // isTablet is passed to the container and also used below to pick the logo and the
        // spacing, so phone and tablet layouts differ in both places.
        WelcomeFlowFormContainer(isTablet) {
            // Tablets get their own logo drawable, and every other device gets the default one.
            val logoResId =
                if (isTablet) R.drawable.welcome_desktop_logo_tablet
                else R.drawable.welcome_desktop_logo

            // A null contentDescription makes the logo decorative, so accessibility services skip
            // it.
            Image(
                imageVector = ImageVector.vectorResource(logoResId),
                contentDescription = null,
                modifier = Modifier.wrapContentSize(),
            )

            // The gap under the logo is 40 dp on tablets and 50 dp otherwise. The gap before the
            // card, further down, runs the other way: 40 dp on tablets and 30 dp otherwise.
            Spacer(
                modifier = Modifier.height(if (isTablet) 40.dp else 50.dp)
            )

            Text(
                text = stringResource(R.string.welcome_install_desktop),
                style = AppTheme.typography.title,
                color = PrimaryTextColor,
                textAlign = TextAlign.Center,
            )

            Spacer(
                modifier = Modifier.height(5.dp)
            )

            Text(
                text = stringResource(R.string.welcome_install_desktop_message),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
                color = SecondaryTextColor
            )

            Spacer(
                modifier = Modifier.height(if (isTablet) 40.dp else 30.dp),
            )

            // This Box layers the card: its background is drawn first, and the content column is
            // drawn over it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
            ) {
                // This is emitted before the Column in the same Box, so it is painted behind the
                // card's content.
                WelcomeFlowFormBackground()

                // The padding of 15 dp horizontally and 20 dp vertically keeps the card's text and
                // buttons off the background's edges.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 15.dp, vertical = 20.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.welcome_install_desktop_cta_open_link),
                        style = AppTheme.typography.body,
                        color = SecondaryTextColor,
                        textAlign = TextAlign.Center
                    )

                    Spacer(
                        modifier = Modifier.height(15.dp)
                    )

                    // Tapping the link row copies the link
                    Row(
                        modifier = Modifier
                            .background(borderColor, RoundedCornerShape(10.dp))
                            .fillMaxWidth()
                            .wrapContentSize()
                            .clip(RoundedCornerShape(10.dp))
                            .clickable { onCopy() },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This leading 10 dp spacer keeps the link text off the row's rounded left
                        // edge.
                        Spacer(
                            modifier = Modifier.width(10.dp)
                        )

                        // The link uses a one-off text style instead of a typography token: 14 sp
                        // size, 16 sp line height, weight 450 and the app font family. The first
                        // line's top is trimmed and the text is aligned to the bottom of its line
                        // height.
                        Text(
                            text = stringResource(R.string.welcome_install_desktop_link_uri),
                            modifier = Modifier,
                            color = LinkTextColor,
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight(450),
                                fontFamily = AppFontFamily,
                                lineHeight = 16.sp,
                                lineHeightStyle = LineHeightStyle(
                                    LineHeightStyle.Alignment.Bottom,
                                    LineHeightStyle.Trim.FirstLineTop
                                ),
                            ),
                            textAlign = TextAlign.Center,
                        )

                        // The weighted spacer takes whatever width is left in the row, which puts
                        // the link text at the start and the copy check at the end.
                        Spacer(
                            modifier = Modifier.weight(1f)
                        )

                        // Crossfade animates between the copied and not-copied states. When
                        // isCopied is false, this slot draws nothing, so the check icon fades out
                        // instead of vanishing at once.
                        Crossfade(targetState = isCopied) { copied ->
                            if (copied) {
                                Icon(
                                    imageVector = Icons.Default.Check,
                                    contentDescription = null,
                                    tint = LinkTextColor
                                )
                            }
                        }
                    }

                    Spacer(
                        modifier = Modifier.height(15.dp)
                    )

                    // enabled is the inverse of linkSent, so the email request can only be made
                    // while no link has been sent yet.
                    TransparentTermiusButton(
                        onClick = onGetEmail,
                        enabled = !linkSent
                    ) {
                        if (linkSent) {
                            // After sending, an 18 dp check icon with 10 dp end padding appears in
                            // front of the sent label, tinted to match it.
                            Icon(
                                imageVector = Icons.Default.Check,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 10.dp)
                                    .size(18.dp),
                                tint = SecondaryTextColor
                            )

                            Text(
                                text = stringResource(R.string.welcome_install_desktop_sent_via_email),
                                style = AppTheme.typography.button,
                                color = SecondaryTextColor,
                                textAlign = TextAlign.Center
                            )
                        } else {
                            // Before sending, the label uses the primary text colour; after
                            // sending, the label switches to the secondary colour.
                            Text(
                                text = stringResource(R.string.welcome_install_desktop_get_via_email),
                                style = AppTheme.typography.button,
                                color = PrimaryTextColor,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }

            // The waiting row and the 30 dp gap above it are composed only while isWaiting is
            // true. When it is false, the form goes straight to the closing 15 dp spacer.
            if (isWaiting) {
                Spacer(
                    modifier = Modifier.height(30.dp),
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.welcome_install_desktop_waiting_text),
                        style = AppTheme.typography.body,
                        color = SecondaryTextColor,
                        textAlign = TextAlign.Center,
                    )

                    Spacer(
                        modifier = Modifier.width(10.dp)
                    )

                    // No progress value is given, so this spinner is indeterminate. It is sized at
                    // 14 dp with a 1 dp stroke to sit beside the body text.
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        strokeWidth = 1.dp,
                    )
                }
            }

            Spacer(
                modifier = Modifier.height(15.dp)
            )
        }

        // This is a 48 dp bar along the top. SpaceBetween with a 1 dp spacer on the left pushes
        // the skip button to the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Spacer(
                modifier = Modifier.width(1.dp)
            )

            // This calls whatever onSkip the caller passed in. In WelcomeDesktopAppPromo, that is
            // the view model's onSkipPressed, not the outer onSkip.
            TextButton(
                onClick = onSkip,
                modifier = Modifier.padding(horizontal = 5.dp)
            ) {
                Text(text = stringResource(R.string.skip))
            }
        }
    }
}

/**
 * This is the entry point that owns the state. viewModel() gives the view model scoped to the
 * current ViewModelStoreOwner unless the caller supplies one. Tapping skip does not call onSkip
 * directly: the tap goes to viewModel.onSkipPressed, and onSkip runs only when the view model
 * emits on onSkipWaiting.
 */
@Composable
fun WelcomeDesktopAppPromo(
    onSkip: () -> Unit,
    onSuccess: () -> Unit,
    onNotInitiatedFinish: () -> Unit,
    viewModel: WelcomeDesktopAppPromoViewModel = viewModel()
) {
    // Keyed on Unit, this runs once when the screen enters composition and does not run again on
    // recomposition, telling the view model the screen is showing.
    LaunchedEffect(Unit) {
        viewModel.updateScreenStarted(true)
    }

    // The tablet flag comes from a composition local instead of a parameter, so whatever provides
    // LocalDeviceConfiguration controls the layout.
    val isTablet = LocalDeviceConfiguration.current.isTablet

    val isWaiting by viewModel.isWaiting.collectAsStateWithLifecycle()
    // Each event taken from onSkipWaiting calls the outer onSkip, which makes leaving the screen
    // via skip the view model's decision.
    ObserveAsEvents(viewModel.onSkipWaiting) { onSkip() }
    val linkSent by viewModel.linkSent.collectAsStateWithLifecycle()
    val isCopied by viewModel.isCopied.collectAsStateWithLifecycle()
    // hasDesktop is compared with == true below, so a null value and false are treated alike and
    // both keep the screen open.
    val hasDesktop by viewModel.hasDesktop.collectAsStateWithLifecycle()

    // Leave the promo as soon as a desktop app is detected
    LaunchedEffect(hasDesktop) {
        // This effect restarts whenever hasDesktop changes, and only a true value acts on it. The
        // started flag is cleared first, and onSuccess is called after.
        if (hasDesktop == true) {
            viewModel.updateScreenStarted(false)
            onSuccess()
        }
    }

    // Back is intercepted unconditionally, so system back never pops this screen by itself. It
    // calls onNotInitiatedFinish instead and leaves the started flag untouched.
    BackHandler(true) { onNotInitiatedFinish() }

    SystemBarsStyleEffect(true)

    // All three handlers are method references into the view model. onSuccess and
    // onNotInitiatedFinish never reach the content, and the outer onSkip does not either.
    WelcomeDesktopAppPromoContent(
        isTablet = isTablet,
        isWaiting = isWaiting,
        isCopied = isCopied,
        linkSent = linkSent,
        onSkip = viewModel::onSkipPressed,
        onCopy = viewModel::onCopyPressed,
        onGetEmail = viewModel::onGetEmailPressed
    )
}
