package generator;

import java.lang.reflect.Method;
import java.util.Set;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.reflections.Reflections;
import org.reflections.scanners.SubTypesScanner;

/**
 * Maven goal "enums": emits one JavaScript object per enum type found under packageName.
 */
@Mojo(name = "enums")
public class Generate extends AbstractMojo {

    @Parameter(property = "enums.outputFile", defaultValue = "src/main/resources/js/structures/Enums.js")
    public String outputFile;

    @Parameter(property = "enums.jsNameSpace", defaultValue = "App")
    public String jsNameSpace;

    @Parameter(property = "enums.packageName", required = true)
    public String packageName;

    public Enum<?>[] getValuesFromClass(Class<? extends Enum> clazz) {
        try {
            // values() is static, so it is invoked with a null receiver; any reflection failure
            // fails the goal with its cause.
            Method m = clazz.getMethod("values");
            m.setAccessible(true);
            Object obj = m.invoke(null);
            return (Enum[]) obj;
        } catch (Exception ex) {
            throw new IllegalStateException("Cannot read the values of " + clazz.getName(), ex);
        }
    }

    public String getJavascriptEnumFromClass(Class<? extends Enum> clazz) {
        // With namespace App and enum Color {RED, GREEN} this yields App.Color =
        // {RED:"RED",GREEN:"GREEN",}; keys are the constant names, values come from toString().
        final String[] result = {System.lineSeparator() + jsNameSpace + "." + clazz.getSimpleName() + " = {"};
        for (Enum value : getValuesFromClass(clazz)) {
            result[0] += value.name() + ":\"" + value + "\",";
        }
        result[0] += "};";
        return result[0];
    }

    public Set<Class<? extends Enum>> getEnumsFromPackages(String packageName) {
        final Reflections reflections = new Reflections(packageName,
                Generate.class.getClassLoader(), new SubTypesScanner(false));

        Set<Class<? extends Enum>> modules =
                reflections.getSubTypesOf(Enum.class);
        // Constants with a body are anonymous subclasses, with no simple name to write.
        modules.removeIf(c -> c.getSimpleName().isEmpty());
        return modules;
    }

    public void generateFile(String packageName, String fileName) {
        // No line separator here; each enum entry starts with its own.
        String scriptString = "var " + jsNameSpace + "=" + jsNameSpace + "||{};";
        for (Class<? extends Enum> aClass : getEnumsFromPackages(packageName)) {
            scriptString += getJavascriptEnumFromClass(aClass);
        }
        FileUtils.writeToJsFile(fileName, scriptString);
    }

    public void execute() throws MojoExecutionException {
        generateFile(packageName, outputFile);
    }

}
