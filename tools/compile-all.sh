#!/usr/bin/env bash
# The all-files compile: compiles every source file of src/main/java (the first commit's R$*.java
# and DataBinderMapperImpl aside), whatever pom.xml's not-yet-built list says, with stubs/ and the
# generated R. Prints the errors, one line each, then their count per folder and in all.
# Kotlin is compiled first; javac's errors show only once Kotlin has none.
# Usage: tools/compile-all.sh [BUILD_DIR]   (default target/all-files; give each run its own)
cd "$(dirname "$0")/.." || exit 1
dir=${1:-target/all-files}
log=$dir.log
mkdir -p "$(dirname "$log")"
MAVEN_OPTS=${MAVEN_OPTS:--Xmx2g} mvn -B -o -q -Pall-files -Dbuild.dir="$PWD/$dir" compile >"$log" 2>&1
grep -E "^\[ERROR\] /.*:\[[0-9]+,[0-9]+\]" "$log" | sed -E "s|^\[ERROR\] $PWD/$dir/all-src/||; s|^\[ERROR\] $PWD/||" | sort -u >"$dir.errors"
cat "$dir.errors"
echo "--- errors per folder"
sed -E 's|/[^/]*:.*||' "$dir.errors" | sort | uniq -c | sort -rn
echo "errors: $(wc -l <"$dir.errors")"
