/*
 * Holds a composable lambda that renders CreateTicketCard at full width from a BlockRenderData
 * wrapping sampleBlock, with isLastMessage set to false.
 */
package io.intercom.android.sdk.tickets.create.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.survey.block.BlockRenderData

@Suppress("unused")
internal object ComposableSingletonsCreateTicketCardKt2 {
    val lambda: @Composable () -> Unit = {
        CreateTicketCard(
            modifier = Modifier.fillMaxWidth(),
            renderData = BlockRenderData(sampleBlock),
            isLastMessage = false
        )
    }
}
