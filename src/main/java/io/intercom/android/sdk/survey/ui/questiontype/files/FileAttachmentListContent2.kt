/*
 * Previews the same single-PNG FileAttachmentList as the bare variant, but places it inside a
 * Surface.
 */
package io.intercom.android.sdk.survey.ui.questiontype.files

import android.net.Uri
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MediaData
import io.intercom.android.sdk.survey.ui.models.Answer

@Preview
@Composable
private fun FileAttachmentListContent2() {
    // Surface supplies the theme's background and content colors, so text and icons inside the
    // list take those colors instead of drawing on a transparent canvas.
    Surface {
        val metadata = MediaData.Media(null, 0, 0, "image/png", 0, "google.png", Uri.EMPTY, "")
        val mediaItem = Answer.MediaAnswer.MediaItem(metadata)
        FileAttachmentList(
            fileList = listOf(mediaItem),
            onFileRemove = {}
        )
    }
}
