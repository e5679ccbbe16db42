#!/usr/bin/env bash
# Runs in generate-sources (see pom.xml): Maven puts no AAR on a class path, so each AAR that
# maven-dependency-plugin copied is unzipped here. Its classes.jar (and libs/*.jar) go to
# target/classes, or target/test-classes for test-only AARs, and its res/ is compiled with
# src/main/res by Debian's aapt into the resource APK and the R classes that Robolectric uses.
set -euo pipefail
base=$1
target=$2
aars=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "android-res.sh: aapt is missing (apt-get install aapt android-framework-res)" >&2; exit 1; }

unpack() { # unpack <aar> <classes dir>: prints the AAR's manifest package, and its res dir if any
    local aar=$1 classes=$2 dir
    dir=$aars/x/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" "$classes"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        # exit 11: the jar has no META-INF to leave out
        unzip -qq -o "$jar" -d "$classes" -x 'META-INF/*' >/dev/null 2>&1 || [ $? -eq 11 ]
    done
    local pkg
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)
    echo "$pkg ${dir}/res"
}

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$aars"/main/*.aar; do
    read -r pkg res < <(unpack "$aar" "$target/classes")
    packages+=("$pkg")
    [ -d "$res" ] && res_args+=(-S "$res")
done
for aar in "$aars"/test/*.aar; do
    [ -f "$aars/main/$(basename "$aar")" ] && continue
    unpack "$aar" "$target/test-classes" >/dev/null
done

gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
extra=$(printf "%s\n" "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I "$framework" -F "$target/resources.ap_" -J "$gen" --extra-packages "$extra"
