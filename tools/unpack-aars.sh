#!/usr/bin/env bash
# Unzips every AAR of a helper module (target/aar-files/*.aar) into target/aars/<name>/, puts classes.jar and
# libs/*.jar into target/classes (the module's output), and sanitises the res folders for Debian's AAPT1.
set -eu
target="$1"
aars="$target/aar-files"; out="$target/aars"; classes="$target/classes"
[ -d "$aars" ] || exit 0
stamp="$target/aars.list"
list=$(cd "$aars" && ls *.aar | sort)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$list" ]; then exit 0; fi
rm -rf "$out" "$classes"; mkdir -p "$out" "$classes"
fwres=/usr/share/android-framework-res/framework-res.apk
public=$(mktemp)
if command -v aapt >/dev/null && [ -f "$fwres" ]; then
  aapt d resources "$fwres" | sed -n 's/.*android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$public"
fi
for f in "$aars"/*.aar; do
  name=$(basename "$f" .aar)
  d="$out/$name"; mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$classes" -x 'META-INF/versions/*' || true
  done
  [ -d "$d/res" ] && python3 "$(dirname "$0")/sanitize-res.py" "$d/res" "$public"
done
rm -f "$public"
echo "$list" > "$stamp"
# Java 17's javac (kapt) can't read class files made for a newer Java; the Kotlin classes of such AARs
# (backdrop) use nothing of the newer Java, so their version is set to 61 (Java 17).
python3 - "$classes" <<'PY'
import os, sys
for d, _, fs in os.walk(sys.argv[1]):
    for f in fs:
        if f.endswith('.class'):
            p = os.path.join(d, f)
            with open(p, 'r+b') as c:
                h = c.read(8)
                if h[:4] == b'\xca\xfe\xba\xbe' and int.from_bytes(h[6:8], 'big') > 61:
                    c.seek(6); c.write((61).to_bytes(2, 'big'))
PY
