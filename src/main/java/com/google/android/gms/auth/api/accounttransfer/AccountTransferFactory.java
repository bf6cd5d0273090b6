package com.google.android.gms.auth.api.accounttransfer;

import android.app.PendingIntent;

import java.util.List;
import java.util.Set;

/** The account-transfer constructors the served library keeps package-private, for the app's parcel creators. */
public final class AccountTransferFactory {
    private AccountTransferFactory() {
    }

    public static zzw newTransferProgress(Set<Integer> indicators, int versionCode, String accountType, int status,
                                          byte[] transferBytes, PendingIntent pendingIntent, DeviceMetaData deviceMetaData) {
        return new zzw(indicators, versionCode, accountType, status, transferBytes, pendingIntent, deviceMetaData);
    }

    public static zzu newAuthenticatorTransferInfo(Set<Integer> indicators, int versionCode, zzw info,
                                                   String accountType, String accountName, String accessToken) {
        return new zzu(indicators, versionCode, info, accountType, accountName, accessToken);
    }

    public static zzs newAccountTransferProgress(int versionCode, List<String> registered, List<String> inProgress,
                                                 List<String> success, List<String> failed, List<String> escrowed) {
        return new zzs(versionCode, registered, inProgress, success, failed, escrowed);
    }
}
