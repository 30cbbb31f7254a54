// Stand-in for the Intercom SDK's sample message blocks for previews (AAR only).
package io.intercom.android.sdk.views.compose

import io.intercom.android.sdk.blocks.lib.BlockType
import io.intercom.android.sdk.blocks.lib.models.Block

val paragraphBlock: Block = Block.Builder()
    .withType(BlockType.PARAGRAPH.serializedName)
    .withText("Hi there, how can we help?")
    .build()

val longParagraphBlock: Block = Block.Builder()
    .withType(BlockType.PARAGRAPH.serializedName)
    .withText("This is a longer paragraph, so that a message can be seen wrapping over several lines of the conversation.")
    .build()
