package state

import androidx.savedstate.SavedStateRegistry

/** The saved-state registry and its providers under the names SavedSelection uses (androidx savedstate). */
typealias StateRegistry = SavedStateRegistry

typealias StateProvider = SavedStateRegistry.SavedStateProvider

fun StateRegistry.registerProvider(key: String, provider: StateProvider) = registerSavedStateProvider(key, provider)
