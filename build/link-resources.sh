#!/usr/bin/env bash
# Runs inside `mvn test` (generate-sources): unpacks the AARs that Maven copied to target/aar, puts their classes on the
# class path (target/classes; test-only AARs into target/test-classes), and links src/main/res with the AARs' res/ by
# Debian's aapt, which writes R.java for the app's own packages and for each AAR's package, and target/resources.ap_
# (with src/main/assets, the app's own pages).
set -euo pipefail
framework="$1"
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aar/x
rm -rf $t/generated-sources/r/*
resdirs=()
pkgs=(com.dorrivel.lib com.dorrivel.shop_module com.dorrivel.tribes_module com.quatelio.friend_module com.netease.nim.uikit)
for aar in $t/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  dest=$t/test-classes
  [ -f "$t/aar/main/$name.aar" ] && dest=$t/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # an empty classes.jar (bugly) makes unzip warn with 1
    [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$dest" 2>/dev/null || [ $? -eq 1 ]; }
  done
  [ -f "$t/aar/main/$name.aar" ] || continue
  # The support-library AARs are taken for their classes only (ARouter, SmartRefreshLayout 2.x); their res/ clashes with androidx.
  case "$name" in *-28.0.0) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${resdirs[@]}" -A src/main/assets \
  -J $t/generated-sources/r -F $t/resources.ap_ --output-text-symbols $t \
  --extra-packages "$extra"
