#!/usr/bin/env bash
# Makes the stand-in back end's self-signed certificate, unless it exists: a PKCS12 key store
# (password stubpass) that the server (stubs/backend) serves with and the JVM trusts.
#   usage: stub-cert.sh <out.p12> [keytool]
set -eu
out=$1; keytool=${2:-keytool}
[ -f "$out" ] && exit 0
mkdir -p "$(dirname "$out")"
"$keytool" -genkeypair -alias stub-backend -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=feed.example -ext SAN=dns:feed.example,dns:fixtures.example,dns:football-data.example \
  -storetype PKCS12 -keystore "$out" -storepass stubpass -keypass stubpass
