/*
 * Holds a composable lambda that renders CreateTicketContentScreen in its Content state, without
 * errors and with only the first two questions. If the list is shorter, take(2) yields fewer
 * questions. Every callback is a no-op.
 */
package io.intercom.android.sdk.tickets.create.ui

import androidx.compose.runtime.Composable
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel

@Suppress("unused")
internal object ComposableSingletonsCreateTicketContentScreenKt2 {
    val lambda: @Composable () -> Unit = {
        CreateTicketContentScreen(
            uiState = CreateTicketViewModel.CreateTicketFormUiState.Content(
                title = "All form attribute types",
                questions = questions.take(2),
                hasErrors = false,
            ),
            onBackButtonClick = {},
            onCreateTicket = {},
            onCancel = {},
            onAnswerUpdated = {}
        )
    }
}
