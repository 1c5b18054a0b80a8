/*
 * Checks the built archive target/app.ap_ against the generated BuildConfig and R classes by
 * running aapt2 dump on it and searching the text output.
 */
package com.Galvivex.PacificFire;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class AppTest {
    private static String dump(String what) throws Exception {
        // Stderr is merged into stdout, so any aapt2 error text ends up in the returned string and
        // makes the assertions fail.
        Process p = new ProcessBuilder("aapt2", "dump", what, "target/app.ap_").redirectErrorStream(true).start();
        return new String(p.getInputStream().readAllBytes());
    }

    @Test
    public void packageCarriesBuildIdentity() throws Exception {
        assertTrue(dump("badging").startsWith("package: name='" + BuildConfig.APPLICATION_ID + "' versionCode='"
                + BuildConfig.VERSION_CODE + "' versionName='" + BuildConfig.VERSION_NAME + "'"));
    }

    @Test
    public void resourcesHaveTheIdsOfR() throws Exception {
        // Dots become underscores to match R field names, so a resource named a.b is found as a_b.
        String resources = dump("resources").replace('.', '_');
        for (Class<?> type : R.class.getClasses())
            for (Field field : type.getFields()) {
                // Expected text such as 0x7f040001 string/app_name: the id as eight zero-padded
                // hex digits, then the nested class name and the field name.
                String entry = String.format("0x%08x %s/%s", field.getInt(null), type.getSimpleName(), field.getName());
                assertTrue(entry, resources.contains(entry));
            }
    }
}
