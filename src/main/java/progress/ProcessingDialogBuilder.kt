package progress

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A dialog that tells the person to wait while work goes on; it cannot be cancelled by them.
 */
class ProcessingDialogBuilder(private val context: Context) {

    @StringRes
    private var messageId: Int = 0

    fun setMessage(@StringRes messageId: Int): ProcessingDialogBuilder = apply { this.messageId = messageId }

    fun create(): AlertDialog = MaterialAlertDialogBuilder(context)
        .setMessage(messageId)
        .setCancelable(false)
        .create()
}
