/*
 * Composes the named previews through Preview inside a compose test rule and counts semantics
 * nodes by their text. Each test composes all of its previews together in one scrolling Column, so
 * every count is a total over that test's previews, not a count per preview. The last two tests
 * check ReplySuggestionRow on its own: which suggestion a click hands on, and how ten options wrap
 * in a narrow box.
 */
package preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.ui.ReplySuggestion
import io.intercom.android.sdk.ui.ReplySuggestionRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** Composes the previews through the preview host, as its example does. */
class PreviewsTest {
    @get:Rule
    val rule = createComposeRule()

    private val sdk = "io.intercom.android.sdk"

    /** Each pair is a class and a preview name, or a class alone for a ComposableSingletons object. */
    private fun show(vararg previews: Pair<String, String?>) = rule.setContent {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            previews.forEach { (type, name) -> Preview(type, name) }
        }
    }

    /**
     * The text doubles as the failure message, so a wrong count names it. With substring the text
     * only has to be contained in a node's text; otherwise it must be the node's whole text.
     */
    private fun count(text: String, expected: Int, substring: Boolean = false) =
        assertEquals(text, expected, rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().size)

    @Test
    fun conversationScreenPreviews() {
        val ui = "$sdk.m5.conversation.ui"
        show(
            "$ui.ConversationErrorScreenPreviewKt" to "ConversationErrorScreenPreview",
            "$ui.ConversationLoadingScreenPreviewKt" to "ConversationLoadingScreenPreview",
            *(1..4).map { "$ui.ConversationScreenPreview${it}Kt" to "ConversationScreenPreview$it" }.toTypedArray(),
        )
        // This is the text the R stub gives for intercom_inbox_error_state_title, which
        // ConversationErrorScreen shows.
        count("Something went wrong", 1)
        // A CircularProgressIndicator given no progress value reports indeterminate range info, so
        // exactly one such spinner must be on screen.
        assertEquals(1, rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().size)
        count("Hannah", 4)
        count("Our response times are slower than usual", 4, substring = true)
        count("Hi there, how can we help?", 4)
        count("This is a longer paragraph", 2, substring = true)
        count("Sending...", 2)
        count("Typically replies in under 1m", 6)
        listOf("Report a bug", "Request a feature", "Other").forEach { count(it, 2) }
    }

    @Test
    fun surveyFilePreviews() {
        val files = "$sdk.survey.ui.questiontype.files"
        show(
            "$sdk.survey.ui.components.validation.ValidationErrorComponentContentKt" to "ValidationErrorComponentContent",
            *(1..4).map { "$files.FileAttachmentListContent${it}Kt" to "FileAttachmentListContent$it" }.toTypedArray(),
            *(1..2).map { "$files.FileUploadErrorComponentContent${it}Kt" to "FileUploadErrorComponentContent$it" }.toTypedArray(),
            *(1..2).map { "$files.FileUploadProgressComponentContent${it}Kt" to "FileUploadProgressComponentContent$it" }.toTypedArray(),
            "$files.UploadFileQuestionContent2Kt" to "UploadFileQuestionContent2",
        )
        count("Something went wrong", 1)
        count("google.png", 4)
        count("You have reached the file limit", 2)
        count("Error", 2)
        count("Upload failed", 2)
        count("Test.png", 2)
        count("Attachments", 1)
    }

    @Test
    fun ticketPreviews() {
        // Each class comes without a preview name, so Preview reads it as a ComposableSingletons
        // object and calls its lambda.
        show(
            "$sdk.tickets.ComposableSingletonsTicketTimelineCardKt4" to null,
            *(1..2).map { "$sdk.tickets.create.ui.ComposableSingletonsCreateTicketCardKt$it" to null }.toTypedArray(),
            *(1..3).map { "$sdk.tickets.create.ui.ComposableSingletonsCreateTicketContentScreenKt$it" to null }.toTypedArray(),
        )
        listOf("Submitted", "In progress", "Resolved").forEach { count(it, 1) }
        count("Report a bug", 2)
        // hasText matches the whole text by default, so exactly one enabled node that reads Create
        // must exist; disabled ones are not counted.
        assertEquals(1, rule.onAllNodes(hasText("Create") and isEnabled()).fetchSemanticsNodes().size)
        count("Cancel", 3)
        count("All form attribute types", 2)
        count("Summary *", 2)
        count("Happened on", 1)
    }

    @Test
    fun replySuggestionClickHandsOnThatSuggestion() {
        val suggestions = listOf(ReplySuggestion("1", "Report a bug"), ReplySuggestion("2", "Request a feature"))
        var clicked: ReplySuggestion? = null
        // The click lambda captures clicked, so after the click the test can read which suggestion
        // was handed over.
        rule.setContent { ReplySuggestionRow(replyOptions = suggestions, onSuggestionClick = { clicked = it }) }
        rule.onNodeWithText("Request a feature").performClick()
        assertEquals(suggestions[1], clicked)
    }

    @Test
    fun replyOptionsPreviewWrapsItsTenOptions() {
        // Limits the preview to 320 dp wide, so the row has to wrap to show all ten options.
        rule.setContent { Box(Modifier.width(320.dp)) { Preview("$sdk.ui.ReplySuggestionRowKt", "ReplyOptionsLayoutPreview") } }
        val tops = (0..9).map { rule.onNodeWithText("Option $it").fetchSemanticsNode().boundsInRoot.top }
        // A larger top for Option 9 than for Option 0 means the last option sits on a lower line
        // than the first.
        assertTrue(tops.last() > tops.first())
    }
}
