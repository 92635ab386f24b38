#!/usr/bin/env bash
# Start command (see README): builds the app, starts the game server stand-in on a loopback port
# and the app on the device stand-in, pointed at that server. Then type commands, one a line:
#   click N | type N text | back | swipe N | wait S | quit
# Usage: bash stubs/start.sh [port]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" stubs.Device "${1:-0}"
