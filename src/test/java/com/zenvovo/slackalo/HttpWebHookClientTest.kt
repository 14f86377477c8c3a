/*
 * Starts a local HTTP server that records the request body and Content-Type and answers 400 with a
 * short text, then checks that the client posted the message JSON and returned that failing answer
 * unchanged.
 */
package com.zenvovo.slackalo

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlin.test.Test
import kotlin.test.assertEquals

class HttpWebHookClientTest {

    @Test
    fun `posts the message as JSON and returns the answer as it came`() {
        var body = ""
        var contentType = ""
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            body = exchange.requestBody.readBytes().decodeToString()
            contentType = exchange.requestHeaders.getFirst("Content-Type")
            // 7 is the byte length of no_text, which is written next.
            exchange.sendResponseHeaders(400, 7)
            exchange.responseBody.use { it.write("no_text".toByteArray()) }
        }
        server.start()
        val message = SlackMessage()
        with(message.blocks) { +SlackBlock.Divider }
        val response = HttpWebHookClient().sendWebHook("http://127.0.0.1:${server.address.port}/x", message)
        // send blocks until the handler has answered, so body and contentType are already set when
        // the server stops.
        server.stop(0)
        assertEquals("""{"blocks":[{"type":"divider"}]}""", body)
        assertEquals("application/json", contentType)
        assertEquals(400, response.statusCode())
        assertEquals("no_text", response.body())
    }
}
