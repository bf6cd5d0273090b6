/*
 * Sealed base type for Actionable steps that operate on GlobalState.
 */
package app.storage

import com.sellerex.id.model.GlobalState
import com.sellerex.id.util.storage.Actionable

sealed class GlobalStateActionable : Actionable<GlobalState>
