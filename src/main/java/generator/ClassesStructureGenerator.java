/*
 * Maven goal "classes" that scans a package and writes every named class in it as a JavaScript
 * constructor listing the class's declared fields. execute calls generateFile, which gets the
 * classes from getClassesFromPackages, turns each into text with getJavascriptFromClass (built on
 * getPropertiesFromClass), and joins them after a namespace line before writing the file.
 */
package generator;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.reflections.Reflections;
import org.reflections.scanners.SubTypesScanner;

@Mojo(name = "classes")
public class ClassesStructureGenerator extends AbstractMojo {

    @Parameter(property = "classes.outputFile", defaultValue = "src/main/resources/js/structures/Classes.js")
    public String outputFile;

    @Parameter(property = "classes.jsNameSpace", defaultValue = "App")
    public String jsNameSpace;

    @Parameter(property = "classes.packageName", required = true)
    public String packageName;

    /**
     * Covers only fields declared on the class itself, private and static included, not inherited
     * ones; the map keeps the order getDeclaredFields returns them in.
     */
    public Map<String, String> getPropertiesFromClass(Class<? extends Object> clazz) {
        try {
            final Map<String, String> result = new LinkedHashMap<>();
            Arrays.stream(clazz.getDeclaredFields()).forEach(field -> {
                String s = result.put(field.getName(), field.getType().getSimpleName());
            });

            return result;
        } catch (Exception ex) {
            Logger.getLogger(ClassesStructureGenerator.class.getName());
            throw ex;
        }
    }

    public String getJavascriptFromClass(Class<? extends Object> clazz) {

        // A one-element array lets the lambda below append to it; with namespace App and a class
        // Point holding int x, the text becomes App.Point=function() { this.x;//ExpectedType=int
        // };
        final String[] result = {System.lineSeparator() + jsNameSpace + "." + clazz.getSimpleName() + "=function() {" + System.lineSeparator()};
        getPropertiesFromClass(clazz).forEach((name, typeName) ->
                result[0] += System.lineSeparator() + "this." + name + ";//ExpectedType=" + typeName);
        result[0] += (System.lineSeparator() + "};");
        return result[0];
    }

    public Set<Class<? extends Object>> getClassesFromPackages(String packageName) {
        // Passing false to SubTypesScanner keeps classes that extend Object directly, so
        // getSubTypesOf(Object.class) can return them.
        final Reflections reflections = new Reflections(packageName,
                ClassesStructureGenerator.class.getClassLoader(), new SubTypesScanner(false));

        Set<Class<? extends Object>> modules =
                reflections.getSubTypesOf(Object.class);
        // Anonymous and synthetic classes have no simple name to write.
        modules.removeIf(c -> c.getSimpleName().isEmpty());
        return modules;
    }

    public void generateFile(String packageName, String fileName) {
        // The || keeps an existing namespace object if another script already defined it.
        String scriptString = "var " + jsNameSpace + "=" + jsNameSpace + "||{};"+System.lineSeparator();
        for (Class<?> aClass : getClassesFromPackages(packageName)) {
            scriptString += getJavascriptFromClass(aClass);
        }
        FileUtils.writeToJsFile(fileName, scriptString);
    }

    @Override
    public void execute() throws MojoExecutionException {
        generateFile(packageName, outputFile);
    }

}
