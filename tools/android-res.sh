#!/usr/bin/env bash
# Android resource step for a plain-Maven build (run by exec-maven-plugin in generate-sources).
#
#   bash tools/android-res.sh <project.basedir> <project.build.directory>
#
# Inputs  <build>/aars-main.txt, <build>/aars-test.txt   (AAR paths, from dependency:build-classpath)
# Outputs <build>/aars/{main,test}/<name>/                (unpacked AARs)
#         <build>/classes, <build>/test-classes           (classes.jar + libs/*.jar of main / test AARs)
#         <build>/generated-sources/r                     (R.java: app package + every AAR package with an R.txt)
#         <build>/resources.ap_                           (aapt package -F: what Robolectric loads)
#         <build>/test-classes/com/android/tools/test_config.properties
set -euo pipefail

base=$(cd "$1" && pwd)
out=$2
mkdir -p "$out"
out=$(cd "$out" && pwd)

APP_PACKAGE=com.evvolia.firstfootballlivescoretv.livefootballmatches
MANIFEST=$base/src/main/AndroidManifest.xml
APP_RES=$base/src/main/res
APP_ASSETS=$base/src/main/assets
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

log() { echo "[android-res] $*"; }

# --- tools: Debian's aapt (v1) and framework-res.apk (API 29), plus unzip ------------------------
if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ] || ! command -v unzip >/dev/null 2>&1; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    log "installing aapt android-framework-res unzip with apt-get"
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
  else
    echo "[android-res] missing aapt / $FRAMEWORK_RES / unzip: apt-get install aapt android-framework-res unzip" >&2
    exit 1
  fi
fi

# --- unpack AARs; their classes go straight into the output dirs javac and surefire already use ---
aars=$out/aars
rm -rf "$aars"
mkdir -p "$aars/main" "$aars/test" "$out/classes" "$out/test-classes"

unpack() { # <list file> <scope> <classes dir>
  local list=$1 scope=$2 classes=$3 aar dir jar
  [ -s "$list" ] || return 0
  # build-classpath writes one line without a trailing newline: read the last entry too
  tr ':' '\n' < "$list" | while IFS= read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    dir=$aars/$scope/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
  done
}
unpack "$out/aars-main.txt" main "$out/classes"
unpack "$out/aars-test.txt" test "$out/test-classes"
log "unpacked $(ls "$aars/main" | wc -l) main and $(ls "$aars/test" | wc -l) test AARs"

# aapt v1 does not know the <id name="x"/> shorthand that aapt2 accepts (activity, savedstate, lifecycle),
# nor a format given again to a framework attribute (constraintlayout's android:translationX).
find "$aars/main" -path '*/res/values*' -name '*.xml' \
  -exec sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +

# --- framework attributes newer than the API 29 framework-res.apk --------------------------------
# androidx.core >= 1.7 declares <attr name="android:lStar"/> (API 31). aapt v1 can include several
# "android" packages (-I twice), so a tiny package built with -x (package id 0x01) supplies the
# attribute under its real public id, taken from android-all's android.R.attr.lStar (16844359).
stub=$out/android-stub
rm -rf "$stub"
mkdir -p "$stub/res/values"
cat > "$stub/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$stub/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
quiet_aapt() { # aapt warns about the stub's sparse attr table on every load; keep real messages
  "$AAPT" "$@" 2> >(grep -v -E 'entry count inconsistent|is beyond type entryCount' >&2)
}
quiet_aapt package -f -x -M "$stub/AndroidManifest.xml" -S "$stub/res" -F "$out/android-stub.apk"

# --- aapt: one run makes resources.ap_ and every R.java, so the ids agree -------------------------
gen=$out/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen"

res_args=(-S "$APP_RES")            # first -S wins: app resources override library ones
packages=()
for dir in "$aars"/main/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  # library code reads <its package>.R.*; R.txt lists what it may read
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then packages+=("$pkg"); fi
  fi
done

assets=$out/merged-assets
rm -rf "$assets"
mkdir -p "$assets"
if [ -d "$APP_ASSETS" ]; then cp -R "$APP_ASSETS/." "$assets/"; fi
for dir in "$aars"/main/*/assets; do
  if [ -d "$dir" ]; then cp -R -n "$dir/." "$assets/"; fi
done

extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi

quiet_aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" -I "$out/android-stub.apk" \
  "${res_args[@]}" \
  -A "$assets" \
  -J "$gen" \
  "${extra[@]}" \
  -F "$out/resources.ap_"
log "aapt: $((${#res_args[@]} / 2)) res dirs, R classes for $APP_PACKAGE + ${#packages[@]} library packages"

# --- Robolectric (binary resources) reads this from the test classpath -----------------------------
cfg=$out/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_resources=$APP_RES
android_merged_assets=$assets
android_resource_apk=$out/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
