// Stand-in for the Intercom SDK's conversation screen states (AAR only): plain data.
package io.intercom.android.sdk.m5.conversation.states

import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.ui.ReplySuggestion
import io.intercom.android.sdk.views.holder.TeamPresenceState

sealed interface ConversationUiState {
    data class Error(val showRetry: Boolean) : ConversationUiState

    data class Content(
        val header: ConversationHeader,
        val rows: List<ContentRow>,
        val composerState: ComposerUiState,
    ) : ConversationUiState
}

data class ConversationHeader(val title: String, val teamPresenceState: TeamPresenceState? = null)

sealed interface ContentRow {
    data class TemporaryExpectationRow(val text: String) : ContentRow

    data class MessageRow(val partWrapper: PartWrapper) : ContentRow {
        data class PartWrapper(
            val part: Part,
            val isLastPart: Boolean,
            val stateTextRes: Int?,
            val showAvatar: Boolean,
            val showName: Boolean,
            val appName: String,
            val isFirstPart: Boolean,
        )
    }

    data class TeamPresenceRow(val teamPresenceState: TeamPresenceState) : ContentRow

    data class ComposerSuggestionRow(val prompt: String, val suggestions: List<ReplySuggestion>) : ContentRow
}

sealed interface ComposerUiState {
    data object TextInput : ComposerUiState
}
