#!/usr/bin/env bash
# Run by Maven at generate-sources. Usage: prepare.sh TARGET_DIR BUILD_SRC FRAMEWORK_RES "EXCLUDED PATHS"
# 1. Gathers the sources that are built: src/main/java less the excluded paths (files or folders,
#    relative to src/main/java), and stubs/ less stubs/host, into BUILD_SRC.
# 2. Unpacks the AARs that maven-dependency-plugin copied to TARGET/aars: classes.jar into
#    TARGET/classes (on the class path of kotlinc, javac and surefire), res/ and the manifest beside.
# 3. Runs Debian's aapt over src/main/res and the AARs' res: R classes into
#    TARGET/generated-sources/r, the binary resources into TARGET/resources.ap_.
set -euo pipefail
target=$1 src_out=$2 framework=$3 excluded=$4
base=$(cd "$(dirname "$0")/.." && pwd)

# 1. sources
rm -rf "$src_out"; mkdir -p "$src_out"
declare -A skip=()
for p in $excluded; do skip[${p%/}]=1; done
cd "$base/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | while read -r f; do
  d=$f
  while :; do
    [[ -n ${skip[$d]:-} ]] && continue 2
    [[ $d == */* ]] || break
    d=${d%/*}
  done
  mkdir -p "$src_out/${f%/*}"; cp "$f" "$src_out/$f"
done
# The stand-ins in stubs/ are built with them, but stubs/host (the hosts that tests and the start
# command run under Robolectric) is built with the tests.
cd "$base/stubs"
find . -path ./host -prune -o -type f \( -name '*.kt' -o -name '*.java' \) -print | sed 's|^\./||' |
  while read -r f; do mkdir -p "$src_out/${f%/*}"; cp "$f" "$src_out/$f"; done
cd "$base"

# 2. AARs
aars=$target/aars; unpacked=$target/aar-unpacked
mkdir -p "$target/classes" "$target/test-classes" "$unpacked"
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  out=$unpacked/$name
  if [[ ! -f $out/.done ]]; then
    rm -rf "$out"; mkdir -p "$out"
    (cd "$out" && unzip -qo "$aar" 'classes.jar' 'AndroidManifest.xml' 'res/*' 2>/dev/null || true)
    # aapt 1 rejects two forms that aapt 2 wrote into the AARs' values files.
    if [[ -d $out/res ]]; then
      find "$out/res" -path '*/values*' -name '*.xml' -exec sed -E -i \
        -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="\1"|g' {} +
    fi
    touch "$out/.done"
  fi
  # The test monitor's classes go on the test class path only.
  dest=$target/classes; [[ $name == monitor-* ]] && dest=$target/test-classes
  if [[ -f $out/classes.jar ]]; then
    if [[ $name == refresh-layout-kernel-* ]]; then
      # Built against the old support library: its classes are pointed at androidx first.
      rm -rf "$out/jetified"; mkdir -p "$out/jetified"
      (cd "$out/jetified" && unzip -qo "$out/classes.jar" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true)
      python3 "$base/tools/jetify.py" "$out/jetified"
      cp -r "$out/jetified/." "$dest/"
    else
      (cd "$dest" && unzip -qo "$out/classes.jar" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true)
    fi
  fi
done

# 3. R and the resource package
res_args=() packages=()
for out in "$unpacked"/*/; do
  [[ -d $out/res ]] && res_args+=(-S "$out/res")
  if [[ -f $out/AndroidManifest.xml ]]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    [[ -n $pkg && -d $out/res ]] && packages+=("$pkg")
  fi
done
res=$target/res-main
rm -rf "$res"; cp -r "$base/src/main/res" "$res"
python3 "$base/tools/public_xml.py" "$base/src/main/java/com/dordeza/tuwa" "$res"
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$base/src/main/AndroidManifest.xml" -S "$res" "${res_args[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
