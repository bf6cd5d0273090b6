/*
 * Routes view clicks to static handlers on one of two fragment classes, picked by an int code
 * fixed at construction.
 */
package app.friends;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sellerex.id.ui.invitefriends.InviteFriendsFragment;
import com.sellerex.id.ui.tokenlogin.TokenLoginGameConnectedPageFragment;

public final class FragmentClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; only 0 is special-cased, so negative or large values all take
     * the default.
     */
    public final int type;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    // Dispatches the click to the handler of the fragment kind selected by type
    @Override
    public final void onClick(View view) {
        // Code 0 calls InviteFriendsFragment.G, and every other code calls
        // TokenLoginGameConnectedPageFragment.E. A fragment of the wrong class makes the cast
        // throw ClassCastException.
        switch (type) {
            case 0:
                InviteFriendsFragment.G((InviteFriendsFragment) fragment, view);
                return;
            default:
                TokenLoginGameConnectedPageFragment.E((TokenLoginGameConnectedPageFragment) fragment, view);
                return;
        }
    }
}
