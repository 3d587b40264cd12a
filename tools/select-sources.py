#!/usr/bin/env python3
"""Links the app's sources into target/selected-sources, the one source root that kotlinc and javac compile:
every .java and .kt file under src/main/java and stubs/, less the files and folders that out-of-build.txt names
(one path a line, relative to the project root, '#' starts the reason). The list only shrinks.
It also empties target/classes (aapt.py, next, unpacks the AARs' classes there again), so that no class of a
file taken out of the build is left over from an earlier build."""
import os, shutil

ROOTS, LIST, OUT = ['src/main/java', 'stubs'], 'out-of-build.txt', 'target/selected-sources'


def excluded_paths():
    out = set()
    for line in open(LIST, encoding='utf-8'):
        path = line.split('#', 1)[0].strip().rstrip('/')
        if path:
            out.add(path)
    return out


def main():
    excluded = excluded_paths()
    shutil.rmtree(OUT, ignore_errors=True)
    shutil.rmtree('target/classes', ignore_errors=True)
    for root in ROOTS:
        for d, _, files in os.walk(root):
            for f in files:
                src = os.path.join(d, f)
                if not f.endswith(('.java', '.kt')) or any(src == p or src.startswith(p + '/') for p in excluded):
                    continue
                dst = os.path.join(OUT, src)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.link(src, dst)


if __name__ == '__main__':
    main()
