/*
 * Runs the class generator on the sample package and compares the whole written file with the
 * expected JavaScript. The sample package holds the Item class and the Color enum, and only Item
 * appears in the expected text. Each Item field appears in declaration order, whatever its
 * modifier.
 */
package generator;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClassesStructureGeneratorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesOneConstructorPerClassAndSkipsEnums() throws Exception {
        File out = new File(folder.getRoot(), "Classes.js");
        ClassesStructureGenerator goal = new ClassesStructureGenerator();
        goal.outputFile = out.getPath();
        goal.jsNameSpace = "Shop";
        goal.packageName = "generator.sample";
        goal.execute();
        // The expected text is built with the platform line separator, so the test passes on both
        // Windows and Unix line endings.
        String n = System.lineSeparator();
        // The expected List entry has no type argument, the array keeps its brackets, and nothing
        // is listed for the anonymous Object subclass.
        assertEquals("var Shop=Shop||{};" + n + n + "Shop.Item=function() {" + n
                + n + "this.name;//ExpectedType=String"
                + n + "this.count;//ExpectedType=int"
                + n + "this.colors;//ExpectedType=List"
                + n + "this.prices;//ExpectedType=double[]"
                + n + "this.lock;//ExpectedType=Object"
                + n + "};",
                new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
    }
}
