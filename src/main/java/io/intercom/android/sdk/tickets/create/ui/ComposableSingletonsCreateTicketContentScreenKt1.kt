/*
 * Holds a composable lambda with a RowScope receiver, so it can only be invoked as row content. It
 * shows the localized intercom_cancel string in semi-bold body2 style.
 */
package io.intercom.android.sdk.tickets.create.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import io.intercom.android.sdk.R

@Suppress("unused")
internal object ComposableSingletonsCreateTicketContentScreenKt1 {
    val lambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.intercom_cancel), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.body2)
    }
}
