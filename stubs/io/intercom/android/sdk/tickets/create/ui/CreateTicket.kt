// Stand-in for the Intercom SDK's create-ticket card and form (AAR only): each plainly shows what
// it is given. The form's cancel button shows ComposableSingletonsCreateTicketContentScreenKt1.
package io.intercom.android.sdk.tickets.create.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.blocks.lib.BlockType
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.survey.block.BlockRenderData
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel

data class QuestionState(val title: String, val type: String, val isRequired: Boolean)

val sampleBlock: Block = Block.Builder()
    .withType(BlockType.PARAGRAPH.serializedName)
    .withText("Report a bug")
    .build()

val questions = listOf(
    QuestionState("Summary", "text", isRequired = true),
    QuestionState("Steps to reproduce", "textarea", isRequired = false),
    QuestionState("Number of users affected", "integer", isRequired = false),
    QuestionState("Browser", "list", isRequired = true),
    QuestionState("Happened on", "datetime", isRequired = false),
)

/** A ticket offered in the conversation; only the last message's card can still be opened. */
@Composable
fun CreateTicketCard(modifier: Modifier = Modifier, renderData: BlockRenderData, isLastMessage: Boolean) {
    Card(modifier) {
        Row(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp)) {
            Text(renderData.block.text, Modifier.weight(1f))
            // The Create button has an empty click handler, so pressing it does nothing, unlike
            // the SDK's card, which starts ticket creation.
            Button(onClick = {}, enabled = isLastMessage) { Text("Create") }
        }
    }
}

@Composable
fun CreateTicketContentScreen(
    uiState: CreateTicketViewModel.CreateTicketFormUiState.Content,
    onBackButtonClick: () -> Unit,
    onCreateTicket: () -> Unit,
    onCancel: () -> Unit,
    onAnswerUpdated: () -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp), Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBackButtonClick) { Text("Back") }
            Text(uiState.title, style = MaterialTheme.typography.h6)
        }
        // Each field here always shows an empty value and drops whatever is typed, only calling
        // onAnswerUpdated, whereas the SDK's form keeps and shows each answer.
        uiState.questions.forEach { question ->
            OutlinedTextField(
                value = "",
                onValueChange = { onAnswerUpdated() },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(question.title + if (question.isRequired) " *" else "") },
                placeholder = { Text(question.type) },
            )
        }
        Button(onClick = onCreateTicket, Modifier.fillMaxWidth(), enabled = !uiState.hasErrors) { Text("Create ticket") }
        TextButton(onClick = onCancel, Modifier.fillMaxWidth(), content = ComposableSingletonsCreateTicketContentScreenKt1.lambda)
    }
}
