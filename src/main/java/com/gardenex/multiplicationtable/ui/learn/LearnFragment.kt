/*
 * Runs a multiplication practice session: the numbers passed in the fragment arguments go to
 * LearnViewModel, which builds a queue of questions, and the screen shows one question at a time
 * with its answer buttons. The ViewModel's activeItem and progress LiveData drive the view. A
 * correct tap polls the next item after a green flash, and a null item navigates to the summary
 * with the collected answers. An interstitial ad loads when the view is created and may be shown
 * as the view is torn down.
 */
package com.gardenex.multiplicationtable.ui.learn

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.gardenex.multiplicationtable.MainActivity
import com.gardenex.multiplicationtable.R
import com.gardenex.multiplicationtable.databinding.FragmentLearnBinding
import com.gardenex.multiplicationtable.model.AnswerItem
import com.gardenex.multiplicationtable.model.OperationItem
import com.gardenex.multiplicationtable.model.ProgressItem
import com.gardenex.multiplicationtable.settings.AppGlobals
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LearnFragment : Fragment() {
    private lateinit var viewModel: LearnViewModel
    private var _binding: FragmentLearnBinding? = null
    /**
     * Non-null accessor that throws if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * Set asynchronously by the load callback and cleared when loading fails or once the ad has
     * shown, so each loaded ad is shown at most once.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Stays empty until onCreate reads the arguments, and is only read by generateQueue.
     */
    private var numbers: List<Int> = listOf()

    val TAG by lazy { LearnFragment::class.java.simpleName }
    /**
     * The cast runs on first access, so the host activity must be MainActivity or that access
     * throws ClassCastException.
     */
    private val mainActivity: MainActivity by lazy { activity as MainActivity }

    companion object {
        const val ARG_NUMBERS = "numbers"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The element type is not checked, and a missing key makes the cast of null throw.
            numbers = it.get(ARG_NUMBERS) as List<Int>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the fragment, so the ViewModel and its activeItem outlive a re-created view,
        // which the null check in onViewCreated depends on.
        viewModel= ViewModelProvider(this)[LearnViewModel::class.java]

        _binding = FragmentLearnBinding.inflate(inflater, container, false)
        // Loading starts here so the ad can finish loading while the user answers.
        initializeAd()

        // Bound to viewLifecycleOwner so a re-created view gets fresh observers instead of
        // duplicates.
        viewModel.activeItem.observe(viewLifecycleOwner){
            bindOperationItem(it)
        }
        viewModel.progress.observe(viewLifecycleOwner){
            bindProgressItem(it)
        }
        handleBackPressed()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity.showHideToolbar(true)
        mainActivity.showHideNavView(false)
        mainActivity.progressTextView.visibility = View.VISIBLE
        // The queue is built from numbers on the first view creation only, so a rotated screen
        // keeps its question; polling the first item drives the activeItem observer.
        if (viewModel.activeItem.value == null) {
            viewModel.generateQueue(numbers)
            viewModel.pollItem()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // An ad is only offered when the reported position is above 1, e.g. 2 / 10 shows one and 1
        // / 10 does not.
        viewModel.progress.value?.let { item -> if (item.position > 1 ) showAd() }
        super.onDestroyView()
    }


    private fun showAd() {
        // AppGlobals.showAds gates loading and showing alike, and nothing happens while
        // interstitialAd is still null.
        if (AppGlobals.showAds) {
            interstitialAd?.show(mainActivity)
        }
    }

    private fun initializeAd() {
        if (AppGlobals.showAds) {
            val adRequest = AdRequest.Builder().build()
            // The result arrives later through this callback, so interstitialAd stays null until
            // onAdLoaded runs.
            InterstitialAd.load(requireContext(),AppGlobals.INTERSTITIAL_AD_ID, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError.message)
                    interstitialAd = null
                }

                override fun onAdLoaded(iAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    interstitialAd = iAd
                    // Callbacks are attached as soon as the ad exists so that the showed event can
                    // clear the reference.
                    setAdCallback()
                }
            })
        }
    }

    private fun setAdCallback() {
        interstitialAd?.apply {
            fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Ad was dismissed.")
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Ad showed fullscreen content.")
                    interstitialAd = null
                }
            }
        }
    }

    /**
     * A null item means the queue is exhausted, and the whole answerList goes to the summary under
     * the key "answers".
     */
    fun bindOperationItem(item: OperationItem?) {

        if(item == null)
        {
            Log.d(TAG, "before navigate navigation_summary")
            val bundle = bundleOf("answers" to viewModel.answerList)
            findNavController().navigate(R.id.navigation_summary,bundle)
            Log.d(TAG, "after navigate navigation_summary")

        }
        // Both view and context are needed below, for the binding and for resources.
        if(!isAttachedToContext()) return

        item?.let {
            // The question and every button are hidden first so that each one can be revealed with
            // a transition.
            binding.questionTextview.visibility = View.INVISIBLE
            val flow = binding.numbersButtonsFlex
            flow.children.forEach {
                it.visibility = View.INVISIBLE
            }
            // Posting defers the transition until after the current layout pass.
            binding.operationCardView.post{
                val transition = AutoTransition().apply { duration = 200 }
                TransitionManager.beginDelayedTransition(binding.operationCardView,transition)
                binding.questionTextview.visibility = View.VISIBLE
            }
            binding.questionTextview.text = it.questionText
            // counter indexes it.answers in step with idx and also advances for children that are
            // not MaterialButtons, so answers needs at least as many entries as the flex has
            // children, e.g. four buttons read answers[0] to answers[3].
            var counter = 0

            // Reveal the answer buttons one after another
            GlobalScope.launch(Dispatchers.Main){
                for (idx in 0 until flow.childCount) {
                    val button = flow.getChildAt(idx) as? MaterialButton
                    button?.text = it.answers[counter].toString()
                    button?.setOnClickListener { buttonView ->
                        onAnswerClicked(buttonView)
                    }
                    counter++
                    button?.post {
                        // The posted block can run after the view is gone, so the check is
                        // repeated before touching resources and binding.
                        if (!isAttachedToContext()) return@post
                        button.setBackgroundColor(resources.getColor(R.color.n_light, null))
                        val transition = AutoTransition().apply { duration = 400 }
                        TransitionManager.beginDelayedTransition(binding.numbersButtonsFlex, transition)
                        button.visibility = View.VISIBLE

                    }
                    // Staggers the reveals: with four buttons the last one starts about 198 ms
                    // after the first.
                    delay(66)
                }

            }
        }

    }

    fun bindProgressItem(item: ProgressItem) {
        // Shown as e.g. "3 / 10" in the activity's toolbar text.
        mainActivity.progressTextView.text = "${item.position} / ${item.total}"
    }

    /**
     * Every tap, right or wrong, appends an AnswerItem, so one question can add several entries. A
     * wrong tap only flashes red and keeps the listeners, letting the user try again.
     */
    fun onAnswerClicked(view: View) {
        val selectedButton =  (view as MaterialButton)
        // Parsing succeeds because the button text was set from an Int answer via toString.
        val selectedValue = selectedButton.text.toString().toInt()
        viewModel.activeItem.value?.let {
            viewModel.answerList.add(AnswerItem(it.x, it.y, selectedValue, it.operationType))
        }
        val currentOperation = viewModel.activeItem.value?.result
        // When activeItem is null the result is null, so any tap takes the wrong-answer branch.
        if(currentOperation != selectedValue){
            val objectAnimator =   ObjectAnimator.ofArgb(selectedButton, "backgroundColor",
                resources.getColor(R.color.n_light, null),
                resources.getColor(R.color.red, null)).apply { duration = 300 }
            objectAnimator.start()
        }
        else{
            // Taps wait for the next question, so one right answer polls the queue once.
            binding.numbersButtonsFlex.children.forEach { it.setOnClickListener(null) }
            val objectAnimator = ObjectAnimator.ofArgb(selectedButton, "backgroundColor",
                resources.getColor(R.color.n_light, null),
                resources.getColor(R.color.green, null)).apply { duration = 300 }
            objectAnimator.start()
            // Adding the listener after start still works, because the end callback arrives later
            // on the main thread.
            objectAnimator.addListener( object: Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Advancing the queue triggers the activeItem observer, which either binds the
                    // next question or navigates to the summary.
                    viewModel.pollItem()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            }
            )



        }

    }




    private fun handleBackPressed(){
        // Registered as enabled against viewLifecycleOwner, so it overrides the default back
        // action only while this view exists.
        mainActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object:OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                Log.d("LearnFragment", "handleOnBackPressed")
                // navigateUp is repeated until it returns false, unwinding the back stack as far
                // as it can go.
                while (findNavController().navigateUp()) {
                }
            }
        })
    }

    fun isAttachedToContext(): Boolean {
        // Posted blocks and coroutines call this before touching the binding or resources.
        return view != null && context != null
    }

}
