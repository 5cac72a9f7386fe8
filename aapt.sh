# Unpacks the AARs in target/aar into target/classes, and links their res with the app's.
set -e
cd target
mkdir -p classes gen
res=
pkgs=
for aar in aar/*.aar; do
  dir=x/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  if [ -d "$dir/res" ]; then
    # Debian's aapt refuses <id name="…"/>
    sed -i 's/<id name=/<item type="id" name=/' "$dir"/res/values/values.xml 2>/dev/null || true
    res="$res -S $dir/res"
    pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)"
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  --extra-packages "$(echo "$pkgs" | cut -c2-)" -I /usr/share/android-framework-res/framework-res.apk -J gen -F res.apk
