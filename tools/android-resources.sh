#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# written the resolved AAR files, in Maven's resolution order, to $BUILD_DIR/aar/{main,all}.list.
# Does for AARs, manifest and resources what the Android Gradle plugin would do, with Debian's aapt (v1):
#   1. classes.jar + libs/*.jar of runtime AARs   -> target/classes      (compile + test class path)
#      classes.jar + libs/*.jar of test-only AARs -> target/test-classes (test class path only)
#      res/ of runtime AARs stays in target/aar/<name>/res, normalised for aapt v1
#   2. target/AndroidManifest.xml: the app manifest plus package= and <uses-sdk> if missing
#   3. aapt package: R.java for the app package and for every library package that has an R
#      (--extra-packages), and target/app-res.apk, the binary resources Robolectric loads.
# Environment (set in pom.xml): BUILD_DIR MANIFEST RES_DIR ASSETS_DIR APP_PACKAGE MIN_SDK TARGET_SDK
#   EXTRA_R_PACKAGES: ':'-separated packages of the app's own modules that read the app's R
set -euo pipefail

BUILD=$(cd "$BUILD_DIR" && pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "aapt or $FRAMEWORK missing: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

AAR_DIR=$BUILD/aar GEN=$BUILD/generated-sources/r
find "$AAR_DIR" -mindepth 1 -maxdepth 1 -type d -exec rm -rf {} +
rm -rf "$GEN"
mkdir -p "$GEN" "$BUILD/classes" "$BUILD/test-classes"

# unzip <archive> into <dir>: unzip is ~10x faster than one JVM start per archive; jar is the fallback
if command -v unzip >/dev/null; then
  unpack() { unzip -q -o "$1" -d "$2"; }
else
  unpack() { (cd "$2" && jar xf "$1"); }
fi

read_list() { tr ':' '\n' < "$1" | sed '/^$/d'; }   # dependency:build-classpath output
mapfile -t MAIN_AARS < <(read_list "$AAR_DIR/main.list")
mapfile -t ALL_AARS < <(read_list "$AAR_DIR/all.list")

unpack_aar() { # <aar> <class output dir>; leaves the AAR unpacked in $AAR_DIR/<name>
  local dir=$AAR_DIR/$(basename "$1" .aar)
  mkdir -p "$dir"
  unpack "$1" "$dir"
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then unpack "$j" "$2"; fi
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

S_ARGS=() A_ARGS=() PACKAGES=()
for aar in "${MAIN_AARS[@]}"; do
  unpack_aar "$aar" "$BUILD/classes"
  dir=$AAR_DIR/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 does not know <id name="x"/> (written by newer AGP): make it <item type="id">;
    # it also rejects format="..." on framework attrs (android:...) re-declared in a styleable.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    S_ARGS+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ]; then A_ARGS+=(-A "$dir/assets"); fi
  # the library's classes use <its package>.R if its R.txt lists any symbol
  if [ -s "$dir/R.txt" ]; then
    PACKAGES+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

for aar in "${ALL_AARS[@]}"; do # test-only AARs, e.g. androidx.test:monitor brought by Robolectric
  printf '%s\n' "${MAIN_AARS[@]}" | grep -qxF "$aar" || unpack_aar "$aar" "$BUILD/test-classes"
done

# "Merged" manifest: what AGP takes from build.gradle (namespace, minSdk, targetSdk).
# Robolectric reads targetSdkVersion from this text file (android_merged_manifest).
cp "$MANIFEST" "$BUILD/AndroidManifest.xml"
grep -q 'package="' "$BUILD/AndroidManifest.xml" ||
  sed -i -E "0,/<manifest/s//<manifest package=\"$APP_PACKAGE\"/" "$BUILD/AndroidManifest.xml"
grep -q '<uses-sdk' "$BUILD/AndroidManifest.xml" ||
  sed -i -E "0,/<application/s//<uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\" \/>\n    <application/" \
    "$BUILD/AndroidManifest.xml"

PACKAGES+=($(tr ':' ' ' <<< "${EXTRA_R_PACKAGES:-}"))
EXTRA=(); [ ${#PACKAGES[@]} -gt 0 ] && EXTRA=(--extra-packages "$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)")
if [ -d "$ASSETS_DIR" ]; then A_ARGS=(-A "$ASSETS_DIR" "${A_ARGS[@]}"); fi   # first -A wins too

# The first -S wins: app res, then the libraries in dependency order. Each later -S is an
# overlay, so --auto-add-overlay is needed to accept resources that only a library defines.
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BUILD/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$RES_DIR" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -J "$GEN" "${EXTRA[@]}" \
  -F "$BUILD/app-res.apk"
