#!/usr/bin/env python3
"""Resources and R for the Maven build (runs in generate-sources).

1. Unpacks every AAR that Maven resolved (target/aars.txt) and puts its classes.jar and libs/*.jar
   into target/classes, where javac, kotlinc and the tests see them.
2. Compiles the AARs' res/ and src/main/res with Debian's aapt2 and links them into target/resources.ap_.
3. Pins the first commit's R values (R.java, R$id.java, R$color.java, andios/framework/R$drawable.java)
   with aapt2's --stable-ids; public.xml pins the ids that the code uses as bare numbers.
4. Writes R.java for the app, for the foreign packages whose R the code imports with this app's names,
   and for each AAR package (its R.txt symbols with this build's ids).
5. Writes com/android/tools/test_config.properties for Robolectric.

Usage: build_resources.py PROJECT_DIR [OUT_DIR]   (OUT_DIR defaults to PROJECT_DIR/target)
"""
import os
import re
import subprocess
import sys
import zipfile

AAPT2 = "/usr/lib/android-sdk/build-tools/debian/aapt2"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.evvitix.android"
# Packages whose R the code imports although it means this app's resources.
EXTRA_PACKAGES = ["com.tencent.qcloud.tim.uikit", "com.tencent.imsdk", "timberlykid.app",
                  "com.facebook.stetho", "butterknife", "com.uuzuche.lib_zxing", "andios.framework"]
FIRST_R_FILES = ["com/evvitix/android/R.java", "com/evvitix/android/R$id.java",
                 "com/evvitix/android/R$color.java", "andios/framework/R$drawable.java"]


def run(cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return result.stdout


def unpack_aars(target, classes):
    aars = []
    listing = os.path.join(target, "aars.txt")
    paths = open(listing).read().strip().split(os.pathsep) if os.path.exists(listing) else []
    os.makedirs(classes, exist_ok=True)
    for path in filter(None, paths):
        name = os.path.basename(path)[:-4]
        home = os.path.join(target, "aar", name)
        if not os.path.isdir(home):
            with zipfile.ZipFile(path) as z:
                z.extractall(home)
        libs = os.path.join(home, "libs")
        jars = [os.path.join(home, "classes.jar")]
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
        manifest = open(os.path.join(home, "AndroidManifest.xml")).read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        aars.append((name, home, package))
    return aars


def compile_res(target, aars, project):
    zips = []
    out = os.path.join(target, "aapt")
    os.makedirs(out, exist_ok=True)
    for name, home, _ in aars:
        res = os.path.join(home, "res")
        if os.path.isdir(res) and os.listdir(res):
            z = os.path.join(out, name + ".zip")
            if not os.path.exists(z):
                run([AAPT2, "compile", "--dir", res, "-o", z])
            zips.append(z)
    app_res = os.path.join(project, "src/main/res")
    if os.path.isdir(app_res):
        z = os.path.join(out, "app.zip")
        run([AAPT2, "compile", "--dir", app_res, "-o", z])
        zips.append(z)
    return zips


def first_commit_pins(project):
    """name -> value for each (type, name) that the first commit's R files hold."""
    pins = {}
    for rel in FIRST_R_FILES:
        path = os.path.join(project, "src/main/java", rel)
        if not os.path.exists(path):
            continue
        kind = None
        if "$" in rel:
            kind = rel.rsplit("$", 1)[1][:-5]
        for line in open(path):
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                kind = m.group(1)
            m = re.match(r"\s*(?:public static final int\s+)?(\w+)\s*=\s*(0[xX][0-9a-fA-F]+|\d+)\s*;", line)
            if m and kind:
                pins[(kind, m.group(1))] = int(m.group(2), 0)
    return pins


def public_ids(project):
    taken = set()
    path = os.path.join(project, "src/main/res/values/public.xml")
    if os.path.exists(path):
        for m in re.finditer(r'id="(0x[0-9a-fA-F]+)"', open(path).read()):
            taken.add(int(m.group(1), 16))
    return taken


def read_symbols(path):
    """R.txt rows: (type, kind, name, value-text)."""
    rows = []
    for line in open(path):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            rows.append(tuple(parts))
    return rows


def write_r(gen, package, rows, final):
    by_type = {}
    for jtype, kind, name, value in rows:
        by_type.setdefault(kind, {})[name] = (jtype, value)
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    mod = "public static final " if final else "public static "
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("/* Generated by scripts/build_resources.py. */\npackage %s;\n\npublic final class R {\n" % package)
        for kind in sorted(by_type):
            f.write("  public static final class %s {\n" % kind)
            for name, (jtype, value) in sorted(by_type[kind].items()):
                if jtype == "int[]":
                    f.write("    %sint[] %s = %s;\n" % (mod, name, value))
                else:
                    f.write("    %sint %s = %s;\n" % (mod, name, value))
            f.write("  }\n")
        f.write("}\n")


def main():
    project = os.path.abspath(sys.argv[1])
    target = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(project, "target")
    classes = os.path.join(target, "classes")
    gen = os.path.join(target, "generated-sources", "r")
    aars = unpack_aars(os.path.join(project, "target") if len(sys.argv) <= 2 else target, classes)
    zips = compile_res(target, aars, project)

    taken = public_ids(project)
    stable = os.path.join(target, "stable-ids.txt")
    with open(stable, "w") as f:
        for (kind, name), value in sorted(first_commit_pins(project).items()):
            if value not in taken:
                f.write("%s:%s/%s = 0x%08x\n" % (APP_PACKAGE, kind, name, value))

    symbols = os.path.join(target, "R.txt")
    manifest = os.path.join(project, "src/main/AndroidManifest.xml")
    cmd = [AAPT2, "link", "-I", FRAMEWORK, "--manifest", manifest, "-o", os.path.join(target, "resources.ap_"),
           "--auto-add-overlay", "--java", gen, "--output-text-symbols", symbols, "--stable-ids", stable,
           "--extra-packages", ":".join(EXTRA_PACKAGES), "--no-version-vectors"]
    for z in zips:
        cmd += ["-R", z]
    assets = os.path.join(project, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    run(cmd)

    app = read_symbols(symbols)
    values = {(kind, name): (jtype, value) for jtype, kind, name, value in app}
    done = set(EXTRA_PACKAGES) | {APP_PACKAGE}
    merged = {}
    for name, home, package in aars:
        txt = os.path.join(home, "R.txt")
        if package in done or not os.path.exists(txt):
            continue
        for jtype, kind, sym, _ in read_symbols(txt):
            if (kind, sym) in values:
                merged.setdefault(package, {})[(kind, sym)] = values[(kind, sym)]
    for package, syms in merged.items():
        write_r(gen, package, [(jt, k, n, v) for (k, n), (jt, v) in syms.items()], False)

    os.makedirs(os.path.join(target, "tmp"), exist_ok=True)  # the test JVM's java.io.tmpdir
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
