/*
 * Previews FileUploadProgressComponent for "Test.png" on a bare canvas, with a cancel callback
 * that does nothing.
 */
package io.intercom.android.sdk.survey.ui.questiontype.files

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun FileUploadProgressComponentContent1() {
    FileUploadProgressComponent(
        fileName = "Test.png",
        onCancelClicked = {}
    )
}
