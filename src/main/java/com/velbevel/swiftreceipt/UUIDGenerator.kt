/*
 * Injectable singleton that returns a new random UUID string on each invoke() call.
 */
package com.velbevel.swiftreceipt

import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UUIDGenerator @Inject constructor() {
  operator fun invoke() = UUID.randomUUID().toString()
}
