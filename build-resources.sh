#!/usr/bin/env bash
# The resource step of the build, run by Maven in generate-sources: copies the sources
# (src/main/java), puts the AARs' classes on the class path, and compiles
# the app's and the libraries' resources with aapt into R classes and the resources file that
# Robolectric loads (named in com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
t=target
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf $t/sources && mkdir -p $t/sources $t/classes && cp -r src/main/java/. $t/sources/

for a in $t/aar/*.aar $t/test-aar/*.aar; do
  [ -f "${a%.aar}/AndroidManifest.xml" ] || unzip -qo "$a" -d "${a%.aar}"
done

res=(-S src/main/res)
packages=()
for d in $t/aar/*/; do
  d=${d%/}
  name=$(basename "$d")
  if [ -f "$d/classes.jar" ] && [ ! -f "$t/classes/.classes-$name" ]; then
    unzip -qo "$d/classes.jar" -d $t/classes && touch "$t/classes/.classes-$name"
  fi
  [ -d "$d/res" ] || continue
  if [ ! -f "$d/.rewritten" ]; then
    # aapt v1 reads none of these newer forms
    find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v[3-9][0-9]' -exec rm -rf {} +
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item format="fraction" name="\1" type="dimen">\2</item>#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    touch "$d/.rewritten"
  fi
  res+=(-S "$d/res")
  packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done

rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -I $framework \
  -J $t/generated-sources/r -F $t/resources.ap_

mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.alnevex.myluckyapp
PROPS
