#!/usr/bin/env python3
"""Stand-in for the app's backend (the /v1/... API of api/ApiService.kt), which can't be had here.

A small working replacement on this machine: it answers the endpoints that the app calls from the JSON files in
data/, and keeps what the app changes (tokens, favourites, check-ins, ...) in memory for as long as it runs.
Usage: python3 server.py [--port N] [--data DIR]; it prints "listening on PORT" once it accepts requests.
"""
import argparse, json, os, re, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

ROUTES = []


def route(method, pattern):
    def register(handler):
        ROUTES.append((method, re.compile("^" + pattern + "$"), handler))
        return handler
    return register


class Backend:
    def __init__(self, data_dir):
        self.data_dir = data_dir
        self.lock = threading.Lock()

    def data(self, name):
        with open(os.path.join(self.data_dir, name + ".json"), encoding="utf-8") as f:
            return json.load(f)


class ApiError(Exception):
    def __init__(self, status, body=None):
        super().__init__(status)
        self.status, self.body = status, body


@route("GET", "/v1/startup.json")
def startup(backend, request):
    return backend.data("startup")


class Handler(BaseHTTPRequestHandler):
    backend = None

    def handle_any(self, method):
        url = urlparse(self.path)
        length = int(self.headers.get("Content-Length") or 0)
        request = {"query": {k: v[-1] for k, v in parse_qs(url.query).items()}, "headers": self.headers,
                   "body": self.rfile.read(length) if length else b""}
        for route_method, pattern, handler in ROUTES:
            match = pattern.match(url.path)
            if route_method == method and match:
                try:
                    with self.backend.lock:
                        self.reply(200, handler(self.backend, request, *match.groups()))
                except ApiError as e:
                    self.reply(e.status, e.body)
                return
        self.reply(404, {"error": "not found"})

    def reply(self, status, body):
        payload = b"" if body is None else json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(204 if status == 200 and body is None else status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def do_GET(self):
        self.handle_any("GET")

    def do_POST(self):
        self.handle_any("POST")

    def do_PUT(self):
        self.handle_any("PUT")

    def do_DELETE(self):
        self.handle_any("DELETE")

    def log_message(self, format, *args):
        pass


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=0)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data"))
    args = parser.parse_args()
    Handler.backend = Backend(args.data)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("listening on %d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
