package strings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The hint a search field shows while it is empty, unless its caller gives another. */
@Composable
fun defaultSearchPlaceholder(): String = stringResource(R.string.search)
