#!/usr/bin/env python3
"""Links the app's sources into target/selected-sources, the one source root that kotlinc and javac compile:
every .java and .kt file under src/main/java and stubs/ (and the tests of src/test/java into
target/selected-test-sources), less the files and folders that out-of-build.txt names
(one path a line, relative to the project root, '#' starts the reason). The list only shrinks.
It also empties target/classes (aapt.py, next, unpacks the AARs' classes there again), so that no class of a
file taken out of the build is left over from an earlier build."""
import os, shutil

ROOTS, LIST = {'src/main/java': 'target/selected-sources', 'stubs': 'target/selected-sources',
               'src/test/java': 'target/selected-test-sources'}, 'out-of-build.txt'


def excluded_paths():
    out = set()
    for line in open(LIST, encoding='utf-8'):
        path = line.split('#', 1)[0].strip().rstrip('/')
        if path:
            out.add(path)
    return out


def main():
    excluded = excluded_paths()
    for out in set(ROOTS.values()):
        shutil.rmtree(out, ignore_errors=True)
    shutil.rmtree('target/classes', ignore_errors=True)
    for root, out in ROOTS.items():
        for d, _, files in os.walk(root):
            for f in files:
                src = os.path.join(d, f)
                if not f.endswith(('.java', '.kt')) or any(src == p or src.startswith(p + '/') for p in excluded):
                    continue
                dst = os.path.join(out, src)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.link(src, dst)


if __name__ == '__main__':
    main()
