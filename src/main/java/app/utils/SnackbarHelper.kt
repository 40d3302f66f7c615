/*
 * Builds Material Snackbars styled for error, info, success and primary messages, plus one that
 * shows an inflated layout for a vault success message. Each builder calls Snackbar.make on the
 * given view and sets the text, action and background colors from app color resources or from a
 * theme attribute. The string-resource variants read the text with context.getText and pass it to
 * the matching CharSequence builder. No builder calls show(), so callers must show the returned
 * Snackbar themselves. All builders sit in the companion and are called without an instance.
 */
package app.utils

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.server.auditor.ssh.client.R

abstract class SnackbarHelper {

    companion object {
        /**
         * length goes straight to Snackbar.make, so it takes LENGTH_SHORT, LENGTH_LONG,
         * LENGTH_INDEFINITE or a duration in milliseconds.
         */
        fun makeErrorSnackbar(context: Context, view: View, text: CharSequence, length: Int): Snackbar =
                Snackbar.make(view, text, length).apply {
                    // The action color is set even though no action is added here, so an action
                    // that a caller adds later appears in white.
                    setTextColor(ContextCompat.getColor(context, R.color.palette_white))
                    setActionTextColor(ContextCompat.getColor(context, R.color.palette_white))
                    setBackgroundTint(ContextCompat.getColor(context, R.color.palette_red_light))
                }

        fun makeInfoSnackbar(context: Context, view: View, text: CharSequence, length: Int): Snackbar =
                Snackbar.make(view, text, length).apply {
                    setTextColor(ContextCompat.getColor(context, R.color.palette_white))
                    // Unlike the other builders, the info snackbar takes its action color from the
                    // theme attribute rather than a fixed palette color.
                    setActionTextColor(context.getMaterialColor(R.attr.colorPrimary))
                    setBackgroundTint(
                        ContextCompat.getColor(
                            context,
                            R.color.colorInfoSnackbarBackground
                        )
                    )
                }

        fun makeVaultSuccessSnackbar(
            context: Context, view: View, text: String,
            length: Int
        ): Snackbar =
            Snackbar.make(view, text, length).apply {
                // The snackbar's root view is cast to SnackbarLayout so the custom content can be
                // added to it directly.
                val layout = this.view as Snackbar.SnackbarLayout
                val textView =
                    layout.findViewById<View>(R.id.snackbar_text) as TextView
                // INVISIBLE rather than GONE keeps the hidden default text's space in the layout,
                // while the inflated view shows the message.
                textView.visibility = View.INVISIBLE
                // The view is inflated with no parent, so the XML layout params of its root are
                // not applied, and addView gives it default ones.
                val snackView: View = LayoutInflater.from(context).inflate(
                    R.layout.snackbar_vault_success_move,
                    null
                )
                val titleTV = snackView.findViewById<AppCompatTextView>(R.id.success_title)
                // The safe call skips setting the text when the inflated layout has no
                // success_title view.
                titleTV?.text = text

                // With no padding and a transparent background, the inflated view alone decides
                // how the snackbar looks.
                layout.setPadding(0, 0, 0, 0)
                layout.setBackgroundColor(Color.TRANSPARENT)
                // Index 0 places the custom view first among the layout's children, ahead of the
                // snackbar's own content.
                layout.addView(snackView, 0)
            }

        fun makeSuccessSnackbar(context: Context, view: View, text: CharSequence, length: Int): Snackbar =
                Snackbar.make(view, text, length).apply {
                    setTextColor(ContextCompat.getColor(context, R.color.palette_white))
                    setActionTextColor(ContextCompat.getColor(context, R.color.palette_white))
                    setBackgroundTint(ContextCompat.getColor(context, R.color.palette_green))
                }

        fun makePrimarySnackbar(context: Context, view: View, text: CharSequence, length: Int): Snackbar =
                Snackbar.make(view, text, length).apply {
                    setTextColor(ContextCompat.getColor(context, R.color.palette_white))
                    setActionTextColor(ContextCompat.getColor(context, R.color.palette_white))
                    setBackgroundTint(context.getMaterialColor(R.attr.colorPrimary))
                }

        fun makeErrorFromResource(context: Context, view: View, @StringRes text: Int, length: Int): Snackbar =
            makeErrorSnackbar(context, view, context.getText(text), length)

        fun makeInfoFromResource(context: Context, view: View, @StringRes text: Int, length: Int): Snackbar =
            makeInfoSnackbar(context, view, context.getText(text), length)

        fun makePrimaryFromResource(context: Context, view: View, @StringRes text: Int, length: Int): Snackbar =
            makePrimarySnackbar(context, view, context.getText(text), length)

        /** The builders, as Kotlin callers name them (SnackbarHelper.factory.makeErrorSnackbar). */
        val factory: Companion get() = this
    }
}
