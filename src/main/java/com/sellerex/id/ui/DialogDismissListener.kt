package com.sellerex.id.ui

/**
 * Told by MainActivity when one of its info or error popups is dismissed; registered with
 * registerDialogDismissListener.
 */
interface DialogDismissListener {

    fun dialogDismissed(fragment: BaseDialogFragment)
}
