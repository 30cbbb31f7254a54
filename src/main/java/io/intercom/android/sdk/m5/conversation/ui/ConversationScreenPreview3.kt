/*
 * Builds a conversation state that holds no message rows and passes it to the screen content
 * composable for the Compose preview pane. Below the header come a temporary notice, a team
 * presence row and a suggestion row with a prompt and three reply options. The composer is in text
 * input mode. The fourth preview in this document reuses this function inside a Surface.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import io.intercom.android.sdk.m5.conversation.states.ComposerUiState
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.m5.conversation.states.ConversationHeader
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.models.Avatar
import io.intercom.android.sdk.ui.ReplySuggestion
import io.intercom.android.sdk.views.holder.TeamPresenceState

@Preview(showBackground = true)
@Composable
internal fun ConversationScreenPreview3() {
    // The header and the presence row each build their own avatar list with equal values.
    // Suggestion clicks go to an empty lambda, so tapping a reply option in interactive preview
    // changes nothing.
    ConversationScreenContent(
        uiState = ConversationUiState.Content(
            ConversationHeader(
                "Hannah",
                teamPresenceState = TeamPresenceState(
                    listOf(
                        Avatar.create("", "A"),
                        Avatar.create("", "B"),
                        Avatar.create("", "C"),
                    ),
                    "Typically replies in under 1m",
                    "Send us a message and one of our teammates will be happy to help you",
                ),
            ),
            listOf(
                ContentRow.TemporaryExpectationRow(
                    "Our response times are slower than usual. We\u2019re working hard to get to your message",
                ),
                ContentRow.TeamPresenceRow(
                    TeamPresenceState(
                        listOf(
                            Avatar.create("", "A"),
                            Avatar.create("", "B"),
                            Avatar.create("", "C"),
                        ),
                        "Typically replies in under 1m",
                        "Send us a message and one of our teammates will be happy to help you",
                    ),
                ),
                ContentRow.ComposerSuggestionRow(
                    "How can we help you today?",
                    listOf(
                        ReplySuggestion("", "Report a bug"),
                        ReplySuggestion("", "Request a feature"),
                        ReplySuggestion("", "Other"),
                    ),
                ),
            ),
            ComposerUiState.TextInput,
        ),
        onSuggestionClick = {},
    )
}
