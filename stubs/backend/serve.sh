#!/usr/bin/env bash
# Backend stand-in: the maker's news server is not rebuilt. A plain static file server on 127.0.0.1
# serves the sample data in data/ at FeedApi's paths: {code}/conf.json, {code}/filters/{source}/feed.json
# and {code}/filters/{source}/_articles/{file}.  Usage: stubs/backend/serve.sh [port]  (default 8765)
exec python3 -m http.server "${1:-8765}" --bind 127.0.0.1 --directory "$(dirname "$0")/data"
