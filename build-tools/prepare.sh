#!/usr/bin/env bash
# Build helper run by Maven (generate-sources): puts the AARs' classes on the class path, rewrites the
# support-library ones to AndroidX, and makes R and the resources apk with Debian's aapt for Robolectric.
# Usage: bash build-tools/prepare.sh FRAMEWORK_RES_APK [OUT_DIR]   (OUT_DIR defaults to target)
set -euo pipefail
framework=$1; t=${2:-target}
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/jetified"
if [ ! -f "$t/aar/.done" ]; then
  in=$t/jetify-in
  java -cp "$(ls $in/*.jar | grep -v glide | tr '\n' ':')" build-tools/Jetify.java "$t/jetified" $in/core-*.aar $in/library-*.aar $in/glide-*.jar
  for f in "$t"/aars/*.aar "$t"/jetified/*.aar; do
    d=$t/aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
  done
  unzip -qo "$t"/jetified/glide-*.jar -d "$t/classes"
  touch "$t/aar/.done"
fi
res=(); pkgs=()
for d in "$t"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.apk"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=io.buildrelease
P
