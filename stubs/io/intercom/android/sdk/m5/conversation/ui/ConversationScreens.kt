// Stand-in for the Intercom SDK's conversation screens (AAR only): each plainly shows the state
// that it is given.
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.ui.ReplySuggestion
import io.intercom.android.sdk.ui.ReplySuggestionRow
import io.intercom.android.sdk.views.holder.TeamPresenceState

@Composable
fun ConversationErrorScreen(state: ConversationUiState.Error, onRetry: () -> Unit) {
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(stringResource(R.string.intercom_inbox_error_state_title))
        if (state.showRetry) {
            Button(onClick = onRetry) { Text("Try again") }
        }
    }
}

@Composable
fun ConversationLoadingScreen() {
    Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
}

@Composable
fun ConversationScreenContent(uiState: ConversationUiState.Content, onSuggestionClick: (ReplySuggestion) -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp), Arrangement.spacedBy(8.dp)) {
        Text(uiState.header.title, style = MaterialTheme.typography.h6)
        uiState.header.teamPresenceState?.let { TeamPresence(it) }
        uiState.rows.forEach { row ->
            when (row) {
                is ContentRow.TemporaryExpectationRow -> Text(row.text, style = MaterialTheme.typography.caption)
                is ContentRow.MessageRow -> MessagePart(row.partWrapper)
                is ContentRow.TeamPresenceRow -> TeamPresence(row.teamPresenceState)
                is ContentRow.ComposerSuggestionRow -> {
                    Text(row.prompt)
                    ReplySuggestionRow(replyOptions = row.suggestions, onSuggestionClick = onSuggestionClick)
                }
            }
        }
    }
}

@Composable
private fun TeamPresence(state: TeamPresenceState) {
    Column {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            state.avatars.forEach {
                Text(
                    it.initials,
                    Modifier.background(MaterialTheme.colors.secondary, CircleShape).padding(8.dp),
                    color = MaterialTheme.colors.onSecondary,
                )
            }
        }
        Text(state.subtitle, style = MaterialTheme.typography.subtitle2)
        Text(state.body, style = MaterialTheme.typography.body2)
    }
}

@Composable
private fun MessagePart(partWrapper: ContentRow.MessageRow.PartWrapper) {
    val admin = partWrapper.part.participantIsAdmin
    Column(Modifier.fillMaxWidth(), horizontalAlignment = if (admin) Alignment.Start else Alignment.End) {
        Column(
            Modifier.background(if (admin) MaterialTheme.colors.surface else MaterialTheme.colors.primary, MaterialTheme.shapes.medium)
                .padding(8.dp),
        ) {
            partWrapper.part.blocks.forEach {
                Text(it.text, color = if (admin) MaterialTheme.colors.onSurface else MaterialTheme.colors.onPrimary)
            }
        }
        partWrapper.stateTextRes?.let { Text(stringResource(it), style = MaterialTheme.typography.caption) }
    }
}
