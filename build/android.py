#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources.

1. Copies src/main/java to target/build-src, less what build/excludes.txt leaves out
   (one pattern a line, '**' across folders, '!' takes a file back in, '#' a comment).
2. Unpacks the classes of every AAR that copy-dependencies put in target/aars into target/classes.
3. Copies each AAR's res with the rewrites Debian's aapt needs, compiles them and src/main/res
   with aapt2 and links them against the framework's resources: target/resources.ap_ and the
   app's R.java.
4. Writes one R class a library package (that AAR's symbols, with the ids aapt gave them), one
   for each of the project's own packages that import an R, and Robolectric's
   com/android/tools/test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), '..'))
TARGET = os.path.join(BASE, 'target')
SRC = os.path.join(BASE, 'src/main/java')
OUT_SRC = os.path.join(TARGET, 'build-src')
AARS = os.path.join(TARGET, 'aars')
AAR_DIR = os.path.join(TARGET, 'aar')
CLASSES = os.path.join(TARGET, 'classes')
R_SRC = os.path.join(TARGET, 'generated-sources/r')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src/main/res')
APP_PACKAGE = 'com.zoho.accounts.lannovo'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def pattern_regex(pattern):
    out, i = '', 0
    while i < len(pattern):
        if pattern.startswith('**/', i):
            out += '(?:.*/)?'
            i += 3
        elif pattern.startswith('**', i):
            out += '.*'
            i += 2
        elif pattern[i] == '*':
            out += '[^/]*'
            i += 1
        elif pattern[i] == '?':
            out += '[^/]'
            i += 1
        else:
            out += re.escape(pattern[i])
            i += 1
    return re.compile(out + '$')


def read_excludes():
    rules = []
    path = os.path.join(BASE, 'build/excludes.txt')
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if not line:
                continue
            keep = line.startswith('!')
            line = line[1:] if keep else line
            if line.endswith('/'):
                line += '**'
            rules.append((keep, pattern_regex(line)))
    return rules


def excluded(rel, rules):
    out = False
    for keep, rx in rules:
        if rx.match(rel):
            out = not keep
    return out


def sync_sources():
    rules = read_excludes()
    wanted = set()
    for dirpath, _, files in os.walk(SRC):
        for name in files:
            path = os.path.join(dirpath, name)
            rel = os.path.relpath(path, SRC)
            if excluded(rel, rules):
                continue
            wanted.add(rel)
            dest = os.path.join(OUT_SRC, rel)
            st = os.stat(path)
            if os.path.exists(dest):
                dt = os.stat(dest)
                if dt.st_mtime == st.st_mtime and dt.st_size == st.st_size:
                    continue
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)
    for dirpath, _, files in os.walk(OUT_SRC, topdown=False):
        for name in files:
            path = os.path.join(dirpath, name)
            if os.path.relpath(path, OUT_SRC) not in wanted:
                os.remove(path)
        if dirpath != OUT_SRC and not os.listdir(dirpath):
            os.rmdir(dirpath)
    print('android.py: %d source files in the build' % len(wanted))


def unpack_aars():
    libs = []
    for name in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        if not name.endswith('.aar'):
            continue
        aar = os.path.join(AARS, name)
        dest = os.path.join(AAR_DIR, name[:-4])
        stamp = os.path.join(dest, '.unpacked')
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, 'classes.jar')]
            libdir = os.path.join(dest, 'libs')
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if entry.endswith('.class') and not entry.startswith('META-INF/'):
                                z.extract(entry, CLASSES)
                            elif entry.startswith('META-INF/') and entry.endswith('.kotlin_module'):
                                z.extract(entry, CLASSES)
            rewrite_res(dest)
            open(stamp, 'w').close()
        elif os.path.getmtime(stamp) < os.path.getmtime(__file__):
            # Unpacked before the rewrite below last changed (a build folder kept from an older android.py): the
            # library's res are rewritten again, or what the newer rewrite keeps (e.g. glance's layout-v31) is missing.
            shutil.rmtree(os.path.join(dest, 'res-fixed'), ignore_errors=True)
            rewrite_res(dest)
            open(stamp, 'w').close()
        libs.append(dest)
    return libs


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


_FRAMEWORK_ATTRS = None


def framework_attrs():
    global _FRAMEWORK_ATTRS
    if _FRAMEWORK_ATTRS is None:
        dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        _FRAMEWORK_ATTRS = set(re.findall(r'android:attr/(\w+)', dump))
    return _FRAMEWORK_ATTRS


def drop_newer_attrs(text):
    """Removes styleable entries and style items that name android attrs the API 29 framework lacks."""
    known = framework_attrs()
    text = re.sub(r'\s*<attr\s+name="android:(\w+)"\s*/>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    return re.sub(r'\s*<item\s+name="android:(\w+)"\s*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)


def rewrite_values(text, macros):
    text = MACRO.sub('', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([-\d.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        body = m.group(0)
        body = re.sub(r'<attr\s[^>]*?name="(android:[^"]+)"[^>]*?/>', r'<attr name="\1"/>', body)
        body = re.sub(r'<attr\s[^>]*?name="(android:[^"]+)"[^>/]*>.*?</attr>', r'<attr name="\1"/>', body, flags=re.S)
        return body
    return drop_newer_attrs(re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S))


def rewrite_res(dest):
    res = os.path.join(dest, 'res')
    fixed = os.path.join(dest, 'res-fixed')
    if not os.path.isdir(res):
        return
    macros = {}
    for dirpath, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
                for m in MACRO.finditer(open(os.path.join(dirpath, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()
    for d in os.listdir(res):
        api = re.search(r'-v(\d+)', d)
        if api and int(api.group(1)) > 29 and not d.startswith('layout-'):
            continue  # the framework aapt links against is API 29 (the newer layouts, glance's, use its attrs only)
        for dirpath, _, files in os.walk(os.path.join(res, d)):
            for f in files:
                src = os.path.join(dirpath, f)
                out = os.path.join(fixed, os.path.relpath(src, res))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                if f.endswith('.xml'):
                    text = open(src, encoding='utf-8').read()
                    if d.startswith('values'):
                        text = rewrite_values(text, macros)
                    else:
                        for name, value in macros.items():
                            text = text.replace('@macro/' + name, value)
                        text = text.replace('"@id/', '"@+id/')
                    open(out, 'w', encoding='utf-8').write(text)
                else:
                    shutil.copy2(src, out)


def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def compile_res(res_dir, out_zip):
    """aapt2 compile of one res folder, redone when a file in it is newer than the zip."""
    newest = max((os.path.getmtime(os.path.join(d, f)) for d, _, fs in os.walk(res_dir) for f in fs), default=0)
    if os.path.exists(out_zip) and os.path.getmtime(out_zip) >= max(newest, os.path.getmtime(res_dir)):
        return out_zip
    if os.path.exists(out_zip):
        os.remove(out_zip)
    r = subprocess.run(['aapt2', 'compile', '--dir', res_dir, '-o', out_zip], capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('android.py: aapt2 compile failed for ' + res_dir)
    return out_zip


def link(libs):
    """aapt2 links the libraries' res with the app's on top (the app's public.xml pins every id the
    code writes as a number, attr and anim included, which aapt v1 cannot: it wants attr as type 1)."""
    shutil.rmtree(R_SRC, ignore_errors=True)
    os.makedirs(R_SRC, exist_ok=True)
    symbols = os.path.join(TARGET, 'r-symbols')
    os.makedirs(symbols, exist_ok=True)
    flat = os.path.join(TARGET, 'res-flat')
    os.makedirs(flat, exist_ok=True)
    cmd = ['aapt2', 'link', '--auto-add-overlay', '--no-version-vectors',
           '--manifest', MANIFEST, '-I', FRAMEWORK, '--java', R_SRC, '-o', os.path.join(TARGET, 'resources.ap_'),
           '--output-text-symbols', os.path.join(symbols, 'R.txt')]
    for lib in libs:
        fixed = os.path.join(lib, 'res-fixed')
        if os.path.isdir(fixed):
            cmd += ['-R', compile_res(fixed, os.path.join(flat, os.path.basename(lib) + '.zip'))]
    if os.path.isdir(APP_RES):
        cmd += ['-R', compile_res(APP_RES, os.path.join(flat, 'app.zip'))]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('android.py: aapt2 link failed')
    return os.path.join(symbols, 'R.txt')


def read_symbols(path):
    out = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out


def write_r(package, entries, final):
    types = {}
    for (rtype, name), (jtype, value) in sorted(entries.items()):
        types.setdefault(rtype, []).append((jtype, name, value))
    mod = 'public static final' if final else 'public static'
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(types):
        lines.append('  public static final class %s {' % rtype)
        for jtype, name, value in types[rtype]:
            if jtype == 'int[]':
                value = 'new int[] ' + value
            lines.append('    %s %s %s = %s;' % (mod, jtype, name, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(R_SRC, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    text = '\n'.join(lines) + '\n'
    if not os.path.exists(path) or open(path, encoding='utf-8').read() != text:
        open(path, 'w', encoding='utf-8').write(text)


R_REF = re.compile(r'\bR\.(\w+)\.(\w+)')
QUALIFIED_R = re.compile(r'(?<![\w.])([a-z]\w*(?:\.\w+)*)\.R\.\w+\.\w+')


def own_r_packages():
    """Packages of the built sources that use an R class of their own or import one, and the
    symbols the built sources name."""
    out, refs = set(), set()
    rx = re.compile(r'^import\s+([\w.]+)\.R\b', re.M)
    for dirpath, _, files in os.walk(OUT_SRC):
        for f in files:
            text = open(os.path.join(dirpath, f), encoding='utf-8', errors='replace').read()
            out.update(rx.findall(text))
            out.update(p for p in QUALIFIED_R.findall(text) if p != 'android')
            found = R_REF.findall(text)
            refs.update(found)
            if found:
                m = re.search(r'^package\s+([\w.]+)', text, re.M)
                if m:
                    out.add(m.group(1))
    return out, refs


ANDROID_ALL = os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/'
                                 'android-all-15-robolectric-14663667-2.jar')
_ANDROID_ATTR_IDS = None


def android_attr_ids():
    """The ids of android.R.attr in the SDK the app runs on (Robolectric's android-all 15)."""
    global _ANDROID_ATTR_IDS
    if _ANDROID_ATTR_IDS is None:
        dump = subprocess.run(['javap', '-constants', '-cp', ANDROID_ALL, 'android.R$attr'],
                              capture_output=True, text=True).stdout
        _ANDROID_ATTR_IDS = {m.group(1): int(m.group(2)) for m in
                             re.finditer(r'int (\w+) = (-?\d+);', dump)}
    return _ANDROID_ATTR_IDS


def restore_newer_attrs(lib_symbols, symbols):
    """Puts the android attrs that drop_newer_attrs took out of a library's styleables (API 29's framework lacks
    them) back into the linked styleables, with their ids on the SDK the app runs on, so that the library's code finds
    its R.styleable index fields and reads them at run time. Each array stays sorted by id; the indices follow."""
    for (rtype, name), (jtype, _) in lib_symbols.items():
        if rtype != 'styleable' or jtype != 'int[]' or (rtype, name) not in symbols:
            continue
        missing = [child for (t, child) in lib_symbols if t == 'styleable' and child.startswith(name + '_android_')
                   and (t, child) not in symbols and child[len(name) + 9:] in android_attr_ids()]
        if not missing:
            continue
        ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', symbols[(rtype, name)][1])]
        children = {int(symbols[k][1]): k[1] for k in symbols if k[0] == 'styleable' and k[1].startswith(name + '_')
                    and symbols[k][0] == 'int' and int(symbols[k][1]) < len(ids)}
        pairs = [(ids[i], children.get(i)) for i in range(len(ids))]
        pairs += [(android_attr_ids()[child[len(name) + 9:]], child) for child in missing]
        pairs.sort(key=lambda pair: pair[0] & 0xffffffff)
        symbols[(rtype, name)] = ('int[]', '{ %s }' % ', '.join('0x%08x' % i for i, _ in pairs))
        for index, (_, child) in enumerate(pairs):
            if child:
                symbols[('styleable', child)] = ('int', str(index))


def r_classes(libs, symbols_path):
    symbols = read_symbols(symbols_path)
    for lib in libs:
        if os.path.exists(os.path.join(lib, 'R.txt')):
            restore_newer_attrs(read_symbols(os.path.join(lib, 'R.txt')), symbols)
    done = {APP_PACKAGE}
    for lib in libs:
        rtxt = os.path.join(lib, 'R.txt')
        manifest = os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.exists(rtxt) or not os.path.exists(manifest):
            continue
        package = package_of(manifest)
        if not package or package in done:
            continue
        entries = {}
        for key in read_symbols(rtxt):
            if key in symbols:
                entries[key] = symbols[key]
        if entries:
            write_r(package, entries, False)
            done.add(package)
    packages, refs = own_r_packages()
    named = {key: value for key, value in symbols.items() if key in refs}
    for package in packages - done:
        write_r(package, named, True)


def test_config():
    path = os.path.join(TARGET, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
        % (MANIFEST, os.path.join(TARGET, 'resources.ap_'), APP_PACKAGE))


def main():
    os.makedirs(CLASSES, exist_ok=True)
    sync_sources()
    libs = unpack_aars()
    symbols = link(libs)
    r_classes(libs, symbols)
    test_config()


if __name__ == '__main__':
    main()
