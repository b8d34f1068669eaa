#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies that
# maven-dependency-plugin copied to target/aars, puts their classes on the class path
# (target/classes), compiles the app's and the libraries' resources with Debian's aapt,
# and writes R, BuildConfig and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
API_BASE_URL=${1:-http://127.0.0.1:18080/}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r
# The app's own classes are compiled anew each build: drop the last build's, so that a class that
# was renamed or removed does not linger on the class path.
rm -rf $T/classes/com/velbevel/swiftreceipt $T/classes/stubs
res_args=(); pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d $T/classes -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]; fi
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && { unzip -qo "$jar" -d $T/classes -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]; }; done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
        -e 's#<attr name="android:lStar"\s*/>##g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v -e '^com.velbevel.swiftreceipt$' -e '^com.google.accompanist.pager.indicators$' | paste -sd: -)
# The libraries' R classes (one per package, each listing every resource) are compiled once here,
# and again only when the resources change; the build compiles the app's own R.
hash=$( (find src/main/res src/main/assets src/main/AndroidManifest.xml -type f -print0 | sort -z | xargs -0 md5sum; ls $T/aars) | md5sum | cut -c1-32)
if [ "$(cat $T/r-lib.hash 2>/dev/null)" != "$hash" ] || [ ! -f $T/generated-sources/r/com/velbevel/swiftreceipt/R.java ] \
   || [ ! -f $T/classes/androidx/core/R.class ]; then
  rm -rf $T/generated-sources/r $T/r-lib; mkdir -p $T/generated-sources/r $T/r-lib
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets --extra-packages "$extra" -I $FRAMEWORK -J $T/r-lib -F $T/resources.ap_
  find $T/r-lib -name R.java -exec perl -0pi -e \
    's/(public static (final )?int ColorStateListItem_lStar\s*=\s*(\w+);)/$1\n        public static final int ColorStateListItem_android_lStar = $3;/' {} +
  mkdir -p $T/generated-sources/r/com/velbevel/swiftreceipt
  mv $T/r-lib/com/velbevel/swiftreceipt/R.java $T/generated-sources/r/com/velbevel/swiftreceipt/R.java
  find $T/r-lib -name R.java > $T/r-lib/sources.txt
  javac -J-Xmx4g -nowarn -d $T/classes @$T/r-lib/sources.txt
  echo "$hash" > $T/r-lib.hash
fi
cat > $T/generated-sources/r/com/velbevel/swiftreceipt/BuildConfig.java <<JAVA
package com.velbevel.swiftreceipt;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.velbevel.swiftreceipt";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "0.0.1";
  public static final String API_BASE_URL = "$API_BASE_URL";
}
JAVA
mkdir -p $T/classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.velbevel.swiftreceipt\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/classes/com/android/tools/test_config.properties
