package app.miletra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.MileTraOptionScreenBinding

/** A quick import option's steps: Start import goes on to the desktop app promo; back goes back. */
class MileTraOptionScreen : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MileTraOptionScreenBinding.inflate(inflater, container, false)
        binding.actionBar.actionBarBackButton.setOnClickListener { findNavController().popBackStack() }
        binding.startImportButton.setOnClickListener {
            findNavController().navigate(MileTraOptionDirections.toMileTraDesktopPromo())
        }
        return binding.root
    }
}
