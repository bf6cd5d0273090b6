/*
 * Opens the account window for a logged-in player, drives it to a screen, and then recreates the
 * activity through its ActivityController. It checks that the screen and its tab pager page come
 * back after recreation. recreateOnPage selects a tab page, lets the looper settle, recreates,
 * asserts RESUMED, and returns the new top screen's pager. top() always goes through window.get(),
 * so after recreation it reads the new activity. The last test saves and restores view hierarchy
 * state directly, with no recreation.
 */
package com.sellerex.id.ui;

import static com.sellerex.id.ui.AccountWindow.LOGGED_IN;
import static com.sellerex.id.ui.AccountWindow.idle;
import static com.sellerex.id.ui.AccountWindow.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.FlowPager;

import com.sellerex.id.R;
import com.sellerex.id.model.AccountId;
import com.sellerex.id.model.IdRelationshipStatus;
import com.sellerex.id.model.IdSocialAccount;
import com.sellerex.id.model.ProfileImage;
import com.sellerex.id.ui.profile.ConnectedGamesFragment;
import com.sellerex.id.ui.profile.ProfileFragment;
import com.sellerex.id.ui.publicprofile.PublicProfileFragment;
import com.sellerex.id.ui.settings.SettingsFragment;
import com.sellerex.id.view.Checkbox;
import com.sellerex.id.view.ExpandableFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The account window recreated (as on a rotation), from the start of a logged-in player on a tablet
 * (as LoggedInScreensTest): the screens, their pager pages and the views' saved state come back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class RecreateTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    /**
     * The controller is kept, not just the activity, so that recreate can be called on it; get()
     * then returns the new instance.
     */
    private ActivityController<MainActivity> window;

    @Before
    public void open() throws Exception {
        settings(folder, LOGGED_IN);
        // The window opens with the engine call that loads account scid-1 with token-1.
        window = AccountWindow.open("com.sellerex.titan.SupercellId.loadAccount(\"scid-1\", \"token-1\", true)");
    }

    @After
    public void close() {
        AccountWindow.close(window.get()); // the tests that follow find no SDK window
    }

    private Fragment top() {
        return AccountWindow.top(window.get());
    }

    /**
     * For example, page 1: the pager jumps straight to item 1, and after recreation the returned
     * pager's getCurrentItem should again be 1.
     */
    private FlowPager recreateOnPage(int page) {
        // With false there is no smooth scroll, so the page changes at once rather than through an
        // animation.
        top().requireView().<FlowPager>findViewById(R.id.tab_pager).setCurrentItem(page, false);
        // Lets the page change settle before the state is saved by recreate.
        idle();
        window.recreate();
        idle();
        assertEquals(Lifecycle.State.RESUMED, window.get().getLifecycle().getCurrentState());
        // Looked up again on the new top fragment, because the old view belongs to the destroyed
        // activity.
        return top().requireView().findViewById(R.id.tab_pager);
    }

    /** The profile below (its games page gets the storages' state before it has a view) comes back too. */
    @Test
    public void theSettingsComeBackOnTheirPageOverTheProfile() {
        top().requireView().findViewById(R.id.profile_settings_button).performClick();
        idle();
        assertEquals(1, recreateOnPage(1).getCurrentItem());
        assertTrue(top() instanceof SettingsFragment);
        // Entry 0 is the profile below the settings; its body tag finds the restored fragment.
        BackStack.Entry below = window.get().getBackStackEntries().get(0);
        Fragment profile = window.get().getSupportFragmentManager().findFragmentByTag(below.getBodyFragmentTag());
        assertTrue(profile instanceof ProfileFragment);
        assertTrue(profile.getChildFragmentManager().getFragments().stream().anyMatch(ConnectedGamesFragment.class::isInstance));
    }

    @Test
    public void aPublicProfileComesBackOnItsPage() {
        // Pushes a public profile of a stranger, scid-2 named Friend, with an empty image.
        window.get().push(new PublicProfileFragment.BackStackEntry(null, new IdSocialAccount.Scid(new AccountId("scid-2")), "Friend",
                ProfileImage.Empty.INSTANCE, IdRelationshipStatus.Strangers.INSTANCE, false, null), null);
        idle();
        assertEquals(1, recreateOnPage(1).getCurrentItem());
        assertTrue(top() instanceof PublicProfileFragment);
    }

    /** What the window saves of a checked box and an opened panel, and gives back to their copies. */
    @Test
    public void aCheckboxAndAnExpandablePanelGetTheirStateBack() {
        View email = View.inflate(window.get(), R.layout.fragment_login_enter_email_page, null);
        View faq = View.inflate(window.get(), R.layout.fragment_faq_item, null);
        email.<Checkbox>findViewById(R.id.rememberCheckBox).setChecked(true);
        faq.<ExpandableFrameLayout>findViewById(R.id.descriptionContainer).setExpanded(true, false);
        SparseArray<Parcelable> saved = new SparseArray<>();
        // Both hierarchies save into one array, keyed by view id.
        email.saveHierarchyState(saved);
        faq.saveHierarchyState(saved);

        View email2 = View.inflate(window.get(), R.layout.fragment_login_enter_email_page, null);
        View faq2 = View.inflate(window.get(), R.layout.fragment_faq_item, null);
        // A fresh copy starts unchecked, so a checked box afterwards can come only from the
        // restore.
        assertFalse(email2.<Checkbox>findViewById(R.id.rememberCheckBox).isChecked());
        email2.restoreHierarchyState(saved);
        faq2.restoreHierarchyState(saved);
        assertTrue(email2.<Checkbox>findViewById(R.id.rememberCheckBox).isChecked());
        // The panel was expanded with false, presumably without animation, and it comes back in
        // the EXPANDED state.
        assertEquals(ExpandableFrameLayout.State.EXPANDED, faq2.<ExpandableFrameLayout>findViewById(R.id.descriptionContainer).getState());
    }
}
