/*
 * Previews FileAttachmentList inside a Surface with one PNG item marked as failed because of a
 * file limit. It pairs with the bare error preview so both backgrounds can be compared.
 */
package io.intercom.android.sdk.survey.ui.questiontype.files

import android.net.Uri
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MediaData
import io.intercom.android.sdk.survey.ValidationError
import io.intercom.android.sdk.survey.ui.models.Answer

@Preview
@Composable
private fun FileAttachmentListContent4() {
    // Surface provides the themed background and content color that the bare error preview lacks.
    Surface {
        val metadata = MediaData.Media(null, 0, 0, "image/png", 0, "google.png", Uri.EMPTY, "")
        val mediaItem = Answer.MediaAnswer.MediaItem(metadata)
        // Setting the Error status before FileAttachmentList runs means the preview opens directly
        // in the failed state for this item.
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
}
