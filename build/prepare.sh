#!/usr/bin/env bash
# Runs before compiling: unpacks the AARs that Maven copied to target/aar, puts their classes into
# target/classes, and has Debian's aapt make R (for the app and each library with resources) and
# the resource apk that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p target/classes target/generated-sources/r target/aar-x
res=(-S src/main/res)
pkgs=()
for aar in target/aar/*.aar; do
  d=target/aar-x/$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d target/classes -x 'META-INF/*'; fi
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml \
  "${res[@]}" -I "$fw" --extra-packages "$extra" -F target/app.ap_
mkdir -p target/classes/com/android/tools
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/target/app.ap_
android_custom_package=com.velrozo
PROPS
# The number-auth SDK's shared library: a stand-in (stubs/native) built with the machine's gcc
# against the JDK's JNI headers, found by the tests through java.library.path.
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p target/native
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" stubs/native/authsdk.c \
  -o target/native/libalicomphonenumberauthsdk-nolog-online-release_alijtca_plus.so
