/*
 * Wraps a comment-change callback in a class that passes each new comment string on unchanged.
 */
package com.velbevel.swiftreceipt.v2.receipt

class AdditionalCommentChanged(
    private val onAdditionalCommentChanged: Function1<String, Unit>
) : Function1<String, Unit> {
    override fun invoke(comment: String) {
        onAdditionalCommentChanged.invoke(comment)
    }
}
