/*
 * Sends a click to one of four static handlers chosen by kind, passing the stored listener object
 * and the clicked view. The object is held as a context menu listener and cast on each click to
 * the concrete screen type. Kind 0 goes to the deactivate protection confirm page, 1 to the
 * embedded chat dialog, 2 to the token login confirm page, and any other value to the young player
 * PIN page.
 */
package app.callbacks;

import android.view.View;

import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionConfirmPageFragment;
import com.sellerex.id.ui.ingamechat.EmbeddedIngameChatDialog;
import com.sellerex.id.ui.tokenlogin.TokenLoginConfirmPageFragment;
import com.sellerex.id.ui.youngplayer.register.YoungPlayerRegisterEnterPinPageFragment;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * OnCreateContextMenuListener is only its declared type; this class never calls the
     * context-menu method.
     */
    public final View.OnCreateContextMenuListener listener;

    public MultiClickListener(View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        View.OnCreateContextMenuListener listener = this.listener;
        switch (kind) {
            case 0: {
                DeactivateAccountProtectionConfirmPageFragment.F((DeactivateAccountProtectionConfirmPageFragment) listener, view);
                break;
            }
            case 1: {
                EmbeddedIngameChatDialog.a((EmbeddedIngameChatDialog) listener, view);
                break;
            }
            case 2: {
                TokenLoginConfirmPageFragment.F((TokenLoginConfirmPageFragment) listener, view);
                break;
            }
            default: {
                YoungPlayerRegisterEnterPinPageFragment.F((YoungPlayerRegisterEnterPinPageFragment) listener, view);
            }
        }
    }
}
