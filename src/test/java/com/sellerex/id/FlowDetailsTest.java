package com.sellerex.id;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.sellerex.id.ui.BackStack;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.ui.changeemail.ChangeEmailFlowFragment;
import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionFlowFragment;

import engine.Engine;
import engine.Launcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The flows the account SDK keeps for a reopened window, on a tablet (a phone's window reads the
 * screen size through a system service the string table names), with the engine holding a
 * logged-in account for a game whose settings give an account token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class FlowDetailsTest {
    private static Activity startWithLoggedInAccount() throws Throwable {
        Path settings = Files.createTempFile("engine", ".properties");
        Files.write(settings, Arrays.asList("gameAccountToken=game:1"));
        System.setProperty("engine.settings", settings.toString());
        return Launcher.start(Arrays.asList(
                "new com.sellerex.titan.SupercellId()",
                "com.sellerex.titan.SupercellId.loadAccount(\"scid1\", \"token1\", true)",
                "com.sellerex.titan.SupercellId.init(false)"));
    }

    @Test
    public void aChangeOfEmailSavedBeforeTheWindowClosedResumesWhenItReopens() throws Throwable {
        Activity game = startWithLoggedInAccount();
        // As the flow's pages keep the details of each step it reaches.
        IdChangeEmailDetails details = new IdChangeEmailDetails("a@example.com", "state1", "token2", null, null, null);
        SupercellId.INSTANCE.setPendingEmailChange$supercellId_release(details);

        // The engine opens the window (again). Only its creation runs here: a change-email page
        // shows the keyboard on resuming, and a flow hides it on ending, through a system service
        // the string table names.
        Engine.run("com.sellerex.titan.SupercellId.openWindow(null, null)", game);
        MainActivity window = Robolectric.buildActivity(MainActivity.class, shadowOf(game).getNextStartedActivity()).create().get();
        List<BackStack.Entry> entries = window.getBackStackEntries();
        assertEquals(new ChangeEmailFlowFragment.BackStackEntry(details), entries.get(entries.size() - 1));
        Fragment flow = window.getSupportFragmentManager().findFragmentByTag(entries.get(entries.size() - 1).getBodyFragmentTag());
        assertEquals(details, ((ChangeEmailFlowFragment) flow).changeEmailDetails);
    }

    @Test
    public void aDeactivationOfAccountProtectionJustBegunResumesWhenTheWindowReopensAndOutlivesItsProcess() throws Throwable {
        Activity game = startWithLoggedInAccount();
        SupercellId.INSTANCE.clearPendingEmailChange$supercellId_release();
        // As the settings start the flow: the email alone, no email state yet.
        IdDeactivateAccountProtectionDetails details = new IdDeactivateAccountProtectionDetails("a@example.com", null, null);
        SupercellId.INSTANCE.setPendingAccountProtectionDeactivate$supercellId_release(details);

        Engine.run("com.sellerex.titan.SupercellId.openWindow(null, null)", game);
        MainActivity window = Robolectric.buildActivity(MainActivity.class, shadowOf(game).getNextStartedActivity()).create().get();
        List<BackStack.Entry> entries = window.getBackStackEntries();
        BackStack.Entry top = entries.get(entries.size() - 1);
        assertEquals(new DeactivateAccountProtectionFlowFragment.BackStackEntry(details), top);
        // The window's saved state is parcelled when its process is stopped, and read back on return.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable((Parcelable) top, 0);
        parcel.setDataPosition(0);
        assertEquals(top, parcel.readParcelable(getClass().getClassLoader()));
    }
}
