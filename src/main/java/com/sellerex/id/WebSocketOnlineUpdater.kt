/*
 * When a RemoteConfiguration arrives, sets the web socket online only if m_online is true and web
 * sockets are enabled. In that case it refreshes the shared services first.
 */
package com.sellerex.id

import com.sellerex.id.util.RemoteConfiguration

class WebSocketOnlineUpdater : (RemoteConfiguration) -> Unit {
    override fun invoke(configuration: RemoteConfiguration) {
        val online = SupercellId.m_online && SupercellId.sharedServices.configuration.webSocketEnabled
        if (online) {
            SupercellId.updateSharedServices()
        }
        // sharedServices is read again after updateSharedServices, so any replacement made there
        // receives setOnline. When offline, the socket is set offline without a refresh.
        SupercellId.sharedServices.webSocket.setOnline(online)
    }

    companion object {
        @JvmField
        val INSTANCE = WebSocketOnlineUpdater()
    }
}
