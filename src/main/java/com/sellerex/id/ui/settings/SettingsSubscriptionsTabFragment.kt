/*
 * Shows the marketing subscription settings page: a global email-marketing switch plus one row per
 * consent scope. updateSettings switches the page among loading, error and list views. The
 * subscriptions and error fields hold the state that each redraw reads. Saves go through
 * SwitchMapper instances: the first callback stores and redraws, and the second restores rows from
 * the stored values. Each toggle queues its save with a 500 ms delay and logs an analytics event
 * carrying 1 or 0.
 */
package com.sellerex.id.ui.settings

import app.nativebridge.StringLookup
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.api.SettingsSubscriptionsLambda
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.model.IdSubscriptions
import com.sellerex.id.ui.ViewPagerPageFragment
import com.sellerex.id.ui.ingame.notification.NotificationViewBinder
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.SwitchMapper
import com.sellerex.id.util.subscribeUiWith
import kotlinx.android.synthetic.main.fragment_settings_list_item_subscription.view.*
import kotlinx.android.synthetic.main.fragment_settings_subscriptions_page.view.*

class SettingsSubscriptionsTabFragment : ViewPagerPageFragment() {

    // Repeats the click handling set up in onViewCreated. It reads the switch through the
    // fragment's root view, so it needs a created view.
    companion object {
        /** The general subscribe switch's click, in the static form the click listeners call. */
        @JvmStatic
        fun onGeneralSwitchClicked(fragment: SettingsSubscriptionsTabFragment, view: View) {
            // Read after the click has toggled the switch, so it holds the new state.
            val enabled = fragment.view!!.generalSubscribeSwitch!!.isChecked
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(5929), StringLookup.get(5930), StringLookup.get(5931), if (enabled) 1L else 0L)
            fragment.setSettings(enabled)
        }
    }

    // Kept on the fragment rather than the view, so it outlives view recreation and lets
    // onViewCreated skip a reload.
    var subscriptions: IdSubscriptions? = null
    // updateSettings shows this only while subscriptions is null. getSettings clears it before
    // each load.
    var error: NormalizedError? = null

    // One mapper per scope id, created on first use. Repeated toggles of one scope share a mapper,
    // while different scopes stay apart.
    private val setScopeSettingsSwitchMappers = mutableMapOf<String, SwitchMapper<IdSubscriptions.Scope>>()
    // One mapper handles saves of the global switch. Its first callback stores the saved result
    // and redraws from it. Its second callback reverts the switch and row enablement, but only when it is given
    // a non-null value.
    private val setSettingsSwitchMapper = SwitchMapper<IdSubscriptions>(
            { subscriptions = it; updateSettings() },
            { if (it != null) rollbackSettings() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, inState: Bundle?) =
            inflater.inflate(R.layout.fragment_settings_subscriptions_page, container, false)!!

    override fun onTabSelected() {
        MiscUtils.trackView2(SupercellId, StringLookup.get(5941))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stops the parent from restoring the animator's shown child, so the visible page comes
        // from updateSettings.
        view.profileSubscriptionsViewAnimator!!.setSaveFromParentEnabled(false)

        view.generalSubscribeSwitch!!.setOnClickListener {

            val enabled = this@SettingsSubscriptionsTabFragment.view!!.generalSubscribeSwitch!!.isChecked

            // Track it.
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(5929), StringLookup.get(5930), StringLookup.get(5931), if (enabled) 1L else 0L)

            // Save it.
            setSettings(enabled)
        }

        // Draws stored state first, so a recreated view shows cached subscriptions at once. A load
        // starts only when nothing is stored.
        updateSettings()

        if (subscriptions == null) {
            getSettings()
        }
    }

    private fun findScopeViews(): List<View> {
        val container = view!!.profileSubscriptionsContainer
        // Only children tagged with a Scope count. A freshly inflated row stays untagged until
        // updateScopeView sets its tag.
        return (0 until container.childCount).map {
            container.getChildAt(it)
        }.filter {
            it.tag is IdSubscriptions.Scope
        }
    }

    // The rollback callback captures scopeId, so it restores only that scope's row.
    private fun getSetScopeSettingsSwitchMapper(scopeId: String) = setScopeSettingsSwitchMappers.getOrPut(scopeId) {
        SwitchMapper(
                ::updateScopeSettings,
                { if (it != null) rollbackScopeSettings(scopeId) })
    }

    private fun getSettings() {
        // With the old error cleared, a redraw before new data arrives shows the loading view.
        error = null

        subscribeUiWith(
                SupercellId.sharedServices.ingameSettingsApi.settings,
                this,
                NotificationViewBinder.subscriptionsSetter,
                SubscriptionsErrorHandler.instance,
                SettingsSubscriptionsLambda.settingsUpdater)
    }

    private fun newScopeView() =
            LayoutInflater.from(context).inflate(R.layout.fragment_settings_list_item_subscription, view!!.profileSubscriptionsContainer, false).also { view!!.profileSubscriptionsContainer.addView(it) }

    // Restores one row from stored data. It returns quietly when there is no view, no stored data,
    // no scope with that id, or no row carrying it.
    internal fun rollbackScopeSettings(scopeId: String) {

        if (view == null) return

        val rollbackSubscriptions = subscriptions ?: return

        val scope = rollbackSubscriptions.marketingScopeConsents.firstOrNull { it.id == scopeId } ?: return

        val rolledBackScopeView = findScopeViews().firstOrNull { (it.tag as IdSubscriptions.Scope).id == scopeId } ?: return

        updateScopeView(rolledBackScopeView, scope)
    }

    // Resets the global switch and the rows' enabled state but leaves each checkbox's checked
    // state as it is.
    fun rollbackSettings() {

        if (view == null) return

        val rollbackSubscriptions = subscriptions ?: return

        // Update global switch.
        view!!.generalSubscribeSwitch!!.isChecked = rollbackSubscriptions.hasEmailMarketingPermission

        // Update names & Update checkboxes.
        findScopeViews().forEach {
            it.titleTextView!!.isEnabled = rollbackSubscriptions.hasEmailMarketingPermission
            it.consentCheckBox!!.isEnabled = rollbackSubscriptions.hasEmailMarketingPermission
        }
    }

    private fun setScopeSettings(scopeId: String, enabled: Boolean) {
        // Save it.
        getSetScopeSettingsSwitchMapper(scopeId).delayedNext(500L, ScopeSettingsUpdater(scopeId, enabled))
    }

    private fun setSettings(enabled: Boolean) {

        if (view == null) return

        // Update title texts.
        findScopeViews().forEach {
            it.titleTextView!!.isEnabled = enabled
            it.consentCheckBox!!.isEnabled = enabled
        }

        // Save it.
        setSettingsSwitchMapper.delayedNext(500L, IngameSettingsUpdater(enabled))
    }

    fun updateScopeSettings(scope: IdSubscriptions.Scope) {

        // Updated before the view check, so the new consent is kept even without a view. Example:
        // a(true), b(false) with incoming b(true) gives a(true), b(true).
        subscriptions = subscriptions?.let { subscriptions ->
            subscriptions.copy(marketingScopeConsents = subscriptions.marketingScopeConsents.map {
                val newScope = if (it.id == scope.id) it.copy(hasConsent = scope.hasConsent) else it
                newScope
            })
        }

        if (view == null) return

        val updateScopeView = findScopeViews().filter {
            val occupiedScope = (it.tag as IdSubscriptions.Scope?)?.id
            occupiedScope == scope.id
        }.firstOrNull() ?: return

        updateScopeView(updateScopeView, scope)
    }

    // Setting the listener again replaces the old one, so a reused row does not keep the previous
    // scope's id.
    private fun updateScopeView(scopeView: View, scope: IdSubscriptions.Scope) = scopeView.also {

        // Set the container's tag.
        it.tag = scope

        // Update title.
        it.titleTextView!!.text = scope.localizedName

        // Update checkbox.
        it.consentCheckBox!!.isChecked = scope.hasConsent
        it.consentCheckBox!!.setOnClickListener {
            // Read inside the listener, after the click has toggled the box, so it holds the new
            // state.
            val enabled = scopeView.consentCheckBox.isChecked
            setScopeSettings(scope.id, enabled)
            // The label ends with the scope id, so each scope is reported separately.
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(5935), StringLookup.get(5936), StringLookup.get(5937) + scope.id, if (enabled) 1L else 0L)
        }
    }

    fun updateSettings() {

        if (view == null) return

        val subscriptions = subscriptions
        val error = error

        if (subscriptions != null) {
            // Update global switch.
            view!!.generalSubscribeSwitch!!.isChecked = subscriptions.hasEmailMarketingPermission

            // Snapshot of the existing scope views.
            val oldContainer = findScopeViews()

            subscriptions.marketingScopeConsents.forEachIndexed { index, scope ->
                val scopeView = oldContainer.getOrElse(index) { newScopeView() }

                updateScopeView(scopeView, scope)

                // Update title texts.
                scopeView.titleTextView!!.isEnabled = subscriptions.hasEmailMarketingPermission
                scopeView.consentCheckBox!!.isEnabled = subscriptions.hasEmailMarketingPermission
            }

            // Remove surplus scope views.
            oldContainer.drop(subscriptions.marketingScopeConsents.count()).forEach {

                view!!.profileSubscriptionsContainer.removeView(it)
            }

            // Show 'em
            view!!.profileSubscriptionsViewAnimator!!.setCurrentView(view!!.profileSubscriptionsContainer)
        } else if (error != null) {
            // Reached only when nothing is stored, so stored subscriptions take priority over an
            // error.
            setTextKey(view!!.profileSubscriptionsErrorTextView, error.textKey)
            // Show 'em
            view!!.profileSubscriptionsViewAnimator.setCurrentView(view!!.profileSubscriptionsErrorTextView)
        } else {
            // Show 'em
            view!!.profileSubscriptionsViewAnimator.setCurrentView(view!!.profileSubscriptionsLoadingContainer)
        }
    }
}
