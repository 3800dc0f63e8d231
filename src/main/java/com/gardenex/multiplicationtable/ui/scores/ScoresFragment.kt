/*
 * Lists saved test results, lets rows be swiped out of the list, and deletes the removed tests
 * from the database only when the view is destroyed. Data flows from the view model's allTests
 * LiveData into an observer that filters out pending deletions before handing the list to
 * RecyclerScoresAdapter. An adapter data observer keeps testItemsToDelete in step with rows the
 * adapter removes or inserts back, and onDestroyView flushes those ids to the DAO. Clicking a row
 * opens the summary screen, and an interstitial ad loaded with the view is shown on detach if any
 * row was clicked.
 */
package com.gardenex.multiplicationtable.ui.scores

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardenex.multiplicationtable.MainActivity
import com.gardenex.multiplicationtable.R
import com.gardenex.multiplicationtable.databinding.FragmentScoresBinding
import com.gardenex.multiplicationtable.db.TestWithAnswers
import com.gardenex.multiplicationtable.recyclerHelpers.RecyclerScoresAdapter
import com.gardenex.multiplicationtable.recyclerHelpers.SwipeToDeleteCallback
import com.gardenex.multiplicationtable.settings.AppGlobals
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.transition.MaterialSharedAxis
import kotlinx.coroutines.launch

class ScoresFragment : Fragment() {

    /**
     * Built lazily from the class's simple name and used as the tag for every log call here.
     */
    val TAG:String by lazy {
        ScoresFragment::class.java.simpleName
    }

    private lateinit var viewModel: ScoresViewModel
    private var _binding: FragmentScoresBinding? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter:RecyclerScoresAdapter

    /**
     * The cast throws ClassCastException if this fragment is hosted by any activity other than
     * MainActivity. It is lazy, so it runs on first use, after the fragment is attached.
     */
    private val mainActivity: MainActivity by lazy {
        activity as MainActivity
    }

    /**
     * Holds tests already taken out of the adapter but not yet deleted from the database. The
     * LiveData observer filters against it so a database refresh cannot bring them back, and
     * onDestroyView deletes them.
     */
    private val testItemsToDelete = mutableListOf<TestWithAnswers>()

    /**
     * Stays null until a load succeeds, and is reset to null after a failed load or once the ad
     * has shown, so showAd is a no-op in those states.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Counts row clicks, and onDetach shows the ad only when it is at least 1.
     */
    private var clickCounter :Int = 0

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * The shared-axis transitions are set here, before the view exists, so they apply when the
     * fragment enters and leaves.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A factory is needed because ScoresViewModel takes the database as a constructor
        // argument; the view model is scoped to this fragment.
        viewModel = ViewModelProvider(this, ScoresViewModelFactory(
            mainActivity.database
        )).get(ScoresViewModel::class.java)

        _binding = FragmentScoresBinding.inflate(inflater, container, false)

        linearLayoutManager = LinearLayoutManager(context)

        binding.testRecyclerView.layoutManager = linearLayoutManager
        // The adapter starts empty, and the allTests observer fills it.
        adapter = RecyclerScoresAdapter(arrayListOf(), requireContext())
        adapter.setOnItemClickListener(object: RecyclerScoresAdapter.TestItemClickListener {
            override fun onClick(pos: Int, testItem: TestWithAnswers?) {
                onTestItemClick(pos, testItem)
            }
        })
        // Keeps the empty-state text in sync with the item count and mirrors adapter removals and
        // insertions into testItemsToDelete.
        adapter.registerAdapterDataObserver(object:RecyclerView.AdapterDataObserver(){
            override fun onChanged() {
                super.onChanged()
                checkEmpty()
                Log.d(TAG, "onChanged")
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                Log.d(TAG, "onItemRangeInserted, position: ${positionStart}")
                checkEmpty()

                // Only the item at positionStart is taken off the pending list, so for a range
                // insert only the first row is restored.
                val testItem = adapter.getItem(positionStart)
                testItemsToDelete.remove(testItem)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                Log.d(TAG, "onItemRangeRemoved, position: ${positionStart}")
                checkEmpty()

                // Uses the adapter's recentlyDeletedItem rather than positionStart, because the
                // item at that position is already gone. Nothing is added when it is null.
                val testItem = adapter.getRecentlyDeletedItem()
                if(testItem != null) testItemsToDelete.add(testItem)
            }

            // This reads binding, so it only works while the view exists.
            fun checkEmpty() {
                if(adapter.itemCount == 0) {
                    binding.noTestResultsTextView.visibility = View.VISIBLE
                } else {
                    binding.noTestResultsTextView.visibility = View.GONE
                }
            }
        })
        binding.testRecyclerView.adapter = adapter

        // The touch helper routes swipe gestures on the list to SwipeToDeleteCallback, which is
        // given the same adapter.
        val callback : ItemTouchHelper.Callback = SwipeToDeleteCallback(adapter, requireContext())
        ItemTouchHelper(callback).attachToRecyclerView(binding.testRecyclerView)

        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.item_divider)
        binding.testRecyclerView.addItemDecoration(dividerItemDecoration)
        // The !! throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(dividerDrawable!!)

        // On each database emission, pending deletions are removed by equality before display. For
        // example, if the database emits [A, B, C] while B is pending, the adapter receives [A,
        // C]. notifyDataSetChanged then fires onChanged, which updates the empty-state text.
        viewModel.allTests.observe(
            viewLifecycleOwner,
            { tests ->
                val testsMutableList = tests.toMutableList()
                for (t in testItemsToDelete) {
                    testsMutableList.remove(t)
                }
                adapter.setItems(ArrayList(testsMutableList))
                adapter.notifyDataSetChanged()
            }
        )

        // An ad load starts every time the view is created.
        initializeAd()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On this screen the toolbar is shown and the navigation view is hidden.
        mainActivity.showHideToolbarWithAnimation(true)
        mainActivity.showHideNavViewWithAnimation(false)
    }

    private fun showAd() {
        // The ad shows only when ads are enabled and a loaded ad is still held.
        if(AppGlobals.showAds) interstitialAd?.show(mainActivity)
    }

    /**
     * The delete is launched in the activity's applicationScope, so it can finish after this view
     * is gone. When nothing is pending, the DAO is called with an empty array.
     */
    override fun onDestroyView() {
        for(t in testItemsToDelete) Log.d(TAG, "test to delete, testId: ${t.test.id}")

        val database = mainActivity.database
        val dao = database.testDao()
        val testIds = mutableListOf<Long>()
        for(t in testItemsToDelete) testIds.add(t.test.id)
        mainActivity.applicationScope.launch {
            dao.deleteAllByIds(testIds.toLongArray())
        }

        super.onDestroyView()
    }

    override fun onDetach() {
        // The ad is shown on detach, and only if at least one row was clicked during this
        // fragment's life.
        if(clickCounter >= 1) {
            showAd()
        }
        super.onDetach()
    }

    /**
     * The counter goes up on every click, even when testItem is null, but only a non-null item
     * navigates. The summary receives the answer items and a no_navigate_up flag set to true.
     */
    fun onTestItemClick(pos:Int, testItem: TestWithAnswers?) {
        clickCounter++
        if(testItem != null) {
            val bundle = bundleOf("answers" to testItem.getAnswerItems(), "no_navigate_up" to true)
            findNavController().navigate(R.id.navigation_summary, bundle)
        }
    }

    private fun initializeAd() {
        if(AppGlobals.showAds) {
            val adRequest: AdRequest = AdRequest.Builder().build()
            // Loading is asynchronous, and the callbacks below only set or clear interstitialAd.
            InterstitialAd.load(
                requireContext(),
                AppGlobals.INTERSTITIAL_AD_ID,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Handle the error
                        Log.d(TAG, adError.message)
                        interstitialAd = null
                    }

                    override fun onAdLoaded(iAd: InterstitialAd) {
                        Log.d(TAG, "Ad was loaded.")
                        interstitialAd = iAd
                        setAdCallback()
                    }
                })
        }
    }

    /**
     * Clearing the ad once it shows stops the same ad from being shown twice. Dismissal and show
     * failure are only logged.
     */
    private fun setAdCallback() {
        interstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.d(TAG, "Ad was dismissed.")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                Log.d(TAG, "Ad failed to show.")
            }

            override fun onAdShowedFullScreenContent() {
                Log.d(TAG, "Ad showed fullscreen content.")
                interstitialAd = null
            }
        }
    }
}
