/*
 * Maps a list index to the key derived from that item.
 */
package com.velbevel.swiftreceipt.v2.setpin

class EnterPinItemKey(private val key: (item: Any) -> Any, private val items: List<Any>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
