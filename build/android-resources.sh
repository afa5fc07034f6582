#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes, or
# target/test-classes for test-scope ones), links the resources with Debian's aapt into R (for
# the app and every AAR package) and target/app.ap_, and points Robolectric at the manifest and
# that resource APK.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
res=()
packages=()
for scope in compile test; do
    out=$target/classes
    [ "$scope" = test ] && out=$target/test-classes
    mkdir -p "$out"
    for aar in "$target"/aars/"$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aar/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
        done
        if [ "$scope" = compile ]; then
            [ -d "$dir/res" ] && res+=(-S "$dir/res")
            packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
        fi
    done
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/app.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.ray.samsungbandselection
PROPS
