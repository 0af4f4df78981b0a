#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, merges their classes into target/aar-classes.jar,
# makes R (app and libraries) and the resource APK with Debian's aapt, and writes the file from which
# Robolectric reads the app's manifest, resources and assets.
set -euo pipefail
top=$(pwd)
t=$top/target
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/generated-test-resources/com/android/tools"
res=() pkgs=()
rm -rf "$t/aar-merge"; mkdir -p "$t/aar-merge"
for a in "$t"/aars/*.aar; do
  n=$(basename "$a" .aar); d=$t/aar/$n
  [[ -d $d && $d -nt $a ]] || { rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"; }
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [[ -f $j ]] && unzip -q -o "$j" -d "$t/aar-merge"; done
  if [[ -d $d/res ]] && [[ -n $(ls -A "$d/res") ]]; then
    # AndroidX's resources repeat the support library's under other formats: its R gets the support library's
    [[ $n == androidx.* ]] || res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
rm -rf "$t/aar-merge/META-INF"
(cd "$t/aar-merge" && jar cf "$t/aar-classes.jar" .)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" \
  -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
# the first commit holds Manifest.java itself
rm -f "$t/generated-sources/r/com/admin/alaxiaoyoubtwob/Manifest.java"
cat > "$t/generated-test-resources/com/android/tools/test_config.properties" <<P
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.admin.alaxiaoyoubtwob
P
