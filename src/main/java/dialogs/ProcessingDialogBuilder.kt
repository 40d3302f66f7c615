/*
 * Builds an AlertDialog with a spinner beside a message. Title and message are set first, from
 * string resources, through chained setters, and the view is assembled only when create is called.
 */
package dialogs

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Builds the dialog shown while a request runs: a spinner and a message.
 */
class ProcessingDialogBuilder @JvmOverloads constructor(
    private val context: Context,
    private val cancelable: Boolean = false,
) {
    private var message: CharSequence? = null
    private var title: CharSequence? = null

    fun setTitle(@StringRes titleId: Int): ProcessingDialogBuilder {
        title = context.getString(titleId)
        return this
    }

    fun setMessage(@StringRes messageId: Int): ProcessingDialogBuilder {
        message = context.getString(messageId)
        return this
    }

    fun create(): AlertDialog {
        // This is 24dp converted to pixels: at density 2.0 it is 48px, and toInt drops any
        // fraction.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                text = message
                // Left padding alone keeps the message apart from the spinner.
                setPadding(padding, 0, 0, 0)
            })
        }
        // A title or message that was never set stays null. With cancelable false (the default),
        // neither back nor an outside tap closes the dialog.
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setView(content)
            .setCancelable(cancelable)
            .create()
    }
}
