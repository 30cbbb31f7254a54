// Stand-in for the Intercom SDK's survey answers (AAR only): a media item and its upload state.
package io.intercom.android.sdk.survey.ui.models

import io.intercom.android.sdk.m5.conversation.ui.components.composer.MediaData
import io.intercom.android.sdk.survey.ValidationError

sealed interface Answer {
    sealed interface MediaAnswer : Answer {
        class MediaItem(val metadata: MediaData.Media) {
            var uploadStatus: FileUploadStatus? = null
                private set

            fun setUploadStatus(status: FileUploadStatus) {
                uploadStatus = status
            }
        }

        sealed interface FileUploadStatus {
            data class Error(val error: FileUploadError) : FileUploadStatus
        }

        sealed interface FileUploadError {
            val validationError: ValidationError

            data class FileLimitExceeded(override val validationError: ValidationError) : FileUploadError
        }
    }
}
