#!/usr/bin/env python3
"""Dev-time helper: resolve Android library roots the way Gradle does (highest version wins, AAR deps without
<type> in their POM are still AARs, KMP roots replaced by their -android variant) and print a flat Maven
<dependency> list, each with all transitives excluded, so Maven resolves nothing on its own.
usage: tools/flatten-deps.py g:a:v ... > deps.xml   (the libraries the app names; POMs are read from ~/.m2 and
fetched with `mvn dependency:get` when missing). Paste the output into pom.xml in place of the old list."""
import os, re, subprocess, sys, tempfile

REPO = os.path.expanduser('~/.m2/repository')
ATOMIC = {'androidx.lifecycle', 'androidx.activity', 'androidx.fragment', 'androidx.appcompat',
          'androidx.savedstate', 'androidx.emoji2', 'androidx.collection', 'androidx.arch.core'}
ANDROID_GROUPS = re.compile(r'^(androidx\.|com\.google\.android\.(material|gms)|com\.google\.firebase|com\.google\.android\.datatransport|com\.android\.installreferrer|com\.facebook|com\.onesignal|com\.airbnb\.android|com\.squareup\.picasso)')


def key(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r'[.\-]', v)]


def pom(g, a, v):
    f = f'{REPO}/{g.replace(".", "/")}/{a}/{v}/{a}-{v}.pom'
    if not os.path.exists(f):
        subprocess.run(['mvn', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                       cwd=tempfile.gettempdir(), capture_output=True)
    if not os.path.exists(f):  # not served at this version: a higher one usually wins anyway
        print(f'no POM: {g}:{a}:{v}', file=sys.stderr)
        return 'missing', []
    t = open(f, errors='replace').read()
    packaging = (re.search(r'<packaging>(\w+)</packaging>', t) or [None, 'jar'])[1]
    t = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', t, flags=re.S)
    deps = []
    for m in re.finditer(r'<dependency>(.*?)</dependency>', t, re.S):
        d = m.group(1)
        get = lambda k: (re.search(f'<{k}>\\s*(.*?)\\s*</{k}>', d) or [None, ''])[1]
        if get('scope') in ('test', 'provided') or get('optional') == 'true' or not get('version'):
            continue
        deps.append((get('groupId'), get('artifactId'), get('version').strip('[]()').split(',')[0].strip(), get('scope') or 'compile'))
    return packaging, deps


def main():
    best, packaging = {}, {}
    todo = [tuple(r.split(':')) for r in sys.argv[1:]]
    while todo:
        g, a, v = todo.pop()
        if (g, a) in best and key(best[(g, a)]) >= key(v):
            continue
        best[(g, a)] = v
        if not ANDROID_GROUPS.match(g):
            continue  # a plain jar: Maven resolves its own dependencies
        packaging[(g, a)], deps = pom(g, a, v)
        todo += [(dg, da, dv) for dg, da, dv, s in deps]
    # Gradle module metadata keeps these families on one version; POMs don't say so: align them here
    families = {}
    for (g, a), v in best.items():
        fam = (g if g in ATOMIC else 'core' if g == 'androidx.core' and a in ('core', 'core-ktx')
               else 'coroutines' if a.startswith('kotlinx-coroutines-') else None)
        if fam:
            families.setdefault(fam, []).append((g, a))
    changed = False
    for fam, members in families.items():
        top = max((best[m] for m in members), key=key)
        for g, a in members:
            if best[(g, a)] != top:
                best[(g, a)] = top
                changed = True
    if changed and len(sys.argv) > 1 and not os.environ.get('FLAT_ALIGNED'):
        os.environ['FLAT_ALIGNED'] = '1'
        sys.argv = [sys.argv[0]] + [f'{g}:{a}:{v}' for (g, a), v in best.items()]
        return main()
    for (g, a), v in sorted(best.items()):
        if g == 'org.jetbrains.kotlin':
            continue
        variant = (g, a + '-android')
        if variant in best:  # a Kotlin multiplatform root: its -android variant holds the classes
            continue
        if ANDROID_GROUPS.match(g):
            t = packaging.get((g, a), 'jar')
            t = '' if t in ('jar', 'bundle') else f'<type>{t}</type>'
            print(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}'
                  f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
                  f'</dependency>')
        else:
            print(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>')


if __name__ == '__main__':
    main()
