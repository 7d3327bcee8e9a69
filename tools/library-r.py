#!/usr/bin/env python3
"""Writes the R class of each Android library (AAR): the resources that its R.txt names, with the
ids that aapt gave them in the app (the app's R.txt), as an Android build does.
Called by tools/android-resources.sh as: library-r.py APP_R_TXT OUT_DIR LIBRARY_DIR ...
"""
import os, re, sys


def symbols(path):
    """(type, name) -> (java type, value) of each line of an R.txt."""
    table = {}
    with open(path) as f:
        for line in f:
            m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)$', line.strip())
            if m:
                table[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return table


def main():
    app, out = symbols(sys.argv[1]), sys.argv[2]
    for library in sys.argv[3:]:
        r_txt, manifest = os.path.join(library, 'R.txt'), os.path.join(library, 'AndroidManifest.xml')
        if not os.path.isfile(r_txt) or not os.path.isfile(manifest):
            continue
        package = re.search(r'\spackage="([^"]+)"', open(manifest).read())
        if not package:
            continue
        classes = {}
        for kind, name in sorted(symbols(r_txt)):
            if (kind, name) in app:
                java_type, value = app[(kind, name)]
                classes.setdefault(kind, []).append('        public static final %s %s = %s;\n' % (java_type, name, value))
        folder = os.path.join(out, *package.group(1).split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w') as f:
            f.write('package %s;\n\npublic final class R {\n' % package.group(1))
            for kind in sorted(classes):
                f.write('    public static final class %s {\n%s    }\n' % (kind, ''.join(classes[kind])))
            f.write('}\n')


if __name__ == '__main__':
    main()
