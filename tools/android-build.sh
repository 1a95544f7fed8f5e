#!/usr/bin/env bash
# Android glue for the Maven build (run by maven-antrun-plugin in generate-sources):
#  1. unpack the AARs that maven-dependency-plugin copied to target/aar/{main,test}
#  2. put each AAR's classes.jar (+ libs/*.jar) onto the class path by unzipping it into
#     target/classes (main) or target/test-classes (test)
#  3. compile app + library resources with aapt (v1) into target/resources.ap_ and
#     generate R.java for the app package and every library package
#  4. write com/android/tools/test_config.properties for Robolectric
set -euo pipefail

BASEDIR=$1            # ${project.basedir}
TARGET=$2             # ${project.build.directory}
APP_PACKAGE=$3        # the app's manifest package
ANDROID_RES=$4        # Debian's framework-res.apk (API 29)
MIN_SDK=${5:-23}
TARGET_SDK=${6:-34}
R_PACKAGE=${7:-$APP_PACKAGE}   # the package of the app's R class

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip missing: apt-get install -y unzip" >&2; exit 1; }

MAIN="$BASEDIR/src/main"
EXPL="$TARGET/aar-exploded"
mkdir -p "$EXPL" "$TARGET/classes" "$TARGET/test-classes"

# --- 1 + 2: unpack AARs, unzip their jars into the output directories -----------------
declare -A KMOD_OWNER=()
FRESH_RES=()
explode() {  # $1 = main|test, $2 = classes dir
  local kind=$1 classes=$2 aar name dir jar m
  for aar in "$TARGET/aar/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$EXPL/$kind/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir/.stamp" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir" -x 'jni/*' 2>/dev/null || unzip -q -o "$aar" -d "$dir"
      [ "$kind" = main ] && [ -d "$dir/res" ] && FRESH_RES+=("$dir/res")
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        # kotlinc finds top-level functions through META-INF/*.kotlin_module: two jars with
        # the same module file name would silently overwrite each other
        while read -r m; do
          if [ -n "${KMOD_OWNER[$m]:-}" ]; then
            echo "WARNING: $m in both ${KMOD_OWNER[$m]} and $name" >&2
          fi
          KMOD_OWNER[$m]=$name
        done < <(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null || true)
        unzip -q -o "$jar" -d "$classes"
      done
      touch "$dir/.stamp"
    fi
  done
}
explode main "$TARGET/classes"
explode test "$TARGET/test-classes"
rm -f "$TARGET/classes/META-INF/MANIFEST.MF" "$TARGET/test-classes/META-INF/MANIFEST.MF"

# --- app resources: staged copy, since aapt1 has no 'navigation' resource type --------------
# res/navigation[-qual]/g.xml -> xml[-qual]/navigation_g.xml plus a values alias
# <item type="navigation" name="g">@xml/navigation_g</item>, so R.navigation.g and
# @navigation/g keep working and resolve (through the reference) to the graph XML.
APPRES="$TARGET/app-res"
rm -rf "$APPRES"; mkdir -p "$APPRES/values"
ALIASES="$APPRES/values/zz_navigation_aliases.xml"
echo '<?xml version="1.0" encoding="utf-8"?><resources>' > "$ALIASES"
for d in "$MAIN/res"/*/; do
  d=${d%/}; b=$(basename "$d")
  case "$b" in
    navigation|navigation-*)
      q=${b#navigation}; mkdir -p "$APPRES/xml$q"
      for f in "$d"/*.xml; do
        n=$(basename "$f" .xml)
        cp "$f" "$APPRES/xml$q/navigation_$n.xml"
        [ -z "$q" ] && echo "  <item type=\"navigation\" name=\"$n\">@xml/navigation_$n</item>" >> "$ALIASES"
      done ;;
    *) cp -r "$d" "$APPRES/" ;;
  esac
done
echo '</resources>' >> "$ALIASES"
FRESH_RES+=("$APPRES")

# aapt2-only constructs (<macro>, <id>, duplicate styleable attrs...) -> aapt1 equivalents
# Debian's framework-res.apk is API 29: resources for API 30+ cannot link against it
for r in "${FRESH_RES[@]}"; do
  find "$r" -maxdepth 1 -type d -regex '.*-v[3-9][0-9]\(-.*\)?$' -exec rm -rf {} +
done
java "$BASEDIR/tools/AarResFixer.java" --drop-android-attrs "lStar" "${FRESH_RES[@]}"

# --- 3: resources ------------------------------------------------------------------------
RES_ARGS=(-S "$APPRES")
ASSET_ARGS=()
[ -d "$MAIN/assets" ] && ASSET_ARGS+=(-A "$MAIN/assets")
PKGS=()
for dir in "$EXPL"/main/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
  fi
  [ -d "$dir/assets" ] && ASSET_ARGS+=(-A "$dir/assets")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # an R class is only needed for libraries that have resources (R.txt not empty)
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && [ -s "$dir/R.txt" ]; then PKGS+=("$pkg"); fi
  fi
done

GEN="$TARGET/generated-sources/r-libs"      # R of every library package (javac only)
GENAPP="$TARGET/generated-sources/r-app"    # R of the app package (javac + kotlinc)
rm -rf "$GEN" "$GENAPP"; mkdir -p "$GEN" "$GENAPP"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -M "$MAIN/AndroidManifest.xml" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$ANDROID_RES" \
  --custom-package "$R_PACKAGE" -J "$GENAPP" \
  --output-text-symbols "$TARGET" \
  -F "$TARGET/resources.ap_"
# Library R classes: `--extra-packages a:b:c` writes byte-identical copies of the app's R.java
# (one table, one set of ids) except for the package line, but costs ~0.15 s per package;
# copying with sed gives the same files in a fraction of that.
APP_R="$GENAPP/${R_PACKAGE//.//}/R.java"
# android:lStar (API 31) was dropped above; androidx.core still reads its index: give it app:lStar's
sed -i 's/^\( *public static final int \)ColorStateListItem_lStar = \([0-9]*\);/&\n\1ColorStateListItem_android_lStar = \2;/' "$APP_R"
for pkg in "${PKGS[@]}"; do
  [ "$pkg" = "$APP_PACKAGE" ] || [ "$pkg" = "$R_PACKAGE" ] && continue
  out="$GEN/${pkg//.//}/R.java"
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  sed "0,/^package .*;/s//package $pkg;/" "$APP_R" > "$out"
done

# --- 4: Robolectric's view of the "merged" app ---------------------------------------------
CFG="$TARGET/test-classes/com/android/tools"
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$MAIN/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$R_PACKAGE
EOF
echo "aapt: $(( ${#RES_ARGS[@]} / 2 )) res dirs, R for $R_PACKAGE + ${#PKGS[@]} library packages"
