// Stand-in for the Intercom SDK's survey question models (AAR only): plain data.
package io.intercom.android.sdk.survey.model

import io.intercom.android.sdk.blocks.lib.models.Block

class SurveyData {
    class Step {
        sealed interface Question {
            data class UploadFileQuestionModel(
                val id: String,
                val title: List<Block.Builder>,
                val isRequired: Boolean,
                val maxSelection: Int,
                val allowedFileTypes: Set<String>,
            ) : Question
        }
    }
}
