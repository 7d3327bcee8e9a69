#!/usr/bin/env python3
"""The whole-tree check: compiles every source file under src/main/java, Kotlin and Java, in the
build list or not, against the build's classpath and R, and prints every error and a count of
errors per folder. It does not stop at the first compiler's failure. No part of CI.

Run from the project's root, after `mvn -B -q compile` (which unpacks the libraries, writes R and
builds the build list):
    python3 tools/whole-tree-check.py [FOLDER ...]
With folders (relative to src/main/java), only their files are checked; the rest of the tree is
still in view. javac sees the Kotlin files through Java stubs of their declarations, which kapt
writes (K1, declarations only, so that errors in bodies don't stop it) into target/kotlin-stubs
whenever a Kotlin file is newer than them. Writes target/whole-tree/errors.txt (every error) and
clean-files.txt (the files checked that had no error). WHOLE_TREE_OUT names another folder for
these, WHOLE_TREE_JOBS the number of compilers that run at once (default: the cores, at most 8),
WHOLE_TREE_STUBS=keep keeps the Kotlin stubs there are (while others edit Kotlin files).
"""
import collections, concurrent.futures, functools, glob, os, re, shutil, subprocess, sys

ROOT = os.getcwd()
SRC = 'src/main/java'
OUT = os.environ.get('WHOLE_TREE_OUT', 'target/whole-tree')
R = 'target/generated-sources/r'
KOTLIN_STUBS = 'target/kotlin-stubs'
JOBS = int(os.environ.get('WHOLE_TREE_JOBS', max(1, min(8, os.cpu_count() or 1))))
BATCH, BATCH_TIMEOUT, FILE_TIMEOUT = 60, 240, 120
KOTLINC_POM = """<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>check</groupId><artifactId>kotlinc</artifactId><version>1</version><dependencies>
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId>
<version>%s</version></dependency></dependencies></project>"""


def mvn_classpath(pom, out, scope):
    subprocess.run(['mvn', '-B', '-q', '-f', pom, 'dependency:build-classpath', '-Dmdep.outputFile=' + os.path.abspath(out),
                    '-DincludeScope=' + scope], check=True)
    with open(out) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p.endswith('.jar')]


def sources(folders, ending):
    found = []
    for folder in folders:
        if folder.endswith(ending) and os.path.isfile(os.path.join(SRC, folder)):
            found.append(os.path.join(SRC, folder))
        for top, _, names in os.walk(os.path.join(SRC, folder)):
            found += [os.path.join(top, n) for n in names if n.endswith(ending)]
    return sorted(found)


def javac(index, files, classpath, timeout):
    """Errors of files, or None where javac ran past the timeout (its error recovery can take
    exponential time over deeply nested calls of methods that don't resolve)."""
    listing = os.path.join(OUT, 'java-%s.txt' % index)
    with open(listing, 'w') as f:
        f.write('\n'.join(files))
    try:
        run = subprocess.run(['javac', '-J-Xmx3g', '-encoding', 'UTF-8', '-proc:none', '-implicit:none', '-XDshould-stop.ifError=FLOW', '-nowarn',
                              '-Xmaxerrs', '1000000', '-Xmaxwarns', '0', '-d', os.path.join(OUT, 'java-classes'),
                              '-sourcepath', os.pathsep.join([SRC, 'stubs', R, KOTLIN_STUBS]), '-cp', os.pathsep.join(classpath),
                              '@' + listing], capture_output=True, text=True, timeout=timeout)
    except subprocess.TimeoutExpired:
        return None
    own = set(files)
    errors = []
    for block in re.split(r'\n(?=\S+\.java:\d+: error: )', run.stdout + run.stderr):
        m = re.match(r'(\S+\.java):(\d+): error: ', block)
        if m and os.path.relpath(m.group(1), ROOT) in own:
            errors.append((os.path.relpath(m.group(1), ROOT), int(m.group(2)), block.rstrip()))
    if run.returncode and not re.search(r'\.java:\d+: error: ', run.stdout + run.stderr):
        # javac failed without naming an error (it crashed, or read a file being rewritten)
        errors = [(f, 0, '%s: error: javac failed: %s' % (f, (run.stdout + run.stderr)[-500:])) for f in files]
    return errors


@functools.lru_cache(maxsize=None)
def kotlin_compiler(version):
    os.makedirs(os.path.join(OUT, 'kotlinc'), exist_ok=True)
    pom = os.path.join(OUT, 'kotlinc', 'pom.xml')
    with open(pom, 'w') as f:
        f.write(KOTLINC_POM % version)
    return mvn_classpath(pom, os.path.join(OUT, 'kotlinc', 'classpath.txt'), 'runtime')


def kotlin_stubs(classpath, version):
    """Java stubs of every Kotlin declaration in the tree, for javac; kept while no Kotlin file is newer."""
    stamp = os.path.join(KOTLIN_STUBS, '.stamp')
    newest = max(os.path.getmtime(p) for p in sources(['.'], '.kt'))
    if os.path.exists(stamp) and (os.path.getmtime(stamp) >= newest or os.environ.get('WHOLE_TREE_STUBS') == 'keep'):
        return
    kapt = glob.glob(os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin/kotlin-annotation-processing-embeddable/'
                                        '%s/*-%s.jar' % (version, version)))
    processor = glob.glob(os.path.expanduser('~/.m2/repository/com/alibaba/arouter-compiler/*/*.jar'))  # kapt runs only with one
    if not kapt or not processor:
        sys.exit('kapt or arouter-compiler missing from ~/.m2: run `mvn -B -q compile` first')
    work = os.path.join(OUT, 'kapt')
    fresh = os.path.join(work, 'stubs')
    shutil.rmtree(fresh, ignore_errors=True)
    option = lambda name, value: ['-P', 'plugin:org.jetbrains.kotlin.kapt3:%s=%s' % (name, value)]
    args = (['-no-stdlib', '-no-reflect', '-nowarn', '-language-version', '1.9', '-api-version', '1.9', '-Xplugin=' + kapt[0]]
            + option('aptMode', 'stubs') + option('useK2', 'false') + option('correctErrorTypes', 'true')
            + option('stubs', fresh) + option('sources', work + '/sources') + option('classes', work + '/classes')
            + option('apclasspath', processor[0]) + ['-d', work + '/out', '-cp', os.pathsep.join(classpath), SRC, 'stubs', R])
    with open(os.path.join(OUT, 'kapt.txt'), 'w') as f:
        f.write('\n'.join(args))
    subprocess.run(['java', '-Xmx6g', '-cp', os.pathsep.join(kotlin_compiler(version)),
                    'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + os.path.join(OUT, 'kapt.txt')], capture_output=True)
    for top, _, names in os.walk(fresh):
        for name in names:
            if name.endswith('.kapt_metadata'):
                os.remove(os.path.join(top, name))
    open(os.path.join(fresh, '.stamp'), 'w').close()
    shutil.rmtree(KOTLIN_STUBS, ignore_errors=True)
    shutil.move(fresh, KOTLIN_STUBS)


def kotlinc(files, classpath, version):
    compiler = kotlin_compiler(version)
    listing = os.path.join(OUT, 'kotlin.txt')
    args = ['-no-stdlib', '-no-reflect', '-nowarn', '-jvm-target', '17', '-Xnullability-annotations=@android.annotation:warn', '-d', os.path.join(OUT, 'kotlin-classes'),
            '-cp', os.pathsep.join(classpath)] + [SRC, 'stubs', R]
    with open(listing, 'w') as f:
        f.write('\n'.join(args))
    run = subprocess.run(['java', '-Xmx4g', '-cp', os.pathsep.join(compiler),
                          'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + listing], capture_output=True, text=True)
    wanted = set(files)
    errors = []
    # kotlinc prints "e: file:///x.kt:12:5 message" or "x.kt:12:5: error: message"
    for block in re.split(r'\n(?=[ew]: |\S+\.kt:\d+:\d+: (?:error|warning): )', run.stdout + run.stderr):
        m = re.match(r'(?:e: (?:file://)?(\S+\.kt):(\d+):\d+ |(\S+\.kt):(\d+):\d+: error: )', block)
        if m:
            path = os.path.relpath(m.group(1) or m.group(3), ROOT)
            if path in wanted:
                errors.append((path, int(m.group(2) or m.group(4)), block.rstrip()))
        elif block.startswith(('e: ', 'exception: ')):
            errors.append(('(kotlinc)', 0, block.rstrip()))
    return errors


def main():
    folders = sys.argv[1:] or ['.']
    os.makedirs(OUT, exist_ok=True)
    if not os.path.isdir(R):
        sys.exit('no R in %s: run `mvn -B -q compile` first' % R)
    classpath = ['target/classes'] + mvn_classpath('pom.xml', os.path.join(OUT, 'classpath.txt'), 'compile')
    version = re.search(r'<kotlin.version>([^<]+)<', open('pom.xml').read()).group(1)
    kotlin_stubs(classpath, version)
    java_files = [os.path.normpath(p) for p in sources(folders, '.java')]
    kotlin_files = [os.path.normpath(p) for p in sources(folders, '.kt')]
    chunks = collections.defaultdict(list)
    for path in java_files:
        chunks[os.path.dirname(path)].append(path)
    batches = [[]]
    for folder in sorted(chunks):
        if len(batches[-1]) >= BATCH:
            batches.append([])
        batches[-1] += chunks[folder]
    errors = []
    with concurrent.futures.ThreadPoolExecutor(JOBS) as pool:
        kotlin = pool.submit(kotlinc, kotlin_files, classpath, version) if kotlin_files else None
        work = {pool.submit(javac, i, b, classpath, BATCH_TIMEOUT): b for i, b in enumerate(batches) if b}
        slow = []
        for done in concurrent.futures.as_completed(work):
            if done.result() is None:
                slow += work[done]
            else:
                errors += done.result()
        # a batch that ran too long: each of its files alone, so that only the slow ones are lost
        alone = {pool.submit(javac, 'alone-%d' % i, [p], classpath, FILE_TIMEOUT): p for i, p in enumerate(slow)}
        for done in concurrent.futures.as_completed(alone):
            errors += done.result() if done.result() is not None else [
                (alone[done], 0, '%s: error: javac ran past %d s on this file; not checked' % (alone[done], FILE_TIMEOUT))]
        if kotlin:
            errors += kotlin.result()
    errors.sort()
    with open(os.path.join(OUT, 'errors.txt'), 'w') as f:
        for _, _, text in errors:
            print(text)
            f.write(text + '\n')
    broken = {path for path, _, _ in errors}
    clean = [p for p in java_files + kotlin_files if p not in broken]
    with open(os.path.join(OUT, 'clean-files.txt'), 'w') as f:
        f.write(''.join(os.path.relpath(p, SRC) + '\n' for p in sorted(clean)))
    per_folder = collections.Counter(os.path.dirname(os.path.relpath(p, SRC)) if p != '(kotlinc)' else p
                                     for p, _, _ in errors)
    files_per_folder = collections.Counter(os.path.dirname(os.path.relpath(p, SRC)) for p in broken if p != '(kotlinc)')
    print('\nErrors per folder (errors, files with errors):')
    for folder, count in sorted(per_folder.items()):
        print('%7d %5d  %s' % (count, files_per_folder[folder], folder))
    print('\n%d errors in %d of %d files (%d Java, %d Kotlin); %d files clean'
          % (len(errors), len(broken - {'(kotlinc)'}), len(java_files) + len(kotlin_files), len(java_files),
             len(kotlin_files), len(clean)))


if __name__ == '__main__':
    main()
