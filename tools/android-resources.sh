#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) that the build copied to TARGET/aar-files: their classes go
# into the output folder, where both compilers and the tests find them, their res/ to aapt.
# Then writes R.java for the app and for the other R packages that its code imports, the R of each
# library (tools/library-r.py: the resources that the library's R.txt names, with the app's ids),
# and the resource apk that Robolectric reads (com/android/tools/test_config.properties).
# Called by the build (pom.xml, initialize) as: android-resources.sh TARGET_DIR
set -euo pipefail
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
packages=(com.dormelin.weeye com.fenrofen.base com.fenrofen.device com.fenrofen.scene
          com.fenrofen.family com.elvifen.module_add_device)
resources=(-S src/main/res)
rm -rf "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/generated-sources/r"
for archive in "$target"/aar-files/*.aar; do
    library=$target/aar/$(basename "$archive" .aar)
    if [ ! -d "$library" ] || [ "$archive" -nt "$library" ]; then
        rm -rf "$library" && mkdir -p "$library"
        unzip -qq -o "$archive" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d "$library" 2>/dev/null || [ $? -eq 11 ]
        # aapt (v1) doesn't know three things of the newer aapt2 that libraries' res use:
        # <id name="x"/> (it knows <item type="id" name="x"/>), a format on an android: attribute
        # in a styleable, and an @id/ that a layout uses before it declares it
        find "$library/res" -path '*/values*/*.xml' -type f -exec sed -i -E \
            -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<id name="([^"]+)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} + 2>/dev/null || true
        find "$library/res" \( -path '*/layout*/*.xml' -o -path '*/menu*/*.xml' \) -type f \
            -exec sed -i -E 's#="@id/#="@+id/#g' {} + 2>/dev/null || true
        for jar in "$library"/classes.jar "$library"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$target/classes" 2>/dev/null
        done
    fi
    # the support library gives classes only: its res would declare androidx.core's attributes again
    case $(basename "$archive") in support-compat-*|interpolator-*) continue ;; esac
    [ -d "$library/res" ] && resources+=(-S "$library/res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -I "$framework" -M src/main/AndroidManifest.xml -A src/main/assets "${resources[@]}" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" --output-text-symbols "$target" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
python3 tools/library-r.py "$target/R.txt" "$target/generated-sources/r" "$target"/aar/*/
