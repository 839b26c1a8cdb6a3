#!/bin/bash
# Links the app's resources with the unpacked AARs' through Debian's aapt, generates R
# (for the app, for cn.smssdk/cn.smssdk.gui and for each library package), puts the AARs'
# classes on the class path and writes Robolectric's test_config.properties.
set -e
target="$1"; base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"; classes="$target/classes"; gen="$target/generated-sources/r"
mkdir -p "$classes" "$gen"
res=(-S "$base/src/main/res"); packages="cn.smssdk:cn.smssdk.gui"
for aar in "$aars"/*.aar; do
  dir="${aar%.aar}"; [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && (cd "$classes" && unzip -qo "$dir/classes.jar")
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && (cd "$classes" && unzip -qo "$jar"); done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Debian's aapt predates <id/> and the watch qualifier: give it a copy in its own terms
    rm -rf "$dir/res1"; cp -r "$dir/res" "$dir/res1"; rm -rf "$dir"/res1/*-watch*
    find "$dir/res1" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=\("[^"]*"\)\( *\/>\)/<item type="id" name=\1\2/g; s/<id name=\("[^"]*"\)><\/id>/<item type="id" name=\1\/>/g' {} +
    res+=(-S "$dir/res1")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$package" ] && packages="$packages:$package"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_"
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.garnevel.address
PROPS
