/*
 * Models Slack Block Kit blocks as a sealed set of variants, each of which renders itself as
 * nested string-keyed maps through asSlackBlockKitMap. Most variants build a "section" block, and
 * differ only in the text type ("mrkdwn" or "plain_text") and in whether an image accessory is
 * attached. ImageBlock instead builds a standalone "image" block. FieldsBlock renders each of its
 * Field items in turn, and Divider carries no data.
 */
package com.zenvovo.slackalo

sealed class SlackBlock : SlackBlockKitMap {

    data class MarkdownBlock(val text: String) : SlackBlock() {
        override fun asSlackBlockKitMap() = mapOf(
            "type" to "section",
            "text" to mapOf(
                "type" to "mrkdwn",
                "text" to text
            )
        )
    }

    data class PlainTextBlock(val text: String) : SlackBlock() {
        override fun asSlackBlockKitMap() = mapOf(
            "type" to "section",
            "text" to mapOf(
                "type" to "plain_text",
                "text" to text
            )
        )
    }

    data class ImageMarkdownBlock(
        val text: String,
        val url: String,
        val altText: String,
    ) : SlackBlock() {
        override fun asSlackBlockKitMap() = mapOf(
            "type" to "section",
            "text" to mapOf(
                "type" to "mrkdwn",
                "text" to text
            ),
            "accessory" to mapOf(
                "type" to "image",
                "image_url" to url,
                "alt_text" to altText
            )
        )
    }

    data class ImagePlainTextBlock(
        val text: String,
        val url: String,
        val altText: String,
    ) : SlackBlock() {
        override fun asSlackBlockKitMap() = mapOf(
            "type" to "section",
            "text" to mapOf(
                "type" to "plain_text",
                "text" to text
            ),
            "accessory" to mapOf(
                "type" to "image",
                "image_url" to url,
                "alt_text" to altText
            )
        )
    }

    data class ImageBlock(
        val text: String,
        val url: String,
        val altText: String,
        val emoji: Boolean,
    ) : SlackBlock() {
        /**
         * Unlike the section variants, the title here is always plain_text and carries the emoji
         * flag. The image URL and alt text sit at the top level, not inside an accessory.
         */
        override fun asSlackBlockKitMap() = mapOf(
            "type" to "image",
            "title" to mapOf(
                "type" to "plain_text",
                "text" to text,
                "emoji" to emoji
            ),
            "image_url" to url,
            "alt_text" to altText
        )
    }

    data class FieldsBlock(val fields: MutableList<Field>) : SlackBlock() {
        /**
         * With a FieldsBlock as receiver, for example inside with(block), writing +field appends
         * to fields and returns the Boolean from add. Fields added this way appear in every later
         * call to asSlackBlockKitMap.
         */
        operator fun Field.unaryPlus() = fields.add(this)

        /**
         * Fields are emitted as an array in insertion order, while SlackMessage emits its blocks
         * as a list.
         */
        override fun asSlackBlockKitMap() = mapOf(
            "type" to "section",
            "fields" to fields.map { it.asSlackBlockKitMap() }.toTypedArray(),
        )
    }

    object Divider : SlackBlock() {
        override fun asSlackBlockKitMap(): Map<String, Any> = mapOf(
            "type" to "divider"
        )
    }
}
