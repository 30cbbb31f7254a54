/*
 * Previews FileUploadErrorComponent for a file named "Error" that carries a file-limit error with
 * the upload-failed message. It is drawn without a Surface.
 */
package io.intercom.android.sdk.survey.ui.questiontype.files

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import io.intercom.android.sdk.R
import io.intercom.android.sdk.survey.ValidationError
import io.intercom.android.sdk.survey.ui.models.Answer

@Preview
@Composable
private fun FileUploadErrorComponentContent1() {
    // Both callbacks are empty, so in interactive preview mode, tapping retry or remove changes
    // nothing.
    FileUploadErrorComponent(
        fileName = "Error",
        error = Answer.MediaAnswer.FileUploadError.FileLimitExceeded(
            ValidationError.ValidationStringError(R.string.intercom_upload_failed)
        ),
        onRetryClicked = {},
        onRemoveClick = {}
    )
}
