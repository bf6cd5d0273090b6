/*
 * Models a product id paired with a quantity, and compares, hashes and prints it by those two
 * fields only.
 */
package com.sellerex.id

import app.nativebridge.StringLookup

data class IdShopProduct(val productId: String,
                         val quantity: Int) {
    private fun hasSameValues(product: IdShopProduct): Boolean {
        // Identity shortcut skips the field comparison when both references point to the same
        // object.
        if (this === product) return true
        if (this.productId != product.productId) return false
        if (this.quantity != product.quantity) return false
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (other !is IdShopProduct) return false
        return hasSameValues(other)
    }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        // Mixes both fields so equal products hash alike; a quantity of 3 adds 3 after the id hash
        // is multiplied by 31.
        result = 31 * result + quantity.hashCode()
        return result
    }

    private fun describe(): String {
        return StringLookup.get(5913) + productId + StringLookup.get(5914) + quantity + ')'
    }

    override fun toString(): String {
        return describe()
    }
}
