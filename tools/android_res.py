#!/usr/bin/env python3
"""Android resource step of the Maven build (no Gradle here).

Unpacks the AARs that Maven copied to target/aars: their classes go into target/classes, their
res/ folders are rewritten where Debian's aapt rejects them. Then aapt packages src/main/res with
the AARs' res into target/resources.ap_ and writes R for the app (and com.nortalor); each
library's R is written from its own R.txt with the app's ids, as the Android Gradle plugin does.
Usage: android_res.py <project base dir>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = sys.argv[1]
target = os.path.join(base, "target")
aar_dir, unpacked = os.path.join(target, "aars"), os.path.join(target, "aar")
classes, gen = os.path.join(target, "classes"), os.path.join(target, "generated-sources", "r")
APP_PACKAGES = {"com.practice.studymaterial", "com.nortalor"}


def unpack_jar(jar):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith("/") or (name.startswith("META-INF/") and not name.endswith(".kotlin_module")):
                continue
            z.extract(name, classes)


def fix_res(res):
    for path in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", new)
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
        if os.sep + "layout" in path:
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


libraries = []  # (package, R.txt)
for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
    out = os.path.join(unpacked, os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        fix_res(os.path.join(out, "res"))
    marker = os.path.join(classes, "META-INF", "aar", os.path.basename(out))
    if not os.path.exists(marker):
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                unpack_jar(jar)
        os.makedirs(os.path.dirname(marker), exist_ok=True)
        open(marker, "w").close()
    manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    if os.path.getsize(os.path.join(out, "R.txt")) if os.path.exists(os.path.join(out, "R.txt")) else 0:
        libraries.append((package, os.path.join(out, "R.txt"), os.path.join(out, "res")))

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
symbols = os.path.join(target, "r-txt")
os.makedirs(symbols, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen,
       "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
       "-I", "/usr/share/android-framework-res/framework-res.apk",
       "-S", os.path.join(base, "src", "main", "res")]
for _, _, res in libraries:
    if os.path.isdir(res):
        cmd += ["-S", res]
if os.path.isdir(os.path.join(base, "src", "main", "assets")):
    cmd += ["-A", os.path.join(base, "src", "main", "assets")]
cmd += ["--extra-packages", "com.nortalor", "--output-text-symbols", symbols,
        "-F", os.path.join(target, "resources.ap_")]
subprocess.run(cmd, check=True)

app = {}  # (type, name) -> line of the app's R.txt
for line in open(os.path.join(symbols, "R.txt"), encoding="utf-8"):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    app[(rtype, name)] = (kind, value)

for package, rtxt, _ in libraries:
    if package in APP_PACKAGES:
        continue
    types = {}
    for line in open(rtxt, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in app:
            kind, value = app[(parts[1], parts[2])]
            types.setdefault(parts[1], []).append((kind, parts[2], value))
    body = []
    for rtype, fields in sorted(types.items()):
        body.append("  public static final class %s {" % rtype)
        for kind, name, value in fields:
            if kind == "int[]":
                value = value.replace("{", "{ ").strip()
                body.append("    public static final int[] %s = %s;" % (name, value))
            else:
                body.append("    public static final int %s = %s;" % (name, value))
        body.append("  }")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write("package %s;\npublic final class R {\n%s\n}\n" % (package, "\n".join(body)))
