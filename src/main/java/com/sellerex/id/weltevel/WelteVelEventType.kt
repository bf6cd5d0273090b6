package com.sellerex.id.weltevel

/**
 * The user action a bot-protection token is asked for.
 */
enum class WelteVelEventType {
    Login,
    Register,
    PinAuthentication,
}
