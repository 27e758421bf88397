// Build step run by Maven (exec:exec) before kotlinc/javac, as a JDK single-file program:
//  1. copies the sources that are in the build (src/main/java less README's "Files outside the build") to target/app-src;
//  2. unpacks each AAR's classes.jar (and libs/*.jar) onto the class path (target/classes, or target/test-classes);
//  3. compiles the AARs' and the app's resources with Debian's aapt2 and links them against Debian's framework-res.apk,
//     writing R for the app package and one R per library package, and the linked resources for Robolectric;
//  4. writes Robolectric's test_config.properties.
// Arguments: key=value pairs (base, aars, testAars, out, classes, testClasses).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
    /**
     * main fills this from its key=value arguments before calling anything else, and the other
     * methods read from it. Besides the listed keys, the code also reads "sources" and an optional
     * "framework".
     */
    static Map<String, String> arg = new HashMap<>();
    static Path base, out;

    public static void main(String[] args) throws Exception {
        // The split is on the first '=', so a value may itself contain '='. A repeated key keeps
        // its last value, and an argument without '=' throws, because indexOf gives -1.
        for (String a : args) arg.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        base = Paths.get(arg.get("base"));
        out = Paths.get(arg.get("out"));
        Files.createDirectories(out);
        copySources();
        // Each argument names a file that holds a path-separator-joined list of AARs, not the list
        // itself.
        List<Path> aars = readList(arg.get("aars")), testAars = readList(arg.get("testAars"));
        // AARs on both lists are unpacked once, into the main classes. Only the main list is
        // linked for resources.
        testAars.removeAll(aars);
        for (Path aar : aars) unpackClasses(aar, Paths.get(arg.get("classes")));
        for (Path aar : testAars) unpackClasses(aar, Paths.get(arg.get("testClasses")));
        linkResources(aars);
        // Robolectric reads this file from the test class path. Both locations are written as file
        // URIs, and the APK is the one that linkResources has just written.
        Path config = Paths.get(arg.get("testClasses"), "com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toUri() + "\n"
                + "android_resource_apk=" + out.resolve("resources.ap_").toUri() + "\n"
                + "android_custom_package=jp.co.alvador.snowpeak\n");
    }

    /** README lists the first-commit files still outside the build as "- `path`: reason"; a path ending in / is a folder. */
    static void copySources() throws IOException {
        List<String> excluded = new ArrayList<>();
        // With MULTILINE, ^ matches at the start of every line, so only list items that open with
        // a backticked src/main/java/ path count. For example, "- `src/main/java/a/B.kt`: reason"
        // excludes that one file.
        Matcher m = Pattern.compile("^- `(src/main/java/[^`]+)`", Pattern.MULTILINE).matcher(Files.readString(base.resolve("README.md")));
        while (m.find()) excluded.add(m.group(1));
        Path src = base.resolve("src/main/java"), dest = Paths.get(arg.get("sources"));
        // The copy starts from an empty folder, so files that were excluded or deleted since the
        // last run do not linger. It also matters because Files.copy without REPLACE_EXISTING
        // fails on a file that already exists.
        deleteTree(dest);
        // count[0] counts the files copied and count[1] the files excluded.
        int[] count = {0, 0};
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Backslashes become '/', so on Windows the path still compares with the README
                // entries.
                String rel = "src/main/java/" + src.relativize(f).toString().replace('\\', '/');
                // An entry ending in / excludes everything under it by prefix: "src/main/java/a/"
                // drops src/main/java/a/b/C.kt but not src/main/java/ab/C.kt. Any other entry must
                // match the path exactly.
                if (excluded.stream().anyMatch(e -> e.endsWith("/") ? rel.startsWith(e) : rel.equals(e))) { count[1]++; continue; }
                Path to = dest.resolve(src.relativize(f));
                Files.createDirectories(to.getParent());
                Files.copy(f, to);
                count[0]++;
            }
        }
        System.out.println("sources in the build: " + count[0] + ", outside: " + count[1]);
    }

    static List<Path> readList(String file) throws IOException {
        String s = Files.readString(Paths.get(file)).trim();
        // A blank or whitespace-only file gives an empty list. The list is mutable because main
        // calls removeAll on it.
        if (s.isEmpty()) return new ArrayList<>();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toCollection(ArrayList::new));
    }

    static String name(Path aar) {
        // Only a trailing ".aar" is cut, so "foo.aar" gives "foo". The result names the cache
        // files under flat/ and the folder under aar-res.
        return aar.getFileName().toString().replaceAll("\\.aar$", "");
    }

    static void unpackClasses(Path aar, Path dest) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                // The jars taken are classes.jar and any jar under libs/, including nested
                // folders, since only the prefix and suffix are tested.
                if (e.getName().equals("classes.jar") || (e.getName().startsWith("libs/") && e.getName().endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            // Each jar's manifest is skipped. Folders are created as needed for
                            // the files inside them.
                            if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
                            Path to = dest.resolve(c.getName());
                            Files.createDirectories(to.getParent());
                            // A class found in more than one jar ends up as the copy from the last
                            // jar unpacked. Files.copy reads only the current entry of the
                            // ZipInputStream.
                            Files.copy(jar, to, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    /** Compiles each AAR's res/ once (cached by name), then links all with the app's resources. */
    static void linkResources(List<Path> aars) throws Exception {
        Path flat = out.resolve("flat");
        Files.createDirectories(flat);
        // Each -R added later is an overlay, so a resource defined again by a later one wins, and
        // the app's resources are added last. --auto-add-overlay lets overlays add new names too.
        // --java writes the app's R into out/r, and writeLibraryR reads R.txt back.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", out.resolve("resources.ap_").toString(),
                "-I", arg.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"),
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(), "--auto-add-overlay", "--no-version-vectors",
                "--java", out.resolve("r").toString(), "--output-text-symbols", out.resolve("R.txt").toString(),
                "--min-sdk-version", "24", "--target-sdk-version", "34"));
        Map<String, Path> libraries = new LinkedHashMap<>();
        for (Path aar : aars) {
            Path zip = flat.resolve(name(aar) + ".zip"), symbols = flat.resolve(name(aar) + ".R.txt");
            // The .R.txt file marks an AAR as done. While it exists, the AAR's resources are not
            // extracted or compiled again, and its cached zip and .package file are reused.
            if (!Files.exists(symbols)) {
                Path res = out.resolve("aar-res").resolve(name(aar));
                deleteTree(res);
                // pkg stays empty when the AAR's manifest has no package attribute, and such a
                // library then gets no R of its own.
                String pkg = "";
                try (ZipFile z = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(z.entries())) {
                        String n = e.getName();
                        if (n.equals("AndroidManifest.xml")) {
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes()));
                            if (m.find()) pkg = m.group(1);
                        } else if (n.equals("R.txt")) {
                            Files.write(symbols, z.getInputStream(e).readAllBytes());
                        } else if (n.startsWith("res/") && !e.isDirectory() && !Pattern.compile("-v(3[0-9])/").matcher(n).find()) {
                            // substring(4) strips the leading "res/".
                            Path to = res.resolve(n.substring(4));
                            Files.createDirectories(to.getParent());
                            Files.write(to, z.getInputStream(e).readAllBytes());
                        }
                    }
                }
                // The empty file still marks the AAR as done, and its zero size keeps it out of
                // libraries.
                if (!Files.exists(symbols)) Files.writeString(symbols, "");
                Files.writeString(flat.resolve(name(aar) + ".package"), pkg);
                // The folder exists only if some res/ file was extracted, so an AAR without
                // resources gets no zip and adds no -R.
                if (Files.isDirectory(res)) {
                    adaptToFramework(res);
                    run("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString());
                }
            }
            if (Files.exists(zip)) link.addAll(List.of("-R", zip.toString()));
            String pkg = Files.readString(flat.resolve(name(aar) + ".package"));
            // Only a package with symbols gets an R. A package seen again replaces the symbols
            // file but keeps its first place in the LinkedHashMap.
            if (!pkg.isEmpty() && Files.size(symbols) > 0) libraries.put(pkg, symbols);
        }
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            // Unlike the AARs' resources, the app's resources are compiled again on every run.
            run("aapt2", "compile", "--dir", appRes.toString(), "-o", flat.resolve("app-res.zip").toString());
            link.addAll(List.of("-R", flat.resolve("app-res.zip").toString()));
        }
        Path ids = base.resolve("src/main/res-ids.txt");
        if (Files.exists(ids)) link.addAll(List.of("--stable-ids", ids.toString()));
        // out/r is emptied before the link, so the R of a library that has been dropped does not
        // remain next to the new ones.
        deleteTree(out.resolve("r"));
        Files.createDirectories(out.resolve("r"));
        run(link.toArray(new String[0]));
        writeLibraryR(libraries);
    }

    /**
     * This is loaded on the first adaptToFramework call and shared by all the AARs of the run. It
     * holds bare attribute names, with no package.
     */
    static Set<String> frameworkAttrs;

    /**
     * Debian's aapt2 predates <macro>: put each macro's value where it is referenced and drop the definitions.
     * Debian's framework-res.apk is API 29: drop the uses of android attributes that it lacks.
     */
    static void adaptToFramework(Path res) throws Exception {
        if (frameworkAttrs == null) {
            // The dump is parsed for every " attr/name" token in its output.
            Process p = new ProcessBuilder("aapt2", "dump", "resources", arg.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk")).start();
            frameworkAttrs = new HashSet<>();
            Matcher m = Pattern.compile(" attr/(\\w+)").matcher(new String(p.getInputStream().readAllBytes()));
            while (m.find()) frameworkAttrs.add(m.group(1));
            p.waitFor();
        }
        // The pattern matches three kinds of use: a declare-styleable <attr name="android:x"/>, a
        // style <item name="android:x">…</item>, and an android:x="…" attribute on an element.
        // Each match is removed whole when x is not in the framework.
        Pattern use = Pattern.compile("<attr name=\"android:(\\w+)\"\\s*/>|<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>|\\sandroid:(\\w+)=\"[^\"]*\"");
        Map<String, String> macros = new HashMap<>();
        Pattern def = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        List<Path> values;
        try (Stream<Path> s = Files.walk(res)) {
            values = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // Macros are collected from every file in this res tree before any file is rewritten, so a
        // reference may use a definition from another file.
        for (Path p : values) {
            Matcher m = def.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path p : values) {
            // s keeps the original text for the change test at the end, and t starts with the
            // macro definitions removed.
            String s = Files.readString(p), t = def.matcher(s).replaceAll("");
            Matcher u = use.matcher(t);
            StringBuilder kept = new StringBuilder();
            while (u.find()) {
                // Exactly one of the three alternatives matched, so the first group that is not
                // null holds the attribute name.
                String attr = u.group(1) != null ? u.group(1) : u.group(2) != null ? u.group(2) : u.group(3);
                // quoteReplacement keeps any '$' or '\' in the kept text from being read as group
                // references.
                u.appendReplacement(kept, Matcher.quoteReplacement(frameworkAttrs.contains(attr) ? u.group() : ""));
            }
            u.appendTail(kept);
            t = kept.toString();
            // Up to five passes resolve macros whose values name other macros. If a is "@macro/b"
            // and b is "@string/x", the first pass gives @macro/b and the second gives @string/x.
            // An undefined macro stays as written, so the loop then runs all five passes.
            for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                t = sb.toString();
            }
            // A file is rewritten only when its text changed.
            if (!t.equals(s)) Files.writeString(p, t);
        }
    }

    /** One R per library package, holding that library's symbols with the ids of the link (non-final, as AGP does). */
    static void writeLibraryR(Map<String, Path> libraries) throws IOException {
        // Each R.txt line is "type class name value", and the split limit of 4 keeps a styleable's
        // "{ …, … }" array value in one piece. The lines are keyed by "class name".
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(out.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], line);
        }
        for (Map.Entry<String, Path> lib : libraries.entrySet()) {
            // The app's own R was already written by aapt2's --java.
            if (lib.getKey().equals("jp.co.alvador.snowpeak")) continue;
            // A TreeMap orders the nested classes by name, so each file comes out the same way on
            // every run.
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                String linked = ids.get(p[1] + " " + p[2]);
                // an index for an android attribute that the framework lacks points at the library's own attribute of that name
                if (linked == null && p[2].contains("_android_")) linked = ids.get(p[1] + " " + p[2].replace("_android_", "_"));
                // A symbol absent from the link, such as one whose attribute or -v3x resource was
                // dropped, is left out of the library's R.
                if (linked == null) continue;
                // The value comes from the link's R.txt, so the library's R carries the ids this
                // link assigned.
                String value = linked.split(" ", 4)[3];
                String decl = p[0].equals("int[]") ? "int[] " + p[2] + " = " + value : "int " + p[2] + " = " + value;
                types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static ").append(decl).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                java.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            java.append("}\n");
            // Each library R is written under out/r, beside the app's R.
            Path file = out.resolve("r").resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java);
        }
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // stderr is merged into stdout and read to the end, and it is printed only if the command
        // fails.
        String output = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            System.out.println(output);
            throw new IOException("failed: " + String.join(" ", cmd).substring(0, 200));
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Sorting in reverse puts each path after its children, since "a/b/c" sorts after
            // "a/b". Every folder is therefore already empty when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
