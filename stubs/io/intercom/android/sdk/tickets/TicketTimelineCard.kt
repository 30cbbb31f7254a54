// Stand-in for the Intercom SDK's ticket timeline card (AAR only): shows the ticket's title and
// each progress section, completed and active ones marked in the progress colour.
package io.intercom.android.sdk.tickets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

data class TicketTimelineCardState(
    val title: String,
    val progressColor: Color,
    val progressSections: List<ProgressSection>,
) {
    sealed interface ActualStringOrRes {
        data class ActualString(val text: String) : ActualStringOrRes
    }

    data class ProgressSection(
        val isCompleted: Boolean,
        val title: ActualStringOrRes,
        val date: Long,
        val isActive: Boolean,
    )
}

enum class TicketStatus(val color: Color) {
    InProgress(Color(0xFF1565C0)),
}

val sampleTicketTimelineCardState = TicketTimelineCardState(
    title = "Refund request",
    progressColor = Color(0xFF2E7D32),
    progressSections = emptyList(),
)

@Composable
fun TicketTimelineCard(ticketCardState: TicketTimelineCardState, modifier: Modifier = Modifier) {
    Column(modifier.padding(16.dp), Arrangement.spacedBy(8.dp)) {
        Text(ticketCardState.title, style = MaterialTheme.typography.h6)
        ticketCardState.progressSections.forEach { section ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                val mark = if (section.isCompleted) ticketCardState.progressColor else Color.LightGray
                Spacer(Modifier.size(12.dp).background(mark, CircleShape))
                val title = when (val t = section.title) {
                    is TicketTimelineCardState.ActualStringOrRes.ActualString -> t.text
                }
                Text(
                    title,
                    Modifier.padding(start = 8.dp),
                    fontWeight = if (section.isActive) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
    }
}
