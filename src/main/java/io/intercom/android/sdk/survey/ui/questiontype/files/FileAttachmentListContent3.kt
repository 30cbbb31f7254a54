/*
 * Previews FileAttachmentList with one PNG item whose upload status is set to a file-limit error
 * carrying a string resource. The list is drawn bare, with a remove callback that does nothing.
 */
package io.intercom.android.sdk.survey.ui.questiontype.files

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MediaData
import io.intercom.android.sdk.survey.ValidationError
import io.intercom.android.sdk.survey.ui.models.Answer

@Preview
@Composable
private fun FileAttachmentListContent3() {
    val metadata = MediaData.Media(null, 0, 0, "image/png", 0, "google.png", Uri.EMPTY, "")
    val mediaItem = Answer.MediaAnswer.MediaItem(metadata)
    // The status is set before the item is handed to FileAttachmentList, so the first composition
    // already sees the Error status, not whatever status the item starts with.
    mediaItem.setUploadStatus(
        Answer.MediaAnswer.FileUploadStatus.Error(
            Answer.MediaAnswer.FileUploadError.FileLimitExceeded(
                ValidationError.ValidationStringError(R.string.intercom_file_max_limit)
            )
        )
    )
    FileAttachmentList(
        fileList = listOf(mediaItem),
        onFileRemove = {}
    )
}
