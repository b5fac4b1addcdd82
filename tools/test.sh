#!/usr/bin/env bash
# Installs what Maven cannot bring (Debian's aapt and framework-res), then builds and runs every test.
set -euo pipefail
cd "$(dirname "$0")/.."
bash tools/setup-debian.sh
mvn -B test "$@"
