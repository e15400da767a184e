#!/bin/sh
# Unpacks the AAR and apklib dependencies (classes onto the class path, sources into a generated
# source root, res for aapt) and generates R with aapt, plus target/resources.ap_ for Robolectric.
set -e
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/generated-sources/apklib
S=""; P=""
for a in $T/aar-files/*.aar $T/aar-files/*.apklib; do
  [ -f "$a" ] || continue
  n=$(basename $a); mkdir -p $T/aar/$n; unzip -qo $a -d $T/aar/$n
  [ -f $T/aar/$n/classes.jar ] && unzip -qo $T/aar/$n/classes.jar -d $T/classes
  [ -d $T/aar/$n/src ] && cp -r $T/aar/$n/src/. $T/generated-sources/apklib/
  if [ -d $T/aar/$n/res ] && [ -n "$(ls $T/aar/$n/res)" ]; then
    S="$S -S $T/aar/$n/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/$n/AndroidManifest.xml)"
  fi
done
F=com.calrolix.ffb
P="$P:$F.cmd:$F.libhttpclient:$F.libhttpserverapi:$F.libbaidumap:$F.libbaseact:$F.libbasemap:$F.libcustomlayout:$F.lib_common_utils:$F.randomkeyboard:com.example.DXSocketLib"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages "${P#:}" -F $T/resources.ap_
