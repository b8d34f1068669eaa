package com.velbevel.swiftreceipt.sync.data.response

/**
 * Response body for a product edit; data holds the updated Product, like CreateProductResponse.
 * Keys "message" and "data".
 */
data class UpdateProductResponse(
    val message: String,
    val data: Product,
)
