#!/usr/bin/env python3
"""Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).

Maven puts no AAR on a class path and has no Android resource compiler, so this script:
1. unpacks the AARs that maven-dependency-plugin copied to target/aars/{main,test} and puts their
   classes.jar and libs/*.jar into target/classes (test AARs into target/test-classes);
2. rewrites the AAR resources that Debian's aapt (v1) refuses, then compiles the app's resources,
   the AARs' resources and src/main/assets against Debian's framework-res into target/resources.ap_;
3. writes each library's R class (its own symbols from its R.txt, with the final ids) and compiles
   them; the app's own R stays the committed src/main/java/.../R.java;
4. writes com/android/tools/test_config.properties, which points Robolectric at the compiled
   resources and the manifest.
"""
import glob, os, re, shutil, subprocess, zipfile

T = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'drawtrace.sketchdrawing.traceanything'


def rewrite_res(res):
    """Makes the AAR resource XML acceptable to aapt v1; each rewrite is idempotent."""
    for path in glob.glob(f'{res}/**/*.xml', recursive=True):
        text = open(path, encoding='utf-8').read()
        if '/values' in path:
            new = re.sub(r'<id (name="[^"]*")\s*/>', r'<item type="id" \1/>', text)
            new = re.sub(r'<attr format="[^"]*" (name="android:[^"]*")', r'<attr \1', new)
        else:
            new = re.sub(r'"@id/(?!android:)', '"@+id/', text)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def unpack(kind, classes_out):
    libs = []
    for aar in sorted(glob.glob(f'{T}/aars/{kind}/*.aar')):
        dest = f'{T}/aar/{os.path.basename(aar)[:-4]}'
        if not os.path.exists(f'{dest}/.unpacked'):
            zipfile.ZipFile(aar).extractall(dest)
            if os.path.isdir(f'{dest}/res'):
                rewrite_res(f'{dest}/res')
            for jar in [f'{dest}/classes.jar'] + glob.glob(f'{dest}/libs/*.jar'):
                if os.path.exists(jar):
                    zipfile.ZipFile(jar).extractall(classes_out)
            open(f'{dest}/.unpacked', 'w').close()
        libs.append(dest)
    return libs


def symbols(r_txt):
    """R.txt lines are 'int type name value' or 'int[] styleable name { values }'."""
    out = {}
    for line in open(r_txt, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out


def write_library_r(libs, final):
    by_package = {}
    for lib in libs:
        if os.path.exists(f'{lib}/R.txt') and os.path.getsize(f'{lib}/R.txt'):
            manifest = open(f'{lib}/AndroidManifest.xml', encoding='utf-8').read()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            by_package.setdefault(package, set()).update(symbols(f'{lib}/R.txt'))
    sources = []
    for package, names in by_package.items():
        types = {}
        for rtype, name in sorted(names):
            if (rtype, name) in final:
                types.setdefault(rtype, []).append((name,) + final[(rtype, name)])
        body = ''.join(
            f'  public static final class {rtype} {{\n' + ''.join(
                f'    public static final {jtype} {name} = {value};\n' for name, jtype, value in entries) + '  }\n'
            for rtype, entries in types.items())
        path = f'{T}/generated-sources/library-r/{package.replace(".", "/")}/R.java'
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w', encoding='utf-8').write(f'package {package};\n\npublic final class R {{\n{body}}}\n')
        sources.append(path)
    subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', f'{T}/classes'] + sources, check=True)


def newest(paths):
    times = [os.path.getmtime(p) for root in paths
             for p in ([root] if os.path.isfile(root) else glob.glob(f'{root}/**', recursive=True))]
    return max(times) if times else 0


def main():
    os.makedirs(f'{T}/classes', exist_ok=True)
    os.makedirs(f'{T}/test-classes/com/android/tools', exist_ok=True)
    libs = unpack('main', f'{T}/classes')
    unpack('test', f'{T}/test-classes')
    apk = os.path.abspath(f'{T}/resources.ap_')
    inputs = ['src/main/res', 'src/main/assets', 'src/main/AndroidManifest.xml', f'{T}/aars/main']
    if not os.path.exists(apk) or newest(inputs) > os.path.getmtime(apk):
        out = f'{T}/generated-sources/aapt'
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                   '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-S', 'src/main/res']
        for lib in libs:
            if os.path.isdir(f'{lib}/res'):
                command += ['-S', f'{lib}/res']
        command += ['-A', 'src/main/assets', '-J', out, '--output-text-symbols', out, '-F', apk + '.tmp']
        subprocess.run(command, check=True)
        write_library_r(libs, symbols(f'{out}/R.txt'))
        os.replace(apk + '.tmp', apk)
    with open(f'{T}/test-classes/com/android/tools/test_config.properties', 'w') as config:
        config.write(f'android_resource_apk={apk}\n'
                     f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n'
                     f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
