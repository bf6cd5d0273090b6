package com.sellerex.id.model

class ItemAddedToInventory(
    val shopItem: IdShopItem,
    val imageKeys: List<String>,
    args: IdNotification.Args
): IdNotification.VisibleNotification(args) {

    override val muteable: Boolean
        get() = false

    /**
     * Two notifications are equal when they have the same shop item and the same image key list.
     * Lists compare element by element, so order matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ItemAddedToInventory

        if (shopItem != other.shopItem) return false
        if (imageKeys != other.imageKeys) return false

        return true
    }

    /**
     * Combines the same two fields equals compares.
     */
    override fun hashCode(): Int {
        var result = shopItem.hashCode()
        result = 31 * result + imageKeys.hashCode()
        return result
    }

}
