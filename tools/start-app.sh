#!/usr/bin/env bash
# Starts the app: serves the backend stand-in on 127.0.0.1, points the app's API setting at it and
# launches the app under Robolectric as the launcher does (App, then MainActivity). Prints what the
# window shows and writes a PNG of it.   Usage: tools/start-app.sh [port] [png]   (mvn options: MVN_OPTS_EXTRA)
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${1:-8765}
PNG=${2:-target/window.png}

mkdir -p target
stubs/backend/serve.sh "$PORT" >target/backend.log 2>&1 &
BACKEND=$!
trap 'kill $BACKEND 2>/dev/null || true' EXIT
for _ in $(seq 50); do
  python3 -c "import socket; socket.create_connection(('127.0.0.1', $PORT), 1)" 2>/dev/null && break
  sleep 0.1
done

# backend.port sets daltania.api=http://127.0.0.1:PORT/ in the test JVM (see the surefire configuration)
mvn -B -ntp -Dstyle.color=never ${MVN_OPTS_EXTRA:-} test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dbackend.port="$PORT" -Dstart.png="$PNG" -DtrimStackTrace=false \
  | sed -n '/^API: /,/^window: /p; /ERROR/p; /FAIL/p'
