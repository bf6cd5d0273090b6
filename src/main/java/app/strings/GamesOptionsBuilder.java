/*
 * Produces GamesOptions with fixed defaults: popups shown at gravity 17, variant 4368, version 8,
 * client type 0, no account, package or account name, and an empty API list. Only account and
 * variant are non-final. Every other field is set once in the constructors, so build() can vary
 * only in those two. Each build() passes this builder's own apiNames list into the result, so
 * options built from one builder share that list.
 */
package app.strings;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class GamesOptionsBuilder {
    public GoogleSignInAccount account;
    public final String packageName;
    public final String accountName;
    public final boolean silent;
    public final boolean showPopups;
    public final int popupGravity;
    public int variant;

    public final ArrayList<String> apiNames;
    public final boolean retrying;
    public final boolean unauthenticated;
    public final boolean skipChecks;
    public final int clientType;
    public final int version;

    static {
        new AtomicInteger(0);
    }

    public GamesOptionsBuilder() {
        this.silent = false;
        this.showPopups = true;
        this.popupGravity = 17;
        this.retrying = false;
        this.variant = 4368;
        this.accountName = null;
        this.apiNames = new ArrayList<>();
        this.unauthenticated = false;
        this.skipChecks = false;
        this.account = null;
        this.packageName = null;
        this.clientType = 0;
        this.version = 8;
    }

    /**
     * The int argument is ignored, and the defaults are identical to the no-argument constructor.
     */
    public GamesOptionsBuilder(int i) {
        this.silent = false;
        this.showPopups = true;
        this.popupGravity = 17;
        this.retrying = false;
        this.variant = 4368;
        this.accountName = null;
        this.apiNames = new ArrayList<>();
        this.unauthenticated = false;
        this.skipChecks = false;
        this.account = null;
        this.packageName = null;
        this.clientType = 0;
        this.version = 8;
    }


    public final GamesOptions build() {
        // The argument order must match GamesOptions' constructor exactly, because neighbouring
        // parameters share types such as boolean and int, and a swap would still compile.
        return new GamesOptions(this.silent, this.showPopups, this.popupGravity, this.retrying, this.variant, this.accountName, this.apiNames, this.unauthenticated, this.skipChecks, this.account, this.packageName, this.clientType, this.version);
    }
}
