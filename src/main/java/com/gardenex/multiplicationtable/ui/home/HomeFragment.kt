/*
 * Home screen fragment that inflates its view binding and wires the Learn, Test and Tables buttons
 * to navigation destinations and the rate and share icons to store and share intents. It also
 * keeps the multiply/divide radio buttons, the title and the banner in step with
 * AppGlobals.operationType. That operation type is shared state: a radio click writes it and
 * animates the banner, while onResume reads it back and sets the banner without animation. onStart
 * adjusts the host activity's toolbar, nav view and progress text and runs a short delayed pulse
 * on the rate and share icons.
 */
package com.gardenex.multiplicationtable.ui.home

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.gardenex.multiplicationtable.MainActivity
import com.gardenex.multiplicationtable.R
import com.gardenex.multiplicationtable.databinding.FragmentHomeBinding
import com.gardenex.multiplicationtable.model.enums.OperationTypes
import com.gardenex.multiplicationtable.settings.AppGlobals
import com.google.android.material.transition.MaterialSharedAxis

class HomeFragment : Fragment() {

    private lateinit var homeViewModel: HomeViewModel
    private var _binding: FragmentHomeBinding? = null

    /**
     * Non-null view of _binding; it throws NullPointerException if read before onCreateView
     * assigns it.
     */
    private val binding get() = _binding!!

    val TAG: String by lazy {
        HomeFragment::class.java.simpleName
    }

    /**
     * Resolved on first use, in onStart or a click handler; it throws ClassCastException if the
     * host activity is not MainActivity.
     */
    private val mainActivity: MainActivity by lazy { this.activity as MainActivity }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes of this fragment.
        homeViewModel =
                ViewModelProvider(this).get(HomeViewModel::class.java)

        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        val navOptions: NavOptions = NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_right)
                .setExitAnim(R.anim.slide_out_left)
                .setPopEnterAnim(android.R.anim.slide_in_left)
                .setPopExitAnim(android.R.anim.slide_out_right)
                .build()

        // With forward set to false, the exit transition moves content backward along the Y axis
        // over 333 ms when this fragment navigates away. The reenter transition below uses forward
        // true for coming back.
        var exitSharedAxis: MaterialSharedAxis =
                MaterialSharedAxis(MaterialSharedAxis.Y, false)
        exitSharedAxis.duration = 333
        this.exitTransition = exitSharedAxis



        var enterSharedAxis: MaterialSharedAxis =
                MaterialSharedAxis(MaterialSharedAxis.Y, true)
        enterSharedAxis.duration = 333
        this.reenterTransition = enterSharedAxis

        val buttonLearn: Button = binding.buttonLearn

        buttonLearn.setOnClickListener {
            findNavController().navigate(R.id.navigation_select_learn)
        }

        val buttonTest: Button = binding.buttonTest

        buttonTest.setOnClickListener {
            findNavController().navigate(R.id.navigation_test)
        }

        val buttonTable: Button = binding.buttonTables


        buttonTable.setOnClickListener {
            findNavController().navigate(R.id.navigation_tables)
        }

        // The method references adapt to View.OnClickListener, and the clicked view is passed in
        // as the parameter.
        binding.rateImage.setOnClickListener(this::rateImageClicked)

        binding.shareIamge.setOnClickListener(this::shareImageClicked)

        // Both radio buttons share one handler, which tells them apart by view id.
        binding.radioMultiply.setOnClickListener(this::onOperationTypeRadioButtonClicked)
        binding.radioDivide.setOnClickListener(this::onOperationTypeRadioButtonClicked)




        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the checked radio button and title from the stored type before the first frame; the
        // passed view is not read, since everything goes through binding.
        bindRadioButtons(view)



    }

    override fun onStart() {
        super.onStart()
        // Runs every time the fragment becomes visible, including on return from another
        // destination, so the host's chrome is reset each time.
        mainActivity.progressTextView.visibility = View.GONE;
        mainActivity.showHideToolbarWithAnimation(false)
        mainActivity.showHideNavViewWithAnimation(true)
        // The pulse restarts on every onStart, after its 1.5 s start delay.
        animateRateAndShareButtons()
    }

    override fun onResume() {
        super.onResume()
        // Each time the fragment resumes, the radio buttons, title and banner (without animation)
        // are set to match the stored type, which a launcher shortcut may have changed after the
        // view was created. Other operation types leave the banner as it is.
        bindRadioButtons(requireView())
        when (AppGlobals.operationType) {
            OperationTypes.MUTLIPLICATION -> changeGradient(true, true)
            OperationTypes.DIVISION -> changeGradient(false, true)
            else -> {
            }
        }
    }

    /**
     * Setting isChecked from code does not fire the OnClickListener, so this only updates the UI.
     * It neither writes operationType nor starts the banner animation.
     */
    private fun bindRadioButtons(view: View) {
        when (AppGlobals.operationType) {
            OperationTypes.MUTLIPLICATION -> {
                binding.radioMultiply.isChecked = true
                binding.titleTextView.setText(this.resources.getString(R.string.multiplication_table_text))
            }
            OperationTypes.DIVISION -> {
                binding.radioDivide.isChecked = true
                binding.titleTextView.setText(this.resources.getString(R.string.division_table_text))
            }
            else -> {

            }
        }
    }

    /**
     * onClick runs after the RadioButton has toggled, so isChecked is already the new state.
     * Clicking an already checked button leaves it checked and runs its branch again, which
     * replays the banner animation. The gradient change is started before operationType is
     * written.
     */
    private fun onOperationTypeRadioButtonClicked(view: View) {
        if (view is RadioButton) {
            val checked = view.isChecked
            when (view.id) {
                R.id.radio_divide ->
                    if (checked) {
                        changeGradient(false)
                        AppGlobals.operationType = OperationTypes.DIVISION
                        binding.titleTextView.setText(this.resources.getString(R.string.division_table_text))
                    }
                R.id.radio_multiply ->
                    if (checked) {
                        changeGradient(true)
                        AppGlobals.operationType = OperationTypes.MUTLIPLICATION
                        binding.titleTextView.setText(this.resources.getString(R.string.multiplication_table_text))
                    }
            }
        }
    }


    /**
     * When instant is true, the banner gets the static drawable for the final state. Otherwise it
     * gets the transition AnimationDrawable and plays it, with 1000 ms fades between frames.
     */
    private fun changeGradient(isMultiply: Boolean, instant: Boolean = false) {
        if (isMultiply) {
            val animationDrawable =
                    requireContext().getDrawable(R.drawable.app_banner_to_multiply_animation) as AnimationDrawable
            animationDrawable.setEnterFadeDuration(1000)
            animationDrawable.setExitFadeDuration(1000)
            // One-shot playback runs the frames once and stays on the last frame instead of
            // looping back to the first.
            animationDrawable.isOneShot = true

            if (instant) {
                binding.appBannerImage.background = requireContext().getDrawable(R.drawable.ic_app_banner)
            } else {
                binding.appBannerImage.background = animationDrawable
                animationDrawable.start()
            }
        } else {
            val animationDrawable =
                    requireContext().getDrawable(R.drawable.app_banner_to_division_animation) as AnimationDrawable
            animationDrawable.setEnterFadeDuration(1000)
            animationDrawable.setExitFadeDuration(1000)
            animationDrawable.isOneShot = true
            if (instant) {
                binding.appBannerImage.background = requireContext().getDrawable(R.drawable.ic_app_banner2)
            } else {
                binding.appBannerImage.background = animationDrawable
                animationDrawable.start()
            }
        }
    }

    /**
     * The rate icon grows from scale 1.0 to 1.5 on both axes and shrinks back, then the share icon
     * does the same, one phase after another.
     */
    private fun animateRateAndShareButtons() {
        val growRate = AnimatorSet()
        val shrinkRate = AnimatorSet()
        val growShare = AnimatorSet()
        val shrinkShare = AnimatorSet()
        val animatorSetBig = AnimatorSet()
        val rateGrowX = ObjectAnimator.ofFloat(binding.rateImage, "scaleX", 1.0f, 1.5f)
        val rateGrowY = ObjectAnimator.ofFloat(binding.rateImage, "scaleY", 1.0f, 1.5f)
        val rateShrinkX = ObjectAnimator.ofFloat(binding.rateImage, "scaleX", 1.5f, 1.0f)
        val rateShrinkY = ObjectAnimator.ofFloat(binding.rateImage, "scaleY", 1.5f, 1.0f)
        growRate.playTogether(rateGrowX, rateGrowY)
        shrinkRate.playTogether(rateShrinkX, rateShrinkY)
        val shareGrowX = ObjectAnimator.ofFloat(binding.shareIamge, "scaleX", 1.0f, 1.5f)
        val shareGrowY = ObjectAnimator.ofFloat(binding.shareIamge, "scaleY", 1.0f, 1.5f)
        val shareShrinkX = ObjectAnimator.ofFloat(binding.shareIamge, "scaleX", 1.5f, 1.0f)
        val shareShrinkY = ObjectAnimator.ofFloat(binding.shareIamge, "scaleY", 1.5f, 1.0f)
        growShare.playTogether(shareGrowX, shareGrowY)
        shrinkShare.playTogether(shareShrinkX, shareShrinkY)
        animatorSetBig.playSequentially(growRate, shrinkRate, growShare, shrinkShare)
        // The AnimatorSet duration and interpolator apply to every child animation. Each of the
        // four phases lasts 300 ms, so the pulse runs 1200 ms and ends about 2.7 s after start
        // because of the 1500 ms delay.
        animatorSetBig.duration = 300L
        animatorSetBig.startDelay = 1500L
        animatorSetBig.interpolator = DecelerateInterpolator()
        animatorSetBig.start()
    }

    private fun rateImageClicked(view: View) {
        val appPackageName = mainActivity.packageName
        // A market: URI is handled by an installed store app; if no activity resolves it,
        // startActivity throws ActivityNotFoundException and the catch opens the web store page
        // for the same package instead.
        val marketUri: Uri = Uri.parse("market://details?id=$appPackageName")

        var marketIntent: Intent = Intent(Intent.ACTION_VIEW, marketUri)
        try {
            startActivity(marketIntent)
        } catch (anfe: ActivityNotFoundException) {
            marketIntent =
                    Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                            "http://play.google.com/store/apps/details?id=$appPackageName"))
            startActivity(marketIntent)
            Log.d(TAG, anfe.message!!)
        }
    }

    private fun shareImageClicked(view: View) {
        val appName: String = getString(R.string.app_name)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName)
        // trimIndent strips the common indentation and the blank first and last lines, so the text
        // is the app name on one line and the store link on the next.
        shareIntent.putExtra(Intent.EXTRA_TEXT, """
            $appName
            http://play.google.com/store/apps/details?id=${mainActivity.packageName}
            """.trimIndent())
        shareIntent.type = "text/plain"
        // Wraps the send intent in the system chooser with no custom title, so the user picks the
        // target app on every share.
        startActivity(
                Intent.createChooser(shareIntent, null as CharSequence?)
        );
    }

    /**
     * Both branches run the same fade_out_in view animation on the title. isMulti only picks the
     * rotationY direction: 360 to 0 for multiplication, 0 to 360 otherwise.
     */
    private fun rotateText(isMulti: Boolean) {
        if (isMulti) {
            val fadeOutInAnimation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out_in)
            binding.titleTextView.startAnimation(fadeOutInAnimation)

            val oa1: ObjectAnimator = ObjectAnimator.ofFloat(binding.titleTextView, "rotationY", 360f, 0f)
            oa1.duration = 600
            oa1.interpolator = AccelerateDecelerateInterpolator()

        } else {
            val fadeOutInAnimation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out_in)
            binding.titleTextView.startAnimation(fadeOutInAnimation)

            val oa1: ObjectAnimator = ObjectAnimator.ofFloat(binding.titleTextView, "rotationY", 0f, 360f)
            oa1.duration = 600
            oa1.interpolator = AccelerateDecelerateInterpolator()
        }
    }

}
