/*
 * Runs a timed multiplication quiz: a start dialog counts down, then a 15-second progress bar
 * drains while the user types an answer of up to three digits. Confirming, or the bar reaching
 * zero, records an AnswerItem for the active item, polls the next one and restarts the bar. When
 * the view model's active item becomes null, the test ends and navigation goes to the summary with
 * the answer list. Lifecycle pauses, the back button and the quit dialog all pause or resume one
 * shared animator, and viewModel.isPaused records whether the lifecycle paused it. When ads are
 * enabled, an interstitial is loaded as the view is created and shown when the view is destroyed.
 */
package com.gardenex.multiplicationtable.ui.test

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gardenex.multiplicationtable.MainActivity
import com.gardenex.multiplicationtable.R
import com.gardenex.multiplicationtable.databinding.FragmentTestBinding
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
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TestFragment : Fragment() {

    val TAG by lazy {
        TestFragment::class.java.simpleName
    }

    /**
     * Views from the start dialog's layout, found in createStartDialog and animated in
     * showStartDialogAndCounter.
     */
    private var startDialogCardView: MaterialCardView? = null
    private var startTopCardView: MaterialCardView? = null

    private var counterTextView: TextView? = null
    private var startDialog: AlertDialog? = null
    private var quitDialog: AlertDialog? = null
    private var interstitialAd: InterstitialAd? = null

    /**
     * Throws ClassCastException if the fragment is hosted by an activity other than MainActivity.
     */
    private val mainActivity: MainActivity by lazy {
        activity as MainActivity
    }

    private var _binding: FragmentTestBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: TestViewModel
    /**
     * Assigned in bindControls during onViewCreated, so onResume, onPause, onDestroyView and the
     * dialog listeners that touch it all depend on that having run first.
     */
    private lateinit var progressBarAnimator: ObjectAnimator

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Scoping the view model to this fragment keeps the queue, active item and answers across
        // a rotation, which is what the check in onViewCreated relies on.
        val testFragmentViewModelFactory = TestViewModelFactory(mainActivity.database)
        viewModel =
                ViewModelProvider(this, testFragmentViewModelFactory).get(TestViewModel::class.java)
        _binding = FragmentTestBinding.inflate(inflater, container, false)

        // The quiz controls stay hidden until the start dialog is dismissed.
        showHideControls(false)
        createStartDialog()
        createQuitDialog()
        initializeAd()

        handleBackPressed()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity.showHideToolbar(false)
        mainActivity.showHideNavViewWithAnimation(false)
        bindControls()

        // The queue has to exist before the first poll sets the active item; a rotated screen keeps
        // both.
        if (viewModel.activeItem.value == null) {
            viewModel.generateQueue()
            viewModel.pollItem()
        }
        // Runs on every view creation, so a rotated screen also shows the countdown again before
        // the bar restarts.
        showStartDialogAndCounter()
    }

    override fun onResume() {
        super.onResume()
        // While the quit dialog is open, its own dismiss listener resumes the bar, so resuming
        // here too would restart time behind the dialog.
        val isQuitDialogShowing = quitDialog?.isShowing ?: false
        if (viewModel.isPaused && (!isQuitDialogShowing)) {
            progressBarAnimator.resume()
            viewModel.isPaused = false
        }
    }

    override fun onDestroyView() {
        // show an ad only if the test went past the first item
        if ((viewModel.progress.value?.position ?: 0) > 1) {
            showAd()
        }
        // Undoes the toolbar counter made visible in bindControls.
        mainActivity.progressTextView.visibility = View.GONE
        // The dialogs and the bar belong to this view; the next view starts its own. The start
        // dialog's listener would start this bar again once the dismissal is delivered.
        startDialog?.setOnDismissListener(null)
        startDialog?.dismiss()
        quitDialog?.dismiss()
        progressBarAnimator.cancel()
        super.onDestroyView()
    }

    private fun showAd() {
        if(
            AppGlobals.showAds
        ){
            // The reference is null until a load succeeds and is cleared once the ad shows, so
            // each loaded ad is shown at most once.
            interstitialAd?.run{
                show(mainActivity)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The flag keeps a second onPause from pausing again and tells onResume that the
        // lifecycle, not the back button, paused the bar.
        if (!viewModel.isPaused) {
            progressBarAnimator.pause()
            viewModel.isPaused = true
        }
    }

    private fun bindControls() {

        //show the progress text view on the toolbar
        mainActivity.progressTextView.visibility = View.VISIBLE

        // The bar runs from 1000 down to 0 over 15000 ms at a linear rate, about 15 ms per unit,
        // so its length shows the time left for the current item.
        progressBarAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress", 1000, 0)
        progressBarAnimator.duration = 15000
        progressBarAnimator.interpolator = LinearInterpolator() // Set linear interpolator
        progressBarAnimator.addUpdateListener { animator ->
            val progress = animator.animatedValue as Int
            if (progress == 0) {
                // Reaching zero is treated as a confirm with whatever is typed. The confirm is
                // posted as a coroutine on Main so that it cancels and restarts the animator after
                // this update callback returns, not inside it.
                GlobalScope.launch(Dispatchers.Main) {
                    onCalcConfirmClicked(null)
                }
            }
        }

        // Every digit button shares one handler, which reads the digit from the button's own
        // label.
        binding.b0Calc.setOnClickListener {
            onCalcButtonClicked(it)
        }
        binding.b1Calc.setOnClickListener {
            onCalcButtonClicked(it)
        }
        binding.b2Calc.setOnClickListener {
            onCalcButtonClicked(it)
        }
        binding.b3Calc.setOnClickListener {
            onCalcButtonClicked(it)
        }
        binding.b4Calc.setOnClickListener {
            onCalcButtonClicked(it)
        }
        binding.b5Calc.setOnClickListener {
            onCalcButtonClicked(it)
        }
        binding.b6Calc.setOnClickListener {
            onCalcButtonClicked(it)
        }
        binding.b7Calc.setOnClickListener {
            onCalcButtonClicked(it)
        }
        binding.b8Calc.setOnClickListener {
            onCalcButtonClicked(it)
        }
        binding.b9Calc.setOnClickListener {
            onCalcButtonClicked(it)
        }
        binding.backCalc.setOnClickListener {
            onCalcBackClicked(it)
        }
        binding.confirmCalc.setOnClickListener {
            onCalcConfirmClicked(it)
        }

        setObservers()
    }

    @SuppressLint("InflateParams")
    private fun createStartDialog() {
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_test_start, null)
        counterTextView = dialogView.findViewById(R.id.counterTextView)
        startDialogCardView = dialogView.findViewById(R.id.startDialogCardView)
        startTopCardView = dialogView.findViewById(R.id.startTopCardView)
        val dialogBuilder = AlertDialog.Builder(requireContext())
        // Being cancelable, a back press or an outside tap can close the dialog early, and that
        // still goes through the dismiss listener that starts the test.
        dialogBuilder.setCancelable(true)
        dialogBuilder.setView(dialogView)
        startDialog = dialogBuilder.create()
        // Fires however the dialog closes, whether through the countdown or a cancel.
        startDialog?.setOnDismissListener {
            progressBarAnimator.start()
            showHideControls(true)
        }
        startDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun createQuitDialog() {
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_test_quit, null)
        val noButton: MaterialButton = dialogView.findViewById(R.id.noButton)
        val yesButton: MaterialButton = dialogView.findViewById(R.id.yesButton)
        noButton.setOnClickListener {
            quitDialog?.dismiss()
        }
        yesButton.setOnClickListener {
            quitDialog?.dismiss()
            findNavController().navigateUp()
        }
        val dialogBuilder = AlertDialog.Builder(requireContext())
        // Only the two buttons can close it. Both go through dismiss, so the dismiss listener
        // resumes the bar even on Yes, just before navigateUp tears the view down.
        dialogBuilder.setCancelable(false)
        dialogBuilder.setView(dialogView)
        quitDialog = dialogBuilder.create()
        quitDialog?.setOnDismissListener {
            progressBarAnimator.resume()
            viewModel.isPaused = false
        }
        quitDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun showHideControls(visible: Boolean) {

        if (visible) {
            binding.progressBar.visibility = View.VISIBLE
            binding.operationCardView.visibility = View.VISIBLE
            binding.calculationCardView.visibility = View.VISIBLE
            // Only the visible case changes the toolbar. Hiding leaves it as onViewCreated set it.
            mainActivity.showHideToolbar(visible)
        } else {
            binding.progressBar.visibility = View.GONE
            binding.operationCardView.visibility = View.GONE
            binding.calculationCardView.visibility = View.GONE
        }

    }

    private fun showStartDialogAndCounter() {
        val colorToAnimateTo = resources.getColor(R.color.green, null)
        // Tints the card from red to green over 2000 ms while the countdown runs.
        val colorAnimation = ObjectAnimator.ofArgb(
            startDialogCardView!!.background,
            "tint", Color.RED, colorToAnimateTo
        )
        colorAnimation.duration = 2000
        // Each tick shows the counter and then decrements it, starting at 3. A tick that finds the
        // counter already at 0 or below dismisses the dialog, and onFinish at about 2100 ms
        // dismisses it in any case.
        val counterCountDownTimer = object : CountDownTimer(2100, 700) {
            var counter = 3
            override fun onTick(millisUntilFinished: Long) {
                if (counter <= 0) {
                    startDialog?.dismiss()
                }
                counterTextView?.text = counter.toString()
                counter--
            }

            override fun onFinish() {
                startDialog?.dismiss()
            }
        }
        startDialogCardView?.visibility = View.INVISIBLE
        // The card is hidden first and revealed in a posted call, so the AutoTransition runs after
        // the top card is laid out and animates its appearance.
        startTopCardView?.post{
            val autoTransition =  AutoTransition()
            autoTransition.duration = 400
            TransitionManager.beginDelayedTransition(startTopCardView!!, autoTransition)
            startDialogCardView?.visibility = View.VISIBLE
        }
        counterCountDownTimer.start()
        startDialog?.show()
        colorAnimation.start()
    }

    private fun setObservers() {
        // Both observers follow viewLifecycleOwner, so they stop with the view.
        viewModel.progress.observe(viewLifecycleOwner) { item ->
            bindProgressItem(item)
        }
        viewModel.activeItem.observe(viewLifecycleOwner) { item ->
            bindOperationItem(item)
        }
    }

    /**
     * Called once the test ends so that later changes to the active item cannot trigger the
     * summary navigation again.
     */
    private fun removeObservers() {
        viewModel.progress.removeObservers(viewLifecycleOwner)
        viewModel.activeItem.removeObservers(viewLifecycleOwner)
    }

    private fun bindProgressItem(item: ProgressItem) {
        mainActivity.progressTextView.setText(
                "${item.position} / ${item.total}"
        )

    }

    private fun bindOperationItem(item: OperationItem?) {
        // A null item marks the end of the test.
        if (item == null) {
            removeObservers()
            viewModel.endTest()
            while (findNavController().navigateUp());
            val bundle = bundleOf(
                    "answers" to viewModel.answerList
            )
            findNavController().navigate(R.id.navigation_summary, bundle)
        }
        item?.let {
            binding.questionTextview.text = it.testQuestionText
        }
    }

    /**
     * Loading is asynchronous, and the callbacks fill or clear interstitialAd later.
     */
    private fun initializeAd() {
        if(AppGlobals.showAds){
            val adRequest = AdRequest.Builder().build()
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

                    override fun onAdLoaded(ad: InterstitialAd) {
                        Log.d(TAG, "Ad was loaded.")
                        interstitialAd = ad
                        setAdCallback()
                    }
                })
        }
    }

    private fun setAdCallback(){
        // Clearing the reference once the ad shows stops showAd from presenting the same ad twice.
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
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

    private fun onCalcButtonClicked(v: View) {
        val inputChar = (v as MaterialButton).text.toString().trim()
        val currentValue = binding.answerTextview.text.toString().trim()

        // The length is checked before appending, so at most three digits are kept. For example,
        // "12" plus "3" gives "123", and a fourth digit is ignored.
        if (currentValue.length <= 2) { // accept at most three digits
            val newValue = currentValue + inputChar
            binding.answerTextview.text = newValue
        }
    }

    private fun onCalcBackClicked(v: View) {
        val currentValue = binding.answerTextview.text.toString().trim()
        // remove a digit and show it.
        binding.answerTextview.text = currentValue.dropLast(1)
    }

    /**
     * Called with the pressed view from the confirm button and with null from the timer. Without
     * an active item, only the bar restarts.
     */
    fun onCalcConfirmClicked(v: View?) {
        // Get the text from the answer view
        val userAnswerString = binding.answerTextview.text.toString()

        // Convert the text to an integer
        val userAnswer: Int? = userAnswerString.toIntOrNull()
        val activeItem = viewModel.activeItem.value
        if (activeItem != null) {
            val answerItem = AnswerItem(
                    activeItem.x,
                    activeItem.y,
                    userAnswer,
                    activeItem.operationType
            )
            viewModel.addAnswer(answerItem)
            val correctAnswer: Int = activeItem.result
            if (userAnswer != null) {
                if (userAnswer == correctAnswer) {
                } else {
                }
            }
            // The answer field is cleared before polling, so the next item starts empty.
            binding.answerTextview.text = ""
            viewModel.pollItem()
        }
        // Cancelling first makes start begin again from 1000 even while the bar is still running.
        progressBarAnimator.cancel()
        progressBarAnimator.start()
    }

    private fun  handleBackPressed(){
        // Tied to the view's lifecycle, so the callback goes away with the view. While it is
        // enabled, back never leaves directly: it pauses the bar and asks through the quit dialog.
        mainActivity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner /* lifecycle owner */,
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    // Handle the back button event
                    Log.d(TAG, "handleOnBackPressed")
                    progressBarAnimator.pause()
                    quitDialog?.show()
                }
            })
    }
}
