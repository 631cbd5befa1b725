#!/usr/bin/env bash
# Links src/main/res with the unpacked AARs' res/ through Debian's aapt (v1): writes R.java for
# the app and for each library package, the resource package that Robolectric reads and its
# test_config.properties, and builds the app's JNI library (src/main/cpp) for this host.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
top=$(cd "$here/.." && pwd)
out=${OUT:-$here/target}
aars=$top/deps/target/aars
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools" "$out/native"
res=() pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] || continue
  # aapt v1 knows no <id> tag: write those ids in its <item type="id"> form.
  grep -rl '<id name=' "$d/res" | xargs -r sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' || true
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --min-sdk-version 21 \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" \
  -A "$top/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" --extra-packages "$extra" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.talnotec.yoga.yogadaily
PROPS
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
  -o "$out/native/libnative-lib.so" "$top/src/main/cpp/native-lib.c"
