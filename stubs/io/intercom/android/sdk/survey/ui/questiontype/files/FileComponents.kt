// Stand-in for the Intercom SDK's survey file question components (AAR only): each plainly shows
// the file names, errors and title that it is given.
package io.intercom.android.sdk.survey.ui.questiontype.files

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.survey.model.SurveyData
import io.intercom.android.sdk.survey.ui.components.validation.ValidationErrorComponent
import io.intercom.android.sdk.survey.ui.models.Answer

@Composable
fun FileAttachmentList(fileList: List<Answer.MediaAnswer.MediaItem>, onFileRemove: (Answer.MediaAnswer.MediaItem) -> Unit) {
    Column(Modifier.padding(8.dp), Arrangement.spacedBy(8.dp)) {
        fileList.forEach { item ->
            when (val status = item.uploadStatus) {
                is Answer.MediaAnswer.FileUploadStatus.Error ->
                    FileUploadErrorComponent(item.metadata.fileName, status.error, {}, { onFileRemove(item) })
                null -> Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(item.metadata.fileName, Modifier.weight(1f))
                    TextButton(onClick = { onFileRemove(item) }) { Text("Remove") }
                }
            }
        }
    }
}

@Composable
fun FileUploadErrorComponent(
    fileName: String,
    error: Answer.MediaAnswer.FileUploadError,
    onRetryClicked: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(fileName)
            ValidationErrorComponent(error.validationError, MaterialTheme.colors.error)
        }
        TextButton(onClick = onRetryClicked) { Text("Retry") }
        TextButton(onClick = onRemoveClick) { Text("Remove") }
    }
}

@Composable
fun FileUploadProgressComponent(fileName: String, onCancelClicked: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(fileName)
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        TextButton(onClick = onCancelClicked) { Text("Cancel") }
    }
}

@Composable
fun UploadFileQuestion(model: SurveyData.Step.Question.UploadFileQuestionModel, onAttachmentClick: () -> Unit) {
    Column(Modifier.padding(8.dp), Arrangement.spacedBy(4.dp)) {
        Text(model.title.joinToString(" ") { it.build().text } + if (model.isRequired) " *" else "")
        Text("Up to ${model.maxSelection}: ${model.allowedFileTypes.joinToString()}", style = MaterialTheme.typography.caption)
        OutlinedButton(onClick = onAttachmentClick) { Text("Add file") }
    }
}
