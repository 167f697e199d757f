#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that Maven copied into target/aar (their
# classes go onto the class paths), links the app's and the libraries' resources with Debian's
# aapt into R.java and target/resources.ap_, and tells Robolectric where both are.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
framework=/usr/share/android-framework-res/framework-res.apk
x=target/aar/x
gen=target/aar/gen-res

if [ ! -f $x/.done ] || [ pom.xml -nt $x/.done ]; then
    rm -rf $x && mkdir -p $x target/classes target/test-classes
    for kind in main test; do
        dest=target/classes; [ $kind = test ] && dest=target/test-classes
        for aar in target/aar/$kind/*.aar; do
            [ -e "$aar" ] || continue
            [ $kind = test ] && [ -e "target/aar/main/${aar##*/}" ] && continue
            d=$x/$kind/$(basename "$aar" .aar)
            mkdir -p "$d" && unzip -qo "$aar" -d "$d"
            for jar in "$d"/classes.jar "$d"/libs/*.jar; do
                [ -e "$jar" ] && unzip -qo "$jar" -d $dest
            done
            [ $kind = main ] && [ -d "$d/res" ] || continue
            # aapt v1 reads neither aapt2's short forms nor resources for API 30 and later
            rm -rf "$d"/res/*-v3[0-9]*
            find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
                -e 's#<id name=#<item type="id" name=#g' -e 's#</id>#</item>#g' \
                -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
                -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
        done
    done
    touch $x/.done
fi

# aapt v1 takes no forward reference to an id, so every @+id is declared up front
mkdir -p $gen/values target/generated-sources/r
{
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $x/main/*/res 2>/dev/null | sort -u |
        sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
    echo '</resources>'
} > $gen/values/ids.xml

# the library packages whose classes use their own R
packages=()
for d in $x/main/*; do
    [ -f "$d/AndroidManifest.xml" ] && [ -f "$d/classes.jar" ] || continue
    pkg=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    refs=$(unzip -p "$d/classes.jar" | grep -acF "${pkg//.//}/R\$" || true)
    [ "$refs" -gt 0 ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")

resdirs=(-S src/main/res)
for d in $x/main/*/res; do resdirs+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I $framework "${resdirs[@]}" -S $gen -J target/generated-sources/r \
    --extra-packages "$extra" -F target/resources.ap_

mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/target/resources.ap_
android_custom_package=free.vpn.secure.turbo.proxy.hotspot.omanvpn
EOF
