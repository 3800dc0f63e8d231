/*
 * Builds the settings screen from a view binding with a night-mode switch and a feedback row, and
 * works through the hosting MainActivity. The stored night-mode state sets the switch first. Each
 * later change both applies the mode and saves it through the activity. The feedback row opens a
 * chooser for a mailto intent, and showing the view also shows the toolbar and hides the
 * navigation view.
 */
package com.gardenex.multiplicationtable.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gardenex.multiplicationtable.MainActivity
import com.gardenex.multiplicationtable.R
import com.gardenex.multiplicationtable.databinding.FragmentSettingsBinding

class SettingsFragment: Fragment(){
    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: SettingsViewModel
    /**
     * The cast runs on first use and throws ClassCastException if the host is not MainActivity.
     */
    private val mainActivity by lazy { activity as MainActivity }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        // This runs before the listener is attached, so setting the stored state does not re-apply
        // or re-save the mode.
        detectNightMode()
        binding.prefNightMode.setOnCheckedChangeListener { _, isChecked ->
            mainActivity.switchNightModeFun(isChecked)
            mainActivity.saveNightModeState(isChecked)
        }
        binding.nightModeLayout.setOnClickListener {
            // Flipping isChecked fires the listener above, so tapping the row behaves like tapping
            // the switch.
            binding.prefNightMode.isChecked = !binding.prefNightMode.isChecked
        }
        binding.sendFeedbackLayout.setOnClickListener {
            val intent = Intent().apply {
                action = Intent.ACTION_SENDTO
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mathapp.example"))
                putExtra(Intent.EXTRA_SUBJECT, "Multiplication table support")
            }
            // The chooser lets the user pick any app that handles the mailto intent.
            startActivity(Intent.createChooser(intent, resources.getString(R.string.send_message)))
        }
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity.showHideToolbarWithAnimation(true)
        mainActivity.showHideNavViewWithAnimation(false)
    }
    private fun detectNightMode() {
        // A null state leaves the switch in its layout default.
        mainActivity.loadNightModeState()?.let {
            binding.prefNightMode.isChecked = it
        }
    }
}
