#!/usr/bin/env bash
# Build step, run by pom.xml before compiling: unpacks each AAR that Maven copied to target/aar,
# has aapt make R for the app and for each library package, and the resource package that
# Robolectric loads, and puts the libraries' classes in target/classes.
set -euo pipefail
cd "$(dirname "$0")"
target=target
res=(-S src/main/res)
packages=()
mkdir -p "$target/generated-sources/r" "$target/classes"
for aar in "$target"/aar/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir"
  mkdir -p "$dir"
  (cd "$dir" && jar xf "../$(basename "$aar")")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
  fi
  if [ -f "$dir/classes.jar" ]; then
    (cd "$target/classes" && jar xf "../../$dir/classes.jar")
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -M src/main/AndroidManifest.xml "${res[@]}" -I "$1" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
