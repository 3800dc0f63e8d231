/*
 * Creates view models by reflectively invoking the requested class's public constructor that takes
 * one TestDatabase, which the class must declare.
 */
package com.gardenex.multiplicationtable.ui.test

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardenex.multiplicationtable.db.TestDatabase

class TestViewModelFactory(private val database: TestDatabase): ViewModelProvider.Factory
{
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return modelClass
            .getConstructor(TestDatabase::class.java)
            .newInstance(database)
    }
}
