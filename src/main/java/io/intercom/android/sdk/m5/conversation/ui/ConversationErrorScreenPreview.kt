/*
 * Shows the conversation error screen in the Compose preview pane, given a fixed error state and a
 * no-op callback.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState

@Preview(showBackground = true)
@Composable
internal fun ConversationErrorScreenPreview() {
    ConversationErrorScreen(ConversationUiState.Error(true)) {}
}
