"""Stand-in for Slack's incoming-webhook server: checks a posted message and answers as the webhook does."""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        try:
            message = json.loads(body)
        except ValueError:
            return self.answer(400, "invalid_payload")
        if not isinstance(message, dict) or not (message.get("blocks") or message.get("text")):
            return self.answer(400, "no_text")
        print(json.dumps(message, indent=2), flush=True)
        self.answer(200, "ok")

    def answer(self, status, text):
        self.send_response(status)
        self.end_headers()
        self.wfile.write(text.encode())


port = int(sys.argv[1]) if len(sys.argv) > 1 else 8090
HTTPServer(("127.0.0.1", port), Handler).serve_forever()
