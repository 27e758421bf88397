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


# --- auth (hosts.md 1.2): users and passwords in data/users.json; issued tokens live in memory with their expiry.
# A missing or unknown bearer token answers 412 (the app's "unauthorized"); an expired one 401, on which the app's
# TokenAuthenticator refreshes through grant_type=refresh_token and retries.

def auth_state(backend):
    if not hasattr(backend, "access_tokens"):
        backend.users = {u["username"]: u for u in backend.data("users")["users"]}
        backend.access_tokens, backend.refresh_tokens = {}, {}
    return backend


def form(request):
    return {k: v[-1] for k, v in parse_qs(request["body"].decode("utf-8")).items()}


def issue_tokens(backend, username):
    import secrets, time
    lifetime = backend.data("users").get("expires_in", 3600)
    access, refresh = secrets.token_hex(16), secrets.token_hex(16)
    backend.access_tokens[access] = {"username": username, "expires_at": time.time() + lifetime}
    backend.refresh_tokens[refresh] = {"username": username, "access": access}
    return {"access_token": access, "refresh_token": refresh, "expires_in": lifetime, "token_type": "bearer"}


def require_user(backend, request):
    """The user whose valid bearer token the request carries; other routes call this to require a login."""
    import time
    state = auth_state(backend)
    header = request["headers"].get("Authorization") or ""
    token = state.access_tokens.get(header[len("Bearer "):]) if header.startswith("Bearer ") else None
    if token is None:
        raise ApiError(412, {"error": "unauthorized"})
    if token["expires_at"] < time.time():
        raise ApiError(401, {"error": "token expired"})
    return state.users[token["username"]]


@route("POST", r"/v1/token")
def token(backend, request):
    state, fields = auth_state(backend), form(request)
    if fields.get("grant_type") == "password":
        user = state.users.get(fields.get("username") or "")
        if user is None or user["password"] != fields.get("password"):
            raise ApiError(400, {"error": "invalid_grant"})
        return issue_tokens(state, user["username"])
    if fields.get("grant_type") == "refresh_token":
        grant = state.refresh_tokens.pop(fields.get("refresh_token") or "", None)
        if grant is None:
            raise ApiError(400, {"error": "invalid_grant"})
        state.access_tokens.pop(grant["access"], None)
        return issue_tokens(state, grant["username"])
    raise ApiError(400, {"error": "unsupported_grant_type"})


@route("POST", r"/v1/revoke")
def revoke(backend, request):
    user = require_user(backend, request)
    payload = json.loads(request["body"] or b"{}")
    grant = backend.refresh_tokens.get(payload.get("token") or "")
    if grant is None or grant["username"] != user["username"]:
        raise ApiError(400, {"error": "invalid_token"})
    del backend.refresh_tokens[payload["token"]]
    backend.access_tokens.pop(grant["access"], None)
    return None


@route("GET", r"/v1/login_info")
def login_info(backend, request):
    return {k: v for k, v in backend.data("login_info").items() if k != "sso_pages"}


@route("GET", r"/v1/my-page")
def my_page(backend, request):
    return require_user(backend, request)["my_page"]


@route("GET", r"/v1/customers/status")
def customers_status(backend, request):
    return {"status": require_user(backend, request)["status"]}


@route("GET", r"/v1/sso/(online-store|life_value_point_history|snow_peak_point_history)")
def sso(backend, request, page):
    """The page's URL (the store page is the url parameter) with new ssi/dsi store-session ids for the web view's
    cookies, kept in memory: the member's session when the call carries a valid token (the app sends none), else a
    guest session."""
    import secrets
    user = require_user(backend, request) if request["headers"].get("Authorization") else None
    url = request["query"].get("url") or backend.data("login_info")["sso_pages"][page]
    ssi, dsi = secrets.token_hex(8), secrets.token_hex(8)
    auth_state(backend).__dict__.setdefault("web_sessions", {})[ssi] = {"dsi": dsi, "user": user and user["username"]}
    return {"url": url, "ssi": ssi, "dsi": dsi}


def notifications_state(backend):
    """The notifications of data/notifications.json, newest first; the read mark (last_read_id) is kept in memory."""
    if not hasattr(backend, "notifications"):
        backend.notifications = backend.data("notifications")
    return backend.notifications


@route("GET", r"/v1/notifications")
def notifications(backend, request):
    state = notifications_state(backend)
    start = int(request["query"].get("next") or 0)
    limit = int(request["query"].get("limit") or 20)
    items = state["items"][start:start + limit]
    more = start + limit < len(state["items"])
    return {"items": items, "last_read_id": state.get("last_read_id") or None,
            "next": str(start + limit) if more else None}


@route("PUT", r"/v1/notifications/(\d+)/read")
def notification_read(backend, request, notification_id):
    if not request["headers"].get("Authorization"):
        raise ApiError(412)
    notifications_state(backend)["last_read_id"] = int(notification_id)
    return None


EPISODE_CATEGORIES = ("camp", "wear", "food", "life", "work")


@route("GET", r"/v1/news/banners")
def news_banners(backend, request):
    return backend.data("news_banners")


@route("GET", r"/v1/news/sub-banners")
def news_sub_banners(backend, request):
    return backend.data("news_sub_banners")


@route("GET", r"/v1/news/posts/([\w-]+)")
def news_posts(backend, request, code):
    """The articles of data/news_posts.json in one category ("all"; "episode" = the five episode categories), a page
    of page_size at a time; next is the index of the page's first article."""
    posts = backend.data("news_posts")
    items = [a for a in posts["news_list"] if code == "all" or a["category"] == code
             or (code == "episode" and a["category"] in EPISODE_CATEGORIES)]
    start, size = int(request["query"].get("next") or 0), posts["page_size"]
    more = start + size < len(items)
    return {"news_list": items[start:start + size], "next": str(start + size) if more else None}


@route("GET", r"/v1/news/post-search")
def news_search(backend, request):
    word = (request["query"].get("word") or "").strip().lower()
    if not word:
        raise ApiError(400)
    return {"news_list": [a for a in backend.data("news_posts")["news_list"] if word in a["title"].lower()]}


def products_top(backend, key):
    return backend.data("products_top")[key]


@route("GET", r"/v1/campaign-tag")
def campaign_tag(backend, request):
    return products_top(backend, "campaign_tag")


@route("GET", r"/v1/banners")
def banners(backend, request):
    limit = int(request["query"].get("limit") or 10)
    return {"banners": products_top(backend, "banners")["banners"][:limit]}


@route("GET", r"/v1/products/sub-banners")
def product_sub_banners(backend, request):
    return products_top(backend, "sub_banners")


@route("GET", r"/v1/catalog")
def catalog(backend, request):
    return products_top(backend, "catalog")


@route("GET", r"/v1/ranking-categories")
def ranking_categories(backend, request):
    return products_top(backend, "ranking_categories")


@route("GET", r"/v1/ranking-products")
def ranking_products(backend, request):
    """The rankings of data/products_top.json name their products by code; they are answered in full, in rank order."""
    by_code = {p["code"]: p for p in product_items(backend)}
    ranking = {}
    for key, item in products_top(backend, "ranking_products").items():
        products = [{k: v for k, v in by_code[code].items() if not k.startswith("_")} | {"ranking_order": i + 1}
                    for i, code in enumerate(item["products"])]
        ranking[key] = dict(item, products=products)
    return ranking


@route("GET", r"/v1/staff-start/coordinate")
def staff_coordinates(backend, request):
    """sort=time: newest first; sort=pv: by rank_order (the most viewed first)."""
    sort = request["query"].get("sort")
    if sort not in ("time", "pv"):
        raise ApiError(400)
    items = products_top(backend, "staff_coordinates")
    items = sorted(items, key=lambda c: c["created"], reverse=True) if sort == "time" else sorted(items, key=lambda c: c["rank_order"])
    return {"items": [{k: v for k, v in c.items() if k != "created"} for c in items]}


@route("GET", r"/v1/staff-recommendation")
def staff_recommendation(backend, request):
    return products_top(backend, "staff_recommendation")


@route("GET", r"/v1/category-top-image")
def category_top_image(backend, request):
    return products_top(backend, "category_top_image")


def product_items(backend):
    """The products of data/products.json as the API answers them (without the stand-in's own keys)."""
    return [{k: v for k, v in p.items() if k not in ("categories", "created")} | {"_categories": p["categories"],
            "_created": p["created"]} for p in backend.data("products")["items"]]


def product_page(backend, request, items, sale_only=False):
    """Filters (in_stock, sale), sorts (creationtime: newest first, price-asc, price-desc: by price with tax) and
    pages (page_size a page; next is the index of the page's first product) a list of products."""
    query = request["query"]
    sort = query.get("sort") or "creationtime"
    if sort not in ("creationtime", "price-asc", "price-desc"):
        raise ApiError(400)
    if query.get("in_stock") == "true":
        items = [p for p in items if p["in_stock"]]
    if sale_only or query.get("sale") == "true":
        items = [p for p in items if p["sale_type"]]
    if sort == "creationtime":
        items = sorted(items, key=lambda p: p["_created"], reverse=True)
    else:
        items = sorted(items, key=lambda p: p["price_with_tax"], reverse=sort == "price-desc")
    start, size = int(query.get("next") or 0), backend.data("products")["page_size"]
    more = start + size < len(items)
    page = [{k: v for k, v in p.items() if not k.startswith("_")} for p in items[start:start + size]]
    return {"items": page, "next": str(start + size) if more else None}


@route("GET", r"/v1/categories/([\w-]+)")
def category_products(backend, request, code):
    return product_page(backend, request, [p for p in product_items(backend) if code in p["_categories"]])


@route("GET", r"/v1/productsearch")
def product_search(backend, request):
    """Products whose name holds every word of text (case-insensitive)."""
    words = (request["query"].get("text") or "").lower().split()
    if not words:
        raise ApiError(400)
    return product_page(backend, request, [p for p in product_items(backend) if all(w in p["name"].lower() for w in words)])


@route("GET", r"/v1/product-categories/(camp|men|women|kids|accessory)")
def product_category(backend, request, code):
    return backend.data("products")["categories"][code]


@route("GET", r"/v1/featured-products/(\w+)")
def featured_products(backend, request, category):
    codes = backend.data("products")["featured"].get(category)
    if codes is None:
        raise ApiError(404)
    by_code = {p["code"]: p for p in product_items(backend)}
    return {"items": [{"code": c, "image_url": by_code[c]["image_url"], "name": by_code[c]["name"]} for c in codes]}


@route("GET", r"/v1/new-products/(men|women)")
def new_products(backend, request, category):
    """The category's products, newest first, a page at a time."""
    request["query"].update(sort="creationtime", in_stock=None, sale=None)
    return product_page(backend, request, [p for p in product_items(backend) if category in p["_categories"]])


@route("GET", r"/v1/sale-products/(men|women)")
def sale_products(backend, request, category):
    """The category's products on sale, newest first, a page at a time."""
    request["query"].update(sort="creationtime", in_stock=None, sale=None)
    return product_page(backend, request, [p for p in product_items(backend) if category in p["_categories"]], sale_only=True)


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
