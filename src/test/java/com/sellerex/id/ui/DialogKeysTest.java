package com.sellerex.id.ui;

import app.nativebridge.StringLookup;
import static com.sellerex.id.ui.AccountWindow.LOGGED_IN;
import static com.sellerex.id.ui.AccountWindow.await;
import static com.sellerex.id.ui.AccountWindow.child;
import static com.sellerex.id.ui.AccountWindow.idle;
import static com.sellerex.id.ui.AccountWindow.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sellerex.id.IdEnableAccountProtectionDetails;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.model.AccountId;
import com.sellerex.id.model.IdApp;
import com.sellerex.id.ui.enableaccountprotection.ChangeAccountProtectionDialogFragment;
import com.sellerex.id.ui.enableaccountprotection.EnableAccountProtectionEnterPhonePageFragment;
import com.sellerex.id.ui.enableaccountprotection.EnableAccountProtectionFlowFragment;
import com.sellerex.id.ui.enableaccountprotection.EnableAccountProtectionRecoveryCodesPageFragment;
import com.sellerex.id.ui.game.donate.DonateActionsDropDownFragment;
import com.sellerex.id.ui.profileselector.ProfileSelectorFragment;
import com.sellerex.id.ui.remoteassets.LocalizationData;
import com.sellerex.id.ui.remoteassets.SwitchableCacheAction;
import com.sellerex.id.ui.changeemail.ChangeEmailDialogFragment;
import com.sellerex.id.ui.changeemail.ChangeEmailDialogResultHandler;
import com.sellerex.id.ui.changeemail.ChangeEmailFlowFragment;
import com.sellerex.id.ui.settings.ChangeEmailDecisionHandler;
import com.sellerex.id.ui.settings.SettingsFragment;
import com.sellerex.id.ui.settings.SettingsGeneralTabFragment;
import com.sellerex.id.ui.settings.SettingsGeneralTabFragmentKt;
import com.sellerex.id.util.NormalizedError;
import com.sellerex.id.util.RemoteConfigurationKey;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The dialogs and popups show what their callers pass, read under the entries their factories write
 * them: from the start of README's logged-in example, on a tablet (as ScreenJobsTest says).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class DialogKeysTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private MainActivity main;

    @After
    public void close() {
        if (main != null) {
            // the account protection and change-email flows keep their details, which would open the next test's window on it
            SupercellId.INSTANCE.clearPendingAccountProtectionModification$supercellId_release();
            SupercellId.INSTANCE.clearPendingEmailChange$supercellId_release();
        }
        AccountWindow.close(main);
    }

    /** The engine loads these accounts (the last is the current one) and opens the SDK's window; then its settings. */
    private void open(String... emails) throws Exception {
        settings(folder, LOGGED_IN);
        List<String> accounts = new ArrayList<>();
        for (int i = 0; i < emails.length; i++) {
            accounts.add("com.sellerex.titan.SupercellId.bindAccount(\"scid-" + i + "\", \"" + emails[i] + "\", null, false)");
            accounts.add("com.sellerex.titan.SupercellId.loadAccount(\"" + emails[i] + "\", \"token-" + i + "\", true)");
        }
        main = AccountWindow.open(accounts.toArray(new String[0])).get();
        top().requireView().findViewById(R.id.profile_settings_button).performClick();
        await(() -> top() instanceof SettingsFragment && top().getView() != null);
    }

    private Fragment top() {
        return AccountWindow.top(main);
    }

    private Fragment popup(int tag) {
        return main.getSupportFragmentManager().findFragmentByTag(StringLookup.get(tag));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String[] keys(int... indices) {
        return Arrays.stream(indices).mapToObj(StringLookup::get).toArray(String[]::new);
    }

    /**
     * The SDK's strings arrive with a text for each of these keys, the key itself (their file is an
     * asset named by a text of the engine's table, so none loads here): a view shows the key it is given.
     */
    private static void strings(String... keys) throws Exception {
        Map<String, String> strings = new HashMap<>();
        for (String key : keys) strings.put(key, key);
        strings(strings);
    }

    private static void strings(Map<String, String> strings) throws Exception {
        Field cache = Class.forName("com.sellerex.id.ui.remoteassets.LocalAssets").getDeclaredField("localizationAssetCache");
        cache.setAccessible(true);
        Object assets = SupercellId.INSTANCE.sharedServicesOf().getLocalAssets$supercellId_release();
        new SwitchableCacheAction(cache.get(assets), 0).invoke(new LocalizationData(strings, null));
        idle();
    }

    /** The confirm dialog shown shows these keys (by index) as title, text, OK and cancel button. */
    private void assertConfirm(int title, int text, int ok, int cancel) {
        View dialog = popup(5150).requireView();
        assertEquals(StringLookup.get(title), text(dialog, R.id.dialogTitleTextView));
        assertEquals(StringLookup.get(text), text(dialog, R.id.dialogTextTextView));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialogTextTextView).getVisibility());
        assertEquals(StringLookup.get(ok), text(dialog, R.id.okButton));
        assertEquals(StringLookup.get(cancel), text(dialog, R.id.cancelButton));
        dialog.findViewById(R.id.cancelButton).performClick();
        idle();
    }

    @Test
    public void theProfileSelectorsLogOutAndForgetAccountDialogsShowTheirBuildersKeys() throws Exception {
        open("b@example.com", "a@example.com");
        strings(keys(4236, 4237, 4238, 4239, 4241, 4242, 4243, 4244));
        child(top(), SettingsGeneralTabFragment.class).requireView().findViewById(R.id.switchAccountButton).performClick();
        await(() -> top() instanceof ProfileSelectorFragment && top().getView() != null);
        RecyclerView rows = top().requireView().findViewById(R.id.profileList);
        List<View> deletes = new ArrayList<>();
        // the accounts' rows come once the selector has read the stored and shared accounts
        await(() -> {
            deletes.clear();
            for (int i = 0; i < rows.getChildCount(); i++) {
                View delete = rows.getChildAt(i).findViewById(R.id.deleteAccountButton);
                if (delete != null) deletes.add(delete);
            }
            return deletes.size() == 2;
        });
        assertEquals(2, deletes.size());
        for (View delete : deletes) {
            delete.performClick();
            idle();
            // the current account's row offers to log out; the other's, to forget it
            if (popup(5150) instanceof LogoutConfirmDialogFragment) assertConfirm(4243, 4244, 4241, 4242);
            else assertConfirm(4238, 4239, 4236, 4237);
        }
    }

    @Test
    public void aChangeThatEndsAfterTheNextOneBeganLeavesTheNextScreenShown() throws Exception {
        open("a@example.com");
        List<BackStack.Entry> settingsStack = main.getBackStackEntries();
        await(() -> top().getChildFragmentManager().getFragments().stream().anyMatch(SettingsGeneralTabFragment.class::isInstance));
        child(top(), SettingsGeneralTabFragment.class).requireView().findViewById(R.id.switchAccountButton).performClick();
        await(() -> top() instanceof ProfileSelectorFragment && top().getView() != null);
        // the push to the settings ends (its transition's promise settles on another thread) after the selector's began
        new HidePreviousFragmentsAction(settingsStack, settingsStack.get(settingsStack.size() - 1), true, false)
                .invoke(main.getBackStack$supercellId_release(), null);
        idle();
        assertTrue(top() instanceof ProfileSelectorFragment);
    }

    @Test
    public void theSettingsErrorNicknameAndChangeEmailPopupsShowWhatTheirCallersPass() throws Exception {
        open("a@example.com");
        NormalizedError error = NormalizedError.Companion.parse(StringLookup.get(2783));
        strings(error.getTitleKey(), error.getTextKey(), error.getButtonKey());
        SettingsGeneralTabFragment tab = child(top(), SettingsGeneralTabFragment.class);
        // no profile is loaded here (its request can't run), so the name can't be changed: an error popup
        tab.requireView().findViewById(R.id.change_name_button).performClick();
        idle();
        View errorView = popup(5149).requireView();
        assertEquals(error.getTitleKey(), text(errorView, R.id.errorTitleTextView));
        assertEquals(error.getTextKey(), text(errorView, R.id.errorTextTextView));
        assertEquals(error.getButtonKey(), text(errorView, R.id.errorOkButton));
        ((DialogFragment) popup(5149)).dismiss();
        idle();

        // the popups a loaded profile opens, as the settings open them
        SettingsGeneralTabFragmentKt.showEditNicknameDialogPopup(main, "Player");
        idle();
        assertEquals("Player", text(popup(5150).requireView(), R.id.nickname_edit_text));
        ((DialogFragment) popup(5150)).dismiss();
        idle();

        // The confirm starts the PIN request for the email; its HTTP method is a text of the engine's
        // table, so it fails here and its error popup replaces the dialog (on success the flow is pushed).
        SettingsGeneralTabFragmentKt.showChangeEmailDialogPopup(main, "a@example.com").setOnDismissListener(new ChangeEmailDecisionHandler(tab));
        idle();
        View confirm = popup(5150).requireView().findViewById(R.id.positive_button);
        confirm.performClick();
        assertFalse(confirm.isEnabled());
        await(() -> popup(5149) != null);
        assertTrue(popup(5149) instanceof ErrorDialogFragment);
        assertTrue(top() instanceof SettingsFragment);
        ((DialogFragment) popup(5149)).dismiss();
        idle();

        // the request's success hands on the PIN as here: the change-email flow is pushed
        ChangeEmailDialogFragment dialog = SettingsGeneralTabFragmentKt.showChangeEmailDialogPopup(main, "a@example.com");
        dialog.setOnDismissListener(new ChangeEmailDecisionHandler(tab));
        idle();
        new ChangeEmailDialogResultHandler(dialog, "a@example.com").invoke("123456");
        await(() -> top() instanceof ChangeEmailFlowFragment);
        assertTrue(top() instanceof ChangeEmailFlowFragment);
    }

    @Test
    public void theInfoPopupAndTheRegionPickerShowWhatTheirCallersPass() throws Exception {
        open("a@example.com");
        strings(keys(3004, 3005, 3006));
        // as the young player's email page shows it
        main.showMessagePopup(StringLookup.get(3004), StringLookup.get(3005), StringLookup.get(3006), null);
        idle();
        View info = popup(5208).requireView();
        assertEquals(StringLookup.get(3004), text(info, R.id.errorTitleTextView));
        assertEquals(StringLookup.get(3005), text(info, R.id.errorTextTextView));
        assertEquals(StringLookup.get(3006), text(info, R.id.errorOkButton));
        ((DialogFragment) popup(5208)).dismiss();
        idle();

        // The account protection flow, resumed at its recovery codes (its earlier steps are requests
        // that can't run here), goes on to the phone page, whose region button opens the picker.
        main.push(new EnableAccountProtectionFlowFragment.BackStackEntry(new IdEnableAccountProtectionDetails(
                "a@example.com", "state", "token", Collections.singletonList("code"), "codes-token", null, null, null)), null);
        idle();
        ((DialogFragment) popup(5149)).dismiss(); // the notice to keep the codes
        idle();
        Fragment flow = top();
        View codes = child(flow, EnableAccountProtectionRecoveryCodesPageFragment.class).requireView();
        codes.findViewById(R.id.codesSavedCheckBoxRow).performClick();
        codes.findViewById(R.id.positive_button).performClick();
        idle();
        EnableAccountProtectionEnterPhonePageFragment phone = child(flow, EnableAccountProtectionEnterPhonePageFragment.class);
        phone.requireView().findViewById(R.id.phoneRegionButton).performClick();
        idle();
        RegionListDialogFragment picker = (RegionListDialogFragment) phone.getChildFragmentManager()
                .findFragmentByTag(app.nativebridge.StringLookup.get(2308));
        assertEquals(phone.getRegionCode(), picker.getRegionAdapter().getSelectedRegionCode());
        assertTrue(phone.requireView().getHeight() > 0);
        assertEquals(phone.requireView().getHeight(), picker.requireView().getLayoutParams().height);
        Dialog sheet = picker.getDialog();
        assertEquals(phone.requireView().getWidth(),
                sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet).getLayoutParams().width);
    }

    @Test
    public void theRegionPickersListPutsEachGroupsHeaderBeforeItsRows() throws Exception {
        open("a@example.com");
        // the regions a phone number may be given for come with the remote configuration
        SupercellId.INSTANCE.updateRemoteConfiguration$supercellId_release(RemoteConfigurationKey.Companion.parseRemoteConfiguration(
                new JSONObject().put("smsRegions", new JSONArray(List.of("FI", "FR", "SE"))), "v2"));
        try {
            // as the picker builds it, with no search text
            RegionListAdapter adapter = new RegionListAdapter(new RegionListDialogFragment(), null, "FI");
            assertEquals(5, adapter.getItemCount());
            String group = null;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof RegionListDialogFragment.RegionListItem.RegionHeaderItem) {
                    group = ((RegionListDialogFragment.RegionListItem.RegionHeaderItem) adapter.getItem(i)).getTitle();
                } else {
                    assertEquals(group, adapter.getIndex(i));
                }
            }
        } finally {
            SupercellId.INSTANCE.clearRemoteConfiguration();
        }
    }

    @Test
    public void theDonateMenuShowsWhatItsCallerPasses() throws Exception {
        open("a@example.com");
        IdApp app = SupercellId.INSTANCE.sharedServicesOf().getConfiguration().getApp();
        String label = StringLookup.get(6978) + app.getGame() + "_";
        // the tiers' labels show their keys; the gold confirm's title is just the recipient's name
        strings(Map.of(label + "gold", label + "gold", label + "silver", label + "silver",
                StringLookup.get(5195) + app.getGame() + "_gold" + StringLookup.get(5196), "[" + StringLookup.get(5192) + "]"));
        // as the donate page opens it for a friend, with the counts of its game's two tiers
        main.showPopupDialog(DonateActionsDropDownFragment.newInstance(new Rect(0, 0, 300, 60), app,
                Map.of("gold", 2, "silver", 1), "Friend", new AccountId("scid-1")), StringLookup.get(5150));
        idle();
        ViewGroup rows = popup(5150).requireView().findViewById(R.id.drop_down_dialog_content);
        Map<String, String> shown = new HashMap<>();
        View gold = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.findViewById(R.id.pass_label) == null) continue; // a divider
            shown.put(text(row, R.id.pass_label), text(row, R.id.passes_count));
            if (text(row, R.id.pass_label).equals(label + "gold")) gold = row;
        }
        assertEquals(Map.of(label + "gold", "2", label + "silver", "1"), shown);
        gold.performClick();
        idle();
        assertEquals("Friend", text(popup(5150).requireView(), R.id.dialogTitleTextView));
    }

    @Test
    public void anInfoPopupThatClosesItselfMayBeClosedByATapFirst() throws Exception {
        open("a@example.com");
        // as the recovery codes page shows its note that the codes were copied, which closes after 2 s
        main.showPopupDialog(InfoDialogFragment.newInstance(new Rect(0, 0, 300, 60),
                R.layout.fragment_enable_account_protection_recovery_codes_page_copied_dialog_content, false, 2000L), StringLookup.get(5150));
        idle();
        popup(5150).requireView().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(popup(5150));
    }

    @Test
    public void theAccountProtectionDialogTakesOneChoice() throws Exception {
        open("a@example.com");
        ChangeAccountProtectionDialogFragment dialog = SettingsGeneralTabFragmentKt.showChangeAccountProtectionDialogPopup(main);
        idle();
        View view = dialog.requireView();
        view.findViewById(R.id.reset_button).performClick();
        // while it closes, the other choices can't be tapped as well
        assertFalse(view.findViewById(R.id.cancel_button).isEnabled());
        assertFalse(view.findViewById(R.id.deactivate_button).isEnabled());
    }
}
