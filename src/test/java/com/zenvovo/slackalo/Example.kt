/*
 * Builds one message by adding blocks inside a with scope on its block list, then posts it once
 * and prints the status code and body, so a non-2xx answer is printed like any other.
 */
package com.zenvovo.slackalo

/**
 * Sends one message holding each block kind to the webhook URL in args[0].
 */
fun main(args: Array<String>) {
    val chart = "https://example.com/chart.png"
    val message = SlackMessage()
    with(message.blocks) {
        +SlackBlock.MarkdownBlock("*Deploy* done")
        +SlackBlock.PlainTextBlock("All checks passed")
        +SlackBlock.ImageMarkdownBlock("_Build_ time", chart, "chart")
        +SlackBlock.ImagePlainTextBlock("Coverage", chart, "chart")
        +SlackBlock.ImageBlock("Load :chart:", chart, "chart", true)
        +SlackBlock.Divider
        +SlackBlock.FieldsBlock(mutableListOf()).apply {
            +Field.MarkdownField("*Version*\n1.0")
            +Field.PlainTextField("Took 2 min")
        }
    }
    // With no arguments, args[0] throws here before any request is made.
    val response = HttpWebHookClient().sendWebHook(args[0], message)
    println("${response.statusCode()} ${response.body()}")
}
