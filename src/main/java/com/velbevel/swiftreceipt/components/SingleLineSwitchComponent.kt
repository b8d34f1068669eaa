/*
 * Builds settings-style rows in Compose: a full-width title-and-switch row, a feature row with an
 * icon, a title, a lock image and a switch, and a feature row that is tapped instead of toggled.
 * The two switch rows hold a local checked state seeded from isChecked. A toggle writes that state
 * first and then passes the new value to onSwitchChanged, so the switch moves even if the caller
 * does nothing with the callback. When a row is disabled, a darkGrey tint greys its icon and
 * DarkGray colours its title; the preview functions only render sample rows.
 */
package com.velbevel.swiftreceipt.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.ui.theme.darkGrey
import com.velbevel.swiftreceipt.ui.theme.green6

/**
 * Renders the plain switch row with its defaults: white background, enabled and unchecked.
 */
@Preview
@Composable
fun DefaultSingleLineSwitchComponentPreview() {
    SingleLineSwitchComponent(
        title = "Some title"
    ) { }
}

/**
 * A title repeated six times on a wide device shows how the weighted title shares the row with the
 * switch.
 */
@Preview(device = Devices.PIXEL_C)
@Composable
fun LongTextSingleLineSwitchComponentPreview() {
    SingleLineSwitchComponent(
        title = "Some title Some title" +
                " Some title Some title" +
                " Some title Some title"
    ) { }
}

/**
 * Leaves enabled at its false default, so this preview shows the tinted icon, grey title and
 * disabled switch.
 */
@Preview
@Composable
fun SwitchFeatureComponentPreview() {
    SwitchFeatureComponent(
        title = "Switch to customer",
        icon = R.drawable.ic_user
    )
}

@Preview(device = Devices.PIXEL_C)
@Composable
fun OpenFeatureComponentPreview() {
    // With enabled set to true, no lock image is drawn and the whole row responds to taps.
    OpenFeatureComponent(
        title = "Some title Some title" +
                " Some title Some title" +
                " Some title Some title", icon = R.drawable.ic_pay_meth, enabled = true,
        onClick = { }
    )
}

/**
 * Because no maxLines is set on the title, a long title wraps onto more lines and the row grows
 * taller.
 */
@Composable
fun SingleLineSwitchComponent(
    backgroundColor: Color = Color.White,
    title: String,
    enabled: Boolean = true,
    isChecked: Boolean = false,
    onSwitchChanged: (Boolean) -> Unit,
) {
    // The state is re-seeded whenever the caller passes a new isChecked, so the switch follows the
    // caller's value.
    val state = remember(isChecked) { mutableStateOf(isChecked) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = 20.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight of 1 gives the title all the width the switch leaves over, so the switch
        // stays at the end whatever the title's length.
        Text(
            text = title,
            modifier = Modifier.weight(1F),
            style = MaterialTheme.typography.body1.copy(
                color = Color.Black,
                fontSize = 16.sp
            )
        )
        // The local state is set before the callback runs, and the callback receives that same new
        // value.
        Switch(checked = state.value,
            onCheckedChange = {
                state.value = it
                onSwitchChanged(state.value)
            },
            enabled = enabled,
            colors = SwitchDefaults.colors(checkedThumbColor = green6)
        )
    }
}

/**
 * Because enabled defaults to false, a caller passing only a title and an icon gets a greyed row
 * whose switch cannot be toggled.
 */
@Composable
fun SwitchFeatureComponent(
    title: String,
    icon: Int,
    enabled: Boolean = false,
    isChecked: Boolean = false,
    onSwitchChanged: (Boolean) -> Unit = {},
) {
    // As above, the state is re-seeded whenever isChecked changes.
    val state = remember(isChecked) { mutableStateOf(isChecked) }
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // Four references lay out the row from left to right: icon, title, lock image, then the
        // switch pinned to the end.
        val (trailingIcon, text, lockIcon, switch) = createRefs()
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.constrainAs(trailingIcon) {
                start.linkTo(parent.start, 20.dp)
                top.linkTo(parent.top, 20.dp)
                // The icon's 20dp top and bottom margins set the row's height, and the other
                // children are centred between the parent's top and bottom.
                bottom.linkTo(parent.bottom, 20.dp)
            }, colorFilter = if (!enabled) ColorFilter.tint(darkGrey) else null
        )
        Text(
            text = title, modifier = Modifier.constrainAs(text) {
                // The title is linked only at its start, so it takes its natural width, limited to
                // one line.
                start.linkTo(trailingIcon.end, 14.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }, overflow = TextOverflow.Ellipsis, maxLines = 1,
            style = MaterialTheme.typography.body1.copy(
                color = if (enabled) Color.Black else Color.DarkGray,
                fontSize = 16.sp
            )
        )
        // Unlike in OpenFeatureComponent, the lock image is drawn whether or not the row is
        // enabled, 10dp after the title's end.
        Image(painter = painterResource(id = R.drawable.ic_lock),
            contentDescription = null,
            modifier = Modifier.constrainAs(lockIcon) {
                start.linkTo(text.end, 10.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            })
        Switch(checked = state.value,
            onCheckedChange = {
                state.value = it
                onSwitchChanged(state.value)
            },
            modifier = Modifier.constrainAs(ref = switch) {
                end.linkTo(parent.end, 20.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            enabled = enabled,
            colors = SwitchDefaults.colors(checkedThumbColor = green6)
        )
    }
}

@Composable
fun OpenFeatureComponent(
    title: String,
    icon: Int,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The clickable modifier is added only when enabled is true, so taps on a disabled row never
    // reach onClick.
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .then(
            if (enabled) Modifier.clickable {
                onClick()
            } else Modifier
        )
    ) {
        // The lockIcon reference is always created but is constrained only when the lock image is
        // drawn.
        val (trailingIcon, text, lockIcon) = createRefs()
        Image(painter = painterResource(icon), contentDescription = null,
            modifier = Modifier.constrainAs(trailingIcon) {
                start.linkTo(parent.start, 20.dp)
                top.linkTo(parent.top, 20.dp)
                bottom.linkTo(parent.bottom, 20.dp)
            }, colorFilter = if (!enabled) ColorFilter.tint(darkGrey) else null
        )
        Text(text = title, modifier = Modifier.constrainAs(text) {
            start.linkTo(trailingIcon.end, 14.dp)
            // With fillToConstraints, the title's width is the gap between these links; for
            // example, when enabled it spans from 14dp past the icon to 20dp before the parent's
            // end.
            end.linkTo(if (!enabled) lockIcon.start else parent.end, 20.dp)
            top.linkTo(parent.top)
            width = Dimension.fillToConstraints
            bottom.linkTo(parent.bottom)
        }, style = MaterialTheme.typography.body1.copy(
            color = if (enabled) Color.Black else Color.DarkGray,
            fontSize = 16.sp
        )
        )
        // The lock image appears only when the row is disabled, which matches the title's end link
        // chosen above.
        if (!enabled) {
            Image(painter = painterResource(id = R.drawable.ic_lock),
                contentDescription = null,
                modifier = Modifier.constrainAs(lockIcon) {
                    end.linkTo(parent.end, 20.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                })
        }
    }
}
