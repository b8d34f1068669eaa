package com.velbevel.swiftreceipt.token

/**
 * An event raised when an API response indicates that an auth token is invalid
 */
class InvalidTokenEvent
