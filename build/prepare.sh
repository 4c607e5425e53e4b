#!/usr/bin/env bash
# Prepares the Maven build (called by the pom in generate-sources):
#  1. target/staged: the sources under src/main/java less those listed in staged-out.txt;
#  2. each AAR's classes.jar (and libs/*.jar) unpacked into target/classes, the class path (a library
#     built against the old support library rewritten to AndroidX by build/Jetify.java first);
#  3. Debian's aapt over src/main/res, stubs/res and every AAR's res: the R classes of the app
#     and of each library package, and the resource package Robolectric loads.
set -euo pipefail
out=$1
staged_list=$2
jetifier_classpath=$3
root=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk

# 1. staged sources
rm -rf "$out/staged"
mkdir -p "$out/staged"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$out/all-sources.txt"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$staged_list" | sort -u > "$out/staged-out.sorted"
comm -23 "$out/all-sources.txt" "$out/staged-out.sorted" > "$out/staged-in.txt"
(cd src/main/java && xargs -r -a "$out/staged-in.txt" cp --parents -l -t "$out/staged")

# 2. AAR classes (the pom copies each AAR into target/aar-files)
mkdir -p "$out/classes" "$out/aar"
for aar in "$out"/aar-files/*.aar; do
  dir="$out/aar/$(basename "$aar" .aar)"
  [ -f "$dir/.unpacked" ] && [ "$dir/.unpacked" -nt "$aar" ] && continue
  rm -rf "$dir"
  unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  # A library built against the old support library gets the AndroidX names first.
  if [ -f "$dir/classes.jar" ] && [ "$(unzip -p "$dir/classes.jar" | grep -ac 'android/support/')" -gt 0 ]; then
    java -cp "$jetifier_classpath" build/Jetify.java "$dir/classes.jar" "$dir/jetified.jar" 2>/dev/null
    mv "$dir/jetified.jar" "$dir/classes.jar"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module.
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$out/classes" && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$out/classes" 2>/dev/null || true; }
  done
  touch "$dir/.unpacked"
done

# 3. resources
res_args=(-S src/main/res -S stubs/res)
packages=(androidx.databinding.library com.lanvafen.core com.kizitonwose.calendarview)
rm -rf "$out/aar-res"
for dir in "$out"/aar/*/; do
  name=$(basename "$dir")
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    mkdir -p "$out/aar-res/$name"
    cp -r "$dir/res" "$out/aar-res/$name/"
    # What Debian's aapt cannot read: folders for API levels above its framework, and ids
    # declared as <id name="x"/>.
    find "$out/aar-res/$name/res" -maxdepth 1 -type d -regex '.*-v\(2[6-9]\|3[0-9]\)' -exec rm -rf {} +
    find "$out/aar-res/$name/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    res_args+=(-S "$out/aar-res/$name/res")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com\.peltator\.cuckoo$' | sort -u | paste -sd: -)
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$framework" \
  -J "$out/generated-sources/r" --extra-packages "$extra" \
  -F "$out/resources.ap_"

# Robolectric reads its resources from these.
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.peltator.cuckoo
PROPS
