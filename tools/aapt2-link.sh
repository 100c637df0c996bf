#!/usr/bin/env bash
# (steps 1-3 are skipped for what an earlier run already did)
# usage: aapt2-link.sh <target> <src/main> <classes dir> <test-classes dir>
# 1. explodes every AAR copied to <target>/aars/{main,test}/*.aar,
# 2. extracts its classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test),
# 3. aapt2-compiles res/ of every main AAR + the app, links them against the framework, writes
#    R.java for the app package and every AAR package, and resources.ap_ for Robolectric.
set -euo pipefail
T=$1; MAIN=$2; CLASSES=$3; TCLASSES=$4
AAPT2=/usr/bin/aapt2
mkdir -p "$CLASSES" "$TCLASSES"
explode() { # $1 = aar file, $2 = class output dir
  local d=${1%.aar}
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  fi
  [ -f "$d/.unpacked" ] && return 0
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' -d "$2" || true
  done
  touch "$d/.unpacked"
}
shopt -s nullglob
for a in "$T"/aars/main/*.aar; do explode "$a" "$CLASSES"; done
for a in "$T"/aars/test/*.aar; do explode "$a" "$TCLASSES"; done

OUT=$T/aapt; rm -rf "$OUT/compiled/zz-app.zip" "$OUT/r.new"; mkdir -p "$OUT/compiled" "$OUT/assets" "$OUT/r.new"
overlays=(); pkgs=()
for d in "$T"/aars/main/*/; do
  n=$(basename "$d")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
    [ -n "$p" ] && pkgs+=("$p")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$OUT/assets/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ ! -f "$OUT/compiled/$n.zip" ]; then
      python3 "$(dirname "$0")/expand-macros.py" "$d/res"
      "$AAPT2" compile --dir "$d/res" -o "$OUT/compiled/$n.zip"
    fi
    overlays+=(-R "$OUT/compiled/$n.zip")
  fi
done
"$AAPT2" compile --dir "$MAIN/res" -o "$OUT/compiled/zz-app.zip"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
[ -f "$OUT/sup/sup.apk" ] || bash "$(dirname "$0")/framework-sup.sh" "$T/aapt2/android.jar" "$OUT/sup"
"$AAPT2" link -I /usr/share/android-framework-res/framework-res.apk -I "$OUT/sup/sup.apk" --manifest "$MAIN/AndroidManifest.xml" \
   --auto-add-overlay "${overlays[@]}" -R "$OUT/compiled/zz-app.zip" \
   --java "$OUT/r.new" --extra-packages "$extra" \
   -o "$OUT/resources.ap_"
mkdir -p "$T/generated-sources"; rm -rf "$T/generated-sources/r"; mv "$OUT/r.new" "$T/generated-sources/r"
echo "aapt2: linked $(( ${#overlays[@]} / 2 )) AAR res dirs; R for ${#pkgs[@]} library packages"
