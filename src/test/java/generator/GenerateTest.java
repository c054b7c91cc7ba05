/*
 * Runs the enum generator on the sample package and checks the written file. The file must hold
 * only the Color enum as an object of name-to-name entries. A run must replace the file's old
 * content, and a write failure must surface as an unchecked exception.
 */
package generator;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GenerateTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds a fresh goal for each run so that no state carries over between the two executions.
     */
    private Generate goal(File out) {
        Generate goal = new Generate();
        goal.outputFile = out.getPath();
        goal.jsNameSpace = "App";
        goal.packageName = "generator.sample";
        return goal;
    }

    @Test
    public void writesOneObjectPerEnumAndSkipsClasses() throws Exception {
        // The js subfolder does not exist yet in the new temporary folder, so the run has to
        // create it.
        File out = new File(folder.getRoot(), "js/Enums.js");
        goal(out).execute();
        // A second run replaces the file instead of appending to it.
        goal(out).execute();
        // The namespace line is expected once, with a trailing comma after BLUE and no separate
        // entry for GREEN's body.
        assertEquals("var App=App||{};" + System.lineSeparator()
                + "App.Color = {RED:\"RED\",GREEN:\"GREEN\",BLUE:\"BLUE\",};",
                new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
    }

    @Test(expected = UncheckedIOException.class)
    public void failsWhenTheOutputFileIsAFolder() throws Exception {
        // The temporary folder itself is given as the output file, so the write cannot succeed.
        goal(folder.getRoot()).execute();
    }
}
