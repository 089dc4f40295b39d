#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that Maven copied to target/aars: their
# classes go to target/classes, where javac and Robolectric see them. Debian's aapt then builds
# R.java (ours and each library's) and the resources apk that Robolectric loads, with the assets.
# Usage: build/aar.sh FRAMEWORK_RES_APK
set -euo pipefail
framework=$1
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar/ids/values" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

res=() pkgs=()
for a in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$t/classes"
  done
  rm -rf "$t/classes/META-INF"
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  # aapt v1 knows neither <id name=".."/> nor a format on an android: attr in a declare-styleable.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
done

# aapt v1 can't follow a forward @id reference: declare every referenced id up front.
{
  echo '<resources>'
  grep -rhoE '@id/[A-Za-z0-9_]+' src/main/res "$t"/aar/*/res | sort -u | sed -E 's#@id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'
} > "$t/aar/ids/values/ids.xml"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -S "$t/aar/ids" -A src/main/assets -I "$framework" \
  -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.apk"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.solbero.cartoonguide
EOF
