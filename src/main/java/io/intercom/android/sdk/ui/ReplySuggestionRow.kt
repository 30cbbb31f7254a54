/*
 * Renders reply suggestions as tappable chips that wrap onto new lines and are aligned to the end
 * edge. One Text is built per suggestion, in list order, and each is clipped and filled with the
 * background in the theme's medium shape. A tap passes that suggestion to onSuggestionClick.
 * ReplyOptionsLayoutPreview wraps the ten-option sample lambda in MaterialTheme.
 */
package io.intercom.android.sdk.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

@Composable
fun ReplySuggestionRow(
    modifier: Modifier = Modifier,
    replyOptions: List<ReplySuggestion>,
    backgroundColor: Color = MaterialTheme.colors.primary,
    contentColor: Color = MaterialTheme.colors.onPrimary,
    onSuggestionClick: (ReplySuggestion) -> Unit = {},
) {
    // The 60.dp start padding keeps chips off the start edge. The 8.dp spacings separate chips
    // within a line and between lines.
    FlowRow(
        modifier = modifier
            .padding(start = 60.dp),
        mainAxisAlignment = MainAxisAlignment.End,
        mainAxisSpacing = 8.dp,
        crossAxisSpacing = 8.dp,
    ) {
        replyOptions.forEach { suggestion ->
            val backgroundModifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .background(backgroundColor, MaterialTheme.shapes.medium)

            // Keyed on both the handler and the suggestion, so the click lambda is rebuilt only
            // when either one changes.
            val onClick = remember(onSuggestionClick, suggestion) { { onSuggestionClick(suggestion) } }
            // Clipping comes before clickable, so the press ripple stays inside the rounded shape.
            val suggestionModifier = backgroundModifier
                .clickable(onClick = onClick)
                .padding(8.dp)

            Text(
                text = suggestion.text,
                modifier = suggestionModifier,
                color = contentColor,
            )
        }
    }
}

@IntercomPreviews
@Composable
fun ReplyOptionsLayoutPreview() {
    MaterialTheme(content = ComposableSingletonsReplySuggestionRowKt1.lambda)
}
