#!/usr/bin/env python3
"""Rewrites README's list of first-commit files outside the build.

Starts with every file of src/main/java in the build, compiles (mvn -o compile: kapt, kotlinc, javac), moves each
file that an error names out of the build with that error as its reason, and repeats until the rest compiles.
Usage (from the project root, after one online build): python3 tools/outside-build.py
"""
import re, subprocess

README = "README.md"
HEAD = "## Files outside the build"
INTRO = ("The build compiles every file of `src/main/java` except these (tools/AndroidBuild.java reads this list;\n"
         "tools/outside-build.py rewrites it). Each line: the file and the first error that keeps it out.\n\n")
STUB = re.compile(r"^\[ERROR\] /\S*?/target/kaptStubs/\w+/(\S+?)\.java:\d+: error: (.*)$", re.M)
ERROR = re.compile(r"^\[ERROR\] (?:e: )?(?:file://)?/\S*?/target/app-src/(\S+?\.(?:kt|java))[:\[(][^ ]*\)?:? (?:error: )?(.*)$", re.M)


def write(excluded):
    text = open(README).read()
    before, _, after = text.partition(HEAD)
    rest = re.search(r"\n## ", after)
    lines = "".join("- `src/main/java/%s`: %s\n" % (f, excluded[f]) for f in sorted(excluded))
    open(README, "w").write(before + HEAD + "\n\n" + INTRO + lines + (after[rest.start():] if rest else ""))


def main():
    excluded = {}
    while True:
        write(excluded)
        out = subprocess.run(["mvn", "-o", "-B", "compile"], capture_output=True, text=True).stdout
        if "BUILD SUCCESS" in out:
            break
        found = {}
        for path, message in ERROR.findall(out):
            found.setdefault(path, message.replace("'", "").strip()[:100])
        for stub, message in STUB.findall(out):
            # kapt names the Java stub of a Kotlin class: the source is the .kt file that declares that class
            name = stub.rsplit("/", 1)[-1]
            grep = subprocess.run(["grep", "-rlE", r"(class|interface|object) %s\b" % name, "target/app-src/" + stub.rsplit("/", 1)[0]],
                                  capture_output=True, text=True).stdout.split()
            for source in grep[:1]:
                found.setdefault(source[len("target/app-src/"):], "kapt: " + message.replace("'", "").strip()[:90])
        if not found:
            raise SystemExit("build failed with no file named:\n" + out[-3000:])
        excluded.update(found)
        print("%d files out" % len(excluded), flush=True)
    print("%d files outside the build" % len(excluded))


if __name__ == "__main__":
    main()
