import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Android resource step of the Maven build, run by exec-maven-plugin as a single-file program
 * ({@code java tools/AndroidRes.java --key value ...}).
 *
 * <ol>
 *   <li>stages the sources: copies the source roots ({@code --stage-from}) into {@code --stage-to},
 *       leaving out the files that README.md lists as out of the build;
 *   <li>unpacks the AARs listed by maven-dependency-plugin:build-classpath: classes.jar and
 *       libs/*.jar into the class output dir, res/, R.txt and AndroidManifest.xml into
 *       target/aar/NAME (plexus-archiver, and so dependency:unpack, has no 'aar' unarchiver);
 *   <li>compiles res/ of the app and of every unpacked AAR with aapt2 (AAR {@code <macro>}s,
 *       which Debian's aapt2 does not know, are substituted first);
 *   <li>links them into one resource apk (libraries as overlays, the app last, so it wins), with
 *       every field of the hand-kept R sources passed as a pinned id ({@code --stable-ids});
 *   <li>checks that every resource res defines got the value its hand-kept R field gives it;
 *   <li>writes an R class for every AAR package (its R.txt names, the final table's values),
 *       skipping the types whose R$type class is kept by hand in the sources.
 * </ol>
 */
public class AndroidRes {
  static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
  static final Pattern USES_SDK_MIN = Pattern.compile("android:minSdkVersion=\"(\\d+)\"");
  static final Pattern USES_SDK_TARGET = Pattern.compile("android:targetSdkVersion=\"(\\d+)\"");
  static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>",
      Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern JAVA_PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE);
  static final Pattern JAVA_CLASS = Pattern.compile("\\bclass\\s+(\\w+)\\s*\\{");
  static final Pattern JAVA_INT = Pattern.compile(
      "static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
  static final Pattern JAVA_ARRAY = Pattern.compile(
      "static\\s+(?:final\\s+)?int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)\\}");

  final Map<String, String> opt = new LinkedHashMap<>();
  final List<String> errors = new ArrayList<>();

  public static void main(String[] args) throws Exception {
    AndroidRes r = new AndroidRes();
    for (int i = 0; i + 1 < args.length; i += 2) {
      r.opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    }
    r.run();
  }

  Path path(String key) {
    String v = opt.get(key);
    if (v == null) throw new IllegalArgumentException("missing --" + key);
    return Paths.get(v).toAbsolutePath().normalize();
  }

  /** One unpacked AAR (or the app): its package, res dir and R.txt symbol names. */
  record Lib(String name, Path dir, String pkg, boolean test) {
    Path res() { return dir.resolve("res"); }
    Path rTxt() { return dir.resolve("R.txt"); }
  }

  void run() throws Exception {
    long t0 = System.nanoTime();
    String aapt2 = opt.getOrDefault("aapt2", "aapt2");
    Path androidJar = path("android-jar");
    Path manifest = path("manifest");
    Path appRes = path("res");
    Path out = path("out");
    Path gen = path("gen");
    Path genTest = path("gen-test");
    List<Path> srcDirs = List.of(stageSources());
    Files.createDirectories(out.resolve("compiled"));

    String manifestText = Files.readString(manifest);
    Matcher pm = PACKAGE.matcher(manifestText);
    if (!pm.find()) throw new IllegalStateException("no package= in " + manifest);
    String appPkg = pm.group(1);

    List<Lib> libs = new ArrayList<>();
    // --test-aar-list may list the main AARs too (build-classpath with includeScope=test): they are skipped
    java.util.Set<Path> seen = new java.util.HashSet<>();
    unpackAars(opt.get("aar-list"), path("classes"), out.resolve("aar/main"), false, libs, seen);
    unpackAars(opt.get("test-aar-list"), path("test-classes"), out.resolve("aar/test"), true, libs, seen);

    // 1. compile: every AAR's res (in parallel), then the app's res without public.xml
    ExecutorService pool = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()), r -> {
      Thread t = Executors.defaultThreadFactory().newThread(r);
      t.setDaemon(true); // a failed step ends the JVM even while other compile tasks remain
      return t;
    });
    List<Future<Path>> compiled = new ArrayList<>();
    for (Lib lib : libs) {
      compiled.add(pool.submit(() -> compileLib(aapt2, lib, out)));
    }
    Path appStage = out.resolve("staged/app/res");
    Map<String, Long> pins = new TreeMap<>();
    Map<String, TreeSet<String>> handKept = new TreeMap<>(); // package -> types kept by hand ("*" = whole R)
    readHandKept(srcDirs, pins, handKept);
    stageAppRes(appRes, appStage);
    Path appZip = out.resolve("compiled/app.zip");
    exec(List.of(aapt2, "compile", "--dir", appStage.toString(), "-o", appZip.toString()));
    List<Path> overlays = new ArrayList<>();
    for (Future<Path> f : compiled) {
      Path z = f.get();
      if (z != null) overlays.add(z);
    }
    pool.shutdown();

    // 2. link: libraries as overlays in name order, the app last so its definitions win
    Path stableIds = out.resolve("stable-ids.txt");
    StringBuilder sb = new StringBuilder();
    pins.forEach((k, v) -> sb.append(appPkg).append(':').append(k).append(" = 0x")
        .append(Long.toHexString(v)).append('\n'));
    writeIfChanged(stableIds, sb.toString());
    Path apk = out.resolve("resources.ap_");
    Path rTxt = out.resolve("R.txt");
    List<String> link = new ArrayList<>(List.of(aapt2, "link", "-o", apk.toString(),
        "-I", androidJar.toString(), "--manifest", manifest.toString(), "--auto-add-overlay",
        "--stable-ids", stableIds.toString(), "--output-text-symbols", rTxt.toString()));
    Matcher min = USES_SDK_MIN.matcher(manifestText);
    if (min.find()) link.addAll(List.of("--min-sdk-version", min.group(1)));
    Matcher target = USES_SDK_TARGET.matcher(manifestText);
    if (target.find()) link.addAll(List.of("--target-sdk-version", target.group(1)));
    if (opt.containsKey("assets") && Files.isDirectory(path("assets"))) {
      link.addAll(List.of("-A", path("assets").toString()));
    }
    for (Path z : overlays) link.addAll(List.of("-R", z.toString()));
    link.addAll(List.of("-R", appZip.toString()));
    exec(link);

    // 3. the final table against the hand-kept R sources: a defined resource keeps its pinned id
    Map<String, String> table = readRTxt(rTxt); // "type/name" -> value text
    int[] undefined = {0};
    pins.forEach((k, v) -> {
      String got = table.get(k);
      if (got == null) undefined[0]++;
      else if (Long.decode(got).longValue() != v.longValue()) errors.add("pinned " + k + " got " + got + " not 0x" + Long.toHexString(v));
    });
    int checked = pins.size() - undefined[0];
    if (!errors.isEmpty()) {
      errors.forEach(e -> System.err.println("[AndroidRes] ERROR " + e));
      throw new IllegalStateException(errors.size() + " resource id error(s), see above");
    }

    // 4. R classes of the libraries (and of the app when it keeps none by hand)
    Map<String, Map<String, TreeSet<String>>> main = new TreeMap<>(), test = new TreeMap<>();
    for (Lib lib : libs) {
      if (!Files.isRegularFile(lib.rTxt()) || lib.pkg().equals(appPkg)) continue;
      Map<String, TreeSet<String>> byType = (lib.test() ? test : main).computeIfAbsent(lib.pkg(), k -> new TreeMap<>());
      for (String key : readRTxt(lib.rTxt()).keySet()) {
        String[] tn = key.split("/", 2);
        byType.computeIfAbsent(tn[0], k -> new TreeSet<>()).add(tn[1]);
      }
    }
    // the app's R holds every symbol (as AGP's does); skipped when src keeps R.java by hand
    Map<String, TreeSet<String>> all = main.computeIfAbsent(appPkg, k -> new TreeMap<>());
    for (String key : table.keySet()) {
      String[] tn = key.split("/", 2);
      all.computeIfAbsent(tn[0], k -> new TreeSet<>()).add(tn[1]);
    }
    // module packages of the app (no AAR of their own) get the same full R as the app
    for (String module : opt.getOrDefault("module-packages", "").split(",")) {
      if (!module.isBlank()) main.put(module.trim(), all);
    }
    test.keySet().removeAll(main.keySet());
    int classes = writeRClasses(main, table, handKept, gen) + writeRClasses(test, table, handKept, genTest);
    System.out.printf("[AndroidRes] %d AARs linked into %s (%d symbols), %d of %d hand-kept R ids defined and verified, %d R classes written, %.1fs%n",
        libs.size(), apk, table.size(), checked, pins.size(),
        classes, (System.nanoTime() - t0) / 1e9);
  }

  /** Reads a build-classpath file (AAR paths joined by the path separator) and unpacks each AAR once. */
  void unpackAars(String listFile, Path classes, Path aarRoot, boolean test, List<Lib> libs,
      java.util.Set<Path> seen) throws IOException {
    if (listFile == null || !Files.isRegularFile(Paths.get(listFile))) return;
    String list = Files.readString(Paths.get(listFile)).trim();
    if (list.isEmpty()) return;
    List<Path> aars = Stream.of(list.split(java.io.File.pathSeparator)).map(Paths::get)
        .sorted(java.util.Comparator.comparing(p -> p.getFileName().toString())).toList();
    for (Path aar : aars) {
      if (!seen.add(aar)) continue;
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = aarRoot.resolve(name);
      // the stamp lives in the class dir, so a wiped target/classes unpacks again
      Path marker = classes.resolve("META-INF/aar-stamps/" + name);
      String stamp = aar + " " + Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
      if (!Files.isRegularFile(marker) || !Files.readString(marker).equals(stamp)
          || !Files.isRegularFile(dir.resolve("AndroidManifest.xml"))) {
        unzipAar(aar, dir, classes);
        Files.createDirectories(marker.getParent());
        Files.writeString(marker, stamp);
      }
      Matcher pm = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
      if (!pm.find()) throw new IllegalStateException("no package in the manifest of " + aar);
      libs.add(new Lib(name, dir, pm.group(1), test));
    }
  }

  static void unzipAar(Path aar, Path dir, Path classes) throws IOException {
    if (Files.isDirectory(dir)) {
      try (Stream<Path> s = Files.walk(dir)) {
        for (Path p : s.sorted((a, b) -> b.compareTo(a)).toList()) Files.delete(p);
      }
    }
    Files.createDirectories(dir);
    try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(aar.toFile())) {
      for (java.util.zip.ZipEntry e : java.util.Collections.list(zip.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (java.util.zip.ZipInputStream jar = new java.util.zip.ZipInputStream(zip.getInputStream(e))) {
            for (java.util.zip.ZipEntry c; (c = jar.getNextEntry()) != null; ) {
              if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
              Path t = classes.resolve(c.getName()).normalize();
              if (!t.startsWith(classes)) throw new IOException("bad entry " + c.getName() + " in " + aar);
              Files.createDirectories(t.getParent());
              Files.copy(jar, t, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
          }
        } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
          Path t = dir.resolve(n).normalize();
          if (!t.startsWith(dir)) throw new IOException("bad entry " + n + " in " + aar);
          Files.createDirectories(t.getParent());
          try (java.io.InputStream in = zip.getInputStream(e)) {
            Files.copy(in, t);
          }
        }
      }
    }
  }

  /** aapt2 compile of one AAR's res, skipped while the .zip is newer than every input file. */
  Path compileLib(String aapt2, Lib lib, Path out) throws Exception {
    Path res = lib.res();
    if (!Files.isDirectory(res)) return null;
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(Files::isRegularFile).toList();
    }
    if (files.isEmpty()) return null;
    Path zip = out.resolve("compiled/" + (lib.test() ? "test-" : "") + lib.name() + ".zip");
    FileTime newest = FileTime.fromMillis(0);
    boolean macros = false;
    for (Path f : files) {
      FileTime t = Files.getLastModifiedTime(f);
      if (t.compareTo(newest) > 0) newest = t;
      if (f.getParent().getFileName().toString().startsWith("values")
          && Files.readString(f, StandardCharsets.UTF_8).contains("<macro ")) macros = true;
    }
    if (Files.isRegularFile(zip) && Files.getLastModifiedTime(zip).compareTo(newest) > 0) return zip;
    Path dir = res;
    if (macros) {
      dir = out.resolve("staged/" + lib.name() + "/res");
      substituteMacros(res, files, dir);
    }
    exec(List.of(aapt2, "compile", "--dir", dir.toString(), "-o", zip.toString()));
    return zip;
  }

  /** {@code <macro>} (aapt2 of Android 12+) is a compile-time alias: inline it, drop the definitions. */
  static void substituteMacros(Path res, List<Path> files, Path stage) throws IOException {
    Map<String, String> macros = new LinkedHashMap<>();
    Map<Path, String> texts = new LinkedHashMap<>();
    for (Path f : files) {
      String t = f.toString().endsWith(".xml") ? Files.readString(f, StandardCharsets.UTF_8) : null;
      texts.put(f, t);
      if (t != null && t.contains("<macro ")) {
        Matcher m = MACRO_DEF.matcher(t);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
    for (Map.Entry<Path, String> e : texts.entrySet()) {
      Path target = stage.resolve(res.relativize(e.getKey()).toString());
      Files.createDirectories(target.getParent());
      String t = e.getValue();
      if (t == null) {
        Files.copy(e.getKey(), target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        continue;
      }
      t = MACRO_DEF.matcher(t).replaceAll("");
      for (int round = 0; round < 8 && t.contains("@macro/"); round++) {
        t = MACRO_REF.matcher(t).replaceAll(m -> Matcher.quoteReplacement(
            macros.getOrDefault(m.group(1), m.group(0))));
      }
      Files.writeString(target, t, StandardCharsets.UTF_8);
    }
  }

  /** Copies the app's res into the stage that aapt2 compiles. */
  static void stageAppRes(Path res, Path stage) throws IOException {
    if (Files.isDirectory(stage)) {
      try (Stream<Path> s = Files.walk(stage)) {
        for (Path p : s.sorted((a, b) -> b.compareTo(a)).toList()) Files.delete(p);
      }
    }
    Files.createDirectories(stage);
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(Files::isRegularFile).toList()) {
        Path rel = res.relativize(f);
        Path t = stage.resolve(rel.toString());
        Files.createDirectories(t.getParent());
        Files.copy(f, t);
      }
    }
  }

  /** R.txt lines "int type name 0x7f..." and "int[] styleable Name { ... }" to "type/name" -> value. */
  static Map<String, String> readRTxt(Path f) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    for (String line : Files.readAllLines(f)) {
      String[] p = line.trim().split("\\s+", 4);
      if (p.length < 4) continue;
      m.put(p[1] + "/" + p[2], p[3].trim());
    }
    return m;
  }

  /** Reads every int field of the hand-kept R.java / R$type.java sources as a pin ("type/name" -> id). */
  void readHandKept(List<Path> srcDirs, Map<String, Long> pins, Map<String, TreeSet<String>> handKept)
      throws IOException {
    for (Path src : srcDirs) {
      if (!Files.isDirectory(src)) continue;
      List<Path> rFiles;
      try (Stream<Path> s = Files.walk(src)) {
        rFiles = s.filter(p -> p.getFileName().toString().matches("R(\\$\\w+)?\\.java")).toList();
      }
      for (Path f : rFiles) {
        String text = Files.readString(f, StandardCharsets.UTF_8);
        Matcher pk = JAVA_PACKAGE.matcher(text);
        if (!pk.find()) continue;
        String pkg = pk.group(1);
        String file = f.getFileName().toString();
        if (file.equals("R.java")) {
          handKept.computeIfAbsent(pkg, k -> new TreeSet<>()).add("*");
          Matcher c = JAVA_CLASS.matcher(text);
          List<Integer> starts = new ArrayList<>();
          List<String> types = new ArrayList<>();
          while (c.find()) {
            if (c.group(1).equals("R")) continue;
            types.add(c.group(1));
            starts.add(c.end());
          }
          for (int i = 0; i < types.size(); i++) {
            int end = i + 1 < starts.size() ? starts.get(i + 1) : text.length();
            readFields(types.get(i), text.substring(starts.get(i), end), pins, f);
          }
        } else {
          String type = file.substring(2, file.length() - 5);
          handKept.computeIfAbsent(pkg, k -> new TreeSet<>()).add(type);
          readFields(type, text, pins, f);
        }
      }
    }
  }

  void readFields(String type, String body, Map<String, Long> pins, Path f) {
    if (type.equals("styleable")) return; // attribute index arrays, not ids
    Matcher m = JAVA_INT.matcher(body);
    while (m.find()) {
      long want = Long.decode(m.group(2));
      Long had = pins.put(type + "/" + m.group(1), want);
      if (had != null && had != want) errors.add(f.getFileName() + ": " + type + "/" + m.group(1) + " = " + m.group(2) + " but another R source gives " + had);
    }
  }

  /** Copies --stage-from (comma-separated roots) to --stage-to, without README.md's out-of-build files. */
  Path stageSources() throws IOException {
    Path to = path("stage-to");
    Path root = path("project");
    List<java.nio.file.PathMatcher> out = new ArrayList<>(), in = new ArrayList<>();
    String readme = Files.readString(root.resolve("README.md"), StandardCharsets.UTF_8);
    int a = readme.indexOf("<!-- out-of-build:start -->"), b = readme.indexOf("<!-- out-of-build:end -->");
    String list = a >= 0 && b > a ? readme.substring(a, b) : "";
    // an untracked local-out-of-build.txt may add "- `glob`" (leave out) and "+ `glob`" (keep) lines
    Path local = root.resolve("local-out-of-build.txt");
    if (Files.isRegularFile(local)) list += "\n" + Files.readString(local, StandardCharsets.UTF_8);
    Matcher m = Pattern.compile("^([-+]) `([^`]+)`", Pattern.MULTILINE).matcher(list);
    while (m.find()) (m.group(1).equals("-") ? out : in).add(root.getFileSystem().getPathMatcher("glob:" + m.group(2)));
    Map<Path, Path> wanted = new TreeMap<>(); // staged file -> source file
    for (String from : opt.get("stage-from").split(",")) {
      Path src = root.resolve(from.trim());
      if (!Files.isDirectory(src)) continue;
      try (Stream<Path> s = Files.walk(src)) {
        for (Path f : s.filter(Files::isRegularFile).toList()) {
          Path rel = root.relativize(f);
          boolean rSource = f.getFileName().toString().matches("R(\\$\\w+)?\\.java"); // ids only: always built
          if (!rSource && out.stream().anyMatch(pm -> pm.matches(rel)) && in.stream().noneMatch(pm -> pm.matches(rel))) continue;
          wanted.put(to.resolve(src.relativize(f).toString()), f);
        }
      }
    }
    if (Files.isDirectory(to)) {
      try (Stream<Path> s = Files.walk(to)) {
        for (Path p : s.filter(Files::isRegularFile).toList()) if (!wanted.containsKey(p)) Files.delete(p);
      }
    }
    for (Map.Entry<Path, Path> e : wanted.entrySet()) {
      byte[] data = Files.readAllBytes(e.getValue());
      if (Files.isRegularFile(e.getKey()) && java.util.Arrays.equals(Files.readAllBytes(e.getKey()), data)) continue;
      Files.createDirectories(e.getKey().getParent());
      Files.write(e.getKey(), data);
    }
    return to;
  }

  int writeRClasses(Map<String, Map<String, TreeSet<String>>> pkgs, Map<String, String> table,
      Map<String, TreeSet<String>> handKept, Path gen) throws IOException {
    int count = 0;
    TreeSet<Path> keep = new TreeSet<>();
    for (Map.Entry<String, Map<String, TreeSet<String>>> e : pkgs.entrySet()) {
      String pkg = e.getKey();
      TreeSet<String> kept = handKept.getOrDefault(pkg, new TreeSet<>());
      if (kept.contains("*")) continue; // whole R kept by hand
      Path dir = gen.resolve(pkg.replace('.', '/'));
      boolean split = !kept.isEmpty(); // some R$type kept by hand: write the others as top-level R$type
      StringBuilder nested = new StringBuilder();
      for (Map.Entry<String, TreeSet<String>> t : e.getValue().entrySet()) {
        String type = t.getKey();
        if (kept.contains(type)) continue;
        StringBuilder body = new StringBuilder();
        for (String name : t.getValue()) {
          String v = table.get(type + "/" + name);
          if (v == null) continue; // a symbol of the library's R.txt that its own res/ does not define
          String ind = split ? "  " : "    ";
          if (v.startsWith("{")) body.append(ind).append("public static final int[] ").append(name).append(" = ").append(v).append(";\n");
          else body.append(ind).append("public static final int ").append(name).append(" = ").append(v).append(";\n");
        }
        if (split) {
          Path file = dir.resolve("R$" + type + ".java");
          writeIfChanged(file, "// Generated by tools/AndroidRes.java from R.txt; do not edit.\npackage " + pkg
              + ";\n\npublic final class R$" + type + " {\n  private R$" + type + "() {}\n" + body + "}\n");
          keep.add(file);
          count++;
        } else {
          nested.append("  public static final class ").append(type).append(" {\n    private ").append(type)
              .append("() {}\n").append(body).append("  }\n");
        }
      }
      // Split: an empty outer R still exists, so javac can resolve the library classes that name
      // R$type as a member class of R.
      Path file = dir.resolve("R.java");
      writeIfChanged(file, "// Generated by tools/AndroidRes.java from R.txt; do not edit.\npackage " + pkg
          + ";\n\npublic final class R {\n  private R() {}\n" + nested + "}\n");
      keep.add(file);
      count++;
    }
    if (Files.isDirectory(gen)) { // drop R files of packages no longer present
      try (Stream<Path> s = Files.walk(gen)) {
        for (Path p : s.filter(Files::isRegularFile).toList()) if (!keep.contains(p)) Files.delete(p);
      }
    }
    return count;
  }

  static void writeIfChanged(Path file, String text) throws IOException {
    if (Files.isRegularFile(file) && Files.readString(file, StandardCharsets.UTF_8).equals(text)) return;
    Files.createDirectories(file.getParent());
    Files.writeString(file, text, StandardCharsets.UTF_8);
  }

  static void exec(List<String> cmd) throws IOException, InterruptedException {
    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new IOException(cmd.get(0) + " could not be started (Debian: apt-get install aapt): " + e.getMessage(), e);
    }
    String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    String shown = output.lines().filter(l -> !l.contains("Unknown chunk type")).collect(Collectors.joining("\n"));
    if (rc != 0) {
      throw new IllegalStateException(String.join(" ", cmd.subList(0, 2)) + " failed (" + rc + "):\n" + shown);
    }
    if (!shown.isBlank()) System.out.println(shown);
  }
}
