#!/usr/bin/env python3
"""Stand-in for the app's backend (the /v1/... API of api/ApiService.kt), which can't be had here.

A small working replacement on this machine: it answers the endpoints that the app calls from the JSON files in
data/, and keeps what the app changes (tokens, favourites, check-ins, ...) in memory for as long as it runs. It also
serves the pictures that the data names (/media/..., as solid placeholder PNGs of media/).
Usage: python3 server.py [--port N] [--data DIR]; it prints "listening on PORT" once it accepts requests.
"""
import argparse, json, os, re, threading, zlib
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


# --- auth: users and passwords in data/users.json; issued tokens live in memory with their expiry.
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
    """The products of data/products.json as the API answers them (without the stand-in's own keys); a product has one
    price, so the price range that the lists read (min/max_price_with_tax) is that price."""
    return [{k: v for k, v in p.items() if k not in ("categories", "created")} | {"_categories": p["categories"],
            "_created": p["created"], "min_price_with_tax": p["price_with_tax"], "max_price_with_tax": None}
            for p in backend.data("products")["items"]]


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


# --- point gifts and each member's orders and gift history: data/point_gifts.json (the
# catalogue, the gift store's SSO page; "sso_url": null makes /v1/sso/point_gift fail) and data/order_history.json
# (per username; page_size a page, next is the index of the page's first entry).

def point_gift(backend, code):
    gift = next((g for g in backend.data("point_gifts")["items"] if g["code"] == code), None)
    if gift is None:
        raise ApiError(404)
    return gift


def history_of(backend, request):
    user = require_user(backend, request)
    return backend.data("order_history")["users"].get(user["username"], {})


def history_page(backend, request, items):
    start, size = int(request["query"].get("next") or 0), backend.data("order_history")["page_size"]
    more = start + size < len(items)
    return {"items": items[start:start + size], "next": str(start + size) if more else None}


@route("GET", r"/v1/point-gifts")
def point_gifts(backend, request):
    return {"items": [{k: g[k] for k in ("code", "image_url", "name", "point")} for g in backend.data("point_gifts")["items"]]}


@route("GET", r"/v1/point-gifts/([\w-]+)")
def point_gift_detail(backend, request, code):
    return {k: v for k, v in point_gift(backend, code).items() if k != "image_url"}


@route("GET", r"/v1/sso/point_gift")
def point_gift_sso(backend, request):
    """The gift store's page with new ssi/dsi store-session ids, as the other SSO pages."""
    url = backend.data("point_gifts")["sso_url"]
    if url is None:
        raise ApiError(503, {"error": "store unavailable"})
    request["query"]["url"] = url
    return sso(backend, request, "online-store")


@route("GET", r"/v1/point-gift-history")
def point_gift_history(backend, request):
    return history_page(backend, request, history_of(backend, request).get("gift_history", []))


@route("GET", r"/v1/order-history")
def order_history(backend, request):
    orders = [o | {"entries": [{k: v for k, v in e.items() if k != "detail"} for e in o["entries"]]}
              for o in history_of(backend, request).get("orders", [])]
    return history_page(backend, request, orders) | {"status_codes": backend.data("order_history")["status_codes"]}


@route("GET", r"/v1/order-history/([\w-]+)/([\w-]+)")
def order_history_product(backend, request, order_code, product_code):
    """One ordered product with its details. The app sends no token here, so the order is looked up
    among every member's orders; a call that carries one must carry a valid one and sees only its member's orders."""
    users = backend.data("order_history")["users"]
    if request["headers"].get("Authorization"):
        users = {u: h for u, h in users.items() if u == require_user(backend, request)["username"]}
    for history in users.values():
        for order in history.get("orders", []):
            for entry in order["entries"] if order["code"] == order_code else []:
                if entry["code"] == product_code and "detail" in entry:
                    return {"code": entry["code"], "date": order["date"], "image_url": entry["image_url"],
                            "name": entry["name"], "quantity": entry["quantity"], "store_name": order["store_name"],
                            **entry["detail"]}
    raise ApiError(404)



# --- product detail: a product of data/products.json with its details from data/product_details.json.

def product_detail(backend, code):
    by_code = {p["code"]: p for p in product_items(backend)}
    if code not in by_code:
        raise ApiError(404)
    p, details = by_code[code], backend.data("product_details")["items"].get(code, {})
    related = [{k: v for k, v in by_code[c].items() if not k.startswith("_")} for c in details.get("related_products", [])]
    return {"code": code, "name": p["name"], "discount": p["discount"], "in_stock": p["in_stock"], "sale_type": p["sale_type"],
            "min_base_price_with_tax": p["price_with_tax"] if not p["discount"] else p["price_with_tax"] * 5 // 4,
            "max_base_price_with_tax": None, "min_price_with_tax": p["price_with_tax"], "max_price_with_tax": None,
            "image_url": p["image_url"], "image_urls": details.get("image_urls", [p["image_url"]]),
            "online_store_url": "https://m.store.example/shop/" + code, "product_code": details.get("product_code"),
            "summary": details.get("summary", ""), "size_variations": details.get("size_variations"),
            "specification": details.get("specification"), "movies": details.get("movies"),
            "user_manual": details.get("user_manual"), "related_products": related, "style_variations": None}


@route("GET", r"/v1/products/([\w-]+)")
def product(backend, request, code):
    return product_detail(backend, code)


@route("GET", r"/v1/sso/product_detail/([\w-]+)")
def product_detail_sso(backend, request, code):
    """The product's store page with new store-session ids, as /v1/sso/online-store answers."""
    request["query"]["url"] = product_detail(backend, code)["online_store_url"]
    return sso(backend, request, "online-store")


# --- each member's favourites: data/favorites.json holds the members' first favourites (product codes of
# data/products.json), the limit of a member's favourites and the products that can't be registered; changes are
# kept in memory. A PUT over the limit answers 400 {"code": 1}, one of a product out of target 400 {"code": 2}.

def favorites_of(backend, request):
    user = require_user(backend, request)
    if not hasattr(backend, "favorites"):
        backend.favorites = {u: list(codes) for u, codes in backend.data("favorites")["members"].items()}
    return backend.favorites.setdefault(user["username"], [])


def favorite_product(backend, code):
    product = next((p for p in product_items(backend) if p["code"] == code), None)
    if product is None:
        raise ApiError(404)
    return product


@route("GET", r"/v1/favorites")
def favorites(backend, request):
    keys = ("code", "discount", "image_url", "in_stock", "name", "price", "price_with_tax", "sale_type")
    return {"items": [{k: p[k] for k in keys} | {"salesItemCode": p["code"]}
                      for p in (favorite_product(backend, c) for c in favorites_of(backend, request))]}


@route("PUT", r"/v1/favorites/([\w-]+)")
def favorite_add(backend, request, code):
    codes, settings = favorites_of(backend, request), backend.data("favorites")
    favorite_product(backend, code)
    if code in codes:
        return None
    if code in settings["out_of_target"]:
        raise ApiError(400, {"code": 2})
    if len(codes) >= settings["limit"]:
        raise ApiError(400, {"code": 1})
    codes.insert(0, code)
    return None


@route("DELETE", r"/v1/favorites/([\w-]+)")
def favorite_remove(backend, request, code):
    codes = favorites_of(backend, request)
    favorite_product(backend, code)
    if code in codes:
        codes.remove(code)
    return None


@route("GET", r"/v1/sso/favorites")
def favorites_sso(backend, request):
    """The online store's favourites page (the cart) with new store-session ids, as the other SSO pages."""
    request["query"]["url"] = backend.data("favorites")["sso_url"]
    return sso(backend, request, "online-store")



# --- style gallery: the pictures of each style category in data/style_images.json; a picture's product code
# leads to the product's store page.

@route("GET", r"/v1/images/(\w+)")
def style_images(backend, request, category):
    styles = backend.data("style_images")
    if category not in styles["categories"]:
        raise ApiError(404)
    return {"images": styles["images"].get(category, [])}


@route("GET", r"/v1/sso/image_search/([\w-]+)")
def style_image_product(backend, request, code):
    """The store page of the picture's product with new store-session ids, as /v1/sso/online-store answers."""
    request["query"]["url"] = product_detail(backend, code)["online_store_url"]
    return sso(backend, request, "online-store")

@route("GET", r"/v1/google-form")
def google_form(backend, request):
    """The member's survey form (data/surveys.json by username): its URL and the question to disable, if any;
    404 when the member has no survey."""
    survey = backend.data("surveys")["users"].get(require_user(backend, request)["username"])
    if survey is None:
        raise ApiError(404)
    return {"url": survey["url"], "block_question_id": survey.get("block_question_id")}


# --- Remote Config: the Firebase Remote Config stand-in fetches its values (key: value) from data/remote_config.json.
@route("GET", r"/remote-config")
def remote_config(backend, request):
    return backend.data("remote_config")


# --- repair centre: each member's repair records in data/repairs.json (entry, diagnosis and result, as
# /v1/repair/karte/{id} answers), listed as summaries paged by next; approval and questionnaire answers change the
# records in memory. Approving a record not awaiting approval (status 31) answers 409; a questionnaire on a record
# not returned (99), already answered, or with an answer code outside the enquete table answers 400.

def repairs_of(backend, request):
    user = require_user(backend, request)
    if not hasattr(backend, "repairs"):
        backend.repairs = backend.data("repairs")["users"]
    return backend.repairs.setdefault(user["username"], [])


def repair_record(backend, request, repair_id):
    record = next((r for r in repairs_of(backend, request) if r["repair_id"] == int(repair_id)), None)
    if record is None:
        raise ApiError(404)
    return record


@route("GET", r"/v1/repair/notice")
def repair_notice(backend, request):
    require_user(backend, request)
    return {"notice": backend.data("repairs")["notice"]}


@route("GET", r"/v1/repair/code_table")
def repair_code_table(backend, request):
    require_user(backend, request)
    return backend.data("repairs")["code_table"]


@route("GET", r"/v1/repair/karte")
def repair_kartes(backend, request):
    settings, query = backend.data("repairs"), request["query"]
    records = repairs_of(backend, request)
    if "completed" in query:
        done = query["completed"] == "true"
        records = [r for r in records if (r["entry"]["status_code"] in settings["completed_status_codes"]) == done]
    start, size = int(query.get("next") or 0), int(query.get("limit") or settings["page_size"])
    summaries = [{"category_name": e["category_name"], "is_answered_enquete": e["is_answered_enquete"],
                  "register_date": e["register_at"], "repair_id": r["repair_id"], "repair_num": e["repair_num"],
                  "status_code": e["status_code"], "status_name": e["status_name"], "thumbnail_url": r["thumbnail_url"]}
                 for r in records[start:start + size] for e in [r["entry"]]]
    more = start + size < len(records)
    return {"count": len(records), "next": str(start + size) if more else None, "repair_summaries": summaries}


@route("GET", r"/v1/repair/karte/(\d+)")
def repair_karte(backend, request, repair_id):
    record = repair_record(backend, request, repair_id)
    return {k: record[k] for k in ("entry", "diagnosis", "result")}


@route("GET", r"/v1/repair/karte/(\d+)/(entry|condition|report)/(\d+)")
def repair_karte_image(backend, request, repair_id, kind, num):
    record = repair_record(backend, request, repair_id)
    part = {"entry": "entry", "condition": "diagnosis", "report": "result"}[kind]
    urls = (record[part] or {}).get("media_url", [])
    if not 0 <= int(num) < len(urls):
        raise ApiError(404)
    return {"original_url": urls[int(num)]}


@route("POST", r"/v1/repair/karte/(\d+)/approval")
def repair_approval(backend, request, repair_id):
    record = repair_record(backend, request, repair_id)
    if record["entry"]["status_code"] != 31 or not (record["diagnosis"] or {}).get("quotation"):
        raise ApiError(409, {"error": "not awaiting approval"})
    record["diagnosis"]["quotation"]["approved"] = True
    record["entry"].update(backend.data("repairs")["approved_status"])
    return None


@route("POST", r"/v1/repair/karte/(\d+)/enquete")
def repair_enquete(backend, request, repair_id):
    record = repair_record(backend, request, repair_id)
    entry = record["entry"]
    answers = json.loads(request["body"] or b"{}")
    codes = {c["code"] for c in backend.data("repairs")["code_table"]["enquete_table"]}
    if entry["status_code"] != 99 or entry["is_answered_enquete"]:
        raise ApiError(400, {"error": "no questionnaire for this repair"})
    if any(answers.get("answer%d_code" % i) not in codes for i in range(1, 5)):
        raise ApiError(400, {"error": "incomplete answers"})
    entry["is_answered_enquete"] = True
    record["enquete"] = answers
    return None


# --- new repair request: the product categories, the member's return addresses and the bring-in stores of
# data/repairs.json; phone numbers are checked and formatted; uploaded media are kept in memory by file name; a
# valid form becomes a new record of the member (status "received"), which the repair list then shows.

@route("GET", r"/v1/categories")
def categories(backend, request):
    groups = backend.data("products")["categories"]
    return {"outdoor_gear": [groups[c] for c in ("camp", "accessory")],
            "apparel": [groups[c] for c in ("men", "women", "kids")], "point_gift": []}


def format_phone(number):
    """A Japanese phone number of 10 or 11 digits (hyphens allowed), hyphenated; None if it is not one."""
    digits = re.sub(r"-", "", number or "")
    if not re.fullmatch(r"0\d{9,10}", digits) or not re.fullmatch(r"[\d-]+", number):
        return None
    return "-".join((digits[:3], digits[3:7], digits[7:])) if len(digits) == 11 else "-".join((digits[:2], digits[2:6], digits[6:]))


@route("POST", r"/v1/repair/numbers/format")
def repair_numbers_format(backend, request):
    require_user(backend, request)
    payload = json.loads(request["body"] or b"{}")
    answer, errors = {}, []
    if payload.get("phone_number") is not None:
        answer["phone_number"] = format_phone(payload["phone_number"])
        if answer["phone_number"] is None:
            errors.append({"error_detail": "The phone number is not valid.", "member": "phone_number"})
    if payload.get("postal_code") is not None:
        answer["postal_code"] = payload["postal_code"] if re.fullmatch(r"\d{7}", payload["postal_code"]) else None
        if answer["postal_code"] is None:
            errors.append({"error_detail": "The postal code is not valid.", "member": "postal_code"})
    return {"errors": errors} if errors else answer


@route("GET", r"/v1/repair/customer/address")
def repair_customer_address(backend, request):
    user = require_user(backend, request)
    return {"return_info": backend.data("repairs")["customer_addresses"].get(user["username"], [])}


@route("GET", r"/v1/repair/bring_stores")
def repair_bring_stores(backend, request):
    require_user(backend, request)
    return {"items": backend.data("repairs")["bring_stores"]}


def multipart_files(request):
    """The files of a multipart/form-data body: [(field name, file name, bytes)]."""
    boundary = re.search(r"boundary=\"?([^\";]+)", request["headers"].get("Content-Type") or "")
    if not boundary:
        raise ApiError(400, {"error": "not multipart"})
    files = []
    for part in request["body"].split(b"--" + boundary.group(1).encode())[1:-1]:
        head, _, data = part.strip(b"\r\n").partition(b"\r\n\r\n")
        names = dict(re.findall(r'(\w+)="([^"]*)"', head.decode("utf-8", "replace")))
        if "filename" in names:
            files.append((names.get("name"), names["filename"], data))
    return files


@route("POST", r"/v1/repair/media")
def repair_media(backend, request):
    user = require_user(backend, request)
    files = multipart_files(request)
    if not files:
        raise ApiError(400, {"error": "no media"})
    if not hasattr(backend, "repair_media"):
        backend.repair_media = {}
    stored = {}
    for field, filename, data in files:
        name = "%s-%d-%s" % (user["username"].split("@")[0], len(backend.repair_media) + 1, filename)
        backend.repair_media[name] = {"owner": user["username"], "bytes": data}
        stored[field] = name
    return {"media": [{"filename": stored[f], "original_filename": filename, "thumbnail_filename":
                       stored.get("thumbnail" + f[len("media"):], stored[f])}
                      for f, filename, _ in files if f.startswith("media")]}


def karte_errors(backend, user, form):
    """The form's faults as the API lists them (error_detail, member)."""
    settings, tables = backend.data("repairs"), backend.data("repairs")["code_table"]
    faults = []
    def fault(member, detail):
        faults.append({"error_detail": detail, "member": member})
    request_type = form.get("request_type_code")
    if request_type not in {c["code"] for c in tables["request_type_table"]} | {3}:
        fault("request_type_code", "Choose what you ask for.")
    delivery = form.get("delivery_method_code")
    if delivery not in {c["code"] for c in tables["delivery_method_table"]}:
        fault("delivery_method_code", "Choose how the item reaches us.")
    category = form.get("category_code")
    if not form.get("product_code") and not category:
        fault("category_code", "Choose the item.")
    elif category and category not in settings["repairable_categories"]:
        fault("category_code", "Items of this category are not repaired by the service centre.")
    if format_phone(form.get("contact_tel")) is None:
        fault("contact_tel", "The phone number is not valid.")
    back = form.get("return_info") or {}
    if any(not back.get(k) for k in ("address1", "first_name", "last_name", "postal_code", "prefecture_code", "tel")):
        fault("return_info", "Enter the return address.")
    if request_type != 3 and not (form.get("condition_comment") or "").strip():
        fault("condition_comment", "Describe the condition.")
    if delivery == 2 and form.get("bring_store_id") not in {s["id"] for s in settings["bring_stores"]}:
        fault("bring_store_id", "Choose the store.")
    collect = form.get("collect_info") or {}
    if delivery == 3 and (not collect.get("collect_on") or collect.get("collect_time") not in
                          {c["code"] for c in tables["collect_hope_hours_table"]} or not collect.get("address1")):
        fault("collect_info", "Choose the pick-up date, time and address.")
    media = getattr(backend, "repair_media", {})
    if any(media.get(m.get("filename"), {}).get("owner") != user["username"] for m in form.get("media") or []):
        fault("media", "A photo or video was not uploaded.")
    return faults


@route("POST", r"/v1/repair/karte")
def repair_karte_register(backend, request):
    user = require_user(backend, request)
    form = json.loads(request["body"] or b"{}")
    faults = karte_errors(backend, user, form)
    if faults:
        raise ApiError(400, {"errors": faults})
    import datetime
    records, settings = repairs_of(backend, request), backend.data("repairs")
    subcategories = {s["code"]: s["name"] for c in backend.data("products")["categories"].values() for s in c["subcategories"]}
    products = {e["code"]: e["name"] for h in backend.data("order_history")["users"].values() for o in h.get("orders", [])
                for e in o["entries"]}
    stores = {s["id"]: s for s in settings["bring_stores"]}
    repair_id = max([r["repair_id"] for users in backend.repairs.values() for r in users] + [500]) + 1
    entry = {"accessory_code": form.get("accessory") or [], "accessory_text": form.get("accessory_text") or None,
             "allowance": form.get("allowance"), "bring_store": stores.get(form.get("bring_store_id")),
             "category_name": products.get(form.get("product_code")) or subcategories.get(form.get("category_code"), ""),
             "collect_info": form.get("collect_info"), "condition_code": form.get("condition_code") or [],
             "condition_comment": form.get("condition_comment"), "condition_count": form.get("condition_count"),
             "contact_tel": form["contact_tel"], "delivery_method_code": form["delivery_method_code"],
             "is_answered_enquete": None, "media_url": ["/media/" + m["filename"]
                                                        for m in form.get("media") or []],
             "next_use_on": form.get("next_use_on"), "payment_url": None,
             "purchased_on": form.get("purchase_on"),
             "register_at": datetime.datetime.now().astimezone().isoformat(timespec="seconds"),
             "repair_num": "R-%04d" % repair_id, "repair_place_code": 1, "request_type_code": form["request_type_code"],
             "return_info": form["return_info"], "service_center": None, "usage_num_code": form.get("usage_num_code"),
             **settings["received_status"]}
    records.insert(0, {"repair_id": repair_id, "thumbnail_url": None, "entry": entry, "diagnosis": None, "result": None})
    return None


# --- check-in: the stores, product lines and store types of data/stores.json; each member's
# check-ins (data/stores.json "checkins" per username, then the ones posted) are kept in memory, newest first.

def checkins_of(backend, username):
    if not hasattr(backend, "checkins"):
        backend.checkins = {k: list(v) for k, v in backend.data("stores")["checkins"].items()}
    return backend.checkins.setdefault(username, [])


@route("GET", r"/v1/(stores|stores-checkin)")
def stores(backend, request, _path):
    return {k: v for k, v in backend.data("stores").items() if k not in ("checkins", "page_size")}


@route("GET", r"/v1/checkedin_list")
def checkedin_list(backend, request):
    """The member's check-ins when the call carries a valid token (the app sends none), else none."""
    user = require_user(backend, request) if request["headers"].get("Authorization") else None
    return {"items": checkins_of(backend, user["username"]) if user else []}


@route("POST", r"/v1/stores/([\w-]+)/checkin")
def check_in(backend, request, number):
    """Records a check-in; a second one at the same store on the same day answers 409, an unknown store 404."""
    import datetime
    user = require_user(backend, request)
    store = next((s for s in backend.data("stores")["items"] if s["number"] == number), None)
    if store is None:
        raise ApiError(404, {"error": "store not found"})
    now = datetime.datetime.now(datetime.timezone.utc).astimezone().replace(microsecond=0)
    history = checkins_of(backend, user["username"])
    if any(c["store_number"] == number and c["checkin_at"][:10] == now.isoformat()[:10] for c in history):
        raise ApiError(409, {"error": "already checked in today"})
    history.insert(0, {"store_number": number, "store_name": store["name"], "checkin_at": now.isoformat()})
    return {"checkin_count": sum(c["store_number"] == number for c in history), "given_point": 10 if store["point"] else 0}


@route("GET", r"/v1/checkin_history")
def checkin_history(backend, request):
    history = checkins_of(backend, require_user(backend, request)["username"])
    start = int(request["query"].get("next") or 0)
    size = int(request["query"].get("limit") or backend.data("stores")["page_size"])
    more = start + size < len(history)
    return {"items": history[start:start + size], "next": str(start + size) if more else None}


# --- device push tokens: POST /v1/device-tokens/android stores the posted token, under the user when the
# request carries a bearer token (which must then be valid) and anonymously without one. GET lists what was stored.
# (Handlers run under backend.lock already.)

@route("POST", r"/v1/device-tokens/android")
def device_token(backend, request):
    payload = json.loads(request["body"] or b"{}")
    if not payload.get("token"):
        raise ApiError(400, {"error": "token is required"})
    user = require_user(backend, request) if request["headers"].get("Authorization") else None
    backend.__dict__.setdefault("device_tokens", []).append(
        {"token": payload["token"], "username": user["username"] if user else None})
    return {"token": payload["token"]}


@route("GET", r"/v1/device-tokens/android")
def device_tokens(backend, request):
    return {"items": getattr(backend, "device_tokens", [])}


# --- camp-field check-in: the partner camp fields of data/camp_fields.json, each with the check-in code
# its QR code carries, its plans and the points a check-in earns. A check-in must carry the camp field's code (else 404,
# as for an unknown camp field) and one of its plans (else 400); it is recorded in memory per member, newest first.

def camp_field(backend, field_id):
    field = next((f for f in backend.data("camp_fields")["items"] if f["id"] == field_id), None)
    if field is None:
        raise ApiError(404, {"error": "camp field not found"})
    return field


@route("GET", r"/v1/camp-fields/point-acquirable")
def point_acquirable_camp_fields(backend, request):
    fields = backend.data("camp_fields")
    return {"checkin_radius": fields["checkin_radius"],
            "items": [{k: f[k] for k in ("id", "name", "latitude", "longitude")} for f in fields["items"]]}


@route("GET", r"/v1/camp-fields/([\w-]+)")
def camp_field_detail(backend, request, field_id):
    return {k: v for k, v in camp_field(backend, field_id).items() if k not in ("code", "points")}


@route("POST", r"/v1/camp-fields/([\w-]+)/checkin")
def camp_field_check_in(backend, request, field_id):
    import datetime
    user = require_user(backend, request)
    field, payload = camp_field(backend, field_id), json.loads(request["body"] or b"{}")
    if payload.get("code") != field["code"]:
        raise ApiError(404, {"error": "check-in code not found"})
    plan = next((p for p in field["plans"] if p["id"] == payload.get("plan_id")), None)
    if plan is None or "location" not in payload:
        raise ApiError(400, {"error": "plan_id and location are required"})
    backend.__dict__.setdefault("camp_checkins", {}).setdefault(user["username"], []).insert(0, {
        "camp_field_id": field_id, "plan_id": plan["id"], "location": payload["location"],
        "checkin_at": datetime.datetime.now(datetime.timezone.utc).replace(microsecond=0).isoformat()})
    size = payload.get("image_size") or "medium"
    image = "/media/camp/%s-%%s-%s.png" % (field_id, size)
    return {"acquired_life_value_points": field["points"], "camp_field_name": field["name"], "plan_name": plan["name"],
            "day_image_url": image % "day", "evening_image_url": image % "evening", "night_image_url": image % "night"}


# --- pictures: the data names each picture by its path here (/media/NAME), which the answers give with this server's own
# address. A picture is the photo the app uploaded under that name (repair media), else one of the solid placeholder
# PNGs of media/ beside this file, chosen by the name.

@route("GET", r"/media/(.+)")
def picture(backend, request, name):
    uploaded = getattr(backend, "repair_media", {}).get(name)
    if uploaded:
        return uploaded["bytes"]
    folder = os.path.join(os.path.dirname(os.path.abspath(__file__)), "media")
    placeholders = sorted(os.listdir(folder))
    with open(os.path.join(folder, placeholders[zlib.crc32(name.encode()) % len(placeholders)]), "rb") as f:
        return f.read()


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
        picture = isinstance(body, bytes)
        payload = body if picture else b"" if body is None else json.dumps(body, ensure_ascii=False).replace(
            '"/media/', '"http://%s/media/' % self.headers["Host"]).encode("utf-8")
        self.send_response(204 if status == 200 and body is None else status)
        self.send_header("Content-Type", ("image/png" if body.startswith(b"\x89PNG") else "application/octet-stream") if picture
                         else "application/json; charset=utf-8")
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
