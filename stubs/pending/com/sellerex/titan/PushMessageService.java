/*
 * Temporary compile stand-in for com.sellerex.titan.PushMessageService
 * (src/main/java/com/sellerex/titan/PushMessageService.java), not built yet (issue 8). The support
 * core's app.helpshift.launch.PushRegistrationListener reads its defaultFlag. Delete this file when
 * the real class comes into the build (the duplicate class then stops the build).
 */
package com.sellerex.titan;

public class PushMessageService {
    public static final int defaultFlag = 0;

    private PushMessageService() {}
}
