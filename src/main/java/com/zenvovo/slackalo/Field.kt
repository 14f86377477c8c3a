package com.zenvovo.slackalo

/**
 * A section field renders as one Block Kit text object.
 */
sealed class Field : SlackBlockKitMap {

    data class MarkdownField(val text: String) : Field() {
        override fun asSlackBlockKitMap() = mapOf(
            "type" to "mrkdwn",
            "text" to text
        )
    }

    data class PlainTextField(val text: String) : Field() {
        override fun asSlackBlockKitMap() = mapOf(
            "type" to "plain_text",
            "text" to text
        )
    }
}
