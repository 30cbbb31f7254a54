/*
 * Holds a composable lambda that renders ReplySuggestionRow with ten suggestions, with ids "0"
 * through "9" and matching texts "Option 0" through "Option 9". It keeps the default colors and
 * the no-op click handler.
 */
package io.intercom.android.sdk.ui

import androidx.compose.runtime.Composable

@Suppress("unused")
internal object ComposableSingletonsReplySuggestionRowKt1 {
    val lambda: @Composable () -> Unit = {
        ReplySuggestionRow(
            replyOptions =
            buildList {
                repeat(10) {
                    add(
                        ReplySuggestion(
                            id = it.toString(),
                            text = "Option $it"
                        )
                    )
                }
            },
        )
    }
}
