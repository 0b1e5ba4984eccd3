package com.valrirel.vault.ui

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/** The app's back stack of routes: the last one is the screen shown. */
class Nav(start: Any) {
    @JvmField
    val backStack: SnapshotStateList<Any> = mutableStateListOf(start)

    /** Goes back one screen; the first one stays. */
    fun back() {
        if (backStack.size > 1) backStack.removeAt(backStack.lastIndex)
    }
}
