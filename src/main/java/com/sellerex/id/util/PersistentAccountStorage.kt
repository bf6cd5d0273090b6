package com.sellerex.id.util

import app.nativebridge.StringLookup
import android.content.Context
import com.sellerex.id.IdAccount
import com.sellerex.id.IdLoginDetails
import com.sellerex.id.IdPendingRegistration
import com.sellerex.id.SupercellIdAccountStorage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The SDK's own account store, used when the game hands no storage to setupWithDelegate: the
 * accounts of one environment, the current one, the tutorial flag and the pending login and
 * registration, kept in [PersistentStorage] as one JSON document per environment.
 */
class PersistentAccountStorage(private val context: Context, val environment: String) : SupercellIdAccountStorage {
    private var accountList: List<IdAccount> = emptyList()
    private var currentScid: String? = null
    private var tutorialComplete = false
    private var pendingLogin: IdLoginDetails? = null
    private var pendingRegistration: IdPendingRegistration? = null

    /**
     * The account the game last bound, with the email it was bound with, until the login that
     * follows loads it.
     */
    private var boundScid: String? = null
    private var boundEmail: String? = null

    override val accounts: Array<IdAccount>
        get() = accountList.toTypedArray()

    override val currentAccount: IdAccount?
        get() = currentScid?.let { scid -> accountList.firstOrNull { it.supercellId == scid } }

    override val isTutorialComplete: Boolean
        get() = tutorialComplete

    /**
     * Reads this environment's document; a missing or unreadable one leaves the store empty.
     */
    @Synchronized
    fun loadAccounts() {
        val json = try {
            PersistentStorage.getInstance(context).getString(storageKey)?.let(::JSONObject)
        } catch (e: JSONException) {
            null
        } ?: return
        val array = json.optJSONArray(StringLookup.get(8061)) ?: JSONArray()
        accountList = (0 until array.length()).mapNotNull { index ->
            array.optJSONObject(index)?.let {
                try {
                    IdAccount(it)
                } catch (e: JSONException) {
                    null
                }
            }
        }
        currentScid = json.opt(StringLookup.get(8062)) as? String
        tutorialComplete = json.optBoolean(StringLookup.get(8063))
        pendingLogin = json.optJSONObject(StringLookup.get(8064))?.let(::IdLoginDetails)
        pendingRegistration = json.optJSONObject(StringLookup.get(8065))?.let(::IdPendingRegistration)
    }

    private fun save() {
        val json = JSONObject()
            .put(StringLookup.get(8061), JSONArray(accountList.map { it.toJsonObject() }))
            .put(StringLookup.get(8062), currentScid)
            .put(StringLookup.get(8063), tutorialComplete)
            .put(StringLookup.get(8064), pendingLogin?.toJSONObject())
            .put(StringLookup.get(8065), pendingRegistration?.toJSONObject())
        PersistentStorage.getInstance(context).putString(storageKey, json.toString())
    }

    private val storageKey: String
        get() = StringLookup.get(8060) + environment

    /**
     * An account may be bound unless another account is logged in.
     */
    @Synchronized
    fun canBindAccount(scid: String, scidToken: String): Boolean =
        currentScid == null || currentScid == scid

    @Synchronized
    fun accountBound(scid: String, email: String?, canBindAccounts: Boolean) {
        boundScid = scid.takeIf { canBindAccounts }
        boundEmail = email
    }

    /**
     * Makes the account of [scidToken] the current one: the account just bound, or the stored
     * account with that token.
     */
    @Synchronized
    fun loadAccount(email: String?, scidToken: String, rememberMe: Boolean) {
        val known = accountList.firstOrNull { it.scidToken == scidToken }
        val scid = boundScid ?: known?.supercellId ?: return
        val account = IdAccount(scid, email ?: boundEmail ?: known?.email, known?.appAccount, scidToken, null, rememberMe)
        accountList = accountList.filter { it.supercellId != scid } + account
        currentScid = scid
        boundScid = null
        boundEmail = null
        pendingLogin = null
        save()
    }

    /**
     * Keeps the error on the current account and logs it out.
     */
    @Synchronized
    fun loginFailed(error: String) {
        val scid = currentScid ?: return
        accountList = accountList.map { if (it.supercellId == scid) it.copy(error = error) else it }
        currentScid = null
        save()
    }

    @Synchronized
    fun logout() {
        currentScid = null
        save()
    }

    @Synchronized
    fun clearTutorialComplete() {
        tutorialComplete = false
        save()
    }

    @Synchronized
    override fun setTutorialComplete() {
        tutorialComplete = true
        save()
    }

    /**
     * Forgets the accounts with [supercellId], and those with a non-null [email].
     */
    @Synchronized
    override fun forgetAccount(supercellId: String, email: String?) {
        val forgotten = accountList.filter { it.supercellId == supercellId || (email != null && it.email == email) }
        accountList = accountList - forgotten.toSet()
        if (forgotten.any { it.supercellId == currentScid }) {
            currentScid = null
        }
        save()
    }

    @Synchronized
    override fun setPendingLoginWithEmail(email: String, remember: Boolean) {
        pendingLogin = IdLoginDetails(email, remember, false)
        save()
    }

    @Synchronized
    override fun getPendingLogin(): IdLoginDetails? = pendingLogin

    @Synchronized
    override fun clearPendingLogin() {
        pendingLogin = null
        save()
    }

    @Synchronized
    override fun setPendingRegistrationWithEmail(email: String, acceptMarketing: Boolean) {
        pendingRegistration = IdPendingRegistration(email, acceptMarketing)
        save()
    }

    @Synchronized
    override fun getPendingRegistration(): IdPendingRegistration? = pendingRegistration

    @Synchronized
    override fun clearPendingRegistration() {
        pendingRegistration = null
        save()
    }
}
