package com.dordetor;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** aapt must give every resource the id that the app's R.java names. */
public class ResourceIdsTest {

	@Test
	public void aaptIdsMatchRJava() throws Exception {
		// aapt's R.java beside the test classes, in the build directory
		String generated = new String(Files.readAllBytes(Paths.get(getClass().getProtectionDomain().getCodeSource().getLocation().toURI())
				.resolveSibling("aapt-r/com/dordetor/R.java")), "UTF-8");
		Matcher type = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(generated);
		List<String> wrong = new ArrayList<>();
		int compared = 0;
		while (type.find()) {
			if (type.group(1).equals("styleable"))
				continue;
			Matcher entry = Pattern.compile("public static final int (\\w+)=(0x[0-9a-f]+);").matcher(type.group(2));
			while (entry.find()) {
				Class<?> rType;
				try {
					rType = Class.forName("com.dordetor.R$" + type.group(1));
				} catch (ClassNotFoundException e) {
					continue;
				}
				// the same name must have the same id, and no other name of R.java may hold that id
				for (Field field : rType.getFields()) {
					boolean sameName = field.getName().equals(entry.group(1));
					boolean sameId = field.getType() == int.class && field.getInt(null) == Integer.decode(entry.group(2));
					if (sameName)
						compared++;
					if (sameName != sameId)
						wrong.add(type.group(1) + "." + entry.group(1) + " / " + field.getName());
				}
			}
		}
		assertTrue("nothing compared", compared > 100);
		assertTrue("ids differ from R.java: " + wrong, wrong.isEmpty());
	}
}
