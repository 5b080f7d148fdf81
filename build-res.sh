#!/usr/bin/env bash
# Prepares the Android parts Maven cannot: unpacks each AAR's classes into target/classes and its assets,
# links the app's and the AARs' resources with Debian's aapt2 into target/resources.ap_ and R classes,
# and writes the config that points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
PKG=com.alvator.milcoscutomer
rm -rf $T/aar $T/flat $T/generated-sources/r $T/assets
mkdir -p $T/aar $T/flat $T/generated-sources/r $T/assets $T/classes $T/test-classes/com/android/tools

libs=() links=()
for a in $T/aars/*.aar; do
    n=$(basename "$a" .aar)
    d=$T/aar/$n
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    [ -d "$d/assets" ] && cp -r "$d/assets/." $T/assets/
    # The old support library's resources clash with AndroidX's; only its classes are used.
    case "$n" in com.android.support.*) continue;; esac
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        aapt2 compile --dir "$d/res" -o $T/flat/$n.zip
        links+=(-R $T/flat/$n.zip)
        p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
        libs+=("$p")
    fi
done

# Robolectric's own AAR dependencies (androidx.test) are for the tests only.
for a in $T/test-aars/*.aar; do
    unzip -qo "$a" classes.jar -d $T/aar/test && unzip -qo $T/aar/test/classes.jar -d $T/test-classes
done

# The committed androidx.cardview.R fixes the ids of CardView's resources: give the table the same ids.
awk -v pkg=$PKG '/static final class/ {t=$5} /public static final int [a-zA-Z_]+ = [0-9]+;/ && t!="styleable" {
    n=$5; if (t=="style") gsub("_", ".", n); printf "%s:%s/%s = 0x%08x\n", pkg, t, n, $7 }' \
    src/main/java/androidx/cardview/R.java > $T/stable-ids.txt

aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -o $T/resources.ap_ --manifest src/main/AndroidManifest.xml -I $FW --auto-add-overlay \
    --stable-ids $T/stable-ids.txt "${links[@]}" -R $T/flat/app.zip --java $T/generated-sources/r

# Library code reads its own package's R: each is the app's R under the library's name.
R=$T/generated-sources/r/${PKG//.//}/R.java
sed -i 's/public static final class \([a-z]*\) {/public static class \1 {/' "$R"
types=$(grep -o 'public static class [a-z]*' "$R" | awk '{print $4}')
for p in $(printf '%s\n' "${libs[@]}" | sort -u); do
    case "$p" in $PKG|androidx.cardview|com.google.android.play.corecommon) continue;; esac
    mkdir -p $T/generated-sources/r/${p//.//}
    { echo "package $p;"; echo "public final class R {"
      for t in $types; do echo "    public static final class $t extends $PKG.R.$t {}"; done
      echo "}"; } > $T/generated-sources/r/${p//.//}/R.java
done

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_custom_package=$PKG
EOF
