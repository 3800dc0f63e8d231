package com.gardenex.multiplicationtable.ui.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.gardenex.multiplicationtable.R
import com.gardenex.multiplicationtable.model.AnswerItem

class TestScoresFragment : Fragment() {

    companion object {
        const val ARG_ANSWERS = "test_answers"
    }

    private lateinit var viewModel: TestScoresViewModel

    private var answers = listOf<AnswerItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When the fragment has no arguments, answers stays the empty list.
            answers = it.get(ARG_ANSWERS) as List<AnswerItem>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_test_scores, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes but not the fragment itself.
        viewModel = ViewModelProvider(this).get(TestScoresViewModel::class.java)
    }

    /**
     * navigateUp returns false once there is no destination left to go up to, which ends the
     * empty-bodied loop below. A screen opened above this one keeps the back stack.
     */
    override fun onDestroyView() {
        // Pop the whole navigation stack when leaving the scores screen
        if ((findNavController().previousBackStackEntry?.destination as? FragmentNavigator.Destination)?.className != javaClass.name)
            while(findNavController().navigateUp());
        super.onDestroyView()
    }
}
