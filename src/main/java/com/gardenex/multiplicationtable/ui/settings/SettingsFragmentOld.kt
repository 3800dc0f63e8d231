/*
 * Builds an older settings screen from the XML preference resource instead of a view layout. It
 * holds a language list, a night-mode switch and a feedback entry. The fragment listens for
 * changes to the language list and the night-mode switch. A night-mode change only sets a flag,
 * and the host activity is recreated when the fragment is destroyed so the new mode takes effect
 * there. The language list stays hidden, and the feedback entry opens a mailto chooser.
 */
package com.gardenex.multiplicationtable.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.gardenex.multiplicationtable.MainActivity
import com.gardenex.multiplicationtable.R

class SettingsFragmentOld : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener {
    private lateinit var listLanguages: ListPreference
    private lateinit var switchNightMode: SwitchPreference
    private lateinit var feedback: Preference
    /**
     * Set on the first switch change and read only in onDestroy.
     */
    private var isNightModeChanged = false
    private val mainActivity by lazy { activity as MainActivity}

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
        mainActivity.showHideToolbarWithAnimation(true)
        mainActivity.showHideNavViewWithAnimation(false)
        // Each !! throws if the key is missing from the settings XML.
        listLanguages = findPreference("pref_languange")!!
        switchNightMode = findPreference("pref_night_mode")!!
        switchNightMode.onPreferenceChangeListener = this
        setLanguageIfEmpty()
        listLanguages.onPreferenceChangeListener = this
        // Hidden, but still listened to, so a value set elsewhere is still passed to
        // onPreferenceChange.
        listLanguages.isVisible = false
        feedback = findPreference("pref_feedback")!!
        feedback.setOnPreferenceClickListener {
            val intent = Intent().apply {
                action = Intent.ACTION_SENDTO
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mathapp.example"))
                putExtra(Intent.EXTRA_SUBJECT, "Multiplication table support")
            }
            startActivity(Intent.createChooser(intent, resources.getString(R.string.send_message)))
            // Returning true marks the click as handled.
            true
        }
    }
    /**
     * Returning true for every key lets the preference library store each new value.
     */
    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        if (preference?.key == listLanguages.key) {
            newValue?.let {
                val value = newValue as String
            }
        }
        if (preference?.key == switchNightMode.key) {
            newValue?.let {
                val nightModeState = newValue as Boolean
                isNightModeChanged = true
            }
        }
        return true
    }
    override fun onDestroy() {
        // Recreating before super.onDestroy rebuilds the activity once on leaving, not on each
        // toggle.
        if (isNightModeChanged) mainActivity.recreate()
        super.onDestroy()
    }
    private fun setLanguageIfEmpty() {

    }
}
