#!/usr/bin/env bash
# Android part of a module's build, run by Maven in generate-sources from the module's folder:
# - unpacks the AARs that maven-dependency-plugin copied to target/dependency/<scope>/ and puts their
#   classes on the class path (compile scope: target/classes, test scope: target/test-classes);
# - runs Debian's aapt on the module's res/, the given library modules' res/ and the AARs' res/:
#   R for the module's package and every library package into target/generated-sources/r, and the
#   resources apk target/resources.ap_ that Robolectric reads (through test_config.properties).
# Usage: android-res.sh app|lib <project library packages, comma-separated, or -> [library res dirs...]
set -euo pipefail
kind=$1; libpackages=$2; shift 2
t=target
framework=/usr/share/android-framework-res/framework-res.apk
package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)

res=(-S src/main/res)
for dir in "$@"; do res+=(-S "$dir"); done
packages=()
[ "$libpackages" = "-" ] || IFS=, read -r -a packages <<< "$libpackages"

for scope in compile test; do
    for aar in "$t"/dependency/"$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$t/aar/$(basename "$aar" .aar)
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -qo "$aar" -d "$dir"
        fi
        out=$t/classes
        [ "$scope" = test ] && out=$t/test-classes
        mkdir -p "$out"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
        done
        if [ "$scope" = compile ]; then
            [ -d "$dir/res" ] && res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done

extra=$(printf '%s\n' "${packages[@]}" | grep -v -x -F "$package" | sort -u | paste -sd: -)
args=()
[ -n "$extra" ] && args+=(--extra-packages "$extra")
# A library's ids are not final, so its classes read them from R, which each app makes anew.
[ "$kind" = lib ] && args+=(--non-constant-id)
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" "${args[@]}"

# Tells Robolectric where the manifest and resources of this module are.
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=$package
PROPS
