package app.storage

import com.sellerex.id.util.storage.Actionable
import com.sellerex.id.util.storage.ShopData

/**
 * The base of the ShopStorage actions (in com.sellerex.id.util.storage); each acts on ShopData.
 */
abstract class ShopDataActionBase : Actionable<ShopData>
