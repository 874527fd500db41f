#!/bin/bash
# Unpacks the AAR dependencies that maven-dependency-plugin copied to target/aar, puts their classes
# on the class paths, and runs Debian's aapt to make the R classes and the resource apk that
# Robolectric reads. Called by the pom in generate-sources. Arguments: framework-res.apk, the build folder.
set -euo pipefail
cd "$(dirname "$0")/.."
fw=$1
t=${2:-target}
mkdir -p "$t"; t=$(cd "$t" && pwd)
unpack() { # $1 aar folder, $2 where the classes go
  find "$t/aar/$1" -name '*.aar' | sort | while read -r aar; do
    d=$t/aar-x/${aar#$t/aar/}; d=${d%.aar}
    [ -f "$d/.done" ] && continue
    rm -rf "$d"; mkdir -p "$d" "$2"
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -q -o "$j" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]; }
    done
    touch "$d/.done"
  done
}
unpack main "$t/classes"
[ -d "$t/aar/test" ] && unpack test "$t/test-classes"

res=(-S src/main/res); assets=(); pkgs=()
[ -d src/main/assets ] && assets+=(-A src/main/assets)
for d in $(find "$t/aar-x/main" -name AndroidManifest.xml -printf '%h\n' | sort); do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$fw" \
  "${res[@]}" "${assets[@]}" ${extra:+--extra-packages "$extra"} \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.meldadex
P

# The replacement backend's TLS certificate (tests and the start command trust it through javax.net.ssl.trustStore).
if [ ! -f "$t/backend-trust.p12" ]; then
  san=dns:example,dns:*.example,dns:*.backend.example,dns:*.feedservice.example,dns:*.shop.example,dns:*.themeapp.example
  san=$san,dns:*.catalog.example,dns:*.sample-site.example,dns:*.googleapis.com,dns:*.instagram.com,dns:*.facebook.com
  san=$san,dns:*.youtube.com,dns:*.ytimg.com,dns:*.google.com,dns:*.ggpht.com,dns:*.googleusercontent.com
  rm -f "$t/backend.p12" "$t/backend.cer"
  keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=backend.example \
    -ext "SAN=$san" -keystore "$t/backend.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null
  keytool -exportcert -alias backend -keystore "$t/backend.p12" -storepass changeit -file "$t/backend.cer" >/dev/null
  keytool -importcert -noprompt -alias backend -file "$t/backend.cer" -keystore "$t/backend-trust.p12" \
    -storetype PKCS12 -storepass changeit >/dev/null
fi
