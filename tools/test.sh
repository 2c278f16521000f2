#!/usr/bin/env bash
# Builds and runs the tests from a clean checkout (README). The build's resource step
# (tools/android-res.sh) installs Debian's aapt, android-framework-res and unzip when they are missing.
set -euo pipefail
cd "$(dirname "$0")/.."
exec mvn -B test "$@"
