/*
 * Shows a list of answers and two counters for right and wrong answers. The answer list and an
 * optional stay flag arrive as fragment arguments. When the view is destroyed, the fragment may
 * pop the navigation back stack. This depends on the flag and on the screen below it.
 */
package com.gardenex.multiplicationtable.ui.summary

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardenex.multiplicationtable.R
import com.gardenex.multiplicationtable.databinding.FragmentSummaryBinding
import com.gardenex.multiplicationtable.model.AnswerItem
import com.gardenex.multiplicationtable.recyclerHelpers.RecyclerAdapter

class SummaryFragment : Fragment() {
    private var _binding: FragmentSummaryBinding? = null
    private val binding get() = _binding!!

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var viewModel: SummaryViewModel
    private var answers: List<AnswerItem> = listOf()
    /**
     * Stays false unless the argument is present, so popping is the default.
     */
    private var noNavigateBack = false

    companion object {
        const val ARG_ANSWERS = "answers"
        const val ARG_NO_NAVIGATE_UP = "no_navigate_up"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is unchecked, so a wrong argument type fails later when its elements are read.
        arguments?.let { bundle ->
            answers = bundle.get(ARG_ANSWERS) as List<AnswerItem>
            (bundle.get(ARG_NO_NAVIGATE_UP) as Boolean?)?.let {
                noNavigateBack = it
            }
        }
        // Logs the whole answer list each time the fragment is created.
        Log.d("LearnScoresFragments", answers.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(SummaryViewModel::class.java)
        _binding = FragmentSummaryBinding.inflate(inflater, container, false)
        linearLayoutManager = LinearLayoutManager(context)
        binding.answersRecyclerView.layoutManager = linearLayoutManager
        bindData()
        return binding.root
    }

    /**
     * The loop ends when navigateUp returns false, meaning nothing remains to pop. A screen opened
     * above this one keeps the back stack.
     */
    override fun onDestroyView() {
        // Pops the whole back stack unless told to stay
        if (!noNavigateBack && findNavController().previousBackStackEntry?.destination?.id != R.id.navigation_summary)
            while (findNavController().navigateUp());
        // Popping happens before super, while the nav controller is still reachable from this
        // fragment.
        super.onDestroyView()
    }

    private fun bindData() {
        // The list is copied into a new ArrayList, so the adapter never holds the fragment's own
        // list.
        val adapter = RecyclerAdapter(ArrayList(answers))
        binding.answersRecyclerView.adapter = adapter
        // With four answers of which three are correct, the buttons read "3" and "1".
        binding.goodButton.text = "${countCorrectAnswers()}"
        binding.badButton.text = "${countBadAnswers()}"
    }
    /**
     * The two counts always add up to answers.size.
     */
    private fun countCorrectAnswers() = answers.filter{ it.isCorrect }.size
    private fun countBadAnswers() = answers.filter{ !it.isCorrect }.size
}
