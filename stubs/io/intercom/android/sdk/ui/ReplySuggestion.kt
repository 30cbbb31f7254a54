// Stand-in for the Intercom SDK's reply suggestion model and its preview annotation (AAR only).
package io.intercom.android.sdk.ui

import androidx.compose.ui.tooling.preview.Preview

data class ReplySuggestion(val id: String, val text: String)

@Preview(showBackground = true)
annotation class IntercomPreviews
