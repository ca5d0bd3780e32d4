// Stand-in host: finds annotated classes on the class path, reading class files for the annotation's name as FML's scan does.
package host;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class ClassPathScan {
    public static List<Class<?>> find(Class<? extends Annotation> annotation) {
        // FML parses class files with ASM; here a plain byte search for the annotation's type
        // descriptor picks candidates, and a file that only mentions the type is dropped by the
        // isAnnotationPresent check below.
        byte[] marker = ("L" + annotation.getName().replace('.', '/') + ";").getBytes(StandardCharsets.UTF_8);
        List<String> names = new ArrayList<>();
        try {
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                Path path = Path.of(entry);
                if (Files.isDirectory(path)) {
                    try (Stream<Path> files = Files.walk(path)) {
                        for (Path file : (Iterable<Path>) files::iterator) {
                            if (file.toString().endsWith(".class") && contains(Files.readAllBytes(file), marker)) {
                                names.add(path.relativize(file).toString().replace(File.separatorChar, '.'));
                            }
                        }
                    }
                } else if (entry.endsWith(".jar") && Files.isRegularFile(path)) {
                    try (JarFile jar = new JarFile(entry)) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            JarEntry je = e.nextElement();
                            if (je.getName().endsWith(".class")) {
                                try (InputStream in = jar.getInputStream(je)) {
                                    if (contains(in.readAllBytes(), marker)) {
                                        names.add(je.getName().replace('/', '.'));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            List<Class<?>> found = new ArrayList<>();
            for (String name : names) {
                Class<?> cls = Class.forName(name.substring(0, name.length() - 6), false, ClassPathScan.class.getClassLoader());
                if (cls.isAnnotationPresent(annotation)) {
                    found.add(cls);
                }
            }
            return found;
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean contains(byte[] data, byte[] marker) {
        outer:
        for (int i = 0; i <= data.length - marker.length; i++) {
            for (int j = 0; j < marker.length; j++) {
                if (data[i + j] != marker[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
