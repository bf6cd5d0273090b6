/*
 * Writes engine settings into a temporary folder, opens the account window through AccountWindow,
 * and keeps the resulting activity in main for the tests and for close. Each test first calls
 * open, then shows popups with showPopupDialog under the tag StringLookup.get(5150) and reads them
 * back through popup() with that same tag. One test counts window clients through a private static
 * field of SupercellId, reached by reflection. Another serves a PNG from a MockWebServer so the QR
 * dialog can load its image.
 */
package com.sellerex.id.ui;

import app.nativebridge.StringLookup;
import static com.sellerex.id.ui.AccountWindow.await;
import static com.sellerex.id.ui.AccountWindow.idle;
import static com.sellerex.id.ui.AccountWindow.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.model.AccountId;
import com.sellerex.id.model.IdSocialAccount;
import com.sellerex.id.ui.login.LoginEnterEmailPageFragment;
import com.sellerex.id.ui.login.LoginFlowFragment;
import com.sellerex.id.ui.login.LoginIntroPageFragment;
import com.sellerex.id.ui.publicprofile.ProfileActionsDropDownFragment;
import com.sellerex.id.ui.tutorial.TutorialContentPageFragment;
import com.sellerex.id.ui.tutorial.TutorialFragment;
import com.sellerex.id.ui.tutorial.TutorialImagePageFragment;

import engine.Engine;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The windows and popups that read back the arguments their factories write: the engine opens the
 * SDK's window (a tablet: a phone's reads the screen size through a system service the string table
 * names), and the popups are shown on it as their callers build them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class PopupKeysTest {
    /**
     * Holds the settings that open writes for each test; JUnit deletes it after the test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set only by open, so each test must call open before using main or popup.
     */
    private MainActivity main;

    /**
     * Runs after each test, so the tests that follow find no SDK window.
     */
    @After
    public void close() {
        AccountWindow.close(main);
    }

    /** The engine, with these settings, opens the SDK's window; its tutorial flag is unset. */
    private MainActivity open(String... settings) throws Exception {
        // The settings must be written before the window opens, because the engine reads them when
        // it starts; an empty varargs call writes no entries.
        settings(folder, settings);
        // AccountWindow.open gives an ActivityController; get() takes the activity it built.
        main = AccountWindow.open().get();
        return main;
    }

    /**
     * Returns the first fragment of the given type, in list order, or fails the test with a
     * message such as "no TutorialImagePageFragment".
     */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        return fragments.stream().filter(type::isInstance).map(type::cast).findFirst()
                .orElseThrow(() -> new AssertionError("no " + type.getSimpleName()));
    }

    /**
     * Uses the same tag that every showPopupDialog call here uses, so it finds the popup just
     * shown, or null if none is showing.
     */
    private Fragment popup() {
        return main.getSupportFragmentManager().findFragmentByTag(StringLookup.get(5150));
    }

    @Test
    public void theWindowOpensOnTheTutorialWhileTheGamesTutorialFlagIsUnset() throws Exception {
        // Only a game account token is given, so the engine is asked
        // SupercellId.isTutorialComplete() and the window opens on the tutorial.
        open("gameAccountToken=pid:pt");
        assertTrue(Engine.calls().contains("SupercellId.isTutorialComplete()"));
        TutorialFragment tutorial = find(main.getSupportFragmentManager().getFragments(), TutorialFragment.class);
        // The pages live in the tutorial's own child fragment manager, not the activity's.
        List<Fragment> pages = tutorial.getChildFragmentManager().getFragments();
        assertNotNull(find(pages, TutorialImagePageFragment.class).getView());
        assertNotNull(find(pages, TutorialContentPageFragment.class).getView());
    }

    @Test
    public void theProfileActionsMenuShowsItsEntries() throws Exception {
        open();
        // The anchor is a 40 by 40 rect at the origin, and all three URLs are given, so every
        // entry has its data.
        main.showPopupDialog(ProfileActionsDropDownFragment.newInstance(new Rect(0, 0, 40, 40),
                new IdSocialAccount.Scid(new AccountId("1-2")), "Player", "http://localhost/image.png",
                "http://localhost/qr.png", "http://localhost/profile"), StringLookup.get(5150));
        idle();
        View menu = popup().requireView();
        // Checks each of the four entries in turn; the test fails at the first one that is not
        // visible.
        for (int id : new int[] {R.id.button_show_qr_code, R.id.button_share_link, R.id.button_report_name, R.id.button_report_image}) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
    }

    @Test
    public void aDecisionDialogShowsTheTextItsBuilderWasGiven() throws Exception {
        open();
        // textKey("text") gives the builder a body text, and the text view must then be shown.
        main.showPopupDialog(new DecisionDialogFragment.Builder("title", "ok", "cancel").textKey("text").build(), StringLookup.get(5150));
        idle();
        assertEquals(View.VISIBLE, popup().requireView().findViewById(R.id.dialogTextTextView).getVisibility());
    }

    @Test
    public void aPopupCountsAsAClientOfTheWindowWhileItShows() throws Exception {
        // The baseline is read after open, so any clients the window itself adds are already
        // counted in it.
        open();
        // while a window client runs, the SDK keeps its assets in memory
        Field clients = SupercellId.class.getDeclaredField("runningWindowClients");
        // The field is private, so it must be made accessible before getInt can read it; null is
        // passed because the field is static.
        clients.setAccessible(true);
        int running = clients.getInt(null);
        for (BaseDialogFragment dialog : new BaseDialogFragment[] {
                InfoDialogFragment.newInstance(new Rect(0, 0, 300, 60), R.layout.fragment_enable_account_protection_recovery_codes_page_copied_dialog_content, false, null),
                new DecisionDialogFragment.Builder("title", "ok", "cancel").build()}) {
            main.showPopupDialog(dialog, StringLookup.get(5150));
            idle();
            // Showing a dialog raises the count by exactly one, for example from 1 to 2.
            assertEquals(running + 1, clients.getInt(null));
            ((DialogFragment) popup()).dismiss();
            // The count drops back to the baseline only once the looper has run the dismissal.
            idle();
            assertEquals(running, clients.getInt(null));
        }
    }

    @Test
    public void theQrCodeFromTheActionsMenuOpensWithItsTitleAndImage() throws Exception {
        // A blank 8 by 8 image, encoded as PNG on the JVM side, becomes the server's body.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        try (MockWebServer server = new MockWebServer()) {
            // A single response is queued, so only the first request is answered with the PNG.
            server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
            open();
            // The image and profile URLs are null; only the QR URL points at the server.
            main.showPopupDialog(ProfileActionsDropDownFragment.newInstance(new Rect(0, 0, 40, 40),
                    new IdSocialAccount.Scid(new AccountId("1-2")), "Player", null,
                    server.url("/qr.png").toString(), null), StringLookup.get(5150));
            idle();
            popup().requireView().findViewById(R.id.button_show_qr_code).performClick();
            idle();
            // Clicking the QR entry leaves a QrCodeDialogFragment under the same popup tag.
            assertTrue(popup() instanceof QrCodeDialogFragment);
            View qr = popup().requireView();
            assertEquals("Player", ((TextView) qr.findViewById(R.id.qr_code_title)).getText().toString());
            ImageView qrImage = qr.findViewById(R.id.qr_code_image);
            // The image arrives asynchronously, so the test waits until a BitmapDrawable has been
            // set.
            await(() -> qrImage.getDrawable() instanceof BitmapDrawable);
            // A width of 8 shows that the bitmap was decoded from the served PNG.
            assertEquals(8, ((BitmapDrawable) qrImage.getDrawable()).getBitmap().getWidth());
            assertEquals("/qr.png", server.takeRequest().getPath());
        }
    }

    @Test
    public void theRememberMeInfoOpensFromTheLoginsEmailPage() throws Exception {
        open();
        LoginFlowFragment flow = find(main.getSupportFragmentManager().getFragments(), LoginFlowFragment.class);
        // The intro page's OK button moves the login flow on to the email page.
        find(flow.getChildFragmentManager().getFragments(), LoginIntroPageFragment.class).requireView().findViewById(R.id.okButton).performClick();
        idle();
        find(flow.getChildFragmentManager().getFragments(), LoginEnterEmailPageFragment.class).requireView().findViewById(R.id.rememberInfoButton).performClick();
        idle();
        assertTrue(popup() instanceof InfoDialogFragment);
        ViewGroup content = popup().requireView().findViewById(R.id.info_dialog_content);
        // The info dialog's content holds exactly one inflated child.
        assertEquals(1, content.getChildCount());
    }
}
