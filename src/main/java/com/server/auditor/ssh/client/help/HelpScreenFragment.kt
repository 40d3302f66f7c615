package com.server.auditor.ssh.client.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.R

/** The licenses page of help and feedback: the libraries the app is built on and their licences. */
class HelpScreenFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        return ScrollView(context).apply {
            addView(TextView(context).apply {
                setPadding(padding, padding, padding, padding)
                text = getString(R.string.help_licenses_text)
            })
        }
    }
}
