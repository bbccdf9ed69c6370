#!/usr/bin/env python3
"""Stand-in for the app's own server (AppConfig.RETRO_BASIC_URL) and for the radio stations it lists.

It answers every endpoint of retrofit/RetrofitService (login.php, get_service.php, get_list.php, drawer_menu.php,
drawer_hit.php, question_list.php, question_write.php, get_search.php, hit_count.php, heartbeat.php,
board/user_logout.php), serves the zipped station list, flag/station/menu icons (solid-colour PNGs made here),
the power-settings guide pages (wapi/lib/doz_mode_en.php), PLS playlists (play mode 3), stream-address answers
(play modes 12 and 21) and endless MP3 streams (silent frames) with ICY metadata. Catalogue data: data.json; a service
there may override the login values ("app"), be stopped ("stop_msg": login gives 9001) and be left out of get_service
("listed": false), hold "copies" of its first station, leave the requests to the endpoints in "drop" unanswered
(a network failure: the connection closes; a request belongs to the service it names, else to its user's) and
serve a list file that is not JSON ("broken_list").
Users, questions, images and counters live in memory only; GET /stats returns the counters.
Values the app decodes with ComEncrypt are Base64 of the UTF-8 text. Every URL handed out is built from the
request's Host header. Binds 127.0.0.1 only.

Usage: python3 stubs/server/server.py [--port N] [--data FILE]   (port default: $RADIO_STUB_PORT or 8088)
"""
import argparse, base64, email.parser, email.policy, hashlib, json, os, re, secrets, struct, sys, threading, time
import io, zipfile, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA = {}
LOCK = threading.Lock()
USERS = {}        # user_key -> {"user_id", "doz", "questions": [...]}
IMAGES = []       # (bytes, content type); index = image id
STATS = {"requests": {}, "hits": {}, "drawer_hits": {}, "heartbeats": {}, "logouts": 0}
METAINT = 8192
# One silent MPEG-1 Layer III frame: 128 kbit/s, 44.1 kHz, joint stereo; all-zero side info decodes as silence.
FRAME = b"\xff\xfb\x90\x64" + bytes(413)
AUDIO = FRAME * (METAINT // len(FRAME) + 2)


class ApiError(Exception):
    def __init__(self, code, msg):
        super().__init__(msg)
        self.code, self.msg = code, msg


def enc(text):
    return base64.b64encode(text.encode()).decode()


def png(color, size=48):
    rgb = bytes.fromhex(color.lstrip("#"))
    raw = (b"\x00" + rgb * size) * size

    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def services():
    return {s["skey"]: s for s in DATA["services"]}


def station(sid):
    for s in DATA["services"]:
        for st in s["list"]:
            if st["id"] == sid:
                return s, st
    return None, None


def list_key(svc):
    """The list's update key: changes whenever the service's data in data.json changes."""
    return hashlib.sha1(json.dumps([svc["grp"], svc["list"]], sort_keys=True).encode()).hexdigest()[:12]


def version_ok(item, version):
    return item.get("min", 0) <= version and (item.get("max", 0) <= 0 or version <= item.get("max", 0))


def link_item(st, base):
    """One station as the app's list entry (title, link and icon_url encoded)."""
    mode = st["pmode"]
    if mode == 3:
        link = f"{base}pls/{st['id']}.pls"
    elif mode in (12, 21):
        link = f"{base}resolve/{st['id']}"
    else:
        link = f"{base}stream/{st['id']}"
    return {"id": st["id"], "grp": st["grp"], "ld": st["ld"], "title": enc(st["title"]), "stitle": st["stitle"],
            "link": enc(link), "icon_url": enc(f"{base}icon/{st['id']}.png"), "genre": st["genre"],
            "ptype": st["ptype"], "pmode": mode, "rtype": st.get("rtype", 1), "score": st.get("score", 0),
            "new": st["new"], "like": st.get("like", 0), "fav": st.get("fav", 0), "min": st.get("min", 0),
            "max": st.get("max", 0), "cid": st.get("cid", 0), "pstate": st["pstate"], "bitrate": str(st.get("bitrate", 128))}


def list_json(svc, base):
    return {"ukey": list_key(svc), "grp": svc["grp"], "list": [link_item(st, base) for st in svc["list"]]}


def need(f, *names):
    for n in names:
        if n not in f:
            raise ApiError(1001, f"missing field: {n}")
    if f["app_key"] != DATA["app_key"]:
        raise ApiError(1002, "unknown app_key")
    if not f["version"].isdigit():
        raise ApiError(1005, "bad version")


def user(f):
    u = USERS.get(f["user_key"])
    if u is None:
        raise ApiError(1004, "unknown user_key")
    return u


def service(key):
    svc = services().get(key)
    if svc is None:
        raise ApiError(1003, f"unknown service: {key}")
    return svc


def num(f, name):
    try:
        return int(f[name])
    except ValueError:
        raise ApiError(1005, f"bad {name}")


# ---------------------------------------------------------------- API (POST)

def api_login(f, base):
    need(f, "app_key", "user_key", "user_id", "version", "lang", "model", "os_ver", "country", "service_key")
    svcs = services()
    skey = f["service_key"] if f["service_key"] in svcs else \
        f["country"].lower() if f["country"].lower() in svcs else DATA["default_service"]
    stop = DATA.get("stop_msg") or svcs[skey].get("stop_msg")   # the whole app's, else the service's
    if stop:
        raise ApiError(9001, stop)
    with LOCK:
        ukey = f["user_key"] or "U" + secrets.token_hex(8)
        u = USERS.setdefault(ukey, {"questions": [], "doz": secrets.token_hex(8)})
        u["user_id"], u["skey"] = f["user_id"], skey
    res = dict(DATA["app"], **svcs[skey].get("app", {}), res_code=0, res_msg="", user_key=enc(ukey), service_key=skey,
               snkey=svcs[skey]["snkey"],
               login_key="", doz=u["doz"], sp_type=enc(DATA["app"]["sp_type"]),
               market_url="market://details?id=" + f["app_key"])
    return res


def api_service(f, base):
    need(f, "app_key", "user_key", "version")
    return {"res_code": 0, "arrCountry": [
        {"skey": s["skey"], "country": s["country"], "sname": s["sname"], "sort_key": s["sort_key"],
         "flag_url": f"{base}flag/{s['skey']}.png"} for s in DATA["services"] if s.get("listed", True)]}


def api_list(f, base):
    need(f, "app_key", "user_key", "version", "service_key", "ukey")
    svc = service(f["service_key"])
    res = {"res_code": 0, "update": 0 if f["ukey"] == list_key(svc) else 1, "group": svc["group"],
           "list_url": enc(f"{base}list/{svc['skey']}.zip")}
    res.update(list_json(svc, base))
    return res


def api_menu(f, base):
    need(f, "app_key", "user_key", "version")
    return [{"seq": m["seq"], "menu_name": m["menu_name"], "icon_url": enc(f"{base}icon/menu/{m['seq']}.png"),
             "package_name": m["package_name"], "act": m["act"], "click_link": m["click_link"].format(base=base),
             "sort_key": m["sort_key"]} for m in DATA["menu"]]


def api_drawer_hit(f, base):
    need(f, "app_key", "user_key", "version", "seq")
    seq = num(f, "seq")
    if seq not in [m["seq"] for m in DATA["menu"]]:
        raise ApiError(1005, "unknown seq")
    with LOCK:
        n = STATS["drawer_hits"][str(seq)] = STATS["drawer_hits"].get(str(seq), 0) + 1
    return {"res_code": 0, "seq": seq, "hits": n}


def api_hit(f, base):
    need(f, "app_key", "user_key", "version", "service_key", "act", "alink_id", "link_id", "set")
    sid, ld = num(f, "alink_id"), num(f, "link_id")
    svc, st = station(sid)
    if st is None or st["ld"] != ld:
        raise ApiError(1005, "unknown alink_id/link_id")
    num(f, "act"), num(f, "set")
    key = str(sid)
    with LOCK:
        n = STATS["hits"][key] = STATS["hits"].get(key, 0) + 1
    return {"res_code": 0, "alink_id": sid, "hits": n}


def api_heartbeat(f, base):
    need(f, "app_key", "user_key", "version")
    user(f)
    with LOCK:
        STATS["heartbeats"][f["user_key"]] = STATS["heartbeats"].get(f["user_key"], 0) + 1
    return {"res_code": 0}


def api_logout(f, base):
    need(f, "app_key", "user_key", "version", "login_key")
    user(f)
    with LOCK:
        STATS["logouts"] += 1
    return {"res_code": 0, "login_type": 0}


def api_search(f, base):
    need(f, "app_key", "user_key", "version", "snkey", "input", "cnt")
    svc = next((s for s in DATA["services"] if s["snkey"] == f["snkey"]), None)
    if svc is None:
        raise ApiError(1003, "unknown snkey")
    cnt, nkey, word = num(f, "cnt"), num(f, "nkey") if "nkey" in f else 0, f["input"].lower()
    if cnt <= 0:
        raise ApiError(1005, "bad cnt")
    found = [st for st in sorted(svc["list"], key=lambda s: s["id"])
             if st["id"] > nkey and word in st["title"].lower() and version_ok(st, int(f["version"]))]
    page = found[:cnt]
    return {"res_code": 0, "input": f["input"], "arrSearch": [link_item(st, base) for st in page],
            "nKey": page[-1]["id"] if len(found) > cnt else -1}


def qna_item(q, base):
    img = {k: enc(f"{base}qna/img/{i}") for k, i in q["imgs"].items()}
    return {"title": q["title"], "contents": q["contents"], "create_date": q["create_date"],
            "img_url_1": img.get("img_url_1", ""), "img_url_2": img.get("img_url_2", ""),
            "reply": q["reply"], "reply_details": q["reply_details"],
            "reply_date": q["reply_date"]}


def api_qna_list(f, base):
    need(f, "app_key", "user_key", "version", "service_key")
    u = user(f)
    return {"res_code": 0, "arrQna": [qna_item(q, base) for q in reversed(u["questions"])]}


def api_qna_write(f, base):
    need(f, "app_key", "user_key", "version", "service_key", "title", "contents")
    u = user(f)
    if not f["title"].strip() or not f["contents"].strip():
        raise ApiError(1005, "title and contents are required")
    with LOCK:
        ids = {}
        for name in ("img_url_1", "img_url_2"):
            if name in f.files:
                IMAGES.append(f.files[name])
                ids[name] = len(IMAGES) - 1
        u["questions"].append({"title": f["title"], "contents": f["contents"], "imgs": ids, "reply": 0,
                               "create_date": time.strftime("%Y-%m-%d %H:%M"), "reply_details": "",
                               "reply_date": ""})
    return {"res_code": 0}


def api_qna_reply(f, base):
    """Operator side (not called by the app): answers the user's oldest waiting question."""
    if "user_key" not in f or "reply_details" not in f:
        raise ApiError(1001, "missing field: user_key or reply_details")
    with LOCK:
        q = next((q for q in user(f)["questions"] if q["reply"] == 0), None)
        if q is None:
            raise ApiError(1005, "no waiting question")
        q.update(reply=1, reply_details=f["reply_details"], reply_date=time.strftime("%Y-%m-%d %H:%M"))
    return {"res_code": 0, "title": q["title"]}


API = {"/login.php": api_login, "/get_service.php": api_service, "/get_list.php": api_list,
       "/drawer_menu.php": api_menu, "/drawer_hit.php": api_drawer_hit, "/hit_count.php": api_hit,
       "/heartbeat.php": api_heartbeat, "/board/user_logout.php": api_logout, "/get_search.php": api_search,
       "/question_list.php": api_qna_list, "/question_write.php": api_qna_write,
       "/admin/qna_reply.php": api_qna_reply}


class Form(dict):
    def __init__(self):
        super().__init__()
        self.files = {}


def parse_form(ctype, body):
    form = Form()
    if ctype.startswith("multipart/"):
        msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
            b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + body)
        for part in msg.iter_parts():
            name = part.get_param("name", header="content-disposition")
            data = part.get_payload(decode=True) or b""
            if part.get_filename() is not None:
                form.files[name] = (data, sniff(data))
            else:
                form[name] = data.decode("utf-8", "replace")
    else:
        form.update({k: v[0] for k, v in parse_qs(body.decode(), keep_blank_values=True).items()})
    return form


def sniff(data):
    return "image/png" if data[:4] == b"\x89PNG" else "image/jpeg" if data[:2] == b"\xff\xd8" else \
        "image/gif" if data[:3] == b"GIF" else "image/webp" if data[8:12] == b"WEBP" else "application/octet-stream"


# ---------------------------------------------------------------- files and pages (GET)

def stream_title(st):
    tracks = DATA["tracks"]
    return f"{st['title']} - {tracks[(int(time.time()) // DATA['title_secs'] + st['id']) % len(tracks)]}"


class Handler(BaseHTTPRequestHandler):
    server_version = "RadioStub/1"

    def base(self):
        return f"http://{self.headers.get('Host') or '127.0.0.1:%d' % self.server.server_port}/"

    def count(self, path):
        with LOCK:
            STATS["requests"][path] = STATS["requests"].get(path, 0) + 1

    def reply(self, body, ctype="application/json; charset=utf-8", status=200):
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode() if ctype.startswith("application/json") \
                else body.encode()
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        path = urlsplit(self.path).path
        self.count(path)
        fn = API.get(path)
        if fn is None:
            return self.reply({"res_code": 404, "res_msg": "no such endpoint"}, status=404)
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        form = parse_form(self.headers.get("Content-Type", ""), body)
        svc = services().get(form.get("service_key") or USERS.get(form.get("user_key"), {}).get("skey"), {})
        if path in svc.get("drop", []):
            self.close_connection = True
            return
        try:
            res = fn(form, self.base())
        except ApiError as e:
            res = {"res_code": e.code, "res_msg": e.msg}
        self.reply(res)

    def do_GET(self):
        url = urlsplit(self.path)
        self.count(url.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        for pattern, name in GETS:
            m = re.fullmatch(pattern, url.path)
            if m and getattr(self, name)(m.group(1) if m.groups() else None, q) is not False:
                return
        self.reply("not found\n", "text/plain", 404)

    # Each GET handler replies, or returns False for "not found".
    def get_stats(self, _, q):
        with LOCK:
            self.reply(dict(STATS, users=len(USERS), questions=sum(len(u["questions"]) for u in USERS.values())))

    def get_zip(self, skey, q):
        svc = services().get(skey)
        if svc is None:
            return False
        buf = io.BytesIO()
        with zipfile.ZipFile(buf, "w", zipfile.ZIP_DEFLATED) as z:
            z.writestr(f"{skey}.json", b"{" if svc.get("broken_list") else
                       json.dumps(list_json(svc, self.base()), ensure_ascii=False).encode())
        self.reply(buf.getvalue(), "application/zip")

    def get_flag(self, skey, q):
        svc = services().get(skey)
        return svc is not None and self.reply(png(svc["color"]), "image/png")

    def get_menu_icon(self, seq, q):
        m = next((m for m in DATA["menu"] if m["seq"] == int(seq)), None)
        return m is not None and self.reply(png(m["color"]), "image/png")

    def get_menu_page(self, seq, q):
        m = next((m for m in DATA["menu"] if m["seq"] == int(seq)), None)
        return m is not None and self.reply(f"<html><body><h1>{m['menu_name']}</h1></body></html>", "text/html")

    def get_icon(self, sid, q):
        st = station(int(sid))[1]
        return st is not None and self.reply(png(st["color"]), "image/png")

    def get_pls(self, sid, q):
        st = station(int(sid))[1]
        if st is None or st["pmode"] != 3:
            return False
        self.reply(f"[playlist]\nNumberOfEntries=1\nFile1={self.base()}stream/{sid}\nTitle1={st['title']}\n"
                   f"Length1=-1\nVersion=2\n", "audio/x-scpls")

    def get_resolve(self, sid, q):
        st = station(int(sid))[1]
        if st is None or st["pmode"] not in (12, 21):
            return False
        self.reply(f"{self.base()}stream/{sid}", "text/plain")

    def get_stream(self, sid, q):
        st = station(int(sid))[1]
        return st is not None and self.stream(st)

    def get_image(self, n, q):
        with LOCK:
            img = IMAGES[int(n)] if int(n) < len(IMAGES) else None
        return img is not None and self.reply(img[0], img[1])

    def get_doz(self, _, q):
        pages = DATA["doz_pages"]
        if q.get("token") not in {u["doz"] for u in USERS.values()}:
            return self.reply("<html><body>unknown token</body></html>", "text/html", 403)
        if not q.get("doz_page", "").isdigit() or not 1 <= int(q["doz_page"]) <= len(pages):
            return self.reply("<html><body>no such page</body></html>", "text/html", 404)
        n = int(q["doz_page"])
        self.reply(f"<html><head><meta name='viewport' content='width=device-width'></head><body>"
                   f"<h2>Step {n} of {len(pages)}</h2><p>{pages[n - 1]}</p></body></html>", "text/html; charset=utf-8")

    def stream(self, st):
        """Endless silent MP3 at 128 kbit/s; with "Icy-MetaData: 1" a StreamTitle block follows every METAINT bytes."""
        meta = self.headers.get("Icy-MetaData") == "1"
        self.send_response(200)
        self.send_header("Content-Type", "audio/mpeg")
        self.send_header("icy-name", st["title"])
        self.send_header("icy-br", "128")
        if meta:
            self.send_header("icy-metaint", str(METAINT))
        self.end_headers()
        start, sent, off = time.time(), 0, 0
        try:
            while True:
                block = AUDIO[off:off + METAINT]
                off = (off + METAINT) % len(FRAME)
                if meta:
                    text = f"StreamTitle='{stream_title(st)}';".encode()
                    n = (len(text) + 15) // 16
                    block += bytes([n]) + text.ljust(n * 16, b"\0")
                self.wfile.write(block)
                sent += METAINT
                delay = start + sent / 16000 - 2 - time.time()   # real time, after a 2 s head start
                if delay > 0:
                    time.sleep(delay)
        except (BrokenPipeError, ConnectionResetError, ConnectionAbortedError):
            pass


GETS = [(r"/stats", "get_stats"), (r"/wapi/lib/doz_mode_en\.php", "get_doz"), (r"/list/(\w+)\.zip", "get_zip"),
        (r"/flag/(\w+)\.png", "get_flag"), (r"/icon/menu/(\d+)\.png", "get_menu_icon"), (r"/icon/(\d+)\.png", "get_icon"),
        (r"/menu/(\d+)", "get_menu_page"), (r"/pls/(\d+)\.pls", "get_pls"), (r"/resolve/(\d+)", "get_resolve"),
        (r"/stream/(\d+)", "get_stream"), (r"/qna/img/(\d+)", "get_image")]


def main():
    ap = argparse.ArgumentParser(description="Stand-in server for the radio app")
    ap.add_argument("--port", type=int, default=int(os.environ.get("RADIO_STUB_PORT", "8088")))
    ap.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
    args = ap.parse_args()
    with open(args.data, encoding="utf-8") as fh:
        DATA.update(json.load(fh))
    for s in DATA["services"]:   # "copies": n numbered copies of the service's first station (a long catalogue)
        st = s["list"][0] if s.get("copies") else {}
        s["list"] += [dict(st, id=st["id"] + i, ld=st["ld"] + i, title=f"{st['title']} {i}") for i in range(1, s.get("copies", 0))]
    srv = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(f"radio stub server on http://127.0.0.1:{args.port}/", file=sys.stderr, flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
