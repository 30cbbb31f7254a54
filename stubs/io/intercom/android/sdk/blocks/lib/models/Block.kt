// Stand-in for the Intercom SDK's content block (AAR only): a type and a text.
package io.intercom.android.sdk.blocks.lib.models

class Block private constructor(val type: String, val text: String) {
    class Builder {
        private var type = ""
        private var text = ""

        fun withType(type: String) = apply { this.type = type }

        fun withText(text: String) = apply { this.text = text }

        fun build() = Block(type, text)
    }
}
