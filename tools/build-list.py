#!/usr/bin/env python3
"""Brings files into the build list (pom.xml, THE BUILD LIST) and keeps the ones that compile.

Run from the project's root:
    python3 tools/build-list.py CANDIDATES
CANDIDATES is a file of paths relative to src/main/java, one a line (the whole-tree check writes
target/whole-tree/clean-files.txt). The list becomes what it held plus the candidates; then it
builds (`mvn -B -q clean compile`, so that no class of a file taken out stays behind), takes out
each file that a compiler reports an error in, and builds again, until the build passes. A folder
whose files are all in the list is written as folder/*.
"""
import collections, os, re, subprocess, sys

SRC = 'src/main/java'
START = '                                    <fileset dir="src/main/java">\n'
END = '                                    </fileset>'
# second copies of a library's class: in the build they would take the library's place
LEFT_OUT = {'androidx/lifecycle/ViewModelStoreOwner.java', 'androidx/camera/camera2/internal/TorchControl.java',
            'com/bumptech/glide/RequestManager.java'}


def sources(folder):
    return {n for n in os.listdir(os.path.join(SRC, folder)) if n.endswith(('.java', '.kt'))}


def read_list(pom):
    listed = set()
    for name in re.findall(r'<include name="([^"]+)"/>', pom[pom.index(START):pom.index(END)]):
        if name.endswith('/*'):
            folder = name[:-2]
            listed |= {os.path.join(folder, n) for n in sources(folder)}
        elif os.path.isfile(os.path.join(SRC, name)):
            listed.add(name)
    return listed


def write_list(pom, files):
    by_folder = collections.defaultdict(set)
    for f in files:
        by_folder[os.path.dirname(f)].add(os.path.basename(f))
    names = []
    for folder in sorted(by_folder):
        if folder and by_folder[folder] == sources(folder):
            names.append(folder + '/*')
        else:
            names += [os.path.join(folder, n) for n in sorted(by_folder[folder])]
    body = ''.join('                                        <include name="%s"/>\n' % n for n in names)
    start = pom.index(START) + len(START)
    return pom[:start] + (body or '                                        <include name="NONE"/>\n') + pom[pom.index(END):]


def main():
    pom = open('pom.xml').read()
    with open(sys.argv[1]) as f:
        files = (read_list(pom) | {line.strip() for line in f if line.strip()}) - LEFT_OUT
    while True:
        pom = write_list(pom, files)
        with open('pom.xml', 'w') as f:
            f.write(pom)
        run = subprocess.run(['mvn', '-B', '-q', 'clean', 'compile'], capture_output=True, text=True)
        if run.returncode == 0:
            print('the build passes with %d files in the list' % len(files))
            return
        broken = set(re.findall(r'target/build-src/(\S+?\.(?:java|kt))', run.stdout + run.stderr)) & files
        # kapt reports errors in its Java stubs of Kotlin classes: the Kotlin file declaring that class
        for stub in set(re.findall(r'target/kaptStubs/compile/(\S+?)\.java', run.stdout + run.stderr)):
            folder, name = os.path.split(stub)
            broken |= {f for f in files if f.endswith('.kt') and os.path.dirname(f) == folder and re.search(
                r'\b(?:class|interface|object)\s+%s\b' % name, open(os.path.join(SRC, f), encoding='utf-8').read())}
        # ARouter's processor names the @Route class whose supertype it doesn't know
        for name in set(re.findall(r'The @Route is marked on unsupported class, look at \[([\w.]+)\]', run.stdout + run.stderr)):
            path = name.replace('.', '/')
            broken |= {f for f in files if f in (path + '.java', path + '.kt')}
        if not broken:
            sys.exit(run.stdout[-5000:] + run.stderr[-5000:])
        print('%d files with errors taken out of %d' % (len(broken), len(files)), flush=True)
        files -= broken


if __name__ == '__main__':
    main()
