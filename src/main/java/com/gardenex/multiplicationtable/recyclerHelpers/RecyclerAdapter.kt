/*
 * Shows a list of AnswerItem values in a RecyclerView with one row per item. onCreateViewHolder
 * inflates a row binding and wraps it in an AnswerHolder. onBindViewHolder passes the item at the
 * position to that holder, which writes the item's text and picks a green check or red cross icon
 * from isCorrect.
 */
package com.gardenex.multiplicationtable.recyclerHelpers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.gardenex.multiplicationtable.R
import com.gardenex.multiplicationtable.databinding.RecyclerviewItemRowBinding
import com.gardenex.multiplicationtable.model.AnswerItem

class RecyclerAdapter (private val answers: ArrayList<AnswerItem>) :
    RecyclerView.Adapter<RecyclerAdapter.AnswerHolder>() {

    /**
     * Holds only the most recently inflated binding. Each holder keeps its own binding, and
     * bindAnswer uses that one rather than this field.
     */
    private var _binding: RecyclerviewItemRowBinding? = null
    private val binding get() = _binding!!


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerHolder {
        _binding = RecyclerviewItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnswerHolder(binding)
    }

    override fun onBindViewHolder(holder: AnswerHolder, position: Int) {
        holder.bindAnswer(answers[position])
    }

    override fun getItemCount(): Int = answers.size

    inner class AnswerHolder(val binding: RecyclerviewItemRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindAnswer(answer: AnswerItem) {
            binding.itemAnswer.text = answer.toString()
            // Both the image and the tint are set in each branch because holders are reused, so a
            // row must not keep the previous item's icon or colour.
            if (answer.isCorrect) {
                binding.itemIcon.setImageResource(R.drawable.ic_check)
                binding.itemIcon.setColorFilter(
                    ActivityCompat.getColor(binding.root.context, R.color.green))
            } else {
                binding.itemIcon.setImageResource(R.drawable.ic_clear)
                binding.itemIcon.setColorFilter(
                    ActivityCompat.getColor(binding.root.context, R.color.red))
            }
        }

    }
}
