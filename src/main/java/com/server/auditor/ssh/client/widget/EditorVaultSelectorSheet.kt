package com.server.auditor.ssh.client.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.calteto.CalteToData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.server.auditor.ssh.client.R

/**
 * Asks how credentials go with entities moved to a team vault: kept personal or shared. The
 * choice confirms the move with that credentials mode.
 */
class EditorVaultSelectorSheet(
    private val listener: EditorVaultSelectorListener,
    private val calteToData: CalteToData,
    private val withStandaloneItems: Boolean
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        for ((label, mode) in listOf(
            R.string.label_personal_credentials to "no_credentials_sharing",
            R.string.label_shared_credentials to "credentials_sharing"
        )) {
            val item = TextView(requireContext())
            item.setText(label)
            item.setOnClickListener {
                listener.onMoveConfirmed(
                    // Mask 127 keeps all but the credentials mode.
                    CalteToData.`copy$default`(calteToData, null, false, null, false, false, false, null, mode, 127, null)
                )
            }
            list.addView(item)
        }
        return list
    }

    fun onMoveFinished() {
        dismissAllowingStateLoss()
    }
}
