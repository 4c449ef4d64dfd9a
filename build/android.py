#!/usr/bin/env python3
"""Android part of the Maven build (no Android SDK or Gradle here).

Run by pom.xml in generate-sources: python3 build/android.py <basedir> <target>
- copies src/main/java and stubs/ into target/sources;
- puts each AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs into target/test-classes);
- merges the app's and the AARs' res with Debian's aapt v1 into target/resources.ap_, writing the app R
  and an R for each library package, after rewriting what aapt v1 cannot read (see BUILD-NOTES);
- tells Robolectric where the resource APK is (com/android/tools/test_config.properties).
"""
import os, re, shutil, subprocess, sys, zipfile, glob

base, target = sys.argv[1], sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.welvotor.learngujaratigrammar'


def copy_sources():
    out = os.path.join(target, 'sources')
    shutil.rmtree(out, ignore_errors=True)
    for root_dir in (os.path.join(base, 'src/main/java'), os.path.join(base, 'stubs')):
        for dirpath, _, files in os.walk(root_dir):
            for f in files:
                src = os.path.join(dirpath, f)
                rel = os.path.relpath(src, root_dir)
                if not f.endswith(('.java', '.kt')):
                    continue
                dst = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(src, dst)


def unpack_classes(aar_dir, dest, stamp_name, skip_dir=None):
    stamp = os.path.join(dest, stamp_name)
    aars = sorted(os.path.basename(a) for a in glob.glob(os.path.join(aar_dir, '*.aar')))
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(aars):
        return
    os.makedirs(dest, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        if skip_dir and os.path.exists(os.path.join(skip_dir, name + '.aar')):
            continue
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with z.open(entry) as jar_file, zipfile.ZipFile(jar_file) as jar:
                        for item in jar.namelist():
                            if item.endswith('/'):
                                continue
                            if item.startswith('META-INF/'):
                                if item.endswith('.kotlin_module'):
                                    out = os.path.join(dest, 'META-INF', name + '-' + os.path.basename(item))
                                elif item.startswith('META-INF/services/'):
                                    out = os.path.join(dest, item)
                                else:
                                    continue
                            else:
                                out = os.path.join(dest, item)
                            os.makedirs(os.path.dirname(out), exist_ok=True)
                            with open(out, 'wb') as fh:
                                fh.write(jar.read(item))
    with open(stamp, 'w') as fh:
        fh.write('\n'.join(aars))


VERSIONED = re.compile(r'-v(\d+)(-|$)')


def filter_res(src, dst, dropped_values):
    """Copies one res tree, rewritten for aapt v1."""
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        macros.update(re.findall(r'<macro\s+name="([\w.]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()))
    for d in sorted(os.listdir(src)):
        m = VERSIONED.search(d)
        if m and int(m.group(1)) >= 30:
            for f in glob.glob(os.path.join(src, d, '*.xml')):
                if d.startswith('values'):
                    dropped_values.append(open(f, encoding='utf-8').read())
            continue
        out_dir = d.replace('navigation', 'xml')
        os.makedirs(os.path.join(dst, out_dir), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            path = os.path.join(src, d, f)
            if not f.endswith('.xml'):
                shutil.copy2(path, os.path.join(dst, out_dir, f))
                continue
            text = open(path, encoding='utf-8').read()
            text = text.replace('@navigation/', '@xml/')
            text = re.sub(r'<macro\s+name="[\w.]+">[^<]*</macro>', '', text)
            text = re.sub(r'<dimen\s+name="([\w.]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
            text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
            text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '', text)
            text = re.sub(r'<item\s+name="android:lStar">[^<]*</item>', '', text)
            text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            text = re.sub(r'<attr([^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]*")', r'<attr\1\2', text)
            text = re.sub(r'<attr(\s+name="android:[^"]*")\s+format="[^"]*"', r'<attr\1', text)
            open(os.path.join(dst, out_dir, f), 'w', encoding='utf-8').write(text)


def resources():
    res_root = os.path.join(target, 'res')
    shutil.rmtree(res_root, ignore_errors=True)
    dropped, res_dirs, libs = [], [], []
    app_res = os.path.join(base, 'src/main/res')
    if os.path.isdir(app_res):
        filter_res(app_res, os.path.join(res_root, 'app'), dropped)
        res_dirs.append(os.path.join(res_root, 'app'))
    for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            rtxt = z.read('R.txt').decode() if 'R.txt' in names else ''
            raw = os.path.join(target, 'aar-res-raw', name)
            if any(n.startswith('res/') and not n.endswith('/') for n in names):
                shutil.rmtree(raw, ignore_errors=True)
                z.extractall(raw, [n for n in names if n.startswith('res/')])
                filter_res(os.path.join(raw, 'res'), os.path.join(res_root, name), dropped)
                res_dirs.append(os.path.join(res_root, name))
        if rtxt.strip():
            libs.append((package, rtxt))
    # Names every tree uses, declared once so that forward @id references and public ids resolve.
    gen = os.path.join(res_root, 'generated', 'values')
    os.makedirs(gen, exist_ok=True)
    ids, defined = set(), set()
    for d in res_dirs:
        for dirpath, _, files in os.walk(d):
            for f in files:
                if f.endswith('.xml'):
                    text = open(os.path.join(dirpath, f), encoding='utf-8').read()
                    ids.update(re.findall(r'@\+?id/([\w.]+)', text))
                    ids.update(re.findall(r'<public\s+type="id"\s+name="([\w.]+)"', text))
                    if os.path.basename(dirpath).startswith('values'):
                        defined.update(re.findall(r'<(?:color|dimen|bool|integer)\s+name="([\w.]+)"', text))
    fallback = {'color': '#FF808080', 'dimen': '0dp', 'bool': 'false', 'integer': '0'}
    lines = ['<resources>'] + ['  <item type="id" name="%s"/>' % i for i in sorted(ids)]
    seen = set()
    for text in dropped:
        for kind, name in re.findall(r'<(color|dimen|bool|integer)\s+name="([\w.]+)"', text):
            if name not in defined and name not in seen:
                seen.add(name)
                lines.append('  <%s name="%s">%s</%s>' % (kind, name, fallback[kind], kind))
    open(os.path.join(gen, 'generated.xml'), 'w').write('\n'.join(lines + ['</resources>']) + '\n')
    res_dirs.append(os.path.join(res_root, 'generated'))

    r_dir = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', r_dir, '--output-text-symbols', target, '-F', os.path.join(target, 'resources.ap_')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)

    symbols = {}
    for line in open(os.path.join(target, 'R.txt')):
        parts = line.split(' ', 3)
        symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    # R.navigation.x = R.xml.x for the nav graphs (aapt v1 has no navigation type).
    app_r = os.path.join(r_dir, *APP_PACKAGE.split('.'), 'R.java')
    text = open(app_r).read()
    navs = [n for n in os.listdir(os.path.join(app_res, 'navigation'))] if os.path.isdir(os.path.join(app_res, 'navigation')) else []
    if navs:
        body = ''.join('        public static final int %s = R.xml.%s;\n' % (n[:-4], n[:-4]) for n in navs)
        text = text.replace('public final class R {', 'public final class R {\n    public static final class navigation {\n%s    }' % body, 1)
        open(app_r, 'w').write(text)
    for package, rtxt in libs:
        if package == APP_PACKAGE:
            continue
        types = {}
        for line in rtxt.splitlines():
            parts = line.split(' ', 3)
            if len(parts) < 3:
                continue
            kind, typ, name = parts[0], parts[1], parts[2]
            key = (typ, name)
            if key == ('styleable', 'ColorStateListItem_android_lStar'):
                key = ('styleable', 'ColorStateListItem_lStar')
            value = symbols.get(key, (kind, '{ }' if kind == 'int[]' else '0'))[1]
            types.setdefault(typ, []).append('        public static final %s %s = %s;\n' % (kind, name, value))
        out = os.path.join(r_dir, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'w') as fh:
            fh.write('package %s;\n\npublic final class R {\n' % package)
            for typ, fields in types.items():
                fh.write('    public static final class %s {\n%s    }\n' % (typ, ''.join(fields)))
            fh.write('}\n')
    # R constants are inlined: make javac recompile everything.
    shutil.rmtree(os.path.join(target, 'maven-status', 'maven-compiler-plugin'), ignore_errors=True)
    props = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, 'test_config.properties'), 'w') as fh:
        fh.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))


copy_sources()
unpack_classes(os.path.join(target, 'aars'), os.path.join(target, 'classes'), '.aar-classes')
unpack_classes(os.path.join(target, 'test-aars'), os.path.join(target, 'test-classes'), '.aar-classes', os.path.join(target, 'aars'))
resources()
