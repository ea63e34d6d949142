#!/usr/bin/env bash
# Installs what the build needs that the machine may lack: Debian's aapt, the API 29 framework-res.apk
# and unzip, Maven and npm where absent, and the npm package blockly (package.json).
set -euo pipefail
cd "$(dirname "$0")/.."
need=(aapt android-framework-res unzip)
command -v mvn >/dev/null || need+=(maven)
command -v npm >/dev/null || need+=(npm)
missing=()
for p in "${need[@]}"; do dpkg -s "$p" >/dev/null 2>&1 || missing+=("$p"); done
if [ ${#missing[@]} -gt 0 ]; then apt-get update && apt-get install -y "${missing[@]}"; fi
npm ci --no-audit --no-fund
