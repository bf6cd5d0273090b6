/*
 * A zero-argument function whose invoke picks a job by kind and casts target to the type that job
 * needs, so pairing a kind with the wrong target throws ClassCastException when invoked. The last
 * expression of each branch is what invoke returns as Any.
 */
package com.sellerex.id.util

import app.nativebridge.StringLookup
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import com.sellerex.id.model.GlobalState
import com.sellerex.id.util.storage.GlobalStateStorage
import app.storage.SaveGlobalStateAction
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

// kind 0 stores the unmute date, 1 restores the global state, any other value builds an inflater for the wrapper
class LazyValueProvider(private val target:Any,private val kind:Int):() ->Any{
    override fun invoke(): Any {
        return when(kind){
            0->{
                val queue = target as NotificationQueue
                queue.context.getSharedPreferences(StringLookup.get(1895), Context.MODE_PRIVATE).edit().also { editor->
                    putDate(editor, StringLookup.get(1897),queue.unmuteDate?.takeIf { it.after(Date()) })
                    // apply writes without blocking, and because also returns its receiver, this
                    // branch returns the Editor.
                    editor.apply()
                }
            }
            1->{
                val storage= target as GlobalStateStorage
                val ref = storage.context.getSharedPreferences(SaveGlobalStateAction.preferencesName(), Context.MODE_PRIVATE)?.getString(SaveGlobalStateAction.stateKey(),null)
                // A missing stored string and unparseable JSON both fall back to a default
                // GlobalState().
                val globalState = try {
                    ref?.let { GlobalState(JSONObject(it)) }
                }
                catch (e:JSONException){
                    null
                } ?: GlobalState()
                storage.action(GlobalStateStorage.Action.ResetTo(globalState))
                Unit
            }
            else->{
                val wrapper: ContextWrapper = target as m9.j_2
                n9.k_2(LayoutInflater.from(wrapper.baseContext), wrapper, false)
            }
        }
    }
}
