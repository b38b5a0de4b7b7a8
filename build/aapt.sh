#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (target/aars.txt) onto the class path and makes R and the resource APK with
# Debian's aapt: R for the app's package plus, through --extra-packages, for the app's other packages and each
# AAR package that has resources. Usage: aapt.sh <target dir> <generated source dir>
set -euo pipefail
target=$1
gen=$2
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aar
mkdir -p "$unpacked" "$target/classes" "$gen"
fresh=

res_args=(-S "$root/src/main/res")
packages=com.teldatec.universe.basic:com.teldatec.universe.net:com.teldatec.universe.userKiya
IFS=: read -r -a aars < "$target/aars.txt" || true
for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    dir=$unpacked/$(basename "$aar" .aar)
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
        done
        if [ -d "$dir/res" ]; then
            # aapt 1 reads older spellings only.
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' {} +
            find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        fi
        touch "$dir/.done"
        fresh=1
    fi
    if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f | head -1)" ]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ] || [ -d "$dir/res" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages=$packages:$pkg
    fi
done

# Libraries built against the old support library are pointed at AndroidX, as Jetifier does.
[ -z "${fresh:-}" ] || python3 "$root/build/jetify.py" "$target/classes"

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
    -J "$gen" -F "$target/kiya.ap_" -A "$root/src/main/assets" "${res_args[@]}" \
    --extra-packages "$packages" 2>&1 | grep -v '^warning\|Skipping\|^\s*$' || true
test -f "$target/kiya.ap_" && test -f "$gen/com/teldatec/universe/kiya/R.java"
echo "aapt: R for $(echo "$packages" | tr ':' '\n' | wc -l) extra packages"
