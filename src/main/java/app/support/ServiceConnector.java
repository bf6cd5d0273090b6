/*
 * Receives Android's bind callbacks for one ServiceClient and passes the work to that client's
 * handler thread. On connection it logs the component name and posts a task that carries the
 * binder; on disconnection it logs and posts a task that carries only this connector. Both
 * callbacks only log and post, so the state changes they start run on one thread, in order with
 * the client's bind and unbind tasks.
 */
package app.support;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnector implements ServiceConnection {
    
    /**
     * The owning client; both callbacks use its logger and its per-tag handler.
     */
    public final ServiceClient client;
    
    public ServiceConnector(ServiceClient client) {
        this.client = client;
    }
    
    /**
     * Android delivers this on the app's main thread, and posting LinkDeathTask moves the binder
     * handling onto the client's background thread. The log format is rebuilt from XOR-derived
     * characters on every call, and the component name is passed to the logger as its argument.
     */
    @Override
    public final void onServiceConnected(ComponentName tag, IBinder binder) {
        char[] chars = new char[44];
        chars[3] = (char) (0xffffab4f ^ 0xffffab39);
        chars[35] = (char) (chars[3] ^ 0x13);
        chars[34] = (char) (chars[35] ^ 0xb);
        chars[16] = (char) (chars[34] ^ 0);
        chars[8] = (char) (chars[35] ^ 0xa);
        chars[39] = (char) (chars[34] ^ 0xa);
        chars[15] = (char) (chars[16] ^ 1);
        chars[20] = (char) (chars[34] ^ 2);
        chars[7] = (char) (chars[35] ^ 0x26);
        chars[5] = (char) (chars[39] ^ 7);
        chars[25] = (char) (chars[34] ^ 0xb);
        chars[24] = (char) (chars[7] ^ 0x10);
        chars[4] = (char) (chars[39] ^ 0xd);
        chars[12] = (char) (chars[4] ^ 0xa);
        chars[22] = (char) (chars[25] ^ 0xa);
        chars[9] = (char) (chars[15] ^ 1);
        chars[28] = (char) (chars[12] ^ 0xa);
        chars[32] = (char) (chars[20] ^ 3);
        chars[10] = (char) (chars[7] ^ 0x2d);
        chars[17] = (char) (chars[34] ^ 0x27);
        chars[31] = (char) (chars[39] ^ 0x27);
        chars[2] = (char) (chars[24] ^ 0x21);
        chars[30] = (char) (chars[24] ^ 0x36);
        chars[43] = (char) (chars[25] ^ 0x4c);
        chars[6] = (char) (chars[43] ^ 0x4c);
        chars[21] = (char) (chars[3] ^ 0x58);
        chars[40] = (char) (chars[30] ^ 0x4d);
        chars[23] = (char) (chars[30] ^ 0xb);
        chars[33] = (char) (chars[43] ^ 0x47);
        chars[38] = (char) (chars[7] ^ 0x26);
        chars[37] = (char) (chars[15] ^ 0x1b);
        chars[1] = (char) (chars[28] ^ 0xc);
        chars[13] = (char) (chars[3] ^ 2);
        chars[27] = (char) (chars[9] ^ 0x18);
        chars[42] = (char) (chars[31] ^ 0x30);
        chars[19] = (char) (chars[16] ^ 0x1e);
        chars[29] = (char) (chars[3] ^ 0x15);
        chars[14] = (char) (chars[20] ^ 5);
        chars[11] = (char) (chars[38] ^ 0);
        chars[41] = (char) (chars[40] ^ 0xd);
        chars[0] = (char) (chars[9] ^ 0x3d);
        chars[18] = (char) (chars[35] ^ 8);
        chars[36] = (char) (chars[3] ^ 0x15);
        chars[26] = (char) (chars[38] ^ 0x17);
        this.client.logger.info(new String(chars).intern(), tag);
        // The binder goes to the task unchanged; nothing here checks it.
        var task = new LinkDeathTask(this, binder);
        
        this.client.getHandler().post(task);
    }
    
    /**
     * Android calls this when the service's process is lost while the binding stays in place, and
     * it may later call onServiceConnected again. The log format is built the same way as in
     * onServiceConnected, and the component name is again the logger argument.
     */
    @Override
    public final void onServiceDisconnected(ComponentName tag) {
        char[] chars = new char[47];
        chars[25] = (char) (0x359b ^ 0x35fe);
        chars[3] = (char) (chars[25] ^ 0x13);
        chars[43] = (char) (chars[25] ^ 0x4d);
        chars[1] = (char) (chars[25] ^ 0);
        chars[4] = (char) (chars[25] ^ 0xc);
        chars[16] = (char) (chars[3] ^ 0x18);
        chars[6] = (char) (chars[1] ^ 0);
        chars[26] = (char) (chars[3] ^ 4);
        chars[19] = (char) (chars[26] ^ 2);
        chars[27] = (char) (chars[1] ^ 0x13);
        chars[0] = (char) (chars[3] ^ 0x25);
        chars[41] = (char) (chars[27] ^ 0x13);
        chars[45] = (char) (chars[26] ^ 1);
        chars[14] = (char) (chars[19] ^ 0x19);
        chars[21] = (char) (chars[0] ^ 0x7d);
        chars[11] = (char) (chars[1] ^ 0);
        chars[13] = (char) (chars[43] ^ 0x5c);
        chars[32] = (char) (chars[11] ^ 0xc);
        chars[12] = (char) (chars[3] ^ 0x15);
        chars[37] = (char) (chars[19] ^ 0x1e);
        chars[18] = (char) (chars[14] ^ 4);
        chars[2] = (char) (chars[4] ^ 0x1b);
        chars[22] = (char) (chars[37] ^ 1);
        chars[46] = (char) (chars[11] ^ 0x4c);
        chars[31] = (char) (chars[32] ^ 0x2d);
        chars[20] = (char) (chars[19] ^ 0x1c);
        chars[38] = (char) (chars[46] ^ 0x4c);
        chars[36] = (char) (chars[21] ^ 0x40);
        chars[17] = (char) (chars[1] ^ 0x2c);
        chars[39] = (char) (chars[17] ^ 0x2a);
        chars[8] = (char) (chars[36] ^ 1);
        chars[42] = (char) (chars[46] ^ 0x4d);
        chars[44] = (char) (chars[37] ^ 0x4b);
        chars[28] = (char) (chars[18] ^ 4);
        chars[15] = (char) (chars[32] ^ 6);
        chars[34] = (char) (chars[18] ^ 0xe);
        chars[24] = (char) (chars[4] ^ 0x3a);
        chars[9] = (char) (chars[15] ^ 1);
        chars[5] = (char) (chars[8] ^ 0xc);
        chars[23] = (char) (chars[18] ^ 3);
        chars[10] = (char) (chars[6] ^ 0xb);
        chars[40] = (char) (chars[18] ^ 0x19);
        chars[35] = (char) (chars[10] ^ 1);
        chars[30] = (char) (chars[13] ^ 0x11);
        chars[29] = (char) (chars[21] ^ 0x4d);
        chars[33] = (char) (chars[9] ^ 0x1d);
        chars[7] = (char) (chars[16] ^ 0x2d);
        this.client.logger.info(new String(chars).intern(), tag);
        // Unlike LinkDeathTask, this task gets no binder, only the connector, through which it can
        // reach the client.
        var task = new UnlinkDeathTask(this);
        
        this.client.getHandler().post(task);
    }
    
}
