/*
 * Walks every AAR under aar/all in sorted name order and unpacks its jars into classes or
 * test-classes, depending on whether a file of the same name also sits in aar/main. For each AAR
 * with a non-empty R.txt and real res files, it copies the res tree under aar-res, collecting that
 * folder and the manifest package. Those become extra -S folders and --extra-packages for a single
 * aapt run. The helpers list AARs, test for resources, unpack a jar stream and clear the previous
 * copy.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step, run by the pom with the JDK alone: unpacks the classes of each AAR that Maven copied into
 * target/aar (main ones into target/classes, test-only ones into target/test-classes), gathers the res/ of
 * every AAR that has resources, and runs Debian's aapt once over the app's and those resources to make R
 * and the resource APK that Robolectric reads.
 * Arguments: the target folder, framework-res.apk, the folder for the generated R sources.
 */
public class AndroidResources {
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        Path mainAars = target.resolve("aar/main");
        Path allAars = target.resolve("aar/all");
        Path resRoot = target.resolve("aar-res");
        // Clears the copies from an earlier run, so res from an AAR that is no longer present
        // never reaches aapt.
        deleteTree(resRoot);
        Set<String> mainNames = new TreeSet<>(list(mainAars));
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // Sorting keeps the AARs, and so their -S folders and unpacked classes, in the same order
        // on every run.
        for (String name : new TreeSet<>(list(allAars))) {
            boolean main = mainNames.contains(name);
            Path out = target.resolve(main ? "classes" : "test-classes");
            try (ZipFile aar = new ZipFile(allAars.resolve(name).toFile())) {
                for (ZipEntry entry : Collections.list(aar.entries())) {
                    String n = entry.getName();
                    // Unpacking uses REPLACE_EXISTING, so a class present in two AARs ends up as
                    // the copy from the later name in sort order.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipJar(aar.getInputStream(entry), out);
                    }
                }
                ZipEntry rTxt = aar.getEntry("R.txt");
                // This check comes after the unpacking, so an AAR skipped here still contributes
                // its classes.
                if (rTxt == null || rTxt.getSize() == 0 || !hasRes(aar)) {
                    continue;
                }
                String manifest = new String(aar.getInputStream(aar.getEntry("AndroidManifest.xml")).readAllBytes(), "UTF-8");
                // The package attribute is read with a regex rather than an XML parser. A manifest
                // without one still adds its res but no extra package, so no R class is generated
                // in that package.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find()) {
                    packages.add(m.group(1));
                }
                // Example: foo-1.0.aar is copied under aar-res/foo-1.0/res/.
                Path dir = resRoot.resolve(name.replace(".aar", ""));
                for (ZipEntry entry : Collections.list(aar.entries())) {
                    if (!entry.isDirectory() && entry.getName().startsWith("res/")) {
                        Path file = dir.resolve(entry.getName());
                        Files.createDirectories(file.getParent());
                        byte[] bytes = aar.getInputStream(entry).readAllBytes();
                        if (entry.getName().endsWith(".xml")) {
                            // aapt 1 knows neither <id name=.../> nor the API 31 attribute android:lStar.
                            String xml = new String(bytes, "UTF-8")
                                    .replaceAll("<id name=(\"[^\"]*\")\\s*/>", "<item type=\"id\" name=$1/>")
                                    .replace("android:lStar", "lStar");
                            bytes = xml.getBytes("UTF-8");
                        }
                        Files.write(file, bytes);
                    }
                }
                resDirs.add(dir.resolve("res").toString());
            }
        }
        Path genR = Paths.get(args[2]);
        Files.createDirectories(genR);
        // Relative paths such as src/main/res require running from the project root. -f overwrites
        // old output, -m creates package folders under the -J directory, and the app's own res is
        // the first -S.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", args[1], "-J", genR.toString(),
                "-F", target.resolve("app-resources.ap_").toString(), "-S", "src/main/res"));
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // The TreeSet has already removed duplicates where two AARs share a package.
            cmd.add(String.join(":", packages));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes to the build's console, and a non-zero exit fails the step.
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
    }

    static boolean hasRes(ZipFile aar) {
        // Directory entries do not count, so an AAR whose res/ holds only folders has no
        // resources.
        return aar.stream().anyMatch(e -> e.getName().startsWith("res/") && !e.isDirectory());
    }

    static List<String> list(Path dir) throws IOException {
        List<String> names = new ArrayList<>();
        if (Files.isDirectory(dir)) {
            // A missing folder yields an empty list, and only the file names of *.aar files are
            // returned.
            try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.aar")) {
                for (Path f : files) {
                    names.add(f.getFileName().toString());
                }
            }
        }
        return names;
    }

    static void unzipJar(InputStream in, Path out) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) {
                continue;
            }
            // Each copy reads only to the end of the current entry, so the same stream serves
            // every entry.
            Path file = out.resolve(e.getName()).normalize();
            Files.createDirectories(file.getParent());
            Files.copy(zip, file, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (var walk = Files.walk(dir)) {
                // Reverse order visits children before their parent, so each folder is already
                // empty when it is deleted.
                walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
    }
}
