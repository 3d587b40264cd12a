#!/bin/sh
# Machine setup, once, as root: Debian's aapt (v1) and Android 10's framework-res.apk, which the build links
# the resources against (see aapt.py). A no-op once both are there.
set -e
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y --no-install-recommends aapt android-framework-res python3
fi
