#!/usr/bin/env python3
"""Android resources and AAR classes for a Maven build, with Debian's aapt (v1).

Run by exec-maven-plugin in generate-sources, after `dependency:list` wrote target/deps.txt
(g:a:type:version:scope:/path, in Maven's resolution order). It
 1. unpacks every AAR: classes.jar (+ libs/*.jar) into target/classes, or target/test-classes for test-scope
    AARs, so kotlinc, javac and surefire all see them;
 2. merges the app's AndroidManifest.xml with the AARs' manifests (providers such as androidx.startup's or
    Picasso's, receivers, permissions) into target/AndroidManifest.xml;
 3. links src/main/res with every AAR's res: aapt -> target/resources.ap_ and the app's R.java; each AAR
    package gets an R.java with the symbols of its R.txt and the app's final ids, as AGP does;
 4. compiles the R classes into target/classes.

aapt v1 predates aapt2 and AGP, so it links copies of the res, rewritten where needed:
 - <id name="x"/> -> <item type="id" .../>; <dimen>30%</dimen> -> format="fraction"; no format= on android:
   attrs inside declare-styleable; aapt2 <macro>s are expanded in place;
 - every @+id/x (and every id of public.xml) is declared up front: aapt v1 does not resolve @id/x before x
   is created, and wants each public id defined in values;
 - framework resources newer than Android 10 (android:attr/lStar, android:color/system_*, ...) come from a
   small extra 'android' package built from android-all's android.R (framework_ext);
 - aapt v1 aborts ("First type is not attr!") unless attr is type 0x01, but AGP-built apps have anim at 0x7f01
   and attr further on: if public.xml asks for that, aapt links with the two type ids exchanged and this script
   exchanges them back in resources.arsc, in every compiled XML file and in R.java (swap_apk, swap_text).
"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

T = 'target'
X = f'{T}/aar-x'
DEPS = f'{T}/deps.txt'
OUT_APK = f'{T}/resources.ap_'
OUT_MANIFEST = f'{T}/AndroidManifest.xml'
R_SRC = f'{T}/generated-sources/r'
FRAMEWORK = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
APP_RES, MANIFEST, ASSETS = 'src/main/res', 'src/main/AndroidManifest.xml', 'src/main/assets'
A = '{http://schemas.android.com/apk/res/android}'
TOOLS = '{http://schemas.android.com/tools}'


def jdk_tool(name):
    return os.path.join(os.environ['JAVA_HOME'], 'bin', name) if 'JAVA_HOME' in os.environ else name


def read_deps():
    deps = []
    for line in open(DEPS, encoding='utf-8'):
        m = re.match(r'\s+([^:\s]+):([^:\s]+):([^:\s]+):(?:[^:\s]+:)?([^:\s]+):(\w+):(\S.*?)(?: -- module .*)?$', line)
        if m:
            g, a, typ, v, scope, path = m.groups()
            deps.append((f'{g}:{a}', typ, scope, path))
    return deps


def run_quiet(cmd, retry_fix=None):
    """Run aapt, dropping the warnings that two 'android' packages of different sizes cause, and its chatter;
    when it fails, retry_fix may repair what the errors name and return True to run it again."""
    noise = re.compile(r'ResourceType W .*(beyond type entryCount|entry count inconsistent|larger than entry count)'
                       r'|warning: Package not found for resource|skipping file .* due to ANDROID_AAPT_IGNORE'
                       r'|has no default translation|nothing matches overlay file|^\s*$')
    while True:
        p = subprocess.run(cmd, capture_output=True, text=True)
        lines = [l for l in (p.stdout + p.stderr).splitlines() if not noise.search(l)]
        if p.returncode and retry_fix and retry_fix(lines):
            continue
        if lines:
            print('\n'.join(lines), file=sys.stderr)
        if p.returncode:
            sys.exit(f'aapt failed ({p.returncode}): {" ".join(cmd)}')
        return


def drop_new_enum_values(lines):
    """An AAR style item that gives an old framework attr a value added after Android 10 (e.g.
    android:windowLayoutInDisplayCutoutMode="always", API 30) cannot be linked by aapt v1: drop that item."""
    fixed = False
    for line in lines:
        m = re.match(rf"({X}/[^:]+):(\d+): error: Error: \w+ types not allowed \(at '(android:\w+)' with value", line)
        if m:
            f, n, attr = m.group(1), int(m.group(2)), m.group(3)
            src = open(f, encoding='utf-8').read().split('\n')
            if f'name="{attr}"' in src[n - 1]:
                print(f'aapt.py: dropped {attr} from {f}:{n}: {src[n - 1].strip()}', file=sys.stderr)
                src[n - 1] = re.sub(rf'<item name="{attr}">.*?</item>', '', src[n - 1])
                open(f, 'w', encoding='utf-8').write('\n'.join(src))
                fixed = True
    return fixed


# ---- res rewriting for aapt v1 -------------------------------------------------------------------------

def sanitize(res):
    for f in glob.glob(f'{res}/values*/*.xml'):
        s = open(f, encoding='utf-8').read()
        t = re.sub(r'<id name="([^"]*)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)
        t = re.sub(r'<dimen name="([^"]*)">\s*(-?[0-9.]+%p?)\s*</dimen>',
                   r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', t)
        t = re.sub(r'<attr name="(android:[^"]*)" format="[^"]*"', r'<attr name="\1"', t)
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)


def expand_macros(res_dirs):
    """aapt2's <macro name="m">value</macro> (Material 1.6+) is unknown to aapt v1: put each value in place."""
    macro, ref = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>'), re.compile(r'@macro/(\w+)')
    macros, files = {}, []
    for f in [f for res in res_dirs for f in glob.glob(f'{res}/*/*.xml')]:
        s = open(f, encoding='utf-8', errors='replace').read()
        if '<macro' in s:
            macros.update(macro.findall(s))
            s = macro.sub('', s)
            open(f, 'w', encoding='utf-8').write(s)
        if '@macro/' in s:
            files.append(f)
    for f in files:
        s = open(f, encoding='utf-8').read()
        while ref.search(s):
            s = ref.sub(lambda m: macros[m.group(1)].strip(), s)
        open(f, 'w', encoding='utf-8').write(s)


def declared_ids(res_dirs):
    names = set()
    for f in [f for res in res_dirs for f in glob.glob(f'{res}/*/*.xml')]:
        s = open(f, encoding='utf-8', errors='replace').read()
        names.update(re.findall(r'@\+id/(\w+)', s) + re.findall(r'<public\s+type="id"\s+name="(\w+)"', s))
    os.makedirs(f'{X}/_ids/res/values')
    with open(f'{X}/_ids/res/values/ids.xml', 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join(f'<item type="id" name="{n}"/>\n' for n in sorted(names)))
    return f'{X}/_ids/res'


def app_res_copy():
    """Copy of src/main/res for aapt; returns (its path, the pair of type ids to exchange or None)."""
    dst = f'{X}/_app/res'
    shutil.copytree(APP_RES, dst)
    sanitize(dst)
    pubs, swap = sorted(glob.glob(f'{dst}/values/public*.xml')), None  # public.xml and each public_<area>.xml
    texts = {p: open(p, encoding='utf-8').read() for p in pubs}
    ids = {}
    for m in re.finditer(r'<public\s+type="(\w+)"\s+name="[^"]+"\s+id="0x7f([0-9a-fA-F]{2})', ''.join(texts.values())):
        ids.setdefault(m.group(1), set()).add(int(m.group(2), 16))
    for t, v in ids.items():
        if len(v) > 1:
            sys.exit(f'public*.xml: type {t} has more than one type id: {sorted(v)}')
    if any(1 in v for t, v in ids.items() if t != 'attr') and 'attr' not in ids:
        sys.exit('public*.xml pins a type other than attr at 0x7f01: pin one attr too (aapt v1 needs attr first)')
    if 'attr' in ids and 1 not in ids['attr']:
        swap = (1, min(ids['attr']))  # aapt gets attr at 0x01, and what is pinned at 0x01 at attr's place
        for p, t in texts.items():
            open(p, 'w', encoding='utf-8').write(swap_text(t, *swap))
    return dst, swap


def framework_ext(android_all):
    """A small 'android' package (id 0x01) holding, under their real ids, the public framework resources of
    android-all that Android 10's framework-res.apk lacks (android:attr/lStar, android:color/system_*, ...),
    given to aapt as a second -I. Only names and ids matter: tests run on android-all's own resources."""
    have = set(re.findall(r'spec resource 0x01\w+ android:(\w+/[\w.]+):', subprocess.run(
        ['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout))
    kinds = ['attr', 'bool', 'color', 'dimen', 'drawable', 'id', 'integer', 'string', 'style']
    out = subprocess.run([jdk_tool('javap'), '-constants', '-cp', android_all] + [f'android.R${k}' for k in kinds],
                         capture_output=True, text=True, check=True).stdout
    values, public, kind = [], [], None
    for line in out.splitlines():
        m = re.match(r'public final class android\.R\$(\w+)', line)
        kind = m.group(1) if m else kind
        m = re.match(r'\s*public static final int (\w+) = (-?\d+);', line)
        if not m:
            continue
        name, rid = m.group(1), int(m.group(2)) & 0xffffffff
        if kind == 'style':
            name = name.replace('_', '.')  # android.R.style.Theme_X is style/Theme.X
        if f'{kind}/{name}' in have:
            continue
        if kind == 'style':
            values.append(f'<style name="{name}" parent=""/>')
        elif kind == 'attr':
            values.append(f'<attr name="{name}"/>')
        elif kind == 'id':
            values.append(f'<item type="id" name="{name}"/>')
        else:
            v = {'bool': 'false', 'color': '#0000', 'dimen': '0dp', 'drawable': '#0000', 'integer': '0'}.get(kind, '')
            values.append(f'<item type="{kind}" name="{name}">{v}</item>')
        public.append(f'<public type="{kind}" name="{name}" id="0x{rid:08x}"/>')
    d = f'{X}/_fwext'
    os.makedirs(f'{d}/res/values')
    for name, lines in (('values', values), ('public', public)):
        with open(f'{d}/res/values/{name}.xml', 'w') as f:
            f.write('<resources>\n%s\n</resources>\n' % '\n'.join(lines))
    with open(f'{d}/AndroidManifest.xml', 'w') as f:
        f.write('<manifest package="android"/>\n')
    run_quiet(['aapt', 'package', '-f', '-x', '-M', f'{d}/AndroidManifest.xml', '-S', f'{d}/res',
               '-F', f'{d}/fw-ext.apk'])
    return f'{d}/fw-ext.apk'


def merge_manifests(lib_manifests):
    """A plain manifest merge: the app's manifest plus the AARs' permissions and <application> children
    (same-name elements: children merged), ${applicationId} filled in, tools: attributes dropped."""
    ET.register_namespace('android', A[1:-1])
    ET.register_namespace('tools', TOOLS[1:-1])
    root = ET.parse(MANIFEST).getroot()
    pkg, app = root.get('package'), root.find('application')
    key = lambda e: (e.tag, e.get(A + 'name'))
    removed = {key(e) for e in app.iter() if e.get(TOOLS + 'node') == 'remove'}
    have = {key(e): e for e in list(root) + list(app)}
    for f in lib_manifests:
        lib = ET.fromstring(open(f, encoding='utf-8').read().replace('${applicationId}', pkg))
        lib_pkg = lib.get('package')
        for e in lib.iter():
            n = e.get(A + 'name')
            if n and n.startswith('.'):
                e.set(A + 'name', lib_pkg + n)
        la = lib.find('application')
        for parent, items in ((root, lib.findall('permission') + lib.findall('uses-permission')),
                              (app, list(la) if la is not None else [])):
            for e in items:
                k = key(e)
                if k in removed:
                    continue
                if k in have:
                    kids = {key(c) for c in have[k]}
                    have[k].extend(c for c in e if key(c) not in kids)
                else:
                    parent.append(e)
                    have[k] = e
    for e in root.iter():
        for attr in [a for a in e.attrib if a.startswith(TOOLS)]:
            del e.attrib[attr]
    for parent in list(root.iter()):
        for e in [c for c in parent if key(c) in removed]:
            parent.remove(e)
    ET.ElementTree(root).write(OUT_MANIFEST, encoding='utf-8', xml_declaration=True)


def library_r(package, r_txt, app_symbols):
    """R.java for an AAR's package: the symbols its R.txt names, with the app's final values (as AGP does)."""
    classes = {}
    for line in open(r_txt, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) >= 3 and (parts[1], parts[2]) in app_symbols:
            classes.setdefault(parts[1], []).append(app_symbols[(parts[1], parts[2])])
    d = f'{R_SRC}/{package.replace(".", "/")}'
    os.makedirs(d, exist_ok=True)
    with open(f'{d}/R.java', 'w', encoding='utf-8') as f:
        f.write(f'package {package};\n\npublic final class R {{\n')
        for kind, fields in sorted(classes.items()):
            f.write(f'  public static final class {kind} {{\n' + ''.join(fields) + '  }\n')
        f.write('}\n')
    return f'{d}/R.java'


def read_symbols(r_txt):
    """aapt's R.txt of the app -> {(type, name): Java field declaration}"""
    symbols = {}
    for line in open(r_txt, encoding='utf-8'):
        m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)$', line.strip())
        if m:
            jtype, kind, name, value = m.groups()
            value = value.replace('{', '{ ').replace('}', ' }') if jtype == 'int[]' else value
            symbols[(kind, name)] = f'    public static final {jtype} {name} = {value};\n'
    return symbols


# ---- exchanging two type ids of package 0x7f in R.java, resources.arsc and compiled XML -------------------

def swap_text(s, a, b):
    def f(m):
        t = int(m.group(1), 16)
        return '0x7f%02x%s' % ({a: b, b: a}.get(t, t), m.group(2))
    return re.sub(r'0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})\b', f, s)


def fix_u32(buf, off, a, b):
    v = struct.unpack_from('<I', buf, off)[0]
    if v >> 24 == 0x7f and (v >> 16) & 0xff in (a, b):
        struct.pack_into('<I', buf, off, (v & 0xff00ffff) | ((b if (v >> 16) & 0xff == a else a) << 16))


def fix_value(buf, off, a, b):  # Res_value: u16 size, u8 0, u8 dataType, u32 data
    if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):  # (dynamic) reference or attribute
        fix_u32(buf, off + 4, a, b)


def chunks(buf, start, end):
    while start < end:
        typ, hsize, size = struct.unpack_from('<HHI', buf, start)
        yield start, typ, hsize, size
        start += size


def swap_arsc(buf, a, b):
    _, _, hsize, size = next(chunks(buf, 0, 12))
    for p, typ, phs, psize in chunks(buf, hsize, size):
        if typ != 0x0200 or struct.unpack_from('<I', buf, p + 8)[0] != 0x7f:
            continue
        ts = p + struct.unpack_from('<I', buf, p + 268)[0]  # the type name pool: exchange two names
        count, flags = struct.unpack_from('<I', buf, ts + 8)[0], struct.unpack_from('<I', buf, ts + 16)[0]
        if max(a, b) > count:
            sys.exit(f'type id 0x{max(a, b):02x} is beyond the {count} types of the table')
        struct.pack_into('<I', buf, ts + 16, flags & ~1)  # no longer sorted
        offs = ts + struct.unpack_from('<H', buf, ts + 2)[0]
        oa, ob = struct.unpack_from('<I', buf, offs + 4 * (a - 1))[0], struct.unpack_from('<I', buf, offs + 4 * (b - 1))[0]
        struct.pack_into('<I', buf, offs + 4 * (a - 1), ob)
        struct.pack_into('<I', buf, offs + 4 * (b - 1), oa)
        for c, ctyp, chs, csize in chunks(buf, p + phs, p + psize):
            if ctyp in (0x0201, 0x0202):  # RES_TABLE_TYPE_TYPE, RES_TABLE_TYPE_SPEC_TYPE: u8 id at +8
                buf[c + 8] = {a: b, b: a}.get(buf[c + 8], buf[c + 8])
            if ctyp != 0x0201:
                continue
            if buf[c + 9] & 0x03:
                sys.exit('sparse or 16-bit-offset type chunks are not expected from aapt v1')
            n, entries = struct.unpack_from('<II', buf, c + 12)
            for i in range(n):
                eo = struct.unpack_from('<I', buf, c + chs + 4 * i)[0]
                if eo == 0xFFFFFFFF:
                    continue
                e = c + entries + eo
                esize, eflags = struct.unpack_from('<HH', buf, e)
                if eflags & 0x0001:  # FLAG_COMPLEX: map entry (parent, count), then count x (name, Res_value)
                    fix_u32(buf, e + 8, a, b)
                    for j in range(struct.unpack_from('<I', buf, e + 12)[0]):
                        fix_u32(buf, e + esize + 12 * j, a, b)
                        fix_value(buf, e + esize + 12 * j + 4, a, b)
                else:
                    fix_value(buf, e + esize, a, b)


def swap_xml(buf, a, b):
    _, _, hsize, size = next(chunks(buf, 0, 8))
    for c, typ, chs, csize in chunks(buf, hsize, size):
        if typ == 0x0180:  # RES_XML_RESOURCE_MAP_TYPE: attribute ids
            for o in range(c + chs, c + csize, 4):
                fix_u32(buf, o, a, b)
        elif typ == 0x0102:  # RES_XML_START_ELEMENT_TYPE: attribute values
            start, asize, n = struct.unpack_from('<HHH', buf, c + chs + 8)
            for i in range(n):
                fix_value(buf, c + chs + start + asize * i + 12, a, b)
        elif typ == 0x0104:  # RES_XML_CDATA_TYPE
            fix_value(buf, c + chs + 4, a, b)


def swap_apk(apk, a, b):
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(apk + '.tmp', 'w') as zout:
        for info in zin.infolist():
            data = bytearray(zin.read(info))
            if info.filename == 'resources.arsc':
                swap_arsc(data, a, b)
            elif data[:4] == b'\x03\x00\x08\x00':  # compiled XML
                swap_xml(data, a, b)
            zout.writestr(info, bytes(data))
    os.replace(apk + '.tmp', apk)


# ----------------------------------------------------------------------------------------------------------

def main():
    deps = read_deps()
    shutil.rmtree(X, ignore_errors=True)
    res_dirs, packages, manifests = [], [], []
    for ga, typ, scope, path in deps:
        if typ != 'aar':
            continue
        d = f'{X}/{ga.replace(":", "/")}'
        with zipfile.ZipFile(path) as z:
            z.extractall(d)
        out = f'{T}/test-classes' if scope == 'test' else f'{T}/classes'
        for jar in [f'{d}/classes.jar'] + glob.glob(f'{d}/libs/*.jar'):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(out, [n for n in z.namelist() if n != 'META-INF/MANIFEST.MF'])
        if scope == 'test':
            continue
        manifests.append(f'{d}/AndroidManifest.xml')
        packages.append((re.search(r'package="([^"]+)"', open(manifests[-1], encoding='utf-8').read()).group(1),
                         f'{d}/R.txt'))
        if os.path.isdir(f'{d}/res') and os.listdir(f'{d}/res'):
            sanitize(f'{d}/res')
            res_dirs.append(f'{d}/res')
    merge_manifests(manifests)
    app_res, swap = app_res_copy()
    expand_macros([app_res] + res_dirs)
    ids = declared_ids([app_res] + res_dirs)
    android_all = next(p for ga, typ, scope, p in deps if ga == 'org.robolectric:android-all')
    shutil.rmtree(R_SRC, ignore_errors=True)
    os.makedirs(R_SRC)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', OUT_MANIFEST,
           '-I', FRAMEWORK, '-I', framework_ext(android_all)]
    for d in [app_res] + res_dirs + [ids]:  # the first -S wins: the app, then the AARs in Maven's order
        cmd += ['-S', d]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    cmd += ['-J', R_SRC, '--output-text-symbols', X, '-F', OUT_APK]
    run_quiet(cmd, drop_new_enum_values)
    r_files = glob.glob(f'{R_SRC}/**/R.java', recursive=True)  # the app's R
    if swap:
        swap_apk(OUT_APK, *swap)
        for f in r_files + [f'{X}/R.txt']:
            s = open(f, encoding='utf-8').read()
            open(f, 'w', encoding='utf-8').write(swap_text(s, *swap))
    app_symbols = read_symbols(f'{X}/R.txt')
    app_package = ET.parse(MANIFEST).getroot().get('package')
    r_files += [library_r(p, r_txt, app_symbols) for p, r_txt in dict(packages).items()
                if p != app_package and os.path.exists(r_txt)]
    subprocess.run([jdk_tool('javac'), '-nowarn', '-encoding', 'UTF-8', '-d', f'{T}/classes'] + r_files, check=True)


if __name__ == '__main__':
    main()
