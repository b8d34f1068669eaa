package com.velbevel.swiftreceipt

import java.util.UUID

import javax.inject.Inject

//wrapper class around uuid generation
class IdGenerator @Inject constructor() {

    /**
     * Returns a random version 4 UUID as a 36-character hyphenated string.
     */
    fun generate() : String {
        return UUID.randomUUID().toString()
    }

}
