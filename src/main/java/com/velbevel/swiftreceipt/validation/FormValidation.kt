package com.velbevel.swiftreceipt.validation

/**
 * This sealed class is used to determine which type of validation it is used for.
 */
sealed class FormValidation {

    /**
     * These objects carry no data; each stands for one failed form check.
     */
    object InvalidCustomerName: FormValidation()
    object InvalidShippingAddress: FormValidation()
    object NoProductEntered: FormValidation()

}
