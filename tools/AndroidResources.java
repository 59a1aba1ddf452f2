/*
 * Android resource step for a plain-Maven build (no Gradle, no Android SDK).
 *
 * Run by exec-maven-plugin as a single-file Java program (JDK 11+):
 *   java tools/AndroidResources.java --key value ...
 *
 * What it does:
 *  1. explodes every AAR that Maven resolved (lists written by dependency:build-classpath)
 *     into target/android/aars/NAME/ and copies its classes.jar + libs/*.jar classes into
 *     target/classes (main AARs) or target/test-classes (test-only AARs);
 *  2. rewrites the AARs' res/ from aapt2 syntax to what aapt1 understands
 *     (<id>, <macro>, fractions in <dimen>, format= on android: attrs in styleables, forward @id/);
 *     (inline <aapt:attr> XML needs nothing: aapt1 from Android 10 handles it)
 *  3. finds framework resources that the resources use but that the API 29 framework-res.apk
 *     (Debian's android-framework-res) lacks, e.g. android:lStar or @android:color/system_accent1_0,
 *     and builds a small extra "android" package with them at their real ids, read from the
 *     android-all jar's android.R$* classes;
 *  4. runs aapt1 once over app res + all AAR res: R.java for the app and every library package,
 *     a resource apk (resources.ap_) and R.txt;
 *  5. writes the manifest that Robolectric reads.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Drives the aapt1 tool from main in a fixed order: AARs are unpacked into Lib records, their
 * resource XML is rewritten in place, an extra framework package is built when needed, aapt
 * packages everything, and R.java sources are written from the resulting R.txt. The order matters:
 * macros from all libraries are collected before any file is rewritten, and the extension apk must
 * exist before the main aapt command is assembled. The static opt map, filled from --key value
 * pairs, is the only shared state. req reads that map, and die ends the process with exit status 1
 * on any fatal condition. All file text is read and written as UTF-8.
 */
public class AndroidResources {
  /**
   * Used only to declare xmlns:android in the extension package's manifest.
   */
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

  /**
   * Command-line options keyed without the leading dashes, shared by main and req.
   */
  static Map<String, String> opt = new HashMap<>();

  public static void main(String[] args) throws Exception {
    // Arguments are read in pairs, so a trailing key without a value is ignored and a repeated key
    // keeps its last value; --out build/x gives the entry out -> build/x.
    for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    long t0 = System.currentTimeMillis();
    String aapt = opt.getOrDefault("aapt", "aapt");
    Path framework = Paths.get(opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
    // req ends the run when a required option is absent, so every later step can rely on these
    // paths being set.
    Path manifest = Paths.get(req("manifest"));
    Path appRes = Paths.get(req("res"));
    Path appAssets = opt.containsKey("assets") ? Paths.get(opt.get("assets")) : null;
    Path out = Paths.get(req("out"));
    Path rJava = Paths.get(req("r-java"));
    Path classes = Paths.get(req("classes"));
    Path testClasses = Paths.get(req("test-classes"));
    Path androidJar = Paths.get(req("android-jar"));
    // Both SDK levels stay strings because they are only passed on as aapt arguments.
    String minSdk = opt.getOrDefault("min-sdk", "21");
    String targetSdk = opt.getOrDefault("target-sdk", "35");

    try {
      // Runs aapt v only to check that the tool can be launched; its output and exit code are
      // ignored, and only an IOException from starting it is fatal.
      new ProcessBuilder(aapt, "v").redirectErrorStream(true).start().waitFor();
    } catch (IOException e) {
      die("cannot run '" + aapt + "' (apt-get install aapt): " + e.getMessage());
    }
    if (!Files.isRegularFile(framework)) die("framework-res.apk not found at " + framework + " (apt-get install android-framework-res)");

    // ---- 1. explode AARs ----
    Path aarsDir = out.resolve("aars");
    // The aars folder is wiped first, so files from AARs of an earlier run do not remain beside
    // this run's.
    deleteTree(aarsDir);
    Files.createDirectories(aarsDir);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);
    List<Lib> libs = new ArrayList<>();
    // Main AARs are added before test AARs, so the libs list, and with it the -S order below,
    // keeps main dependencies ahead of test-only ones.
    for (Path aar : readList(req("main-aars"))) libs.add(explode(aar, aarsDir, classes));
    for (Path aar : readList(req("test-aars"))) libs.add(explode(aar, aarsDir, testClasses));

    // ---- 2. aapt2 -> aapt1 syntax ----
    Map<String, String> macros = new LinkedHashMap<>();
    // Every library's macros are gathered before any rewriting, because a library may use a macro
    // declared in another, and fixRes deletes the declarations it reads.
    for (Lib l : libs) if (l.res != null) collectMacros(l.res, macros);
    int changed = 0;
    // Counts files actually written, not individual substitutions.
    for (Lib l : libs) if (l.res != null) changed += fixRes(l.res, macros);
    log("rewrote %d AAR resource files for aapt1 (%d macros)", changed, macros.size());

    // ---- 3. framework resources newer than the API 29 framework-res.apk ----
    List<Path> resDirs = new ArrayList<>();
    resDirs.add(appRes);
    for (Lib l : libs) if (l.res != null) resDirs.add(l.res);
    // Null when no framework resource is missing; then only framework-res.apk is passed with -I.
    Path ext = buildFrameworkExtension(aapt, framework, androidJar, resDirs, out);

    // ---- 4. aapt package ----
    deleteTree(rJava);
    Files.createDirectories(rJava);
    String appPackage = packageOf(manifest);
    LinkedHashSet<String> extra = new LinkedHashSet<>();
    // extra only feeds the count in the final log line; libraries without a non-empty R.txt, or
    // sharing the app's package, get no R class of their own.
    for (Lib l : libs) if (l.hasSymbols && !l.pkg.equals(appPackage)) extra.add(l.pkg);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors",
        "--min-sdk-version", minSdk, "--target-sdk-version", targetSdk,
        "-M", manifest.toString(), "-I", framework.toString()));
    if (ext != null) { cmd.add("-I"); cmd.add(ext.toString()); }
    // first -S wins: app first, then libraries in Maven's order (dependents before dependencies)
    for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
    if (appAssets != null && Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
    for (Lib l : libs) if (l.assets != null) { cmd.add("-A"); cmd.add(l.assets.toString()); }
    // R.txt (all symbols, final ids) instead of aapt's own R.java: with --extra-packages aapt1 writes
    // every symbol into every library's R.java (69 MB for this app); we write each library's R.java
    // from its own R.txt instead, like AGP's non-transitive R classes.
    // (aapt1 writes R.txt only together with -J; that R.java goes to a scratch folder)
    cmd.addAll(List.of("-J", out.resolve("aapt-r").toString(), "--output-text-symbols", out.toString(),
        "-F", out.resolve("resources.ap_").toString()));
    Files.createDirectories(out.resolve("aapt-r"));
    // Saves the exact command, one argument per continued line, so the aapt call can be rerun by
    // hand.
    Files.write(out.resolve("aapt-command.txt"), List.of(String.join(" \\\n  ", cmd)));
    // Removing the old R.txt keeps readSymbols from reading a stale file; if aapt writes none, the
    // symbol map is empty.
    Files.deleteIfExists(out.resolve("R.txt"));
    run(cmd, out.resolve("aapt.log"));
    Map<String, String> symbols = readSymbols(out.resolve("R.txt"));
    // The app's R class gets every symbol of the build.
    writeRJava(rJava, appPackage, symbols, symbols.keySet());
    Set<String> done = new HashSet<>();
    for (Lib l : libs) {
      // done.add is false for a package already written, so two AARs with the same package yield
      // one R.java, from the first in libs order.
      if (!l.hasSymbols || l.pkg.equals(appPackage) || !done.add(l.pkg)) continue;
      // The library's own R.txt decides only which keys to include; every value written comes from
      // the build's symbols map.
      Set<String> keys = new LinkedHashSet<>(readSymbols(l.dir.resolve("R.txt")).keySet());
      List<String> gone = keys.stream().filter(k -> !symbols.containsKey(k)).collect(Collectors.toList());
      // a library's R.txt also lists symbols of the versions of its dependencies it was built against
      if (!gone.isEmpty()) log("  %s: %d symbols of its R.txt are not in this build (left out), e.g. %s", l.name, gone.size(), gone.get(0));
      // Dropping unknown keys keeps symbols.get in writeRJava from returning null.
      keys.retainAll(symbols.keySet());
      writeRJava(rJava, l.pkg, symbols, keys);
    }

    // ---- 5. manifest for Robolectric (the app's own; library manifests are not merged) ----
    Files.copy(manifest, out.resolve("AndroidManifest.xml"), StandardCopyOption.REPLACE_EXISTING);
    log("aapt: %d res dirs, R for %s + %d library packages, %.1fs", resDirs.size(), appPackage,
        extra.size(), (System.currentTimeMillis() - t0) / 1000.0);
  }

  // ------------------------------------------------------------------------------------------

  static class Lib {
    /**
     * name is the AAR file name without .aar and pkg the package from its manifest; res and assets
     * stay null when the folder is missing or has no regular file, and hasSymbols marks a
     * non-empty R.txt.
     */
    String name, pkg;
    Path dir, res, assets;
    boolean hasSymbols;
  }

  static Lib explode(Path aar, Path aarsDir, Path classesOut) throws IOException {
    Lib l = new Lib();
    l.name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    l.dir = aarsDir.resolve(l.name);
    List<Path> jars = new ArrayList<>();
    try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        String n = e.getName();
        // lint.jar, annotations.zip and everything under jni/ are not extracted; directory entries
        // are skipped because parent folders are created per file.
        if (e.isDirectory() || n.equals("lint.jar") || n.equals("annotations.zip") || n.startsWith("jni/")) continue;
        Path p = l.dir.resolve(n).normalize();
        // normalize plus startsWith drops any entry whose name leads outside the library folder,
        // such as ../x.
        if (!p.startsWith(l.dir)) continue;
        Files.createDirectories(p.getParent());
        Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) jars.add(p);
      }
    }
    for (Path jar : jars) unzipClasses(jar, classesOut);
    // packageOf ends the run if the AAR's manifest has no package attribute.
    l.pkg = packageOf(l.dir.resolve("AndroidManifest.xml"));
    Path res = l.dir.resolve("res");
    if (Files.isDirectory(res) && hasFiles(res)) l.res = res;
    Path assets = l.dir.resolve("assets");
    if (Files.isDirectory(assets) && hasFiles(assets)) l.assets = assets;
    Path rtxt = l.dir.resolve("R.txt");
    l.hasSymbols = Files.isRegularFile(rtxt) && Files.size(rtxt) > 0;
    return l;
  }

  /**
   * Copies each file of a jar into outDir, replacing existing files, so a class in a later jar
   * overwrites the same class from an earlier one; the jar manifest and module-info.class are left
   * out.
   */
  static void unzipClasses(Path jar, Path outDir) throws IOException {
    try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
        Path p = outDir.resolve(n).normalize();
        if (!p.startsWith(outDir)) continue;
        Files.createDirectories(p.getParent());
        Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // ---- aapt2 -> aapt1 ----------------------------------------------------------------------

  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  /**
   * Matches only the self-closing form of id; group 1 is the name.
   */
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  /**
   * Matches a dimen whose whole value is a number with % or %p, such as 50% or -12.5%p; a value
   * like 16dp does not match.
   */
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  /**
   * Matches an opening or self-closing attr tag with its attributes, up to the first >.
   */
  static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
  /**
   * Includes the whitespace before format=, so removing it leaves no double space.
   */
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

  /**
   * Reads macros only from values* folders, keyed by name with a trimmed body; a later definition
   * of the same name replaces an earlier one, so the last library in libs order wins.
   */
  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    for (Path f : xmlFiles(res)) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      String s = read(f);
      if (!s.contains("<macro")) continue;
      Matcher m = MACRO.matcher(s);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
  }

  static int fixRes(Path res, Map<String, String> macros) throws Exception {
    int changed = 0;
    for (Path f : xmlFiles(res)) {
      String s = read(f), o = s;
      // Any folder starting with values counts, such as values-v21 or values-night; layout,
      // drawable and other files get only macro expansion and the id rewrite.
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      if (values) {
        s = MACRO.matcher(s).replaceAll("");                       // aapt2-only <macro>
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>"); // aapt2 shorthand <id>
        // aapt1 refuses fractions in <dimen> ("Fraction types not allowed"), but takes them as <item type="dimen">
        s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
        // <attr name="android:alpha" format="float"/> inside declare-styleable means "use", but aapt1
        // reads format= as a (forbidden) redefinition of the framework attr
        Matcher m = ATTR_TAG.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String tag = m.group();
          // Only attr tags naming an android: attribute lose format=; app attributes keep it
          // because they are real definitions.
          if (tag.contains("name=\"android:")) tag = FORMAT.matcher(tag).replaceAll("");
          // quoteReplacement keeps a $ or backslash in the tag from being read as a group
          // reference.
          m.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        m.appendTail(sb);
        s = sb.toString();
      }
      // Expansion applies to every file and runs after the macro declarations have been stripped.
      if (s.contains("@macro/")) s = expandMacros(s, macros);
      // aapt2 resolves @id/x against ids declared anywhere; aapt1 only knows ids already seen,
      // so forward references (app:checkedButton="@id/later_view") fail: make them "@+id/"
      if (!values && s.contains("\"@id/")) s = s.replace("\"@id/", "\"@+id/");
      // Only changed files are written back, so untouched files keep their timestamps.
      if (!s.equals(o)) { write(f, s); changed++; }
    }
    return changed;
  }

  static String expandMacros(String s, Map<String, String> macros) {
    Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    for (int pass = 0; pass < 10 && s.contains("@macro/"); pass++) {
      Matcher m = ref.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        if (v == null) die("undefined macro @macro/" + m.group(1));
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb);
      s = sb.toString();
    }
    return s;
  }

  // ---- framework extension ------------------------------------------------------------------

  static final Pattern ATTR_USE = Pattern.compile("(?<![\\w.:/@?])android:([A-Za-z_][A-Za-z0-9_]*)\\s*=");
  /**
   * Catches android: names inside name= values, such as styleable attr entries and style item
   * names.
   */
  static final Pattern NAME_USE = Pattern.compile("name=\"android:([A-Za-z_][A-Za-z0-9_]*)\"");
  static final Pattern REF_USE = Pattern.compile("[@?]android:([a-z]+)/([A-Za-z_][A-Za-z0-9_.]*)");
  /**
   * Catches typeless ?android:name theme references; the lookahead rejects ?android:attr/x, which
   * REF_USE handles.
   */
  static final Pattern THEME_ATTR_USE = Pattern.compile("\\?android:([A-Za-z_][A-Za-z0-9_]*)(?![\\w/])");
  // formats for the few newer framework attrs that need more than "any"
  static final Map<String, String> ATTR_FORMATS = Map.of("lStar", "float");

  /**
   * Finds framework resources that the res folders use but framework-res.apk lacks, defines each
   * as a placeholder with a public id taken from the android.R classes in androidJar, and packages
   * them as a second apk for the android package. Returns null when nothing is missing or no
   * missing name resolves.
   */
  static Path buildFrameworkExtension(String aapt, Path framework, Path androidJar, List<Path> resDirs, Path out)
      throws Exception {
    Set<String> known = new HashSet<>();
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
    // Each spec line names one resource; the set stores keys of the form type/name, such as
    // attr/alpha.
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = spec.matcher(line);
        if (m.find()) known.add(m.group(1) + "/" + m.group(2));
      }
    }
    // An empty set also counts as failure, since otherwise every framework name used would be
    // treated as missing.
    if (p.waitFor() != 0 || known.isEmpty()) die("aapt dump resources " + framework + " failed");

    // Sorted so the generated values file and the log list come out in the same order each run.
    TreeSet<String> used = new TreeSet<>();
    for (Path res : resDirs) {
      for (Path f : xmlFiles(res)) {
        String s = read(f);
        // A file without android: cannot match any of the four patterns.
        if (!s.contains("android:")) continue;
        Matcher m = ATTR_USE.matcher(s);
        while (m.find()) used.add("attr/" + m.group(1));
        m = NAME_USE.matcher(s);
        while (m.find()) used.add("attr/" + m.group(1));
        m = REF_USE.matcher(s);
        while (m.find()) used.add(m.group(1) + "/" + m.group(2).replaceAll("\\.+$", ""));
        m = THEME_ATTR_USE.matcher(s);
        while (m.find()) used.add("attr/" + m.group(1));
      }
    }
    used.removeAll(known);
    if (used.isEmpty()) return null;

    StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    List<String> added = new ArrayList<>();
    // With a null parent loader, android.R classes come only from androidJar, and passing false to
    // forName skips their static initialization.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidJar.toUri().toURL()}, null)) {
      for (String tn : used) {
        String type = tn.substring(0, tn.indexOf('/')), name = tn.substring(tn.indexOf('/') + 1);
        Integer id = null;
        try {
          // Dotted resource names are looked up as R fields with underscores.
          Field fld = Class.forName("android.R$" + type, false, cl).getField(name.replace('.', '_'));
          id = fld.getInt(null);
        } catch (ReflectiveOperationException | LinkageError e) { /* not public in android-all either */ }
        // A name without a public R field is logged and skipped, leaving that reference to aapt.
        if (id == null) { log("  framework resource %s unknown to android-all too; leaving it to aapt", tn); continue; }
        String def;
        // Each definition is only a placeholder of the right type; the public line after it pins
        // the name to the android.R id. Only attr names listed in ATTR_FORMATS get a format.
        switch (type) {
          case "attr": def = ATTR_FORMATS.containsKey(name)
              ? "<attr name=\"" + name + "\" format=\"" + ATTR_FORMATS.get(name) + "\"/>" : "<attr name=\"" + name + "\"/>"; break;
          case "color": def = "<color name=\"" + name + "\">#00000000</color>"; break;
          case "dimen": def = "<dimen name=\"" + name + "\">0dp</dimen>"; break;
          case "string": def = "<string name=\"" + name + "\"></string>"; break;
          case "integer": def = "<integer name=\"" + name + "\">0</integer>"; break;
          case "bool": def = "<bool name=\"" + name + "\">false</bool>"; break;
          case "style": def = "<style name=\"" + name + "\"/>"; break;
          case "id": def = "<item type=\"id\" name=\"" + name + "\"/>"; break;
          case "drawable": def = "<drawable name=\"" + name + "\">#00000000</drawable>"; break;
          default: log("  framework resource %s: type not handled", tn); continue;
        }
        values.append("  ").append(def).append('\n');
        // %08x writes the id as eight hex digits; an id of 255 would print as 0x000000ff.
        values.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
        added.add(tn);
      }
    }
    values.append("</resources>\n");
    // added can be empty even when used was not, if every name was unresolved or of an unhandled
    // type.
    if (added.isEmpty()) return null;
    Path dir = out.resolve("framework-ext");
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    // Declaring package android makes the generated resources part of the android package that
    // @android: references resolve against.
    write(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
    write(dir.resolve("res/values/public.xml"), values.toString());
    Path apk = out.resolve("framework-ext.apk");
    // -x asks aapt for non-application resource ids, which this android package needs instead of
    // the app's range.
    run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()), out.resolve("framework-ext.log"));
    log("framework-ext.apk: %d resources newer than framework-res.apk: %s", added.size(),
        added.size() > 8 ? String.join(", ", added.subList(0, 8)) + ", ..." : String.join(", ", added));
    return apk;
  }

  // ---- R.java from R.txt ----------------------------------------------------------------------

  /** "int attr foo 0x7f010000" / "int[] styleable Foo { 0x1, 0x2 }" -> key "attr foo" -> whole line */
  static Map<String, String> readSymbols(Path rTxt) throws IOException {
    // A missing file yields an empty map; a repeated type and name replaces the earlier line while
    // keeping its first position.
    Map<String, String> m = new LinkedHashMap<>();
    if (!Files.exists(rTxt)) return m;
    for (String line : Files.readAllLines(rTxt)) {
      // A limit of four fields keeps an int[] value with its braces and commas whole in the last
      // field; blank or shorter lines are ignored.
      String[] f = line.trim().split("\\s+", 4);
      if (f.length < 4) continue;
      m.put(f[1] + " " + f[2], line.trim());
    }
    return m;
  }

  /**
   * Groups the chosen symbols by resource type into nested classes of one R class; TreeMap sorts
   * the inner classes by type, and fields follow the order of keys. Every key must exist in
   * symbols, or the split below fails on null.
   */
  static void writeRJava(Path rJava, String pkg, Map<String, String> symbols, Collection<String> keys) throws IOException {
    Map<String, StringBuilder> byType = new TreeMap<>();
    for (String k : keys) {
      String[] f = symbols.get(k).split("\\s+", 4);       // type-of-java, res type, name, value
      StringBuilder sb = byType.computeIfAbsent(f[1], t -> new StringBuilder());
      // Pads the braces, so {0x1,0x2} is written as { 0x1,0x2 }.
      String value = f[0].equals("int[]") ? f[3].replace("{", "{ ").replace("}", " }") : f[3];
      sb.append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
    }
    StringBuilder src = new StringBuilder("/* Generated from aapt's R.txt by tools/AndroidResources.java. */\n");
    src.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> e : byType.entrySet()) {
      src.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey())
          .append("() {}\n").append(e.getValue()).append("  }\n");
    }
    src.append("}\n");
    // The source goes into the folder matching the package, so javac finds it under the usual
    // layout.
    Path dir = rJava.resolve(pkg.replace('.', '/'));
    Files.createDirectories(dir);
    write(dir.resolve("R.java"), src.toString());
  }

  // ---- helpers ------------------------------------------------------------------------------

  static String req(String k) {
    // Returns only when the option is present, because die ends the JVM.
    String v = opt.get(k);
    if (v == null) die("missing --" + k);
    return v;
  }

  static List<Path> readList(String file) throws IOException {
    Path p = Paths.get(file);
    // A missing or blank list file means no AARs; entries are split on the platform path
    // separator.
    if (!Files.exists(p)) return List.of();
    String s = read(p).trim();
    if (s.isEmpty()) return List.of();
    return Arrays.stream(s.split(File.pathSeparator)).map(String::trim).filter(x -> !x.isEmpty())
        .map(Paths::get).collect(Collectors.toList());
  }

  static String packageOf(Path manifest) throws IOException {
    // Takes the first package= in the raw text without parsing the XML.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
    if (!m.find()) die("no package= in " + manifest);
    return m.group(1);
  }

  static List<Path> xmlFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      // Sorted so files are processed in the same order on every run.
      return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).sorted().collect(Collectors.toList());
    }
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void run(List<String> cmd, Path logFile) throws Exception {
    // Output and errors go together into the log file, which is read only after the process exits.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(logFile.toFile()).start();
    int rc = p.waitFor();
    List<String> lines = Files.readAllLines(logFile);
    // libandroidfw warns about every lookup that reaches the second "android" package (framework-ext.apk)
    List<String> shown = lines.stream().filter(l -> !l.contains("ResourceType W") && !l.startsWith("warning: Package not found for resource #01"))
        .collect(Collectors.toList());
    // On failure prints at most sixty filtered lines and dies; on success nothing is printed and
    // the full log stays on disk.
    if (rc != 0) {
      shown.stream().limit(60).forEach(l -> System.out.println("  " + l));
      die(cmd.get(0) + " " + cmd.get(1) + " failed with exit code " + rc + " (full log: " + logFile + ")");
    }
  }

  static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

  static void write(Path p, String s) throws IOException { Files.write(p, s.getBytes(StandardCharsets.UTF_8)); }

  /**
   * Reverse order of the walked paths puts children before their parent, so each folder is empty
   * when it is deleted.
   */
  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  static void log(String fmt, Object... a) { System.out.println("[android-resources] " + String.format(fmt, a)); }

  /**
   * Never returns normally: System.exit ends the JVM, so code after a die call runs only when the
   * check passed.
   */
  static void die(String msg) {
    System.err.println("[android-resources] ERROR: " + msg);
    System.exit(1);
  }
}
