/*
 * Builds a Compose screen that lists notifications. NotificationScreen wraps NotificationContent
 * and turns its GoBack action into a navController.goBack() call. NotificationContent draws a
 * themed Scaffold with an app bar over a lazy list of NotificationItem rows. It reports the back
 * tap only through its onAction callback and never touches navigation itself. The two previews
 * render the content with an empty callback and a single row.
 */
package com.velbevel.swiftreceipt.v2.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.velbevel.swiftreceipt.components.SabiAppBar
import com.velbevel.swiftreceipt.ui.theme.Grey1
import com.velbevel.swiftreceipt.ui.theme.Grey5
import com.velbevel.swiftreceipt.ui.theme.LightGreen
import com.velbevel.swiftreceipt.ui.theme.QuickReceiptTheme
import com.velbevel.swiftreceipt.v2.common.goBack

@Composable
fun NotificationScreen(navController: NavHostController) {
    NotificationContent {
        // Only GoBack leads anywhere; any other ActionEvent value passed here is ignored.
        if (it is ActionEvent.GoBack) {
            navController.goBack()
        }
    }
}

@Composable
fun NotificationContent(onAction: (ActionEvent) -> Unit) {
    QuickReceiptTheme {
        // Fills both axes so the Scaffold inside takes the whole screen.
        Box(Modifier
            .fillMaxHeight()
            .fillMaxWidth()) {
            Scaffold(
                scaffoldState = rememberScaffoldState(),
                topBar = {
                    Column(Modifier.fillMaxWidth()) {
                        // The app bar's back lambda forwards GoBack instead of navigating. This
                        // keeps NotificationContent free of NavHostController, so the preview can
                        // supply an empty callback.
                        SabiAppBar(title = "Notification") {
                            onAction(ActionEvent.GoBack)
                        }
                        // Separates the app bar from the list below it.
                        Divider(color = Grey1)
                    }
                },
                content = {
                    // List showing five sample notification rows
                    LazyColumn(state = rememberLazyListState()) {
                        // The item index is never read, so all five rows show the same sample
                        // text. The remembered list state keeps scroll position across
                        // recompositions.
                        items(5) {
                            // Sample notification row followed by a divider
                            NotificationItem(
                                "Payment received from Jordan Smith",
                                "You just received a payment of N15,200.00 from Jordan Smith for invoice #D061",
                                "1m ago",
                                true
                            )
                            // The 20dp side inset matches the row's own 20dp padding, so the line
                            // stays under the text. It is drawn after every row, the last one
                            // included.
                            Divider(Modifier.padding(horizontal = 20.dp))
                        }
                    }
                }
            )
        }
    }
}

@Composable
fun NotificationItem(
    title: String,
    description: String,
    duration: String,
    isNew: Boolean
) {
    Column(Modifier
        .fillMaxWidth()
        .padding(20.dp)) {
        // The title takes weight 1f and gets whatever width is left. When isNew is false there is
        // no badge, so the title spans the whole row.
        Row{
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.body2.copy(color = Color.Black, fontWeight = FontWeight.Bold)
            )
            if (isNew) {
                // Modifier order matters here. Clipping before background rounds the tinted fill.
                // Padding after background puts the 8dp by 6dp space inside the tint, not outside
                // it.
                Box(modifier = Modifier
                    .clip(RoundedCornerShape(23.dp))
                    .background(LightGreen.copy(alpha = 0.13f))
                    .padding(horizontal = 8.dp, vertical = 6.dp)
                ) {
                    Text(text = "New", style = MaterialTheme.typography.overline.copy(
                        color = LightGreen,
                        letterSpacing = 0.1.sp
                    ))
                }
            }
        }
        // Vertical gap between the title row and the description row.
        Spacer(modifier = Modifier.height(8.dp))
        // The description's weight 1f pushes the duration to the row's end at its natural width.
        // Centering keeps the duration level with the middle of a multi-line description.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = description,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.caption.copy(color = Grey5, lineHeight = 15.18.sp)
            )
            Text(
                text = duration,
                style = MaterialTheme.typography.caption.copy(color = Grey5)
            )
        }
    }
}


@Preview
@Composable
fun PreviewNotificationContent() {
    // The empty callback means tapping back in the preview does nothing.
    NotificationContent { }
}

@Preview
@Composable
fun PreviewNotificationItem() {
    // isNew is true so the "New" badge shows in the preview.
    NotificationItem(
        title = "Payment received from Jane Okoro",
        description = "You just received a payment of N15,200.00 from Jane Okoro for invoice #D061",
        duration = "1m ago",
        isNew = true
    )
}
