package com.sellerex.id;

import app.nativebridge.StringLookup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.ui.profileselector.ProfileSelectorFragment;
import com.sellerex.id.ui.remoteassets.LocalAssets;

import engine.Launcher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The accounts the game keeps for the account SDK, and the SDK's checks of what it caches. */
@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {
    /** On a tablet: a phone's window reads the screen size through a system service the string table names. */
    @Test
    @Config(qualifiers = "sw600dp")
    public void twoLoadedAccountsKeepTheirIdsWhenTheSecondIsChosenInTheProfileSelector() {
        String titan = "com.sellerex.titan.SupercellId.";
        Activity game = Launcher.start(Arrays.asList(
                "new com.sellerex.titan.SupercellId()",
                titan + "init(false)",
                titan + "bindAccount(\"scid-1\", \"a@example.com\", null, false)",
                titan + "loadAccount(\"a@example.com\", \"token-1\", true)",
                titan + "bindAccount(\"scid-2\", \"b@example.com\", null, false)",
                titan + "loadAccount(\"b@example.com\", \"token-2\", true)",
                titan + "logOut()",
                titan + "openWindow(null, null)"));
        MainActivity window = Robolectric.buildActivity(MainActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ProfileSelectorFragment selector = (ProfileSelectorFragment) window.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProfileSelectorFragment).findFirst().get();
        RecyclerView list = selector.requireView().findViewById(R.id.profileList);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.profileAccountView);
            if (row != null) rows.add(row);
        }
        assertEquals(2, rows.size());
        // The load is followed by the window's dismissal, which asks for the keyboard's service under a
        // name of the string table (StringLookup.get(840)), answered here with a placeholder: it fails.
        try {
            rows.get(1).performClick();
        } catch (NullPointerException noKeyboardService) {
        }

        IdAccount[] accounts = SupercellId.INSTANCE.getAccounts();
        assertEquals(List.of("scid-1", "scid-2"), Arrays.stream(accounts).map(IdAccount::getSupercellId).toList());
        assertEquals(new IdAccount("scid-2", "b@example.com", null, "token-2", null, true), com.sellerex.titan.SupercellId.getInstance().getCurrentAccount());
    }

    /** The digest of a download is a text of the engine's string table, so the check is made on the hash it would give. */
    @Test
    public void aCachedAssetWhoseHashIsNotTheListsIsFatalAndItsHashIsNotKept() throws Exception {
        LocalAssets assets = new LocalAssets(RuntimeEnvironment.getApplication());
        String density = assets.getDensityBucket$supercellId_release().getQualifier();
        assets.receivedAssetHashes(new JSONObject().put(StringLookup.get(2103), new JSONObject().put(StringLookup.get(2105),
                new JSONObject().put(density, new JSONObject().put("a.png", "listed")))));
        String asset = StringLookup.get(2106) + density + "/a.png";
        Method storeHash = LocalAssets.class.getDeclaredMethod("storeHash", String.class, String.class);
        storeHash.setAccessible(true);
        Throwable fatal = assertThrows(InvocationTargetException.class, () -> storeHash.invoke(assets, asset, "cached")).getCause();
        assertEquals(IllegalStateException.class, fatal.getClass());
        assertEquals(StringLookup.get(2072) + asset + StringLookup.get(2073) + "cached" + StringLookup.get(2074) + "listed", fatal.getMessage());
        assertEquals(List.of(asset), assets.getMissingLocalAssets());
    }
}
