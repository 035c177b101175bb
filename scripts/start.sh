#!/usr/bin/env bash
# The start command: serves stubs/server on this machine as the content server, launches the
# home screen under Robolectric (src/test/java/.../Start.java), prints what the grid shows and the
# requests that reached the server, then stops the server.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
python3 -m http.server 8089 --bind 127.0.0.1 --directory stubs/server 2> target/server.log > /dev/null &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=Start
echo "Requests that reached the server:"
cat target/server.log
