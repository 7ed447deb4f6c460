#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# copied every AAR dependency into target/aar/. Needs Debian's aapt and android-framework-res,
# and unzip.
#  1. unpacks each AAR and copies its classes.jar (and libs/*.jar) into target/classes: Maven
#     never puts an AAR on a class path, so this is how javac and the tests see them;
#  2. runs aapt once over the app's res/ plus every AAR's res/, writing R.java for the app and
#     for each library package (target/generated-sources/r) and the resource package
#     target/app.ap_ that Robolectric loads (see src/test/resources/com/android/tools).
set -euo pipefail
target=${1:-target}
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  echo "android-res.sh: run 'apt-get install aapt android-framework-res' first" >&2
  exit 1
fi

mkdir -p "$target/classes"
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
res=()
pkgs=()
for file in "$target"/aar/*.aar; do
  aar=${file%.aar}
  rm -rf "$aar"
  unzip -qq "$file" -d "$aar"
  for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$target/classes"; fi
  done
  if [ -d "$aar/res" ]; then res+=(-S "$aar/res"); fi
  # an empty R.txt means the library uses no resources; androidx.cardview.R is the project's own
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
  if [ -s "$aar/R.txt" ] && [ "$pkg" != androidx.cardview ]; then pkgs+=("$pkg"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/app.ap_"
