// Stand-in for Accompanist's flow layout (served only as an AAR): hands on to Compose foundation's
// FlowRow.
package com.google.accompanist.flowlayout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Only Start and End here; Accompanist's MainAxisAlignment also has Center and the Space options.
 */
enum class MainAxisAlignment(internal val alignment: Alignment.Horizontal) {
    Start(Alignment.Start),
    End(Alignment.End),
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRow(
    modifier: Modifier = Modifier,
    mainAxisAlignment: MainAxisAlignment = MainAxisAlignment.Start,
    mainAxisSpacing: Dp = 0.dp,
    crossAxisSpacing: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    androidx.compose.foundation.layout.FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(mainAxisSpacing, mainAxisAlignment.alignment),
        verticalArrangement = Arrangement.spacedBy(crossAxisSpacing),
    ) { content() }
}
