/*
 * Exception that always carries a cause along with an optional message.
 */
package com.velbevel.swiftreceipt

class DeserializingReceiptErrorException(message: String?, cause: Throwable) :
    Exception(message, cause)
