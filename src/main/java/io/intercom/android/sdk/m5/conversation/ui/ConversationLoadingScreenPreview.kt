/*
 * Shows the conversation loading screen in the Compose preview pane; it needs no state or
 * callbacks.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
internal fun ConversationLoadingScreenPreview() {
    ConversationLoadingScreen()
}
