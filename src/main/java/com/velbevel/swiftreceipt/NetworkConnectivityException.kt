package com.velbevel.swiftreceipt

/**
 * A request that got no HTTP response (code NETWORK_EXCEPTION); the lists show no toast for it.
 */
class NetworkConnectivityException(message: String) : Exception(message)
