/*
 * Draws a white row with two separate tap targets: the left area (title, a one-line value and a
 * "Change" label) calls onEditClicked, and the close icon on the right calls onCancelClicked. It
 * holds no state; the caller decides what editing and removing do and whether the card stays
 * shown.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.ui.theme.grey5
import com.velbevel.swiftreceipt.ui.theme.greyer
import com.velbevel.swiftreceipt.ui.theme.orange

/**
 * A chosen value shown as a card: tapping it edits, the close icon removes it.
 */
@Composable
fun CancellableCardComponent(
    title: String,
    content: String,
    onEditClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 20.dp, vertical = 10.dp)
    ) {
        // weight(1f) gives this clickable row all the width left after the spacer and the icon, so
        // a tap anywhere on the title, value or "Change" label counts as an edit.
        Row(
            modifier = Modifier
                .weight(1f)
                .align(CenterVertically)
                .clickable { onEditClicked() }
        ) {
            // The column's own weight pushes the "Change" label to the right edge of the edit
            // area; the value is cut with an ellipsis after one line, so a long value never makes
            // the card taller.
            Column(modifier = Modifier.weight(1f).align(CenterVertically)) {
                Text(text = title, style = MaterialTheme.typography.body1.copy(color = Color.Black))
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = content,
                    style = MaterialTheme.typography.body2.copy(color = grey5),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The label has no click handler of its own; its taps are caught by the enclosing row.
            Text(text = "Change", modifier = Modifier.align(CenterVertically), color = orange)
        }
        // The 16dp gap keeps the remove icon's tap target apart from the edit area, so a tap near
        // the icon does not trigger both actions.
        Spacer(modifier = Modifier.width(16.dp))
        // The tint paints the icon greyer whatever colour the drawable has; clickable sits on the
        // image itself, so only the icon's bounds remove the value.
        Image(
            painter = painterResource(R.drawable.ic_close_icon),
            modifier = Modifier
                .align(CenterVertically)
                .clickable { onCancelClicked() },
            contentDescription = null,
            colorFilter = ColorFilter.tint(greyer)
        )
    }
}
