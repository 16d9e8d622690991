#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar (and target/aar-test), puts their classes
# on the class path, and makes R for the app and every AAR with Debian's aapt2.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/flat
flats=() pkgs=()
unpack() { # aar, classes dir
  local n=$(basename "$1" .aar) d=$T/aar-x/$(basename "$1" .aar)
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$1" -d "$d"; }
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$2"
  if [ -d "$d/res" ]; then
    [ -f $T/flat/$n.zip ] || aapt2 compile --dir "$d/res" -o $T/flat/$n.zip
    flats+=(-R $T/flat/$n.zip)
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
}
for a in $T/aar/*.aar; do unpack "$a" $T/classes; done
for a in $T/aar-test/*.aar; do unpack "$a" $T/test-classes; done
rm -f $T/flat/app.zip && aapt2 compile --dir src/main/res -o $T/flat/app.zip
link() {
  aapt2 link -o $T/app.apk -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml "${flats[@]}" -R $T/flat/app.zip --auto-add-overlay \
    -A src/main/assets --extra-packages "$(IFS=:; echo "${pkgs[*]}")" "$@"
}
# Attrs that the code holds as numbers are pinned in res/values/public.xml. aapt2 then moves the
# attrs that aren't public into a type of their own, so a second link makes every attr public,
# numbered around the pinned ones.
link --emit-ids $T/ids.txt
mkdir -p $T/public-attrs/values
python3 - $T/ids.txt src/main/res/values/public.xml > $T/public-attrs/values/public.xml <<'PY'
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
aapt2 compile $T/public-attrs/values/public.xml -o $T/flat/
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
flats+=(-R $T/flat/values_public.arsc.flat)
link --java $T/generated-sources/r
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/app.apk
android_custom_package=com.koopsc.action
PROPS
