/*
 * Previews FileUploadProgressComponent for "Test.png" inside a Surface, so it picks up the theme's
 * background and content colors. Cancel does nothing.
 */
package io.intercom.android.sdk.survey.ui.questiontype.files

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun FileUploadProgressComponentContent2() {
    Surface {
        FileUploadProgressComponent(
            fileName = "Test.png",
            onCancelClicked = {}
        )
    }
}
