package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp

import com.velbevel.swiftreceipt.components.SelectedProductItem
import com.velbevel.swiftreceipt.v2.products.SelectProduct

/**
 * Row content for a lazy list: each index renders one SelectedProductItem inside a padded Box.
 * items must be the same list that sets the item count, since each row reads items[index].
 */
class ProductItemContent(
    private val items: List<SelectProduct>,
    private val onSelectedProductClicked: Function1<String, Unit>,
    private val dirty3: Int,
    private val onSelectedProductCancelled: Function1<String, Unit>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C100@4619L22:LazyDsl.kt#428nma")
        // Mark which arguments changed since the last composition
        var dirty = changed
        // If the caller left the 14 bits zero, the composer is asked: 4 means the scope changed, 2
        // means unchanged.
        if (changed and 14 == 0) {
            dirty = dirty or if (composer.changed(lazyItemScope)) 4 else 2
        }
        // The same check for index within the 112 bits: 32 means changed, 16 means unchanged.
        if (changed and 112 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Infix calls bind tighter than ==, so this reads ((dirty and 731) xor 146) == 0. The row
        // is skipped only when the masked flags equal exactly 146 and the composer allows
        // skipping.
        if (dirty and 731 xor 146 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Throws when index is outside items.
            val product = items[index]
            var productDirty = dirty and 14
            if (productDirty and 112 == 0) {
                productDirty = productDirty or if (composer.changed(product)) 32 else 16
            }
            // A second skip check, for the product, using mask 721 against 144 with the same
            // precedence.
            if (productDirty and 721 xor 144 == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Pads 18dp at the start and 20dp top and bottom, with no end padding.
                val modifier = Modifier.padding(start = 18.dp, top = 20.dp, bottom = 20.dp)
                // Every group started from here on must close in reverse order below; an
                // unbalanced start or end corrupts the slot table.
                composer.startReplaceableGroup(-1990474327)
                sourceInformation(composer, "C(Box)P(2,1,3)70@3267L67,71@3339L130:Box.kt#2w3rfo")
                val boxMeasurePolicy =
                    rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
                composer.startReplaceableGroup(1376089394)
                sourceInformation(
                    composer,
                    "C(Layout)P(!1,2)72@2847L7,73@2902L7,74@2961L7,75@2973L460:Layout.kt#80mrfh"
                )

                sourceInformationMarkerStart(composer, 103361330, "C:CompositionLocal.kt#9igjgp")
                // The node takes density, layout direction and view configuration from the
                // surrounding composition locals.
                val density = composer.consume(LocalDensity)
                sourceInformationMarkerEnd(composer)

                sourceInformationMarkerStart(composer, 103361330, "C:CompositionLocal.kt#9igjgp")
                val layoutDirection = composer.consume(LocalLayoutDirection)
                sourceInformationMarkerEnd(composer)

                sourceInformationMarkerStart(composer, 103361330, "C:CompositionLocal.kt#9igjgp")
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                sourceInformationMarkerEnd(composer)

                val constructor = ComposeUiNode.Constructor
                val materializer = materializerOf(modifier)
                    as Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A new node is created only on first insertion; otherwise the node already in
                // this slot is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // The four property sets run with reusing disabled, and reusing is re-enabled
                // before the modifier is applied.
                composer.disableReusing()
                // Updater.set applies a value on insertion or when it differs from the previous
                // one.
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                updater.set(density, ComposeUiNode.SetDensity)
                updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()

                materializer.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1253629305)
                sourceInformation(composer, "C72@3384L9:Box.kt#2w3rfo")

                val name = product.name
                val qty = product.qty
                val price = product.price

                // Remembered click callbacks, recreated when the callback or product changes
                composer.startReplaceableGroup(-3686552)
                sourceInformation(composer, "C(remember)P(1,2):Composables.kt#9igjgp")
                // Uses or rather than || so both changed() calls always run. Short-circuiting
                // would skip a slot read and shift every later slot. The callback is rebuilt when
                // either input changes, or on first composition (Composer.Empty).
                val clickChanged =
                    composer.changed(onSelectedProductClicked) or composer.changed(product)
                var onClick = composer.rememberedValue()
                if (clickChanged || onClick == Composer.Empty) {
                    onClick = SelectedProductClick(onSelectedProductClicked, product)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(-3686552)
                sourceInformation(composer, "C(remember)P(1,2):Composables.kt#9igjgp")
                // The same rebuild rule applies to the cancel callback.
                val cancelChanged =
                    composer.changed(onSelectedProductCancelled) or composer.changed(product)
                var onCancelClick = composer.rememberedValue()
                if (cancelChanged || onCancelClick == Composer.Empty) {
                    onCancelClick = SelectedProductCancelClick(onSelectedProductCancelled, product)
                    composer.updateRememberedValue(onCancelClick)
                }
                composer.endReplaceableGroup()

                // These casts hold because this group only ever remembers the two click classes,
                // and both are Function0.
                SelectedProductItem(
                    name,
                    qty,
                    price,
                    onClick as Function0<Unit>,
                    onCancelClick as Function0<Unit>,
                    composer,
                    0
                )
                // Closes the two inner groups, then the node, then the Layout and Box groups,
                // mirroring the starts above.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        }
    }

}
