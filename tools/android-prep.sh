#!/usr/bin/env bash
# Run by exec-maven-plugin at generate-sources, from the project's base directory.
# Needs target/aar-files/*.aar (maven-dependency-plugin copy). Does:
#  1. unzip each AAR to target/aar/NAME, its classes.jar and libs/*.jar into target/classes
#  2. aapt (v1, Debian) -> R.java for the app package and every AAR package into target/generated-sources/r,
#     and the linked resource table target/resources.ap_ that Robolectric loads.
set -euo pipefail
MANIFEST=${1:-src/main/AndroidManifest.xml}; RES_DIR=${2:-src/main/res}
T=target; A=$T/aar; R=$T/generated-sources/r
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$A" "$R"; mkdir -p "$A" "$R" "$T/classes"
res_args=(); pkgs=()
[ -d "$RES_DIR" ] && res_args+=(-S "$RES_DIR")
for f in "$T"/aar-files/*.aar; do
  d=$A/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
    # Kotlin finds a library's top-level functions (core-ktx's View.isVisible ...) by its module file
    [ -f "$j" ] && unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 knows neither <id name=".."/> nor a format on an android: attr in a styleable (aapt2 does)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    # nor a layout that refers to an @id before the @+id that makes it
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
pkgs+=(com.sellerex.id com.sellerex.titan com.sellerex.applicencing com.helpshift)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
cp "$MANIFEST" "$T/AndroidManifest.xml"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" \
  --extra-packages "$extra" -J "$R" -F "$T/resources.ap_"
