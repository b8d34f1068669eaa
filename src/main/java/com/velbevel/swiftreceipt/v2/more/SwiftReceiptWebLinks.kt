package com.velbevel.swiftreceipt.v2.more

/**
 * Legal pages the More screen opens in a Custom Tab.
 */
object SwiftReceiptWebLinks {
    const val TERMS_OF_USE = "https://docs.example/terms-and-conditions"
    const val PRIVACY_POLICY = "https://docs.example/privacy-policy"
}
