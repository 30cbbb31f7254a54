// Stand-in for the Intercom SDK's block types (AAR only).
package io.intercom.android.sdk.blocks.lib

enum class BlockType(val serializedName: String) {
    /**
     * Only PARAGRAPH here; the SDK defines more block types.
     */
    PARAGRAPH("paragraph"),
}
