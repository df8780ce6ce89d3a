#!/usr/bin/env bash
# Build step that Maven runs before compiling (pom.xml, generate-sources). Maven puts no AAR on a
# class path, so this unpacks the AARs copied to target/aar, puts the classes of the main ones in
# target/classes and those of the test ones in target/test-classes, and links src/main/res with
# the main AARs' res into the R classes (target/generated-sources/r) and target/resources.ap_,
# which Robolectric loads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
res=() packages=()
for aar in target/aar/main/*.aar target/aar/test/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  if [[ $aar == target/aar/test/* ]]; then
    unzip -qo "$dir/classes.jar" -d target/test-classes
    continue
  fi
  if [[ -f $dir/classes.jar ]]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
  if [[ -d $dir/res ]]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J target/generated-sources/r -F target/resources.ap_
