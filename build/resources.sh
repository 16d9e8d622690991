#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar (and target/aar-test), puts their classes
# on the class path, and makes R for the app and every AAR with Debian's aapt2.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
G=${R_OUT:-$T}  # where R, the apk and the app's compiled resources go (R_OUT: a dev check's own dir)
mkdir -p $T/classes $T/test-classes/com/android/tools $T/flat $G/flat
flats=() pkgs=()
unpack() { # aar, classes dir
  local n=$(basename "$1" .aar) d=$T/aar-x/$(basename "$1" .aar)
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$1" -d "$d"; }
  [ ! -f "$d/classes.jar" ] || [ -n "${R_OUT:-}" ] || unzip -qo "$d/classes.jar" -d "$2"
  if [ -d "$d/res" ]; then
    [ -f $T/flat/$n.zip ] || aapt2 compile --dir "$d/res" -o $T/flat/$n.zip
    flats+=(-R $T/flat/$n.zip)
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
}
for a in $T/aar/*.aar; do unpack "$a" $T/classes; done
for a in $T/aar-test/*.aar; do unpack "$a" $T/test-classes; done
rm -f $G/flat/app.zip && aapt2 compile --dir src/main/res -o $G/flat/app.zip
link() {
  aapt2 link -o $G/app.apk -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml "${flats[@]}" -R $G/flat/app.zip --auto-add-overlay \
    -A src/main/assets --extra-packages "$(IFS=:; echo "${pkgs[*]}")" "$@"
}
# Attrs that the code holds as numbers are pinned in res/values/public.xml. aapt2 then moves the
# attrs that aren't public into a type of their own, so a second link makes every attr public,
# numbered around the pinned ones.
link --emit-ids $G/ids.txt
mkdir -p $G/public-attrs/values
python3 - $G/ids.txt src/main/res/values/public.xml > $G/public-attrs/values/public.xml <<'PY'
import re, sys
pinned = dict(re.findall(r'type="attr" name="(\w+)" id="(0x\w+)"', open(sys.argv[2]).read()))
names = sorted(set(re.findall(r":\^?attr(?:-private)?/(\w+) = ", open(sys.argv[1]).read())) - set(pinned))
base = int(next(iter(pinned.values()), "0x7f030000"), 16) & 0xffff0000
taken, n = {int(v, 16) & 0xffff for v in pinned.values()}, 0
print("<resources>")
for name in names:
    while n in taken: n += 1
    print('<public type="attr" name="%s" id="0x%08x"/>' % (name, base | n)); n += 1
print("</resources>")
PY
aapt2 compile $G/public-attrs/values/public.xml -o $G/flat/
rm -rf $G/generated-sources/r && mkdir -p $G/generated-sources/r
flats+=(-R $G/flat/values_public.arsc.flat)
link --java $G/generated-sources/r
[ -z "${R_OUT:-}" ] || exit 0
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/app.apk
android_custom_package=com.koopsc.action
PROPS
