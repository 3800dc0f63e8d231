/*
 * Lets the user check up to three numbers on toggle buttons and then opens the learn destination
 * with them under the "numbers" key. onCreateView inflates the layout and wires Start.
 * onViewCreated shows the toolbar, hides the navigation view, attaches check listeners and fades
 * the toggles and Start in. onCheckedChanged keeps selectedList, the checked buttons in check
 * order, which getNumbers turns into integers.
 */
package com.gardenex.multiplicationtable.ui.learn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.gardenex.multiplicationtable.MainActivity
import com.gardenex.multiplicationtable.R
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialFade
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.rishabhkhanna.customtogglebutton.CustomToggleButton

class LearnSelectFragment : Fragment() {

    private lateinit var viewModel: LearnSelectViewModel
    private lateinit var flexboxNumbersLayout: FlexboxLayout
    private lateinit var buttonStart: MaterialButton
    /**
     * Cast on first use, so the hosting activity must be MainActivity or the cast throws
     * ClassCastException.
     */
    private val mainActivity: MainActivity by lazy { activity as MainActivity }
    /**
     * Checked buttons in the order they were checked, kept at three or fewer by onCheckedChanged;
     * that order is the order of the numbers sent to the next screen.
     */
    private val selectedList = mutableListOf<CompoundButton>()


    private fun getSelectedNumbers() = getNumbers()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(LearnSelectViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_learn_select, container, false)

        flexboxNumbersLayout = root.findViewById(R.id.flex_numbers)
        buttonStart = root.findViewById(R.id.button_start)

        buttonStart.setOnClickListener {
            val navOptions = NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_right)
                .setExitAnim(R.anim.slide_out_left)
                .setPopEnterAnim(R.anim.fade_in)
                .setPopExitAnim(R.anim.fade_out)
                .build()
            val bundle = bundleOf("numbers" to getSelectedNumbers())
            findNavController().navigate(R.id.navigation_learn, bundle, navOptions)
        }
        return root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity.showHideToolbarWithAnimation(true)
        mainActivity.showHideNavViewWithAnimation(false)
        val rootContainer = view as ViewGroup

        bindListenerToButtons(rootContainer)
        showToggleButtons(rootContainer)
        showStartButton(rootContainer)
    }

    fun bindListenerToButtons(container: ViewGroup) {
        // Buttons of an earlier view of this fragment are gone.
        selectedList.clear()
        // Only CustomToggleButton children get the listener and start invisible, so
        // showToggleButtons has something to fade in.
        flexboxNumbersLayout.children.forEach {
            if (it is CustomToggleButton) {
                it.setOnCheckedChangeListener { buttonView, isChecked ->
                    onCheckedChanged(buttonView, isChecked)
                }
                it.visibility = View.INVISIBLE
            }
        }
    }

    private fun showToggleButtons(container: ViewGroup) {
        // Ends with the view; each visibility change is posted to the button's view.
        viewLifecycleOwner.lifecycleScope.launch {
            flexboxNumbersLayout.children.forEach {
                if (it is CustomToggleButton) {
                    it.post {
                        MaterialFade().apply {
                            duration = 600L
                            TransitionManager.beginDelayedTransition(container, this)
                        }
                        it.visibility = View.VISIBLE
                    }
                    // Suspends between buttons so they appear in turn: the second is posted 66 ms
                    // after the first, the third 132 ms after it.
                    delay(66)
                }
            }
        }
    }

    private fun showStartButton(container: ViewGroup) {
        // Hidden first so the posted change to VISIBLE runs under the fade transition.
        buttonStart.visibility = View.GONE
        buttonStart.post {
            MaterialFade().apply {
                duration = 600L
                TransitionManager.beginDelayedTransition(container, this)
            }
            buttonStart.visibility = View.VISIBLE
        }
    }

    fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (selectedList.size < 3) {
                selectedList.add(buttonView)
            } else { // uncheck
                // With three already checked, unchecking the most recent one fires its listener,
                // which removes it from the list; the new button is then added, so checking 2, 4,
                // 6 and then 8 leaves 2, 4, 8 checked.
                selectedList.last().isChecked = false
                selectedList.add(buttonView)
            }
        } else {
            selectedList.remove(buttonView)
        }
        // Start is usable only while at least one number is checked.
        buttonStart.isEnabled = selectedList.any()
    }

    fun getNumbers() = mutableListOf<Int>().apply {
        // Each button's label must parse as an integer, or toInt throws NumberFormatException;
        // checking 7 then 3 yields [7, 3].
        selectedList.forEach { this@apply.add(it.text.toString().toInt()) }
    }
}
