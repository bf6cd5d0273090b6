/*
 * Connects the id SDK singleton to the game app when run. It wraps the delegate in a new account
 * storage adapter and passes the app, the delegate and the adapter to setupWithDelegate, so each
 * run creates its own adapter.
 */
package app.bridge2;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.SupercellId;

public final class SupercellSetupTask implements Runnable {
    public final GameApp app;
    public final SupercellId supercellId;

    public SupercellSetupTask(GameApp app, SupercellId supercellId) {
        this.app = app;
        this.supercellId = supercellId;
    }

    @Override
    public final void run() {
        // Two classes share the simple name here: the SDK one is fully qualified, and the imported
        // one is the delegate.
        com.sellerex.id.SupercellId sdk = com.sellerex.id.SupercellId.INSTANCE;
        SupercellId sid = supercellId;
        SupercellIdAccountStorageAdapter supercellIdAccountStorageAdapter = new SupercellIdAccountStorageAdapter(sid);
        sdk.setupWithDelegate(app, sid, supercellIdAccountStorageAdapter);
    }
}
