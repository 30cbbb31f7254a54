/*
 * Previews FileUploadErrorComponent inside a Surface, using the same file name, error and empty
 * callbacks as the bare variant, so the two backgrounds can be compared.
 */
package io.intercom.android.sdk.survey.ui.questiontype.files

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import io.intercom.android.sdk.R
import io.intercom.android.sdk.survey.ValidationError
import io.intercom.android.sdk.survey.ui.models.Answer

@Preview
@Composable
private fun FileUploadErrorComponentContent2() {
    // Surface gives the component the theme's background and content colors, which the bare
    // preview does not provide.
    Surface {
        FileUploadErrorComponent(
            fileName = "Error",
            error = Answer.MediaAnswer.FileUploadError.FileLimitExceeded(
                ValidationError.ValidationStringError(R.string.intercom_upload_failed)
            ),
            onRetryClicked = {},
            onRemoveClick = {}
        )
    }
}
