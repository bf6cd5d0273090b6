package com.sellerex.id.ui;

import app.nativebridge.StringLookup;
import static com.sellerex.id.ui.AccountWindow.LOGGED_IN;
import static com.sellerex.id.ui.AccountWindow.await;
import static com.sellerex.id.ui.AccountWindow.child;
import static com.sellerex.id.ui.AccountWindow.idle;
import static com.sellerex.id.ui.AccountWindow.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.FlowPager;

import com.sellerex.id.ConnectionBindHandler;
import com.sellerex.id.IdChangeEmailDetails;
import com.sellerex.id.R;
import com.sellerex.id.ui.changeemail.ChangeEmailCurrentEmailEnterPinPageFragment;
import com.sellerex.id.ui.changeemail.ChangeEmailFlowFragment;
import com.sellerex.id.ui.customprofileimage.ProfileImageCropFragment;
import com.sellerex.id.ui.ingamechat.ChatFragment;
import com.sellerex.id.ui.onboarding.FriendsErrorReporter;
import com.sellerex.id.ui.onboarding.OnboardingInviteFriendsPageFragment;
import com.sellerex.id.ui.profile.ProfileFragment;
import com.sellerex.id.ui.profileimageeditor.ProfileImageEditorFragment;
import com.sellerex.id.ui.settings.OnlineStatusErrorHandler;
import com.sellerex.id.ui.settings.SettingsFragment;
import com.sellerex.id.ui.settings.SettingsGeneralTabFragment;

import java.io.File;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The screens of a logged-in player, from the start: the engine, with a game account token in its
 * settings, loads an account and opens the account SDK's window (on a tablet, as ScreenJobsTest says).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class LoggedInScreensTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private MainActivity main;

    @Before
    public void open() throws Exception {
        settings(folder, LOGGED_IN);
        main = AccountWindow.open("com.sellerex.titan.SupercellId.loadAccount(\"scid-1\", \"token-1\", true)").get();
    }

    @After
    public void close() {
        AccountWindow.close(main); // the tests that follow find no SDK window
    }

    private Fragment top() {
        return AccountWindow.top(main);
    }

    private Fragment popup() {
        return main.getSupportFragmentManager().findFragmentByTag(StringLookup.get(5150));
    }

    @Test
    public void theWindowOpensOnTheProfileScreen() {
        assertTrue(top() instanceof ProfileFragment);
        assertNotNull(top().getView());
    }

    @Test
    public void theSettingsLogOutButtonOpensTheConfirmDialog() {
        top().requireView().findViewById(R.id.profile_settings_button).performClick();
        idle();
        assertTrue(top() instanceof SettingsFragment);
        child(top(), SettingsGeneralTabFragment.class).requireView().findViewById(R.id.logOutButton).performClick();
        idle();
        assertTrue(popup() instanceof LogoutConfirmDialogFragment);
        assertNotNull(popup().getView());
    }

    @Test
    public void theChangeEmailFlowOpensAtItsFirstPage() {
        main.push(new ChangeEmailFlowFragment.BackStackEntry(new IdChangeEmailDetails("player@example.com", "state", null, null, null, null)), null);
        // Once shown, the page asks for the keyboard through a system service whose name is a string of
        // the engine's table (PinEntryView), which the stand-in answers with a placeholder: no such service.
        NullPointerException keyboard = assertThrows(NullPointerException.class, AccountWindow::idle);
        assertTrue(keyboard.getMessage().contains("InputMethodManager"));
        Fragment flow = top();
        assertTrue(flow instanceof ChangeEmailFlowFragment);
        assertEquals(0, flow.requireView().<FlowPager>findViewById(R.id.flowPager).getCurrentItem());
        assertNotNull(child(flow, ChangeEmailCurrentEmailEnterPinPageFragment.class).getView());
    }

    @Test
    public void aCroppedPhotoOpensTheUploadPopup() {
        top().requireView().findViewById(R.id.profile_image).performClick();
        idle();
        assertTrue(top() instanceof ProfileImageEditorFragment);
        main.imageCropped(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Looked at before the looper runs on: the upload it starts fails here, and the failure closes
        // it for the error popup.
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(popup() instanceof CustomDialogFragment);
        assertNotNull(popup().requireView().findViewById(R.id.progress_indicator));
    }

    @Test
    public void aPhotoThatCanNoLongerBeOpenedLeavesNothingToCrop() throws Exception {
        // the photo picked was deleted before the crop screen read it
        main.push(new ProfileImageCropFragment.BackStackEntry(Uri.fromFile(new File(folder.getRoot(), "deleted.jpg"))), null);
        await(() -> top() instanceof ProfileImageCropFragment && top().getView() != null);
        Fragment crop = top();
        crop.requireView().findViewById(R.id.confirm_button).performClick();
        idle();
        assertTrue(top() == crop);
        assertTrue(popup() == null);
    }

    @Test
    public void aSettingsSwitchSaveFailingAfterLeavingTheScreenOnlyShowsTheError() {
        top().requireView().findViewById(R.id.profile_settings_button).performClick();
        idle();
        SettingsGeneralTabFragment tab = child(top(), SettingsGeneralTabFragment.class);
        // Left as back leaves it (back itself asks for the keyboard service, a hidden name here).
        main.getSupportFragmentManager().beginTransaction().remove(top()).commitNow();
        assertNull(tab.getView());
        new OnlineStatusErrorHandler(tab).invoke(new Exception("offline"));
        new ConnectionBindHandler(tab, 1).invoke(new Exception("offline"));
    }

    @Test
    public void theInviteFriendsPageShowsAFriendsLoadError() {
        OnboardingInviteFriendsPageFragment page = new OnboardingInviteFriendsPageFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.progress_bar).getVisibility());
        FriendsErrorReporter.instance.invoke(page, Collections.singletonList(Collections.singletonMap("a", new Exception("offline"))));
        // the error row replaces the spinner
        assertEquals(View.INVISIBLE, page.requireView().findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.friends_list).getVisibility());
    }

    @Test
    public void theChatKeepsAMessageItCouldNotSend() {
        main.push(new ChatFragment.BackStackEntry("feed-1"), null);
        idle();
        EditText field = top().requireView().findViewById(R.id.editMessageView);
        field.setText("hello");
        // The send request fails here (its HTTP method is a hidden text), so the text stays.
        top().requireView().findViewById(R.id.sendMessageButton).performClick();
        idle();
        assertEquals("hello", field.getText().toString());
    }
}
