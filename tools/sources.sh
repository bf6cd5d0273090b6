#!/usr/bin/env bash
# Run by exec-maven-plugin at generate-sources, from the project's base directory.
# Assembles the compiled source tree target/src: src/main/java and stubs/, less the paths listed in
# scope/left-out.txt (never built: extra copies, decompiled R classes, parts that can't compile) and,
# unless the first argument is "all", scope/not-built.txt (first-commit paths not built yet).
set -euo pipefail
mode=${1:-scope}; out=target/src
rm -rf "$out"; mkdir -p "$out"
lists=(scope/left-out.txt)
[ "$mode" = all ] || lists+=(scope/not-built.txt)
excl=$(mktemp); cat "${lists[@]}" 2>/dev/null | sed -e 's/#.*//' -e 's/[[:space:]]*$//' | grep -v '^$' | sort -u > "$excl" || true
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') | sort |
    comm -23 - "$excl" | (cd "$root" && xargs -r -d '\n' cp --parents -t "$OLDPWD/$out")
done
rm -f "$excl"
echo "sources: $(find "$out" -type f | wc -l) files in $out ($mode)"
