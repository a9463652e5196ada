#!/usr/bin/env bash
# Stands in for the Android Gradle plugin: unpacks the AARs that Maven copied to target/aar,
# puts their classes.jar on the class path (target/classes, or target/test-classes for the
# test-only ones) and links src/main/res with their res/ through Debian's aapt into R and
# the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar/x $T/generated-sources/r && mkdir -p $T/aar/x $T/generated-sources/r $T/classes/com/android/tools $T/test-classes
res=() pkgs=com.baidu.mobads.tools
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar) dir=$T/aar/x/$name
  mkdir -p "$dir" && (cd "$dir" && jar xf "../../$name.aar")
  out=$T/classes
  case $name in monitor|espresso-idling-resource) out=$T/test-classes ;; esac
  [ -f "$dir/classes.jar" ] && (cd $out && jar xf "$OLDPWD/$dir/classes.jar" && rm -rf META-INF)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt reads an id declared as <item type="id">, not in the shorter <id> form.
    find "$dir/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item name="\1" type="id"/>|' {} +
    res+=(-S "$dir/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets --auto-add-overlay --custom-package com.zaldelix.scan --extra-packages "$pkgs" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/classes/resources.ap_
cat > $T/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/classes/resources.ap_
android_custom_package=com.zaldelix.scan
P
