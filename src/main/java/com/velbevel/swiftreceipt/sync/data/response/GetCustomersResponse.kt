package com.velbevel.swiftreceipt.sync.data.response

/**
 * One page of customers, or all matches of a search. Callers read only data; an empty list ends
 * pagination. Keys "message" and "data".
 */
data class GetCustomersResponse(
    val message: String,
    val data: List<CustomerRemote>,
)
