package com.sellerex.id.ui;

import static com.sellerex.id.ui.AccountWindow.LOGGED_IN;
import static com.sellerex.id.ui.AccountWindow.await;
import static com.sellerex.id.ui.AccountWindow.child;
import static com.sellerex.id.ui.AccountWindow.idle;
import static com.sellerex.id.ui.AccountWindow.settings;
import static com.sellerex.id.ui.AccountWindow.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.FlowPager;

import com.sellerex.id.IdPendingRegistration;
import com.sellerex.id.R;
import com.sellerex.id.api.SettingsSubscriptionsLambda;
import com.sellerex.id.model.IdSubscriptions;
import com.sellerex.id.ui.ingame.notification.NotificationViewBinder;
import com.sellerex.id.ui.register.RegisterEmailLambda;
import com.sellerex.id.ui.register.RegisterEnterEmailPageFragment;
import com.sellerex.id.ui.register.RegisterFlowFragment;
import com.sellerex.id.ui.settings.SettingsSubscriptionsTabFragment;
import com.sellerex.id.ui.settings.SubscriptionsErrorHandler;
import com.sellerex.id.util.FunctionFormsKt;
import com.sellerex.id.view.Checkbox;
import com.sellerex.id.view.ViewAnimator;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableDeferredKt;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The settings' subscriptions tab of a logged-in player (the start of LoggedInScreensTest), and the
 * register flow of a logged-out window, on a tablet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class SubscriptionsAndRegisterTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private ActivityController<MainActivity> window;

    /** The engine opens the SDK's window, with an account loaded or (no settings) logged out. */
    private MainActivity open(String... accountScript) throws Exception {
        if (accountScript.length > 0) settings(folder, LOGGED_IN);
        window = AccountWindow.open(accountScript);
        return window.get();
    }

    @After
    public void close() {
        AccountWindow.close(window == null ? null : window.get()); // the tests that follow find no SDK window
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theSubscriptionsTabShowsItsErrorThenItsRows() throws Exception {
        MainActivity main = open("com.sellerex.titan.SupercellId.loadAccount(\"scid-1\", \"token-1\", true)");
        top(main).requireView().findViewById(R.id.profile_settings_button).performClick();
        idle();
        top(main).requireView().<FlowPager>findViewById(R.id.tab_pager).setCurrentItem(1);
        idle();
        SettingsSubscriptionsTabFragment tab = child(top(main), SettingsSubscriptionsTabFragment.class);
        ViewAnimator animator = tab.requireView().findViewById(R.id.profileSubscriptionsViewAnimator);
        // The request's HTTP method is a text of the engine's string table: it fails, and the tab says so.
        await(() -> animator.getCurrentView() != animator.findViewById(R.id.profileSubscriptionsLoadingContainer));
        assertEquals(R.id.profileSubscriptionsErrorTextView, animator.getCurrentView().getId());

        // A result, handed to the tab's callbacks as its request hands one: its rows.
        IdSubscriptions result = new IdSubscriptions(true, Arrays.asList(
                new IdSubscriptions.Scope("news", "News", true), new IdSubscriptions.Scope("offers", "Offers", false)));
        FunctionFormsKt.subscribeUiWith(CompletableDeferredKt.CompletableDeferred(result), tab,
                (Function2) NotificationViewBinder.subscriptionsSetter, SubscriptionsErrorHandler.Companion.getInstance(),
                (Function1) SettingsSubscriptionsLambda.settingsUpdater);
        idle();
        ViewGroup rows = tab.requireView().findViewById(R.id.profileSubscriptionsContainer);
        assertEquals(rows, animator.getCurrentView());
        assertEquals(2, rows.getChildCount());
        assertTrue(rows.getChildAt(0).<Checkbox>findViewById(R.id.consentCheckBox).isChecked());
    }

    @Test
    public void theRegisterFlowKeepsACheckedMarketingBox() throws Exception {
        MainActivity main = open();
        main.push(new RegisterFlowFragment.BackStackEntry((IdPendingRegistration) null), null); // as the sign-in screen's register link pushes it
        idle();
        top(main).requireView().<FlowPager>findViewById(R.id.flowPager).setCurrentItem(1);
        idle();
        RegisterEnterEmailPageFragment page = child(top(main), RegisterEnterEmailPageFragment.class);
        page.requireView().findViewById(R.id.acceptMarketingCheckBoxRow).performClick();
        // The confirm's request fails here (its HTTP method is a hidden text): its success callback is
        // handed the result as the request hands it, with the box's choice.
        new RegisterEmailLambda("player@example.com", page.requireView().<Checkbox>findViewById(R.id.acceptMarketingCheckBox).isChecked(), 0)
                .invoke(page, true);
        idle();
        assertEquals(2, top(main).requireView().<FlowPager>findViewById(R.id.flowPager).getCurrentItem());
        assertTrue(((RegisterFlowFragment) top(main)).getAcceptMarketing());

        window.recreate();
        idle();
        Fragment flow = top(window.get());
        assertTrue(((RegisterFlowFragment) flow).getAcceptMarketing());
        flow.requireView().<FlowPager>findViewById(R.id.flowPager).setCurrentItem(1);
        idle();
        // The box's own saved state is restored over what the page sets.
        assertTrue(child(flow, RegisterEnterEmailPageFragment.class).requireView().<Checkbox>findViewById(R.id.acceptMarketingCheckBox).isChecked());
    }
}
