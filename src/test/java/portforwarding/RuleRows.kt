package portforwarding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R

/** The rules list's rows (the first commit's `PortForwardingFragment`) as the activity shows them. */
object RuleRows {

    private fun list(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it)) }
        else -> null
    }

    private fun views(activity: Activity): List<View> {
        val recycler = list(activity.window.decorView) ?: return emptyList()
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString() ?: ""

    /** Each row's title and description line. */
    fun texts(activity: Activity): List<Pair<String, String>> = views(activity).map { it.text(R.id.header_text) to it.text(R.id.footer_text) }

    /** The row whose title or description is [text]. */
    fun row(activity: Activity, text: String): View =
        views(activity).first { it.text(R.id.header_text) == text || it.text(R.id.footer_text) == text }

    /** The row of [text] is shown, bound and no update of the list waits. */
    fun settled(activity: Activity, text: String): Boolean {
        val recycler = list(activity.window.decorView) ?: return false
        val row = views(activity).firstOrNull { it.text(R.id.header_text) == text || it.text(R.id.footer_text) == text } ?: return false
        return !recycler.hasPendingAdapterUpdates() && recycler.getChildAdapterPosition(row) != RecyclerView.NO_POSITION
    }

    fun has(activity: Activity, text: String): Boolean = texts(activity).any { it.first == text || it.second == text }
}
