#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs that copy-dependencies put in
target/aars and target/test-aars, puts their classes on the class path, makes their resources
readable by Debian's aapt v1, runs aapt over the app's and the libraries' resources (R classes and
the resource apk) and writes Robolectric's test_config.properties."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MAX_API = 29  # framework-res.apk's level: newer qualifier folders are left out


def unzip_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/') or n.endswith('module-info.class'):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(n))


def unpack(aar_dir, classes_dir):
    """Returns (package, res folder or None) for each AAR below aar_dir."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(aar_dir, '**', '*.aar'), recursive=True)):
        name = os.path.basename(aar)[:-4]
        x = os.path.join(T, 'aar-x', os.path.basename(aar_dir), name)
        shutil.rmtree(x, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(x)
        for jar in [os.path.join(x, 'classes.jar')] + glob.glob(os.path.join(x, 'libs', '*.jar')):
            if os.path.exists(jar):
                unzip_classes(jar, classes_dir)
        manifest = open(os.path.join(x, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(x, 'res')
        libs.append((package, res if os.path.isdir(res) and os.listdir(res) else None))
    return libs


def fix_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    # core 1.9 no longer holds the notification text styles that media 1.2 extends.
    text = re.sub(r'<style name="(TextAppearance\.Compat\.Notification[^"]*)"(\s*/?>)', r'<style name="\1" parent=""\2', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return text


def fix_res(res):
    """Edits an unpacked AAR's res folder so that aapt v1 accepts it."""
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) > MAX_API:
            shutil.rmtree(os.path.join(res, d))
    files = glob.glob(os.path.join(res, '*', '*.xml'))
    macros = {}
    for f in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
    for f in files:
        text = open(f, encoding='utf-8').read()
        new = fix_values(text, macros) if '/values' in f else text
        for _ in range(3):
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
        if '/layout' in f:
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def main():
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    libs = unpack(os.path.join(T, 'aars'), classes)
    unpack(os.path.join(T, 'test-aars'), test_classes)
    res_dirs, packages = [], []
    for package, res in libs:
        packages.append(package)
        if res:
            fix_res(res)
            res_dirs.append(res)
    r_dir = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    extra = ['com.app.gydo'] + [p for p in dict.fromkeys(packages) if p != 'com.app.getyourdrinkon']
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', r_dir, '--extra-packages', ':'.join(extra), '-F', os.path.join(T, 'app.ap_')]
    done = subprocess.run(cmd)
    if done.returncode:
        sys.exit(done.returncode)
    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'app.ap_'))
        f.write('android_custom_package=com.app.gydo\n')


if __name__ == '__main__':
    main()
