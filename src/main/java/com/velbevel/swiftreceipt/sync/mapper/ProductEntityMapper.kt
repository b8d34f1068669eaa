/*
 * Converts between the product shapes used in sync. Server products become local ProductPurchased
 * rows marked as synced, and local purchased items become product entries for a receipt request.
 */
package com.velbevel.swiftreceipt.sync.mapper

import com.velbevel.swiftreceipt.SabiDate
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.sync.data.request.CreateReceiptProductRequest
import com.velbevel.swiftreceipt.sync.data.response.Product
import javax.inject.Inject

class ProductEntityMapper @Inject constructor(
    private val sabiDate: SabiDate
)
 {

     /**
      * Quantity and price are stored as their toString text. The server id goes into id_v2, and
      * isSynced is always true.
      */
     fun toProductEntity(
         product: Product,
     ) = ProductPurchased(
         description = product.name,
         quantity = product.quantity.toString(),
         unitPrice = product.price.toString(),
         id_v2 = product.id,
         createdAt = product.createdAt,
         updatedAt = product.updatedAt,
         localId = product.localId,
         isSynced = true
     )

     /**
      * Copies only the description, unit price and quantity. The local item's ids and timestamps
      * are not sent.
      */
     fun toReceiptProductRequest(
         productPurchased: ProductPurchased
     ) = CreateReceiptProductRequest(
         itemInfo = productPurchased.description,
         itemPrice = productPurchased.unitPrice,
         itemQuantity = productPurchased.quantity
     )

 }
