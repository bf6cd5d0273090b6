/*
 * Declares an empty sealed class, which cannot be instantiated directly.
 */
package com.sellerex.id.ui

sealed class NonInstantiableBase
