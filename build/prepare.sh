#!/usr/bin/env bash
# Build step run by the pom at generate-sources: unzips each AAR (classes into the build output,
# res/ kept under target/aar for aapt), makes R and the resources apk with Debian's aapt, and
# writes Robolectric's test_config.properties.
set -euo pipefail
repo=$1 classes=$2 testclasses=$3 aars=$4
mkdir -p target/aar "$classes" "$testclasses/com/android/tools" target/generated-sources/r
res_args=()
for a in $aars; do
  IFS=: read -r group name version <<< "$a"
  dir=target/aar/$name-$version
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -o -q "$repo/$group/$name/$version/$name-$version.aar" -d "$dir"
  fi
  unzip -o -q "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
done
# androidx.test:monitor, which Robolectric brings as an AAR, onto the test class path
monitor=$repo/androidx/test/monitor/1.8.0/monitor-1.8.0.aar
if [ -f "$monitor" ]; then
  unzip -o -q "$monitor" classes.jar -d target/aar/monitor
  unzip -o -q target/aar/monitor/classes.jar -d "$testclasses" -x 'META-INF/*'
fi
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages net.duohuo.core:com.umeng:com.facebook.drawee:android.support.v7.recyclerview
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=net.duohuo.magapp\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/target/resources.ap_" "$PWD/src/main/assets" \
  > "$testclasses/com/android/tools/test_config.properties"
