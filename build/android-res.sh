#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks each AAR that target/aar holds into a folder of its own,
# puts its classes into target/classes (on the compile and test class paths), and has Debian's aapt
# compile the app's resources with the AARs' into target/resources.apk (what Robolectric reads)
# and R classes for the app and for each AAR's package.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-x $t/r
mkdir -p $t/classes $t/r $t/aar-x
res=()
pkgs=()
for aar in $t/aar/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $t/classes
    [ -d "$d/res" ] || continue
    # Debian's aapt (v1) takes no <id> tag in values.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/r -F $t/resources.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
javac -nowarn -d $t/classes $(find $t/r -name '*.java')
