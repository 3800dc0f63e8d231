/*
 * Creates view models by reflection, calling a constructor that takes a single TestDatabase. A
 * class without such a constructor makes getConstructor throw NoSuchMethodException.
 */
package com.gardenex.multiplicationtable.ui.scores

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardenex.multiplicationtable.db.TestDatabase

class ScoresViewModelFactory(private val database: TestDatabase) :ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(TestDatabase::class.java).newInstance(database)
    }
}
