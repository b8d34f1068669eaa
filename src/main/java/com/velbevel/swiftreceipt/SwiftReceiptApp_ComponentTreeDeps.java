/*
 * Package-private class that declares no fields or methods and has no behavior of its own.
 */
package com.velbevel.swiftreceipt;

class SwiftReceiptApp_ComponentTreeDeps {
}
