package com.sellerex.id.ui.enableaccountprotection

/**
 * The choices of ChangeAccountProtectionDialogFragment, for an account already protected: keep
 * it as it is, set the protection up again, or switch it off.
 */
enum class AccountProtectionDecision {
    CANCEL,
    RESET,
    DEACTIVATE
}
