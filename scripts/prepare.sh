#!/usr/bin/env bash
# Run by Maven in its initialize phase: makes the source copy that both compilers read, puts the AARs'
# classes on the class paths, builds the resources with aapt (R classes and the package Robolectric
# loads) and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target

rm -rf $T/app-sources $T/generated-sources/r
mkdir -p $T/app-sources $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
cp -r src/main/java/. $T/app-sources/
if [ -d stubs/java ]; then cp -r stubs/java/. $T/app-sources/; fi

# AARs: their classes into the output folder of their scope, their res folders to aapt.
unpack() { # stdin: AAR paths, one a line; $1: classes folder; $2: list of unpacked folders
  while read -r aar; do
    [ -n "$aar" ] || continue
    local d=$T/aar/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -qo "$aar" -d "$d"
      if [ -d "$d/res" ]; then # syntax aapt v1 rejects
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      fi
    fi
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$1"; fi
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$1"; fi; done
    echo "$d" >> "$2"
  done
}
rm -f $T/aar-dirs.txt
tr ':' '\n' < $T/aar-main.txt | sort > $T/aar-main.lst
tr ':' '\n' < $T/aar-test.txt | sort > $T/aar-test.lst
unpack $T/classes $T/aar-dirs.txt < $T/aar-main.lst
comm -13 $T/aar-main.lst $T/aar-test.lst | unpack $T/test-classes /dev/null

# Ids that layouts reference as @id/x before any @+id/x declares them.
mkdir -p $T/res-ids/values
{
  echo '<resources>'
  res_dirs=(src/main/res)
  if [ -d stubs/res ]; then res_dirs+=(stubs/res); fi
  while read -r d; do if [ -d "$d/res" ]; then res_dirs+=("$d/res"); fi; done < $T/aar-dirs.txt
  for r in "${res_dirs[@]}"; do find "$r" -path '*layout*' -name '*.xml'; done \
    | xargs -r grep -ohE '"@id/[A-Za-z0-9_]+"' | sed -E 's#"@id/(.*)"#\1#' | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > $T/res-ids/values/ids.xml

args=()
for r in "${res_dirs[@]}"; do args+=(-S "$r"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" -S $T/res-ids \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/app.ap_ \
  --output-text-symbols $T \
  --extra-packages app.privacy.widget.dialog:com.resourceapp.common.shared.module.main.res:com.resmodule.app.common.lib.res.core:com.hm.bpsdk.blood:com.kwad.sdk

# Each AAR's R: the symbols of its R.txt with the app's final ids.
while read -r d; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -f "src/main/java/${pkg//.//}/R.java" ] && continue
  out=$T/generated-sources/r/${pkg//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; line = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", line); val[key] = line; next }
    ($2 " " $3) in val { types[$2] = types[$2] "    public static " ($1 == "int[]" ? "final int[] " : "final int ") $3 " = " val[$2 " " $3] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in types) print "  public static final class " t " {\n" types[t] "  }"
      print "}"
    }' $T/R.txt "$d/R.txt" | sed -E 's/= \{ (.*) \};/= { \1 };/' > "$out"
done < $T/aar-dirs.txt

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=android.adse.beaf.ctsfeg
PROPS
