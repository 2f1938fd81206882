#!/usr/bin/env bash
# Called by the build (pom.xml, generate-sources): unpacks the AndroidX AARs' classes into
# target/classes and runs Debian's aapt over the app's resources and the AARs' resources, which
# makes R.java for the app and for each library package, and the resource apk Robolectric reads.
# Debian's aapt is older than the AARs: `<id name=.../>` is rewritten to `<item type="id" .../>`
# and the API 31 attribute android:lStar (unknown to its framework-res.apk) is left out.
set -euo pipefail
target=$1; base=$2; frameworkres=$3
cd "$target/aar"
search=(); packages=()
for a in *.aar; do
  d=${a%.aar}
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$a" classes.jar AndroidManifest.xml 'res/*' -d "$d" 2>/dev/null || true
  unzip -qo "$d/classes.jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' -d "$target/classes"
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f)" ]; then
    find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g; /name="android:lStar"/d' {} +
    search+=(-S "$PWD/$d/res")
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${search[@]}" \
  -I "$frameworkres" -J "$target/generated-sources/r" -F "$target/lenscast-res.apk" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
