/*
 * Shows a ten-row table for the number on whichever button in buttonsLayout is picked, and may
 * show an interstitial ad when the view is torn down. Each MaterialButton child gets a listener
 * that recolours the buttons, asks TablesViewModel for a multiplication or division table
 * according to AppGlobals.operationType, and counts the click. The fragment observes the view
 * model's LiveData and rebuilds two columns of TextViews whenever a new list arrives. When the
 * view is created, the first button is clicked in code so that a table shows at once, and the ad
 * load starts; the ad is shown in onDestroyView only after more than one click.
 */
package com.gardenex.multiplicationtable.ui.tables

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.gardenex.multiplicationtable.MainActivity
import com.gardenex.multiplicationtable.R
import com.gardenex.multiplicationtable.databinding.FragmentTablesBinding
import com.gardenex.multiplicationtable.model.TableItem
import com.gardenex.multiplicationtable.model.enums.OperationTypes
import com.gardenex.multiplicationtable.settings.AppGlobals
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.button.MaterialButton

class TablesFragment : Fragment() {

    private var _binding: FragmentTablesBinding? = null
    private lateinit var viewModel: TablesViewModel

    /**
     * Counts every call to onParamButtonClicked, including the one made by paramOneButtonClick, so
     * the default click alone never reaches the ad threshold.
     */
    private var buttonClickCounter = 0

    val TAG: String by lazy {
        TablesFragment::class.java.simpleName
    }

    /**
     * Casts the host on first use, so a host that is not MainActivity throws ClassCastException
     * here.
     */
    private val mainActivity: MainActivity by lazy {
        activity as MainActivity
    }

    /**
     * Set by the load callback and set back to null when loading fails or once the ad has shown,
     * so a later showAd does nothing until a new ad loads.
     */
    private var interstitialAd: InterstitialAd? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewModel = ViewModelProvider(this).get(TablesViewModel::class.java)

        _binding = FragmentTablesBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Listeners must be in place before onViewCreated runs paramOneButtonClick, because that
        // relies on callOnClick reaching onParamButtonClicked.
        bindListenerToButtons()
        // The observer is tied to viewLifecycleOwner, so it stops with this view and does not
        // touch a destroyed binding.
        bindViewModelTable()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainActivity.showHideToolbarWithAnimation(true)
        mainActivity.showHideNavViewWithAnimation(false)

        // Drop results and clicks from an earlier view before the first button's default click
        // refills the table.
        clearTableResults()
        buttonClickCounter = 0

        paramOneButtonClick()

        initializeAd()
    }

    override fun onDestroyView() {
        // Example: the default click sets the counter to 1 and one user tap raises it to 2, so the
        // ad is offered.
        if (buttonClickCounter > 1) {
            showAd()
        }

        // Destroys the fragment's view.
        super.onDestroyView()
    }

    private fun showAd() {
        if (AppGlobals.showAds) {
            // Does nothing if no ad has loaded yet, because interstitialAd is still null.
            interstitialAd?.show(mainActivity)
        }
    }

    private fun initializeAd() {

        if (AppGlobals.showAds) {
            val adRequest = AdRequest.Builder().build()

            // The load is asynchronous and its result arrives in the callbacks below, so a view
            // destroyed quickly may have no ad to show.
            InterstitialAd.load(requireContext(), AppGlobals.INTERSTITIAL_AD_ID, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(iAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    interstitialAd = iAd
                    // Attaching the callback lets a shown ad clear interstitialAd, so it is not
                    // shown twice.
                    setAdCallback()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError.message)
                    interstitialAd = null
                }
            })
        }
    }


    private fun setAdCallback() {
        interstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d(TAG, "Ad was dismissed.")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show.
                Log.d(TAG, "Ad failed to show.")
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                Log.d(TAG, "Ad showed fullscreen content.")
                interstitialAd = null
            }
        }
    }

    /**
     * Walks the children by index with recursion and clicks only the first MaterialButton;
     * paramOneFlag blocks later clicks, but the walk still runs to the last child.
     */
    private fun paramOneButtonClick() {

        val countOfChild = binding.buttonsLayout.childCount
        var paramOneFlag = 0

        fun traverseChild(numOfChild: Int, currentItem: Int) {

            if (currentItem >= numOfChild)
                return

            if (binding.buttonsLayout.getChildAt(currentItem) is MaterialButton) {
                if (paramOneFlag == 0) {
                    binding.buttonsLayout.getChildAt(currentItem).callOnClick()
                    paramOneFlag = 1
                }
            }
            traverseChild(countOfChild, currentItem + 1)
        }

        if (countOfChild > 0) {
            traverseChild(countOfChild, 0)
        }
    }

    /**
     * Gives every MaterialButton child the same listener and skips other children, with one
     * recursion frame per child.
     */
    private fun bindListenerToButtons() {

        val countOfChild = binding.buttonsLayout.childCount

        fun traverseChild(numOfChild: Int, currentItem: Int) {

            if (currentItem >= numOfChild)
                return

            if (binding.buttonsLayout.getChildAt(currentItem) is MaterialButton) {
                binding.buttonsLayout.getChildAt(currentItem).setOnClickListener {
                    onParamButtonClicked(
                        it
                    )
                }
            }
            traverseChild(numOfChild, currentItem + 1)
        }

        if (countOfChild > 0) {
            traverseChild(countOfChild, 0)
        }
    }

    private fun bindViewModelTable() {

        // Each new list fully replaces the contents of both columns.
        viewModel.tableItems.observe(viewLifecycleOwner, { tableItems ->
            clearTableResults()
            createTableResults(tableItems)
        })
    }

    /**
     * Resets every MaterialButton to the theme's colorPrimary; with resolveRefs set to true,
     * resolvedColor.data holds the final colour value.
     */
    fun setDefaultButtonsColor() {
        val resolvedColor = TypedValue()
        requireContext().theme.resolveAttribute(
            R.attr.colorPrimary,
            resolvedColor,
            true
        )

        val countOfChild = binding.buttonsLayout.childCount

        fun traverseChild(numOfChild: Int, currentItem: Int) {

            if (currentItem >= numOfChild)
                return

            if (binding.buttonsLayout.getChildAt(currentItem) is MaterialButton) {
                binding.buttonsLayout.getChildAt(currentItem).setBackgroundColor(resolvedColor.data)
            }
            traverseChild(numOfChild, currentItem + 1)
        }

        if (countOfChild > 0) {
            traverseChild(countOfChild, 0)
        }
    }

    /**
     * Resets all buttons first and then colours the tapped one with colorPrimaryVariant, so only
     * one button looks selected.
     */
    fun onParamButtonClicked(view: View) {

        setDefaultButtonsColor()

        val button = view as MaterialButton

        val resolvedColor = TypedValue()
        requireContext().theme.resolveAttribute(
            R.attr.colorPrimaryVariant,
            resolvedColor,
            true
        )

        button.setBackgroundColor(resolvedColor.data)

        // The button text must parse as an integer, or toInt throws NumberFormatException.
        val paramOne = button.text.toString().toInt()
        when (AppGlobals.operationType) {
            OperationTypes.MUTLIPLICATION -> {
                viewModel.createMultiplicationTable(paramOne)
            }
            OperationTypes.DIVISION -> {
                viewModel.createDivisionTable(paramOne)
            }
        }

        buttonClickCounter++
    }

    private fun clearTableResults() {
        binding.firstLayout.removeAllViews()
        binding.secondLayout.removeAllViews()
    }

    private fun createTableResults(tableItems: List<TableItem>) {

        // Example: ten items give halfSize 5, so items 1 to 5 go to firstLayout and items 6 to 10
        // go to secondLayout; with seven items, halfSize is 3, so the second column gets four.
        val halfSize = tableItems.size / 2
        var counter = 1
        for (tableItem in tableItems) {

            Log.d(TAG, tableItem.toString())

            val tableItemTextView = createTableItemTextView(tableItem)

            if (counter > halfSize) {
                binding.secondLayout.addView(tableItemTextView)
            } else {
                binding.firstLayout.addView(tableItemTextView)
            }

            counter++
        }
    }

    private fun createTableItemTextView(tableItem: TableItem): TextView {

        val textView = TextView(
            requireContext(),
            null,
            0,
            R.style.TableTextView
        )
        // Example: for the multiplication table of 3, the items (3,1) through (3,10) get ids 4
        // through 13.
        textView.id = tableItem.x + tableItem.y
        textView.tag = "table_item_result"
        textView.text = tableItem.toString()

        return textView
    }

}
