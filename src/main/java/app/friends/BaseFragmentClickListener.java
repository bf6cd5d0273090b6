/*
 * Routes view clicks to static handlers on one of two fragment classes, picked by an int code
 * fixed at construction.
 */
package app.friends;

import android.view.View;

import com.sellerex.id.ui.BaseFragment;
import com.sellerex.id.ui.invitefriends.InviteFriendsFragment;
import com.sellerex.id.ui.tutorial.TutorialFragment;

public final class BaseFragmentClickListener implements View.OnClickListener {

    public final int type;
    public final BaseFragment fragment;

    public BaseFragmentClickListener(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    // Dispatches the click to the handler of the fragment kind selected by type
    @Override
    public final void onClick(View view) {
        // Code 0 goes to InviteFriendsFragment.H, and any other code goes to TutorialFragment.F.
        // The cast throws ClassCastException if fragment is not of the chosen class.
        switch (type) {
            case 0:
                InviteFriendsFragment.H((InviteFriendsFragment) fragment, view);
                return;
            default:
                TutorialFragment.F((TutorialFragment) fragment, view);
        }
    }
}
