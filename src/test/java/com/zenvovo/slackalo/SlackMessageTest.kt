/*
 * Checks the Block Kit maps that a message and a fields block produce by comparing whole maps, so
 * any missing or extra key fails; the text and image helpers build the expected text objects and
 * image accessory.
 */
package com.zenvovo.slackalo

import kotlin.test.Test
import kotlin.test.assertEquals

class SlackMessageTest {

    private fun text(type: String, text: String) = mapOf("type" to type, "text" to text)
    private val image = mapOf("type" to "image", "image_url" to "u", "alt_text" to "a")

    @Test
    fun `blocks render as Block Kit in insertion order`() {
        // An empty message still renders a blocks key, holding an empty list.
        assertEquals(mapOf("blocks" to emptyList<Any>()), SlackMessage().asSlackBlockKitMap())
        val message = SlackMessage()
        with(message.blocks) {
            +SlackBlock.MarkdownBlock("m")
            +SlackBlock.Divider
            +SlackBlock.PlainTextBlock("p")
            +SlackBlock.ImageMarkdownBlock("m", "u", "a")
            +SlackBlock.ImagePlainTextBlock("p", "u", "a")
            +SlackBlock.ImageBlock("t", "u", "a", true)
        }
        // The order follows the adds above; ImageBlock alone is not a section but a top-level
        // image block whose title is a plain_text object with emoji set to true.
        val expected = listOf(
            mapOf("type" to "section", "text" to text("mrkdwn", "m")),
            mapOf("type" to "divider"),
            mapOf("type" to "section", "text" to text("plain_text", "p")),
            mapOf("type" to "section", "text" to text("mrkdwn", "m"), "accessory" to image),
            mapOf("type" to "section", "text" to text("plain_text", "p"), "accessory" to image),
            image + ("title" to text("plain_text", "t") + ("emoji" to true)),
        )
        assertEquals(mapOf("blocks" to expected), message.asSlackBlockKitMap())
    }

    @Test
    fun `fields render as text objects in call order, duplicates kept`() {
        val block = SlackBlock.FieldsBlock(mutableListOf())
        with(block) {
            +Field.MarkdownField("a")
            +Field.PlainTextField("b")
            +Field.PlainTextField("b")
        }
        // Fields render as an array rather than a list, hence the cast and toList before
        // comparing; the repeated b shows that duplicates are kept.
        assertEquals(
            listOf(text("mrkdwn", "a"), text("plain_text", "b"), text("plain_text", "b")),
            (block.asSlackBlockKitMap()["fields"] as Array<*>).toList()
        )
    }
}
