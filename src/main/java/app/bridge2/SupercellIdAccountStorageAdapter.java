/*
 * Implements SupercellIdAccountStorage by passing each call to a SupercellId held from
 * construction. Reads are normalized: accounts, pending login and pending registration come back
 * as new objects in which empty strings become null. Null results stay null. Writes, clears and
 * the tutorial flag pass straight through unchanged, so storage keeps whatever strings callers
 * supply.
 */
package app.bridge2;

import androidx.annotation.NonNull;

import com.sellerex.id.IdAccount;
import com.sellerex.id.IdLoginDetails;
import com.sellerex.id.IdPendingRegistration;
import com.sellerex.id.SupercellIdAccountStorage;
import com.sellerex.titan.SupercellId;

public final class SupercellIdAccountStorageAdapter implements SupercellIdAccountStorage {
    public final SupercellId supercellId;

    public SupercellIdAccountStorageAdapter(SupercellId supercellId) {
        this.supercellId = supercellId;
    }

    /**
     * Maps both null and "" to null and returns any other string as the same reference; for
     * example "" gives null and "x" gives "x".
     */
    public static String nullIfEmpty(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    /**
     * A new IdAccount is built rather than the given one changed. The id, token and remember-me
     * flag are copied as they are, and only email, app account and error go through nullIfEmpty.
     */
    public static IdAccount sanitizeAccount(IdAccount account) {
        if (account == null) {
            return null;
        }

        return new IdAccount(
                account.getSupercellId(),
                nullIfEmpty(account.getEmail()),
                nullIfEmpty(account.getAppAccount()),
                account.getScidToken(),
                nullIfEmpty(account.getError()),
                account.getRememberMe()
        );
    }

    @Override
    public void clearPendingLogin() {
        supercellId.clearPendingLogin();
    }

    @Override
    public void clearPendingRegistration() {
        supercellId.clearPendingRegistration();
    }

    @Override
    public void forgetAccount(@NonNull String accountId, String error) {
        supercellId.forgetAccount(accountId, error);
    }

    @Override
    public @NonNull IdAccount[] getAccounts() {
        // The result keeps the source's length and order, so index i in the output is the
        // normalized copy of index i in the source, and a null element stays null.
        IdAccount[] accounts = supercellId.getAccounts();
        IdAccount[] result = new IdAccount[accounts.length];

        for (int i = 0; i < accounts.length; i++) {
            result[i] = sanitizeAccount(accounts[i]);
        }

        return result;
    }

    @Override
    public IdAccount getCurrentAccount() {
        return sanitizeAccount(supercellId.getCurrentAccount());
    }

    @Override
    public IdLoginDetails getPendingLogin() {
        IdLoginDetails details = supercellId.getPendingLogin();
        if (details == null) {
            return null;
        }

        // Only the email is normalized; the remember flag and the login-request-sent flag are
        // copied unchanged.
        return new IdLoginDetails(nullIfEmpty(details.getEmail()), details.getRemember(), details.getLoginRequestSent());
    }

    @Override
    public IdPendingRegistration getPendingRegistration() {
        IdPendingRegistration registration = supercellId.getPendingRegistration();
        if (registration == null) {
            return null;
        }

        // Only the email is normalized; the accept-marketing flag is copied unchanged.
        return new IdPendingRegistration(nullIfEmpty(registration.getEmail()), registration.getAcceptMarketing());
    }

    @Override
    public boolean isTutorialComplete() {
        return supercellId.isTutorialComplete();
    }

    @Override
    public void setPendingLoginWithEmail(@NonNull String email, boolean remember) {
        supercellId.setPendingLoginWithEmail(email, remember);
    }

    @Override
    public void setPendingRegistrationWithEmail(@NonNull String email, boolean acceptMarketing) {
        supercellId.setPendingRegistrationWithEmail(email, acceptMarketing);
    }

    @Override
    public void setTutorialComplete() {
        supercellId.setTutorialComplete();
    }
}
