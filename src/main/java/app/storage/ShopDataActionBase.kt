package app.storage

import com.sellerex.id.util.storage.Actionable
import com.sellerex.id.util.storage.ShopData

/**
 * Sealed, so every subclass lives in this package and module; each acts on ShopData.
 */
sealed class ShopDataActionBase : Actionable<ShopData>
