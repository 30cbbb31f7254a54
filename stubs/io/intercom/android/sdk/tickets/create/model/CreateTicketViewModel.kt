// Stand-in for the Intercom SDK's create-ticket form state (AAR only): plain data.
package io.intercom.android.sdk.tickets.create.model

import io.intercom.android.sdk.tickets.create.ui.QuestionState

class CreateTicketViewModel {
    sealed interface CreateTicketFormUiState {
        data class Content(
            val title: String,
            val questions: List<QuestionState>,
            val hasErrors: Boolean,
        ) : CreateTicketFormUiState
    }
}
