package com.sellerex.id.ui;

import app.nativebridge.StringLookup;
import static com.sellerex.id.ui.AccountWindow.await;
import static com.sellerex.id.ui.AccountWindow.child;
import static com.sellerex.id.ui.AccountWindow.idle;
import static com.sellerex.id.ui.AccountWindow.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.FlowPager;

import com.sellerex.id.IdAccount;
import com.sellerex.id.IdConfiguration;
import com.sellerex.id.IdLoginDetails;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.SupercellIdAccountStorage;
import com.sellerex.id.SupercellIdDelegate;
import com.sellerex.id.ui.authentication.AuthenticationFragment;
import com.sellerex.id.ui.login.LoginEnterEmailPageFragment;
import com.sellerex.id.ui.login.LoginFlowFragment;
import com.sellerex.id.ui.login.LoginIntroPageFragment;

import engine.Launcher;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.util.Collections;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The account SDK's screen jobs, on MainActivity as SupercellId starts it, with the SDK set up as the
 * shell sets it up (its delegate, and its own account store) and its servers' address pointed at a
 * local server. The device is a tablet (sw600dp): on a phone the head's background asks for the
 * window service under a name of the engine's string table, which the stand-in answers with a
 * placeholder, so the SDK's window can't open there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class ScreenJobsTest {
    private final MockWebServer server = new MockWebServer();
    private IdAccount current;
    private IdLoginDetails pendingLogin;
    private MainActivity main;

    @Before
    public void serve() throws Exception {
        String host = InetAddress.getByName("localhost").getCanonicalHostName();
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName(host).build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        server.start();
        HttpsURLConnection.setDefaultSSLSocketFactory(
                new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
        System.setProperty("com.sellerex.id.apiHost", server.url("/").toString());
    }

    @After
    public void stop() throws Exception {
        if (main != null) MainActivity.Companion.clearCurrentInstance(main); // the tests that follow find no SDK window
        System.clearProperty("com.sellerex.id.apiHost");
        server.shutdown();
    }

    /** Starts the game, sets the SDK up with the game's configuration and opens its window. */
    private MainActivity open(String gameAccountToken) {
        Activity game = Launcher.start(Collections.emptyList());
        IdConfiguration config = new IdConfiguration(gameAccountToken, "", "", 0, 0, false, false, "en", "game",
                "test", null, null, false, "", false, false, false);
        Object side = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SupercellIdDelegate.class, SupercellIdAccountStorage.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getConfig": return config;
                        case "presentingActivity": return game;
                        case "getAccounts": return current == null ? new IdAccount[0] : new IdAccount[] {current};
                        case "getCurrentAccount": return current;
                        case "getPendingLogin": return pendingLogin;
                        case "setPendingLoginWithEmail": pendingLogin = new IdLoginDetails((String) args[0], (Boolean) args[1], true); return null;
                        case "clearPendingLogin": pendingLogin = null; return null;
                        case "isTutorialComplete": return true;
                        case "toString": return "game";
                        case "hashCode": return 1;
                        case "equals": return proxy == args[0];
                        default: return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        SupercellId.INSTANCE.setupWithDelegate(game, (SupercellIdDelegate) side, (SupercellIdAccountStorage) side);
        SupercellId.INSTANCE.present(game, null, null);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        idle();
        return main;
    }

    private static Fragment popup(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(StringLookup.get(5149));
    }

    @Test
    public void theLoginFlowChecksTheEmailThenSendsItAndShowsTheFailedRequest() throws Exception {
        MainActivity main = open("pid:pt");
        assertTrue(top(main) instanceof AuthenticationFragment);
        top(main).requireView().findViewById(R.id.loginButton).performClick();
        idle();
        Fragment flow = top(main);
        assertTrue(flow instanceof LoginFlowFragment);
        FlowPager pager = flow.requireView().findViewById(R.id.flowPager);
        assertEquals(0, pager.getCurrentItem());
        child(flow, LoginIntroPageFragment.class).requireView().findViewById(R.id.okButton).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());

        // A wrong address never reaches the request: an error popup, whose dismissal frees the buttons.
        View emailPage = child(flow, LoginEnterEmailPageFragment.class).requireView();
        EditText email = emailPage.findViewById(R.id.emailEditText);
        View ok = emailPage.findViewById(R.id.okButton);
        email.setText("not-an-address");
        ok.performClick();
        idle();
        assertFalse(ok.isEnabled());
        ((DialogFragment) popup(main)).dismiss();
        idle();
        assertTrue(ok.isEnabled());

        // A good one goes to the login request. The request's HTTP method is a text of the engine's
        // string table, which the stand-in answers with a placeholder, so it fails before reaching
        // the server: the page stays, with the failure's popup, and no pending login is stored.
        email.setText("player@example.com");
        ok.performClick();
        await(() -> popup(main) != null);
        assertTrue(popup(main) instanceof ErrorDialogFragment);
        assertEquals(1, pager.getCurrentItem());
        assertNull(pendingLogin);
    }
}
