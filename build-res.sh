#!/usr/bin/env bash
# Build step run by Maven at generate-sources: unpacks the androidx .aar files that
# maven-dependency-plugin copied to target/aars, puts their classes into target/classes, and runs
# aapt once over our resources, theirs and the tests' to make R and the apk Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/aar
mkdir -p target/aar target/classes target/generated-sources/r
res=(-S src/main/res -S src/test/res)
packages=()
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d target/classes
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/test/assets \
    -J target/generated-sources/r -F target/resources.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
