#!/bin/sh
# Packages src/main/res with R.java's ids into target/app.ap_, adding the npm packages' icons and fonts.
# Usage: sh resources.sh <android-all jar>
set -e
g=target/res; rm -rf $g target/npm; mkdir -p target/npm; cp -r src/main/res $g
(cd target/npm; for p in @react-navigation/elements@2.9.47 @expo/vector-icons@14.1.0; do tar xzf "$(npm pack -q $p)"; done)
for n in back-icon back-icon-mask clear-icon close-icon search-icon; do
  cp target/npm/package/lib/module/assets/$n.png $g/drawable/node_modules_reactnavigation_elements_lib_module_assets_$(echo $n | tr -d -).png
done
for f in target/npm/package/build/vendor/react-native-vector-icons/Fonts/*.ttf; do
  cp $f $g/raw/$(basename $f | tr A-Z a-z)
done
awk 'BEGIN { print "<resources>" } / class / { t = $5 } / int / { n = $4; if (t == "style") gsub("_", ".", n)
  printf "<public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, n, substr($6, 1, 10)
  if (n ~ /_fonts_/) { sub(/.*_fonts_/, "", $4); printf "<item type=\"raw\" name=\"%s\">@raw/%s</item>\n", n, $4 } }
  END { print "</resources>" }' src/main/java/com/lorlara/sammitraapp/R.java > $g/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S $g -I "$1" -F target/app.ap_
