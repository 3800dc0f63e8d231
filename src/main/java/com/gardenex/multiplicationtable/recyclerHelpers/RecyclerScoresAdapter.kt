/*
 * Lists stored tests with their answers, one row per test, and supports deleting a row with an
 * undo option. Row clicks go from TestHolder to the listener given to setOnItemClickListener;
 * because that listener is lateinit, it must be set before any click. deleteItem removes an item,
 * records it with its position, and shows a Snackbar on the parent last passed to
 * onCreateViewHolder, so a row must have been created first. The Snackbar's undo action puts that
 * recorded item back.
 */
package com.gardenex.multiplicationtable.recyclerHelpers

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gardenex.multiplicationtable.R
import com.gardenex.multiplicationtable.databinding.RecyclerviewScoresItemRowBinding
import com.gardenex.multiplicationtable.db.TestWithAnswers
import com.gardenex.multiplicationtable.model.enums.OperationTypes
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat

class RecyclerScoresAdapter (private var tests: ArrayList<TestWithAnswers>, private val context: Context) : RecyclerView.Adapter<RecyclerScoresAdapter.TestHolder>() {

    interface TestItemClickListener {
        fun onClick(pos: Int, testItem: TestWithAnswers?)
    }


    private var _binding: RecyclerviewScoresItemRowBinding? = null
    private val binding get() = _binding!!
    lateinit var onClickListener: TestItemClickListener
    lateinit var mView: ViewGroup
    /**
     * Only the latest deletion is kept, so a second delete before undo overwrites the first and
     * undo restores only the last one. -1 means nothing has been deleted yet.
     */
    private var recentlyDeletedItem: TestWithAnswers? = null
    private var recentlyDeletedItemPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestHolder {
        mView = parent
        _binding = RecyclerviewScoresItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TestHolder(binding)
    }

    override fun onBindViewHolder(holder: TestHolder, position: Int) {
        holder.bindTest(tests[position])
    }

    override fun getItemCount(): Int = tests.size

    fun setOnItemClickListener(clickListener: TestItemClickListener) {
        onClickListener = clickListener
    }

    /**
     * Replaces the list reference without notifying the adapter, so the rows shown do not change
     * until a notify call.
     */
    fun setItems(t: ArrayList<TestWithAnswers>) {
        tests = t
    }

    fun getItem(position: Int) = tests[position]

    fun getRecentlyDeletedItem() = recentlyDeletedItem

    fun deleteItem(position: Int) {
        recentlyDeletedItem = tests[position]
        recentlyDeletedItemPosition = position
        Log.d("recyclerscores", "deleteItem ${recentlyDeletedItem?.test?.id}, position: $position, size: ${tests.size}")
        tests.removeAt(position)
        notifyItemRemoved(position)
        showUndoSnackBar()
    }

    private fun showUndoSnackBar() {
        val undo = context.getString(R.string.scores_undo)
        val message = context.getString((R.string.scores_result_deleted))
        val snackBar = Snackbar.make(
            mView,
            message,
            Snackbar.LENGTH_LONG
        )
        // Undo puts the last removed item back at its former position
        snackBar.setAction(undo) {
            // Reinserts at the recorded index, so an item deleted from position 3 returns to
            // position 3.
            tests.add(recentlyDeletedItemPosition, recentlyDeletedItem!!)
            notifyItemInserted(recentlyDeletedItemPosition)
        }
        snackBar.show()
    }

    inner class TestHolder(val binding: RecyclerviewScoresItemRowBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        private lateinit var testItem: TestWithAnswers
        override fun onClick(v: View) {
            // Asks for every row to be rebound before the listener gets this row's current adapter
            // position and its bound test.
            notifyDataSetChanged()
            onClickListener.onClick(adapterPosition, testItem)
        }

        fun bindTest(test: TestWithAnswers) {
            testItem = test
            binding.itemId.text = test.test.id.toString()
            // The when covers both enum values with no else branch, so a new operation needs its
            // own branch here.
            binding.itemOperation.text = when(test.test.operation_type) {
                OperationTypes.MUTLIPLICATION -> "\u00D7"
                OperationTypes.DIVISION -> "\u00F7"
            }

            // %-2s pads the count on the right to two characters, so 5 becomes "5 " and single and
            // double digits line up.
            binding.itemCountGood.text = String.format("%-2s", test.getCountGood().toString())
            binding.itemCountBad.text = String.format("%-2s", test.getCountBad().toString())
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            binding.itemDate.text = sdf.format(test.test.start_date)
            binding.itemTime.text = "${test.getCountTime()}s"

        }

    }
}
