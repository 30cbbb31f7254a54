/*
 * Builds a fixed conversation state by hand and passes it to the screen content composable, so the
 * Compose preview pane can show a filled conversation. A header with three avatars and presence
 * text sits above three rows: a temporary response-time notice, an admin message with two
 * paragraph blocks, and a user message that carries a sending-state string resource. The composer
 * is set to text input, and suggestion clicks do nothing. The second preview in this document
 * reuses this function inside a Surface.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.conversation.states.ComposerUiState
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.m5.conversation.states.ConversationHeader
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.models.Avatar
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.views.compose.longParagraphBlock
import io.intercom.android.sdk.views.compose.paragraphBlock
import io.intercom.android.sdk.views.holder.TeamPresenceState

/**
 * showBackground draws a background behind the rendered composable in the preview pane instead of
 * leaving it transparent.
 */
@Preview(showBackground = true)
@Composable
internal fun ConversationScreenPreview1() {
    // Admin-authored part whose two blocks, a regular and a long paragraph, both appear in a
    // single message row.
    val part = Part.Builder().withParticipantIsAdmin(true)
        .withBlocks(listOf(paragraphBlock, longParagraphBlock))
        .build()
    // Three avatars that differ only in their second argument; this list feeds the header's team
    // presence state only.
    val users =
        listOf(
            Avatar.create("", "A"),
            Avatar.create("", "B"),
            Avatar.create("", "C"),
        )
    // The header, row list and composer state go positionally into the content state, and the
    // suggestion click handler is passed separately as a no-op lambda.
    ConversationScreenContent(
        uiState = ConversationUiState.Content(
            ConversationHeader(
                "Hannah",
                teamPresenceState = TeamPresenceState(
                    users,
                    "Typically replies in under 1m",
                    "Send us a message and one of our teammates will be happy to help you",
                ),
            ),
            listOf(
                ContentRow.TemporaryExpectationRow(
                    "Our response times are slower than usual. We\u2019re working hard to get to your message",
                ),
                ContentRow.MessageRow(
                    ContentRow.MessageRow.PartWrapper(
                        part,
                        false,
                        null,
                        true,
                        true,
                        "SDKTestApp",
                        true,
                    ),
                ),
                ContentRow.MessageRow(
                    ContentRow.MessageRow.PartWrapper(
                        Part.Builder().withParticipantIsAdmin(false)
                            .withBlocks(listOf(paragraphBlock))
                            .build(),
                        true,
                        R.string.intercom_message_state_sending,
                        false,
                        true,
                        "SDKTestApp",
                        true,
                    ),
                ),
            ),
            ComposerUiState.TextInput,
        ),
        onSuggestionClick = {},
    )
}
