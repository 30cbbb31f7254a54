/*
 * Previews UploadFileQuestion with a model whose only block is a paragraph reading "Attachments".
 * The attachment click handler does nothing.
 */
package io.intercom.android.sdk.survey.ui.questiontype.files

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import io.intercom.android.sdk.blocks.lib.BlockType
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.survey.model.SurveyData

@Preview(showBackground = true)
@Composable
private fun UploadFileQuestionContent2() {

    // The model is built from positional arguments: an empty first string, a list holding one
    // paragraph Block.Builder with the text "Attachments", false, the number 1, and a set of two
    // MIME types, JPEG and PNG.
    val questionModel = SurveyData.Step.Question.UploadFileQuestionModel(
        "",
        listOf(
            Block.Builder()
                .withType(BlockType.PARAGRAPH.serializedName)
                .withText("Attachments")
        ),
        false,
        1,
        setOf(
            "image/jpeg",
            "image/png"
        )
    )

    // onAttachmentClick is empty, so tapping the attachment control in an interactive preview
    // starts no file picking.
    UploadFileQuestion(
        model = questionModel,
        onAttachmentClick = { },
    )
}
