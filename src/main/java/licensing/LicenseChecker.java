package licensing;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import records.Limits;

/**
 * The connection to the Play licensing service. GoogleAppLicensing.checkAccess binds it and queues
 * requests; once bound, each queued request is sent and the service's answer comes back on this
 * checker's own thread. The service is unbound when no request is left waiting.
 */
public class LicenseChecker implements ServiceConnection {
    public static final SecureRandom random = new SecureRandom();

    public final Context context;
    public final Limits policy;
    public final String packageName;
    public final int versionCode;
    public final Handler handler;
    public final Queue<LicenseRequest> pendingChecks = new LinkedList<>();
    private final Set<LicenseRequest> checksInProgress = new HashSet<>();
    public ILicensingService service;

    /**
     * @param publicKey the key the signed answers are checked with; the engine checks them, so it
     *                  is not used here
     */
    public LicenseChecker(Context context, Limits policy, String publicKey) {
        this.context = context;
        this.policy = policy;
        packageName = context.getPackageName();
        int code = 0;
        try {
            code = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package is always there.
        }
        versionCode = code;
        HandlerThread thread = new HandlerThread(LicenseChecker.class.getSimpleName());
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /** Sends every queued request to the bound service. */
    public synchronized void runChecks() {
        LicenseRequest request;
        while ((request = pendingChecks.poll()) != null) {
            try {
                service.checkLicense(request.nonce, request.packageName, new ResultListener(request));
                checksInProgress.add(request);
            } catch (RemoteException e) {
                handleBindFailure(request);
            }
        }
    }

    /** The service could not be reached for this request. */
    public synchronized void handleBindFailure(LicenseRequest request) {
        request.serviceError();
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        service = ILicensingService.Stub.asInterface(binder);
        runChecks();
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    /** Ends a request's check; false if it was not waiting for an answer. */
    private synchronized boolean finishCheck(LicenseRequest request) {
        if (!checksInProgress.remove(request)) {
            return false;
        }
        if (checksInProgress.isEmpty() && pendingChecks.isEmpty() && service != null) {
            try {
                context.unbindService(this);
            } catch (IllegalArgumentException e) {
                // Already unbound.
            }
            service = null;
        }
        return true;
    }

    private final class ResultListener extends ILicenseResultListener.Stub {
        private final LicenseRequest request;

        ResultListener(LicenseRequest request) {
            this.request = request;
        }

        @Override
        public void verifyLicense(final int responseCode, final String signedData, final String signature) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (finishCheck(request)) {
                        request.verify(responseCode, signedData, signature);
                    }
                }
            });
        }
    }
}
