/*
 * Stands in for the LazyListScope.items(LazyPagingItems) extension that older paging-compose
 * releases had and paging-compose 3.4 (the version served) no longer has. Same signature; it
 * delegates to items(count, key) and reads each row with lazyPagingItems[index], which is what the
 * current paging-compose documentation asks for instead.
 */
package androidx.paging.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

fun <T : Any> LazyListScope.items(
    items: LazyPagingItems<T>,
    key: ((item: T) -> Any)? = null,
    itemContent: @Composable LazyItemScope.(value: T?) -> Unit
) {
    items(count = items.itemCount, key = if (key == null) null else items.itemKey(key)) { index ->
        itemContent(items[index])
    }
}
