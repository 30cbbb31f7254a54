/*
 * Holds a composable lambda that renders TicketTimelineCard from sampleTicketTimelineCardState,
 * replacing its progress color with the InProgress status color. It also replaces the progress
 * sections with a three-step timeline in which two steps are completed and the middle one is
 * active. The card is drawn on the theme's surface color.
 */
package io.intercom.android.sdk.tickets

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.tickets.TicketTimelineCardState.ActualStringOrRes
import io.intercom.android.sdk.tickets.TicketTimelineCardState.ProgressSection
import java.util.Calendar

internal object ComposableSingletonsTicketTimelineCardKt4 {
    /**
     * The two later sections read the current time from Calendar each time this lambda runs, so
     * their dates change between compositions.
     */
    val lambda: @Composable () -> Unit = {
        TicketTimelineCard(
            ticketCardState = sampleTicketTimelineCardState.copy(
            progressColor = TicketStatus.InProgress.color,
            progressSections = listOf(
                ProgressSection(
                    isCompleted = true,
                    title = ActualStringOrRes.ActualString("Submitted"),
                    date = 1634889351L,
                    isActive = false
                ),
                ProgressSection(
                    isCompleted = true,
                    title = ActualStringOrRes.ActualString("In progress"),
                    date = Calendar.getInstance().timeInMillis,
                    isActive = true
                ),
                ProgressSection(
                    isCompleted = false,
                    title = ActualStringOrRes.ActualString("Resolved"),
                    date = Calendar.getInstance().timeInMillis,
                    isActive = false
                )
            )
        ),
            modifier = Modifier.background(MaterialTheme.colors.surface)
        )
    }
}
