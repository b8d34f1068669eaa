/*
 * Builds a reusable top app bar with an optional clickable navigation icon, an optional text
 * action and an optional overflow menu, plus previews of three of its configurations. The bar
 * keeps no state of its own. The caller owns any menu state, either through onOptionsMenuClicked
 * or inside the menuAction content. When menuAction already draws its own MoreVert icon,
 * showMoreIcon must be false so only one icon shows.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.velbevel.swiftreceipt.ui.theme.grey5

@Preview
@Composable
fun SabiAppBarNoIconPreview() {
    // Passing null as the icon drops the navigation slot entirely, so the title starts at the
    // leading edge.
    SabiAppBar(null, title = "Invoices")
}

@Preview
@Composable
fun SabiAppBarBackNavButtonNoActionButtonPreview() {
    SabiAppBar(Icons.Filled.ArrowBack, title = "Invoices")
}

@Preview
@Composable
fun SabiAppBarActionButtonNoNavPreview() {
    // showMoreIcon is false because this menuAction draws its own MoreVert icon and keeps its own
    // expanded flag; leaving it true would show two overflow icons.
    SabiAppBar(
        null,
        title = "Invoices",
        showMoreIcon = false,
        menuAction = {
            var expanded by remember { mutableStateOf(false) }

            Icon(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = null,
                modifier = Modifier
                    .clickable { expanded = !expanded }
                    .padding(horizontal = 10.dp, vertical = 0.dp),
                tint = grey5,
            )

            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false }
            ) {
                DropdownMenuItem(onClick = { }) {
                    Text("New Notes")
                }
                DropdownMenuItem(onClick = { }) {
                    Text("Share")
                }
                DropdownMenuItem(onClick = { }) {
                    Text("Edit")
                }
                DropdownMenuItem(onClick = { }) {
                    Text("Delete")
                }
            }
        })
}

/**
 * Every parameter has a default, so SabiAppBar() alone gives a back arrow, an empty title and a
 * transparent background. The action and menu slots stay empty until action or menuAction is
 * supplied.
 */
@Composable
fun SabiAppBar(
    icon: ImageVector? = Icons.Filled.ArrowBack,
    tint: Color = Color.Black,
    title: String = "",
    backgroundColor: Color = Color.Transparent,
    action: AppBarAction? = null,
    showMoreIcon : Boolean = true,
    menuAction: (@Composable () -> Unit)? = null,
    onOptionsMenuClicked: () -> Unit = {},
    onIconClicked: () -> Unit = { }
) {
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = if (icon != null) {
            {
                // The clickable modifier comes before padding, so the 12dp horizontal padding is
                // part of the tap target.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(
                            onClick = onIconClicked
                        )
                        .padding(horizontal = 12.dp, vertical = 0.dp),
                    tint = tint
                )
            }
        } else null,
        actions = {
            // Action item
            if (action != null) {
                // The padding comes before clickable here, so the 20dp by 10dp margin around the
                // text is not tappable; only the text bounds are.
                Text(
                    text = action.text,
                    modifier = Modifier
                        .padding(20.dp, 10.dp)
                        .clickable {
                            action.onClick()
                        },
                    color = MaterialTheme.colors.primary
                )
            }

            // Menu
            if (menuAction != null) {
                // showMoreIcon is only checked when menuAction is non-null, so the icon never
                // appears without menu content. Tapping it only calls onOptionsMenuClicked and
                // opens nothing itself.
                if (showMoreIcon){
                Icon(
                    imageVector = Icons.Filled.MoreVert,
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(
                            onClick = onOptionsMenuClicked
                        )
                        .padding(
                            horizontal = 10.dp,
                            vertical = 10.dp
                        ),
                    tint = grey5
                )}

                // The menu content is composed after the icon in the same actions row, for example
                // a DropdownMenu driven by state the caller keeps.
                menuAction()
            }
        },
        backgroundColor = backgroundColor,
        elevation = 0.dp
    )
}
