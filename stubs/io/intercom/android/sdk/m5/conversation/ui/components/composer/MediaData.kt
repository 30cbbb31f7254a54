// Stand-in for the Intercom SDK's picked media (AAR only): plain data.
package io.intercom.android.sdk.m5.conversation.ui.components.composer

import android.net.Uri

sealed interface MediaData {
    data class Media(
        val id: String?,
        val width: Int,
        val height: Int,
        val mimeType: String,
        val size: Long,
        val fileName: String,
        val uri: Uri,
        val path: String,
    ) : MediaData
}
