#!/bin/sh
# Merges the resources of the app and of its AAR libraries and runs aapt on them: R.java into
# target/generated-sources/r, the compiled resources into target/resources.ap_
set -e
cd "$(dirname "$0")"
t=target; m=$t/merged-res; rm -rf $m $t/generated-sources/r; mkdir -p $m $t/generated-sources/r
pk=""
mkdir -p $t/classes
for a in $t/aars/*.aar; do n=$(basename $a .aar); rm -rf $t/aar/$n; mkdir -p $t/aar/$n; unzip -qo $a -d $t/aar/$n
  [ -f $t/aar/$n/classes.jar ] && unzip -qo $t/aar/$n/classes.jar -d $t/classes -x 'META-INF/*'
done
for d in $t/aar/*/; do
  n=$(basename $d); [ -d $d/res ] || continue
  pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  for sub in $d/res/*/; do [ -d $sub ] || continue; s=$(basename $sub); mkdir -p $m/$s
    for f in $sub*; do case $s in values*) cp $f $m/$s/${n}_$(basename $f);; *) cp $f $m/$s/;; esac; done
  done
done
# aapt 1 wants <item type="id">, no format on android: attrs, and @+id on an id's first use
sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/; s/<attr format="[a-z|]*" name="android:/<attr name="android:/g' $m/values*/*.xml
sed -i 's/"@id\//"@+id\//g' $m/layout*/*.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $m --extra-packages ${pk#:} \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_
