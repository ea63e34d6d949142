#!/usr/bin/env bash
# Unzips the AAR dependencies onto the class path and compiles the resources with Debian's aapt:
# R for the app and for every library with resources, and target/resources.ap_ with the assets.
# Called by Maven in generate-sources: android-resources.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1; framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars; classes=$target/classes; rdir=$target/generated-sources/r; assets=$target/assets
mkdir -p "$aars" "$classes" "$rdir"

res_args=(-S "$base/src/main/res"); packages=()
IFS=: read -r -a list < "$target/aars.txt" || true
for aar in "${list[@]}"; do
  name=$(basename "$aar" .aar); dir=$aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ]; then
      # aapt1 reads neither aapt2's <id name=".."/> in values nor a format on a redeclared android: attr
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    fi
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# assets: the app's own plus the Blockly scripts and media that BC01.html loads (npm package blockly)
rm -rf "$assets"; mkdir -p "$assets/blockly/msg"
cp -r "$base/src/main/assets/." "$assets/"
blockly=$base/node_modules/blockly
if [ -d "$blockly" ]; then
  cp "$blockly/blockly_compressed.js" "$blockly/blocks_compressed.js" "$assets/blockly/"
  cp "$blockly/msg/en.js" "$blockly/msg/zh-hans.js" "$assets/blockly/msg/"
  cp -r "$blockly/media" "$assets/blockly/"
fi

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  -J "$rdir" --extra-packages "$extra" -A "$assets" -F "$target/resources.ap_"
