#!/usr/bin/env python3
"""Stand-in for the app's web service, which can't be had here: serves the three addresses of
Other/URL.java as JSON, filtered from a data file (english.json beside it, or DATA).
Usage: python3 stubs/webservice.py PORT [DATA]  (listens on 127.0.0.1 only)"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

BASE = '/Android_App/Mobility/EnglishSpeak/'
data_file = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), 'english.json')
with open(data_file) as f:
    DATA = json.load(f)


def rows(table, key=None, value=None):
    return [row for row in DATA[table] if key is None or row[key] == value]


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path == BASE + 'EnglishCategory.php':
            body = rows('categories', 'pre_id', query.get('pre_id'))
        elif url.path == BASE + 'AllEnglishCategory.php':
            body = rows('categories')
        elif url.path == BASE + 'Category_Details.php':
            body = rows('phrases', 'subcategory', query.get('subcategory'))
        else:
            self.send_error(404)
            return
        payload = json.dumps(body, ensure_ascii=False).encode('utf-8')
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
