#!/usr/bin/env bash
# Does for the Maven build what the Android build tools would: unpacks the AARs that Maven copied
# into target/aars, puts their classes on the class paths, and links the app's resources with theirs
# against Debian's framework-res.apk into target/app.ap_, the package that Robolectric reads,
# writing R.java for the app and for each library whose classes use their own R.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk

for scope in main test; do
  for aar in "$target/aars/$scope"/*.aar; do
    rm -rf "${aar%.aar}" && unzip -qo "$aar" -d "${aar%.aar}"
  done
done
for jar in "$target"/aars/main/*/classes.jar; do unzip -qqo "$jar" -d "$target/classes"; done
for jar in "$target"/aars/test/*/classes.jar; do unzip -qqo "$jar" -d "$target/test-classes"; done

rm -rf "$target/flat" && mkdir -p "$target/flat" "$target/generated-sources/r"
overlays=()
packages=()
for aar in "$target"/aars/main/*/; do
  name=$(basename "$aar")
  if [ -d "$aar/res" ]; then
    aapt2 compile --dir "$aar/res" -o "$target/flat/$name.zip"
    overlays+=(-R "$target/flat/$name.zip")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  # androidx.cardview keeps its hand-written R in src/main/java.
  if [ -s "$aar/R.txt" ] && [ "$package" != androidx.cardview ]; then packages+=("$package"); fi
done
aapt2 compile --dir src/main/res -o "$target/flat/app.zip"
aapt2 link -o "$target/app.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml -A src/main/assets \
  --auto-add-overlay "${overlays[@]}" -R "$target/flat/app.zip" \
  --java "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  --emit-ids "$target/ids.txt"

# The hand-written androidx.cardview.R must name the ids that the linked table gives its resources.
expected=$(awk '/static final class/ { type = $5 } /static final int [A-Za-z_]+ = 0x/ { print type "/" $5 " = " $7 }' \
  src/main/java/androidx/cardview/R.java | tr -d ';' | sort)
linked=$(sed 's/^[^:]*://; s/\./_/g' "$target/ids.txt" | sort)
missing=$(comm -23 <(echo "$expected") <(echo "$linked"))
if [ -n "$missing" ]; then
  echo "androidx.cardview.R differs from the linked resource table:" >&2
  echo "$missing" >&2
  exit 1
fi
