#!/usr/bin/env bash
# Run by Maven at generate-sources (pom.xml): puts the classes of the AARs that Maven copied to
# target/aar and target/aar-test on the class paths, builds the asset database from its .sql, and
# has Debian's aapt make R (for the app and every AAR package) and the resource APK that
# Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t="$PWD/target"
mkdir -p "$t/classes" "$t/test-aar-classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/assets"

res=()
pkgs=()
unpack() { # $1 aar, $2 where its classes go
    local d="$t/aar-x/$(basename "$1" .aar)"
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        # 11: the jar holds nothing outside META-INF (support-v4 is only a bundle of others)
        [ ! -f "$j" ] || unzip -qo "$j" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]
    done
    if [ -d "$d/res" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
}
for aar in "$t"/aar/*.aar; do unpack "$aar" "$t/classes"; done
# Kept out of test-classes, where Surefire would take each class for a test (pom.xml adds them)
for aar in "$t"/aar-test/*.aar; do unpack "$aar" "$t/test-aar-classes"; done

rm -f "$t/assets/database.v9.4.db"
sqlite3 "$t/assets/database.v9.4.db" < src/main/db/database.v9.4.sql

aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A "$t/assets" -J "$t/generated-sources/r" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.dranoro.LearnWithVideos.spanish
PROPS
