/*
 * Renders the first conversation preview inside a Material Surface, which supplies the background
 * and content colours.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
internal fun ConversationScreenPreview2() {
    Surface {
        ConversationScreenPreview1()
    }
}
