package app.miletra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.MileTraMainScreenBinding
import com.server.auditor.ssh.client.R

/**
 * The quick import's first screen (Hosts > Add > Import): its lists of import options stay empty,
 * as no option is named in the program; back closes the flow.
 */
class MileTraMainScreen : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MileTraMainScreenBinding.inflate(inflater, container, false)
        binding.actionBar.titleText.text = getString(R.string.fab_quick_import_label)
        binding.actionBar.backButton.setOnClickListener { requireActivity().finish() }
        return binding.root
    }
}
