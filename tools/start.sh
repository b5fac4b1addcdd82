#!/usr/bin/env bash
# Starts the program under Robolectric: the API stand-in on a loopback port, then the launcher the
# way Android does. Prints each screen's visible texts; screenshots go to target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
bash tools/setup-debian.sh >/dev/null
mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false "$@"
