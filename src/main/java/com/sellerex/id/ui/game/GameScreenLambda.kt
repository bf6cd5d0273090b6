/*
 * Answers one of three requests chosen by id, and the receiver must match that id or the cast
 * throws ClassCastException. Id 0 takes a GameFragment and reports whether its game name appears
 * in the remote-configuration list that enables the friends ranking. Id 1 takes a
 * ClientStateStorage and reloads its state from shared preferences. Any other id takes a
 * MyAvatarView and returns its image view.
 */
package com.sellerex.id.ui.game

import android.content.SharedPreferences
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.ClientState
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.storage.ClientStateStorage
import com.sellerex.id.view.MyAvatarView
import app.storage.SaveClientStateAction
import org.json.JSONException
import org.json.JSONObject

internal class GameScreenLambda(private val receiver: Any?, private val id: Int): Function0<Any?> {
  override operator fun invoke(): Any? = when(id) {
    0 -> {
      // Friends ranking is shown only for games listed in the remote configuration
      val gameName = (receiver as GameFragment).gameName
      gameName != null && SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigurationKey.SHOW_GAME_FRIENDS_RANKING)
          ?.contains(gameName) == true
    }
    1 -> {
      // Restores the stored client state, falling back to an empty one if missing or unparsable
      val storage = receiver as ClientStateStorage
      // Mode 0 is Context.MODE_PRIVATE, and the preferences file name comes from
      // SaveClientStateAction.
      val sharedPreferences: SharedPreferences? = storage.context.getSharedPreferences(SaveClientStateAction.preferencesName(), 0)
      // Entries are keyed by the storage's supercellId. A missing entry and JSON that fails to
      // parse both end in an empty ClientState.
      val state = sharedPreferences?.getString(storage.supercellId, null)?.let {
        try {
          ClientState(JSONObject(it))
        } catch (e: JSONException) {
          null
        }
      } ?: ClientState()
      // ResetTo replaces the storage's whole state with the loaded one, and the lambda itself
      // returns Unit.
      storage.action(ClientStateStorage.Action.ResetTo(state))
      Unit
    }
    else -> (receiver as MyAvatarView).findViewById<ShapeableImageView>(R.id.image)
  }
}
