#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that maven-dependency-plugin
# copied to target/aars, puts their classes on the class path (target/classes), compiles the app's
# and the libraries' resources with Debian's aapt into R classes and the resource apk, and tells
# Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
target=$top/target
rm -rf "$target/aar" "$target/r-gen"
mkdir -p "$target/aar" "$target/r-gen" "$target/classes" "$target/test-classes/com/android/tools"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$target/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # What aapt1 rejects in these libraries' resources.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  package=$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages+=("$package")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/r-gen" -F "$target/resources.ap_" \
  --extra-packages "$extra"
javac -nowarn -d "$target/classes" $(find "$target/r-gen" -name R.java)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.vellarix.bremszettel
PROPS
