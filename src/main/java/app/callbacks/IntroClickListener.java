/*
 * Sends a click on an intro page to one of two static handlers, chosen by kind, passing the stored
 * fragment and the clicked view. Kind 0 goes to the deactivate protection intro page, and every
 * other kind goes to the young player register intro page.
 */
package app.callbacks;

import android.view.View;

import com.sellerex.id.ui.FlowPageFragment;
import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionIntroPageFragment;
import com.sellerex.id.ui.youngplayer.register.YoungPlayerRegisterIntroPageFragment;

public final class IntroClickListener implements View.OnClickListener {
    public final FlowPageFragment fragment;
    public final int kind;

    /**
     * fragment is typed as FlowPageFragment, but it must be the subclass that kind selects,
     * because onClick casts it.
     */
    public IntroClickListener(FlowPageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FlowPageFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                DeactivateAccountProtectionIntroPageFragment.E((DeactivateAccountProtectionIntroPageFragment) fragment, view);
                break;
            }
            default: {
                YoungPlayerRegisterIntroPageFragment.E((YoungPlayerRegisterIntroPageFragment) fragment, view);
            }
        }
    }
}
