#!/bin/sh
# Compiles the app's resources with those of every unpacked AAR (target/aar, see pom.xml) through
# Debian's aapt, into R sources (target/gen) and a resource apk that Robolectric loads.
set -e
cd target
# aapt v1 stops on attrs that support-compat and androidx.core both define, and on <id name=…/>.
perl -0pi -e 's/<attr (format="integer" )?name="(fontProviderFetchStrategy|fontProviderFetchTimeout|fontStyle)">.*?<\/attr>/<attr name="$2"\/>/gs' aar/androidx.core.core.*/res/values/values.xml
sed -i 's/<id name=/<item type="id" name=/' aar/*/res/values/values.xml
res=$(for d in aar/*/res; do printf ' -S %s' "$d"; done)
pkgs=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | sort -u | paste -sd: -)
mkdir -p gen classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk \
  --extra-packages "$pkgs"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/../src/main/AndroidManifest.xml" \
  "$PWD/app.apk" > classes/com/android/tools/test_config.properties
