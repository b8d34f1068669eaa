package com.velbevel.swiftreceipt.sync.data.response

/**
 * One page of products, or all matches of a search. Callers read only data; an empty list ends
 * pagination. Keys "message" and "data".
 */
data class GetProductsResponse(
    val message: String,
    val data: List<Product>,
)
