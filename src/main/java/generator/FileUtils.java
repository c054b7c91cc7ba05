package generator;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Writes the generated JavaScript files.
 */
public class FileUtils {

    // Replaces the file's content and creates missing parent folders; a failure fails the goal.
    public static void writeToJsFile(String fileName, String content) {
        try {
            Path path = Paths.get(fileName).toAbsolutePath();
            Files.createDirectories(path.getParent());
            Files.write(path, content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
