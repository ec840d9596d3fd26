#!/usr/bin/env bash
# Run by Maven. "main": unpacks the classes of the app's AARs into target/classes, compiles every
# AAR's res/ and src/main/res with aapt2, and links them into target/resources.ap_ with R for the
# app and each library package. "test": unpacks the test-only AARs' classes into target/test-classes.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mode=${1:-main}

unpack_classes() { # aar, destination
  local dir=$t/aar/$(basename "$1" .aar)
  rm -rf "$dir" && mkdir -p "$dir" "$2"
  unzip -q -o "$1" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$2"; fi
}

if [ "$mode" = test ]; then
  for aar in $t/aars-test/*.aar; do
    [ -e "$t/aars/$(basename "$aar")" ] || unpack_classes "$aar" $t/test-classes
  done
  exit 0
fi

rm -rf $t/aapt && mkdir -p $t/aapt $t/generated-sources/aapt
libs=() packages=()
for aar in $t/aars/*.aar; do
  unpack_classes "$aar" $t/classes
  dir=$t/aar/$(basename "$aar" .aar)
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$t/aapt/$(basename "$aar" .aar).zip"
    libs+=(-R "$t/aapt/$(basename "$aar" .aar).zip")
  fi
done
aapt2 compile --dir src/main/res -o $t/aapt/app.zip
aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${libs[@]}" -R $t/aapt/app.zip \
  -A src/main/assets --java $t/generated-sources/aapt \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -o $t/resources.ap_
